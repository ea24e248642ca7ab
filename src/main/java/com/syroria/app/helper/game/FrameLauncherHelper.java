package com.syroria.app.helper.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.syroria.app.Application;
import com.syroria.app.activity.webGame.WebGameActivity;
import com.syroria.app.common.Constant;
import com.syroria.app.dialog.LoadingDialog;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.entity.GameInfoEntity.DataBean;
import com.syroria.app.helper.VoiceRoomHelper;
import com.syroria.app.helper.game.FrameDownLoadHelper.FrameDownLoadListener;
import com.syroria.app.helper.permission.OnGrantedPermissionListener;
import com.syroria.app.helper.permission.PermissionHelper;
import com.syroria.app.utils.FileUtil;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.ZIPUtil;

import java.io.File;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.zip.ZipInputStream;

public class FrameLauncherHelper {
    private static String TAG = "FrameLauncherHelper";

    /**
     * Bound to the main looper, so the WebGameActivity launch runs on the UI thread whichever
     * thread the permission or voice-room callbacks arrive on.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set on every checkFrameWithDialog call and shared through the singleton. The listener
     * callbacks read these fields when they fire, not when the listener was created, so a later
     * call replaces what an earlier listener sees.
     */
    private LoadingDialog loadingDialog;
    private Activity mActivity;

    /**
     * The URL builders below write the same "appiont" text as a literal in the from parameter
     * rather than using these constants.
     */
    public static final  String APPIONT="appiont";
    public static final  String APPIONT_FLAG="1";
    public static final String FROM = "from";




    /**
     * Private so that getInstance is the only way to obtain the shared helper.
     */
    private FrameLauncherHelper() {

    }

    /**
     * Double-checked locking. The second null check inside the lock stops two threads that both
     * saw null from creating two instances, and the volatile field makes the constructed object
     * visible to other threads.
     */
    public static FrameLauncherHelper getInstance() {
        if (instance == null) {
            synchronized (FrameLauncherHelper.class) {
                if (instance == null) {
                    instance = new FrameLauncherHelper();
                }
            }
        }
        return instance;
    }
    private static volatile FrameLauncherHelper instance;
    public enum LauncherType {
        NORMAL, TARGET, APPIONT
    }
    /**
     * Name of the asset opened by importFrame. CURRENT_MAIN_VER is both the version GameStatusUtil
     * compares against and the value saved under MAIN_VER after a successful import.
     */
    private String FRAME_FILE = "main_180608142950.zip";// 主框架压缩包
    private static final String MAIN_VER = "main_ver";
    private String CURRENT_MAIN_VER = "180608142950";

    // 主框架 解压 释放目录
    public String MAIN_UNZIP_PATH = Constant.getInstance().getGameDir() + "MainGame/";


    /**
     * 创建主目录文件夹
     */
    private void createMainFolder() {
        // 判断主目录是否存在
        if (!FileUtil.isExists(Constant.PROJ_DIR)) {
            // Creates the app's root path only when Constant.PROJ_DIR is missing, before the game
            // directory inside it is handled.
            LogUtil.i(TAG, "开始创建主目录文件夹");
            FileUtil.createAPPPath();
        }

        // If the game directory exists, every top-level entry in it is deleted, so each call
        // removes all installed games and leaves an empty directory for the framework unzip.
        if (!FileUtil.isExists(Constant.getInstance().getGameDir())) {// 判断游戏主目录是否存在
            FileUtil.createDirPath(Constant.getInstance().getGameDir());
        } else {
            File dirFile = new File(Constant.getInstance().getGameDir());
            if (dirFile.exists()) {
                File[] files = dirFile.listFiles();
                for (int i = 0; i < files.length; i++) {
                    if (files[i].exists()) {
                        FileUtil.deleteAllFiles(files[i]);
                    }
                }
            }
        }
    }

    /**
     * 解压主框架
     */

    public void unFrameZip() {

        // Without storage permission the method returns silently, with no prompt or toast.
        if (!PermissionHelper.getHelper().isSDGrantPermission()) {
            // 无权限
        } else {// 有权限
            // 判断SD卡是否存在
            if (!Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                // 提示 SD卡不可用
                ToastUtil.show("SD卡异常~ 无法解压游戏");

            } else {
                // Handles three status codes: 1 means a framework exists but is older, 0 means
                // none is installed, 10000 means it is current. Any other value falls through and
                // does nothing.
                int statusCode = GameStatusUtil.getMainFrameExist(CURRENT_MAIN_VER);
                if (statusCode == 1) {// 主目录有，需要更新
                    // The order matters here. The temp copy must finish before createMainFolder
                    // wipes the game directory, and importFrame(1) then copies those files back
                    // after unzipping.
                    createTempGameFolder();
                    importFrame(statusCode);
                } else if (statusCode == 0) {// 主目录没有，需要导入新的
                    LogUtil.i(TAG, "开始导入主框架");
                    // Fresh install: nothing is worth keeping, so the game directory is cleared
                    // directly and the framework is unzipped without a restore step.
                    createMainFolder();
                    importFrame(statusCode);
                } else if (statusCode == 10000) { // 主应用有，不用更新
                    LogUtil.i(TAG, "无需导入主框架");
                }
            }
        }
    }
    private void createTempGameFolder() {
        // Only top-level entries of the temp directory are removed, using File.delete, which
        // removes files and empty directories.
        if (!FileUtil.isExists(Constant.TEMP_GAME_DIR)) {// 判断临时游戏目录是否存在
            FileUtil.createDirPath(Constant.TEMP_GAME_DIR);
        } else {
            File dirFile = new File(Constant.TEMP_GAME_DIR);
            if (dirFile.exists()) {
                File[] files = dirFile.listFiles();
                for (int i = 0; i < files.length; i++) {
                    if (files[i].exists()) {
                        files[i].delete();
                    }
                }
            }
        }

        LogUtil.i(TAG, "主框架更新 --开始复制游戏文件");
        // Copies the current framework path reported by FrameDownLoadHelper into the temp
        // directory so the game files survive the wipe that follows.
        try {
            FileUtil.copyFolder(
                    FrameDownLoadHelper.getInstance().getGAME_FRAME_PATH(),
                    Constant.TEMP_GAME_DIR);
            LogUtil.i(TAG, "开始创建主游戏目录");
            // This call sits inside the try, so if the copy throws, the game directory is not
            // cleared. unFrameZip still goes on to importFrame(1), which unzips over the existing
            // contents.
            createMainFolder();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void importFrame(int statusCode) {
        try {
            // Reads the framework zip from the app's assets and extracts it into MAIN_UNZIP_PATH.
            InputStream in = Application.context.getResources().getAssets()
                    .open(FRAME_FILE);
            ZipInputStream zipIs = new ZipInputStream(in);
            ZIPUtil.UnZipFolder(zipIs, MAIN_UNZIP_PATH);
            // The version is saved only after the unzip returns without throwing. A failed
            // extraction therefore never records CURRENT_MAIN_VER.
            FileUtil.specialSave(MAIN_VER, CURRENT_MAIN_VER);
            LogUtil.i(TAG, "主框架导入完毕");

            // Restore step for updates. It copies TEMP_GAME_DIR + "game/" into the new framework's
            // resource/ folder, which relies on the temp copy containing a game/ subfolder.
            if (statusCode == 1) {// 游戏文件还原
                LogUtil.e(TAG, "主程序更新， 还原游戏文件");
                FileUtil.copyFolder(Constant.TEMP_GAME_DIR + "game/", MAIN_UNZIP_PATH
                        + "resource/");
            }

        } catch (Exception e) {
            // Any failure, including one during the restore copy, is only logged; the caller gets
            // no signal.
            LogUtil.i(TAG, "主框架导入失败:" + e.getMessage());
        }
    }

    /**
     * 入口
     *
     * @param activity
     */
    public void startGame(final Activity activity,String gameId) {

        // 进入游戏前需检查
        // 1、版本
        GameVerCheckUtil.check(gameId ,new GameVerCheckUtil.CallBack() {
            // The version check supplies the game data and a lobby flag. The flag travels
            // unchanged through checkFrame into the index.html query string as flag.
            @Override
            public void onSuccess(GameInfoEntity gameInfoEntity, String lobbyFlag) {
                //请求游戏资源信息
                FrameLauncherHelper.getInstance().checkFrameWithDialog(activity,gameInfoEntity.getData(),lobbyFlag);
            }

            // A failed version check ends the flow with no dialog or message.
            @Override
            public void onFail() {
            }
        });
    }

    /**
     * 解压下载完成后带LoadingDialog
     * @param activity
     * @param dataBean
     * @param flag
     */
    public void checkFrameWithDialog(final Activity activity,DataBean dataBean,String flag){
        // The dialog is created here but stays hidden until the listener's onMainFrameStart fires,
        // so frame types that never call the listener show nothing.
        mActivity = activity;
        loadingDialog = new LoadingDialog(activity, "");
        checkFrame(activity, dataBean, flag, new SimpleFrameDownLoadListener() {
            @Override
            public void onMainFrameStart(int state) {
                // Shows the dialog only while both fields are set.
                if(loadingDialog != null && mActivity != null){
                    // 更新dialog
                    loadingDialog.show("正在更新.");
                }

            }

            @Override
            protected void onError(Exception e, String msg) {
                // On a download or unzip error the dialog is closed and the message is shown as a
                // toast.
                if(loadingDialog != null && mActivity != null){
                    loadingDialog.dismiss();
                    ToastUtil.show(msg);
                }
            }

            // 加载进度条进入房间
            @Override
            protected void onFrameResReaDy(DataBean info, String flag, LauncherType launcherType,String invite_json) {
                // Skips launching when no activity is stored.
                if(mActivity == null){
                    return;
                }
                // Launches first and then closes the dialog. This uses the activity captured by
                // this call, not the mActivity field.
                FrameLauncherHelper.start(activity, info, flag, launcherType, invite_json);
                loadingDialog.dismiss();
            }

            @Override
            protected void onMainProgress(double total, double count,
                                          float percent, int type) {
                if(mActivity == null){
                    return;
                }
                if(loadingDialog != null){
                    // Forwards the download percentage to the dialog's progress display.
                    loadingDialog.onLoading(percent);
                }
            }
        });
    }

    /**
     * 主框架检测
     *
     * @param activity
     * @param info
     * @param flag
     */
    public void checkFrame(Activity activity, DataBean info, String flag,
                           FrameDownLoadListener listener) {
        // Convenience form: a normal launch with an empty invite JSON.
        checkFrame(activity, info, flag, listener, LauncherType.NORMAL, "");
    }

    /**
     * Routes by frame_type. "1" goes to FrameDownLoadHelper, the only route that receives the
     * listener. "2" goes to OutGameHelper and "3" to OnLineGameHelper. Any other value does
     * nothing and no listener callback fires.
     */
    public void checkFrame(Activity activity, DataBean info, String flag,
                           FrameDownLoadListener listener, LauncherType launcherType, String invite_json) {
        // 1. 主框架检测是否有更新
        if (info.getGame().getFrame_type().equals("1")) {
            FrameDownLoadHelper.getInstance().checkInfo(flag, info, listener,
                    launcherType, invite_json);
        } else if (info.getGame().getFrame_type().equals("2")) {
            OutGameHelper.getInstance().start(activity, info, flag,
                    launcherType, invite_json);
        } else if (info.getGame().getFrame_type().equals("3")) {
            OnLineGameHelper.getInstance().start(activity, info, flag,
                    launcherType, invite_json);
        }
    }

    /**
     * 加载进度条进入房间
     *
     * @param context
     */
    public static void start(final Context context, final DataBean info,
                             final String flag, final LauncherType launcherType, final String invite_json) {
        // The context is cast to Activity here and in the inner call, so callers must pass an
        // Activity.
        PermissionHelper.getHelper().checkRecordAudioPermission((Activity) context,new OnGrantedPermissionListener() {
            @Override
            public void onGrantedPermissionListener() {
                // The game is opened only after the voice room reports a successful quit.
                VoiceRoomHelper.getHelper().dealVoiceRoomQuitFromGame((Activity) context,new VoiceRoomHelper.OnRequestQuitListener() {
                    @Override
                    public void onRequestQuitSuccessListener() {
                        final String targetUrl;
                        if (launcherType == FrameLauncherHelper.LauncherType.NORMAL) {
                            targetUrl = "file://"
                                    + FrameDownLoadHelper.getInstance()
                                    .getMAIN_UNZIP_PATH() + "index.html"
                                    + "?flag=" + flag;
                            LogUtil.e(TAG, "正常进入游戏:"+targetUrl);

                        } else if(launcherType == LauncherType.APPIONT) {
                            // Only invite_json is URL-encoded; flag is inserted as given.
                            String send_content = URLEncoder.encode(invite_json);
                            // 通过约玩邀请进入游戏
                            targetUrl = "file://"+ FrameDownLoadHelper.getInstance().getMAIN_UNZIP_PATH()  + "index.html"+
                                    "?flag="+flag+"&invite_list="+send_content+"&from=appiont";
                            LogUtil.e(TAG, "通过约玩进入:"+targetUrl);


                        }else{
                            String send_content = URLEncoder.encode(invite_json);
                            // 特定用户可邀请
                            targetUrl = "file://" + FrameDownLoadHelper.getInstance()
                                    .getMAIN_UNZIP_PATH() + "index.html" + "?flag=" + flag
                                    + "&invite_list=" + send_content;
                            LogUtil.e(TAG, "邀请他人进入游戏:"+targetUrl);

                        }


                        // Extras read by the game activity: the page URL, screen "0", the game
                        // data serialized to JSON, and the raw flag.
                        final Intent intent = new Intent();
                        intent.putExtra("url", targetUrl);
                        intent.putExtra("screen", "0");
                        intent.putExtra("game_entity", JsonParser.objectToString(info));
                        intent.putExtra("game_flag", flag);
                        // NEW_TASK is added because the intent is started from the supplied
                        // context rather than from inside a task the game controls.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Posting to the main-looper handler moves the activity start onto the UI
                        // thread.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                WebGameActivity.start(context, intent,
                                        WebGameActivity.class);
                            }
                        });
                    }
                });

            }
        });
    }
    /**
     * 通过邀请进入房间
     *
     * @param mActivity
     * @param flag
     * @param entity
     */

    public static void inviteStart(final Context mActivity, final String flag, final String op,
                                   String id, final DataBean entity, final LauncherType launcherType) {
        // Same permission and voice-room gate as start. The room operation op and the id are
        // appended to the query unencoded.
        PermissionHelper.getHelper().checkRecordAudioPermission((Activity) mActivity,new OnGrantedPermissionListener() {
            @Override
            public void onGrantedPermissionListener() {
                VoiceRoomHelper.getHelper().dealVoiceRoomQuitFromGame((Activity) mActivity,new VoiceRoomHelper.OnRequestQuitListener() {
                    @Override
                    public void onRequestQuitSuccessListener() {
                        final String targetUrl;
                        // APPIONT only adds from=appiont; every other launcher type, including
                        // NORMAL, produces the same op and id URL.
                        if(launcherType == LauncherType.APPIONT){
                            targetUrl = "file://"
                                    + FrameDownLoadHelper.getInstance().getMAIN_UNZIP_PATH()
                                    + "index.html" + "?flag=" + flag + "&op=" + op + "&id="
                                    + id+"&from=appiont";
                            LogUtil.i(TAG,"通过约玩邀请进入游戏:"+targetUrl);

                        }else{
                            targetUrl = "file://"
                                    + FrameDownLoadHelper.getInstance().getMAIN_UNZIP_PATH()
                                    + "index.html" + "?flag=" + flag + "&op=" + op + "&id="
                                    + id;
                            LogUtil.i(TAG,"通过邀请进入游戏:"+targetUrl);

                        }
                        final Intent intent = new Intent();
                        intent.putExtra("url", targetUrl);
                        intent.putExtra("screen", "0");
                        intent.putExtra("game_entity", JsonParser.objectToString(entity));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("game_flag",flag);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                WebGameActivity.start(mActivity,intent,WebGameActivity.class);
                            }
                        });

                    }
                });
            }
        });
    }
    /**
     * 创建房间
     */
    public static void createRoom(final Activity activity,final String flag,final DataBean entity){
        PermissionHelper.getHelper().checkRecordAudioPermission(activity, new OnGrantedPermissionListener() {
            @Override
            public void onGrantedPermissionListener() {
                VoiceRoomHelper.getHelper().dealVoiceRoomQuitFromGame(activity, new VoiceRoomHelper.OnRequestQuitListener() {
                    @Override
                    public void onRequestQuitSuccessListener() {
                        LogUtil.e(TAG, "创建房间进入");
                        // Always requests room creation through op=app_create. There is no
                        // launcher-type branch and no invite list.
                        final String gameUrl = "file://" + FrameDownLoadHelper.getInstance().getMAIN_UNZIP_PATH()
                                 + "index.html?flag=" + flag+"&op=app_create";
                        final Intent intent = new Intent();
                        intent.putExtra("url", gameUrl);
                        LogUtil.i(TAG, "url:"+gameUrl);
                        intent.putExtra("screen", "0");
                        intent.putExtra("game_entity", JsonParser.objectToString(entity));
                        intent.putExtra("game_flag",flag);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                WebGameActivity.start(activity, intent, WebGameActivity.class);
                            }
                        });
                    }
                });
            }
        });
    }


}
