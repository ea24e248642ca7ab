/*
 * Makes sure the main game frame is present and current before a game starts, downloading and
 * unpacking it when needed. checkInfo is the entry point. It refuses when external storage is not
 * mounted or a download is running, then asks GameStatusUtil for the frame state and either
 * reports ready at once or starts the download. When an older frame is replaced, the installed
 * game frames are copied to a temporary folder first and copied back after the new archive is
 * unpacked. Results go to a FrameDownLoadListener, and the static downloading flag is shared by
 * every caller.
 */
package com.syroria.app.helper.game;

import android.os.Environment;

import com.syroria.app.callback.FileDownLoadCallBack;
import com.syroria.app.common.Constant;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.manager.FileDownloadManager;
import com.syroria.app.utils.FileUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.ZIPUtil;

import java.io.File;

import okhttp3.Request;

/**
 * 框架下载帮助类
 *
 * 0 不存在    1版本过低
 *
 */

public class FrameDownLoadHelper {
    /**
     * Codes for a single game's frame; they have the same values as the main frame codes below.
     */
    private static final int GAME_FRAME_READY = 10000;   //游戏框架存在
    private static final int GAME_FRAME_UN_EXISTS = 0;   //游戏框架不存在
    private static final int GAME_FRAME_VER_LESS = 1;   //游戏框架版本低，

    /**
     * checkInfo compares the result of GameStatusUtil.getMainFrameExist against these three
     * values; any other result does nothing.
     */
    private static final int MAIN_FRAME_READY = 10000;     //主框架存在
    private static final int MAIN_FRAME_UN_EXISTS = 0;     //主框架不存在
    public static final int MAIN_FRAME_VER_LESS = 1;   //主框架版本低

    private volatile static FrameDownLoadHelper instance;
    /**
     * URL of the archive most recently handed to the downloader, read back through
     * getCurrentZipUrl. It stays empty until a download begins.
     */
    private String zipUrl = "";
    /**
     * The archive is unpacked here. GAME_FRAME_PATH below is its resource/game/ folder, which is
     * backed up and restored around an update.
     */
    public String MAIN_UNZIP_PATH = Constant.getInstance().GAME_DIR + "MainGame/";  //主框架文件下载解压到此目录
    private String GAME_FRAME_PATH = MAIN_UNZIP_PATH + "resource/game/";//游戏框架路径
    private static final String MAIN_VER = "main_ver";  //主框架版本
    private String TAG = getClass().getSimpleName();
    /**
     * Set by createTempGameFolder and read by checkInfo right afterwards, so checkInfo can stop
     * before downloading when the backup copy threw.
     */
    private boolean tempGameCopied = false;   //游戏文件是否已复制到临时目录

    private FrameDownLoadHelper() {
    }

    public static FrameDownLoadHelper getInstance() {
        if (instance == null) {
            synchronized (FrameDownLoadHelper.class) {
                if (instance == null) {
                    instance = new FrameDownLoadHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Static and public, so it is shared across the process. It is true from the start of
     * downLoadMainFrame until its error or response handling ends, and checkInfo refuses new work
     * while it is set.
     */
    public static boolean downloading = false;   //下载状态

    /**
     * Events of one main frame check arrive in this order: onMainFrameStart, progress, success,
     * unzip, ZIPMainFrameSuccess and onFrameResReady. On failure, onMainFrameError or UnZIPError
     * is called instead. When the frame is already current, only onFrameResReady fires.
     */
    public interface FrameDownLoadListener {

        void onMainFrameStart(int main_frame);

        void onMainFrameError(Request request, Exception e1);

        void onMainFrameSuccess(String zipUrl);

        void onMainFrameUnZip();

        void ZIPMainFrameSuccess(String path);

        void UnZIPError();

        void onMainFrameProgress(double total, double current, float progress, int main_frame);

        void onFrameResReady(GameInfoEntity.DataBean entity, String path, FrameLauncherHelper.LauncherType launcherType, String invite_json);

    }

    public String getGAME_FRAME_PATH() {
        return GAME_FRAME_PATH;
    }

    public String getMAIN_UNZIP_PATH() {
        return MAIN_UNZIP_PATH;
    }

    /**
     * 检查主框架版本，不存在或版本过低时下载主框架，否则直接进游戏
     *
     * @param
     * @param infoEntity
     */

    public void checkInfo(final String gamePath, final GameInfoEntity.DataBean infoEntity
            , final FrameDownLoadListener listener,
                          FrameLauncherHelper.LauncherType launcherType, String invite_json) {

        // Both refusals only show a toast and return, so the listener receives no callback.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ToastUtil.show("请开启存储权限");
            return;
        }

        if (downloading) {
            ToastUtil.show("正在下载中");
            return;
        }

        // For example, result 0 prepares the folders and downloads, and result 1 backs up the game
        // frames and downloads only if that copy succeeded. Result 10000 calls onFrameResReady
        // immediately with the given gamePath.
        int result = GameStatusUtil.getMainFrameExist(infoEntity.getMain().getVersion());//检查主框架
        LogUtil.i(TAG, "当前主框架状态:" + result);              //主框架 0不存在，1版本过低，10000ok
        if (result == MAIN_FRAME_UN_EXISTS) {  //主框架不存在，直接下载
            createMainFolder();
            startDownMainFrame(infoEntity, listener, gamePath, result, launcherType, invite_json);

        } else if (result == MAIN_FRAME_VER_LESS) { //主框架版本低，

            createTempGameFolder(gamePath);     //移到临时game
            if (!tempGameCopied) {
                ToastUtil.show("游戏文件复制失败");
                return;
            }

            startDownMainFrame(infoEntity, listener, gamePath, result, launcherType, invite_json);//去下载主框架

        } else if (result == MAIN_FRAME_READY) {      //主框架存在 且版本新
            if (listener != null)
                listener.onFrameResReady(infoEntity, gamePath, launcherType, invite_json);  //进游戏
        }
    }

    //移到临时game
    private void createTempGameFolder(String gamePath) {
        // Creates the temp folder when missing; otherwise it deletes each entry it lists before
        // the copy.
        if (!FileUtil.isExists(Constant.TEMP_GAME_DIR)) {
            FileUtil.createDirPath(Constant.TEMP_GAME_DIR);
        } else {
            File file = new File(Constant.TEMP_GAME_DIR);

            if (file.exists()) {
                //得到该路径文件夹下所有的文件,删除临时文件夹内所有文件
                File[] files = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    if (files[i].exists()) {
                        files[i].delete();
                    }
                }
            }

        }
        LogUtil.i(TAG, "主框架更新 --开始复制游戏文件");
        // Reset before the copy, so a thrown copy leaves it false. createMainFolder, which empties
        // the game directory, runs only after the copy has succeeded.
        tempGameCopied = false;
        try {
            FileUtil.copyFolder(GAME_FRAME_PATH, Constant.TEMP_GAME_DIR);    //GAME_FRAME_PATH里复制到Constant.TEMP_GAME_DIR
            tempGameCopied = true;
            LogUtil.i(TAG, "开始创建主游戏目录");
            createMainFolder();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 主框架下载
     *
     * @param entity
     */
    private void startDownMainFrame(final GameInfoEntity.DataBean entity,
                                    final FrameDownLoadListener listener, final String gamePath, int main_frame,
                                    final FrameLauncherHelper.LauncherType launcherType, final String invite_json) {
        // onMainFrameStart receives the frame state code, 0 or 1, before the request is made.
        if (listener != null) {
            listener.onMainFrameStart(main_frame);
        }
        downLoadMainFrame(entity, listener, gamePath, main_frame, launcherType, invite_json);
    }

    public String getCurrentZipUrl() {
        return zipUrl;
    }

    /**
     * 主框架下载
     */

    private void downLoadMainFrame(final GameInfoEntity.DataBean entity,
                                   final FrameDownLoadListener listener, final String gamePath, final int main_frame,
                                   final FrameLauncherHelper.LauncherType launcherType,
                                   final String invite_json) {
        // Set before the request is issued, so a second checkInfo is refused during the download.
        downloading = true;
        zipUrl = entity.getMain().getZip_url();
        // The archive is saved as Main.zip in the game directory, and onResponse receives its
        // path.
        FileDownloadManager.getInstance().downloadFile(entity.getMain().getZip_url(),
                Constant.getInstance().getGameDir() + "Main.zip", null, new FileDownLoadCallBack() {

                    @Override
                    public void onError(Request paramRequest, Exception paramException) {
                        if (listener != null) {
                            listener.onMainFrameError(paramRequest, paramException);
                        }

                        // A failed download stores "0" as the main version and clears the flag.
                        FileUtil.specialSave(MAIN_VER, "0");
                        downloading = false;
                    }

                    @Override
                    public void onResponse(String zipPath) {
                        if (listener != null) {
                            listener.onMainFrameSuccess(zipPath);
                        }

                        if (listener != null) {
                            listener.onMainFrameUnZip();
                        }
                        try {
                            // Unpacks into MAIN_UNZIP_PATH and removes the archive. Any exception
                            // from here up to onFrameResReady lands in the catch, which reports
                            // UnZIPError and stores "0" as the version.
                            ZIPUtil.UnZipFolder(zipPath, MAIN_UNZIP_PATH);
                            File file = new File(zipPath);
                            if (file.exists()) {
                                file.delete();
                            }

                            if (listener != null) {
                                listener.ZIPMainFrameSuccess(MAIN_UNZIP_PATH);
                            }

                            // Runs only after an update from an older frame. It copies the
                            // backed-up game folder into the new frame's resource/ folder,
                            // matching GAME_FRAME_PATH, then deletes the temp folder.
                            if (main_frame == MAIN_FRAME_VER_LESS) {    //先把之前的复制回来
                                LogUtil.i(TAG, "主程序更新， 还原游戏文件");
                                FileUtil.copyFolder(Constant.TEMP_GAME_DIR + "game/", MAIN_UNZIP_PATH + "resource/");
                                File file1 = new File(Constant.TEMP_GAME_DIR);
                                if (file1.exists()) {
                                    FileUtil.deleteAllFiles(file1);
                                }
                            }
                            // The new version is stored only after the unzip and any restore have
                            // completed without an exception.
                            FileUtil.specialSave(MAIN_VER, entity.getMain().getVersion());

                            if (listener != null) {
                                listener.onFrameResReady(entity, gamePath, launcherType, invite_json);   //下载完成，进游戏
                            }

                        } catch (Exception e) {
                            LogUtil.i(TAG, " ZIP error:" + e.getMessage());

                            if (listener != null) {
                                listener.UnZIPError();
                            }

                            FileUtil.specialSave(MAIN_VER, "0");
                        }
                        // Cleared whether unpacking succeeded or failed.
                        downloading = false;
                    }

                    @Override
                    public void onProgress(double total, double current) {
                        // Gives a fraction from 0 to 1: a total of 2,000,000 with current 500,000
                        // gives 0.25. A total of 0 yields NaN or Infinity rather than an
                        // exception, because the division is done in double.
                        float progress = (float) (current / total);
                        if (listener != null) {
                            listener.onMainFrameProgress(total, current, progress, main_frame);
                        }
                        // Re-set on every progress tick while the transfer is running.
                        downloading = true;
                    }
                });
    }

    /**
     * 创建主目录和游戏目录，游戏目录已存在时清空其中的文件
     */
    private void createMainFolder() {
        // Creates the app folder when missing.
        if (!FileUtil.isExists(Constant.PROJ_DIR)) {
            LogUtil.i(TAG, "开始创建主目录文件夹");
            FileUtil.createAPPPath();
        }

        // Emptying the game directory also removes any Main.zip left from an earlier attempt
        // before the new download writes one there.
        if (!FileUtil.isExists(Constant.getInstance().getGameDir())) {
            FileUtil.createDirPath(Constant.getInstance().getGameDir());
        } else {
            File file = new File(Constant.getInstance().getGameDir());

            if (file.exists()) {
                //得到该路径文件夹下所有的文件
                File[] files = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    if (files[i].exists()) {
                        FileUtil.deleteAllFiles(files[i]);
                    }
                }
            }
        }
    }


}
