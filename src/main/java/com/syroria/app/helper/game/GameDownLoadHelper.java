/*
 * Makes sure an HTML game's files are on external storage and current before launch, in two
 * layers: a shared main framework unzipped into MAIN_UNZIP_PATH, and one resource folder per game
 * flag under GAME_FRAME_PATH. checkInfo compares the server versions in the entity with versions
 * saved through FileUtil, downloads and unzips the main framework first when it is missing or
 * older, then runs checkGame, which does the same for the game folder and ends in onResReady. The
 * static downloading flag blocks a new checkInfo while a download is pending, and each step
 * reports to a GameDownLoadListener that may be null.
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
 * <p>
 * <p>
 * 废弃类
 * <p>
 * <p>
 * <p>
 * GameDownLoadHelper:管理游戏文件下载
 * 状态:下载中、不存在、文件过旧(资源单独变更)
 */
@Deprecated
public class GameDownLoadHelper {
    private String TAG = getClass().getSimpleName();

    //主框架状态
    private static final int MAIN_FRAME_UN_EXISTS = 0; //不存在
    /**
     * getMainFrameExist returns one of these three codes, and the same int reaches
     * onMainFrameStart and onMainFrameProgress, so a listener can compare it with this public
     * value to tell an update from a first install.
     */
    public static final int MAIN_FRAME_VER_LESS = 1; //版本号低
    private static final int MAIN_FRAME_READY = 10000; //就绪

    //游戏状态
    private static final int GAME_FRAME_UN_EXISTS = 0; //不存在
    /**
     * Codes from getGameFrameExist; checkGame treats 0 and 1 the same way, with a fresh download
     * of the game folder.
     */
    private static final int GAME_FRAME_VER_LESS = 1; //版本号低
    private static final int GAME_FRAME_READY = 10000; //就绪
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built object to
     * other threads.
     */
    private static volatile GameDownLoadHelper instance;

    /**
     * Key for the installed main framework version in FileUtil's store; game versions are stored
     * under their flag instead, and "0" is written after a failed download or unzip.
     */
    private static final String MAIN_VER = "main_ver";
    /**
     * Public and mutable; GameLauncherHelper builds its launch URLs from it through
     * getMAIN_UNZIP_PATH, and it lies inside getGameDir(), which createMainFolder empties.
     */
    public String MAIN_UNZIP_PATH = Constant.getInstance().getGameDir() + "MainGame/";
    /**
     * Holds one folder per game flag; createTempGameFolder copies it aside before the main
     * framework is replaced.
     */
    private String GAME_FRAME_PATH = MAIN_UNZIP_PATH + "resource/game/";

    public String getMAIN_UNZIP_PATH() {
        return MAIN_UNZIP_PATH;
    }

    public String getGAME_FRAME_PATH() {
        return GAME_FRAME_PATH;
    }

    private GameDownLoadHelper() {
    }

    /**
     * The lock is taken only while instance is still null, and the second check inside it stops
     * two racing threads from each creating an instance.
     */
    public static GameDownLoadHelper getInstance() {
        if (instance == null) {
            synchronized (GameDownLoadHelper.class) {
                if (instance == null) {
                    instance = new GameDownLoadHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Set true when a download starts and on every progress callback, and set false after an error
     * or after the unzip handling; checkInfo refuses to start while it is true.
     */
    public static boolean downloading = false;

    /**
     * Entry point, needing mounted external storage and no pending download, otherwise it only
     * shows a toast. The main status picks the path: missing clears the game dir and downloads;
     * older first saves the game folders to the temp dir, then clears and downloads; current goes
     * straight to checkGame. Both download paths reach checkGame from the main unzip callback.
     */
    public void checkInfo(String flag, GameInfoEntity.DataBean entity
            , GameDownLoadListener listener, GameLauncherHelper.LauncherType type, String target_id, String target_name) {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ToastUtil.show("请开启存储权限");
            return;
        }
        if (downloading) {
            ToastUtil.show("正在下载中");
            return;
        }
        //判断主程序状态
        int mMainFrameStatus = getMainFrameExist(entity.getMain().getVersion());
        LogUtil.i(TAG, "当前主框架状态:" + mMainFrameStatus);
        if (mMainFrameStatus == MAIN_FRAME_UN_EXISTS) { //未安装过主程序
            //创建主框架目录
            createMainFolder();
            startDownMainFrame(entity, listener, flag, mMainFrameStatus, type, target_id, target_name);
        } else if (mMainFrameStatus == MAIN_FRAME_VER_LESS) { //主程序版本低
            // createTempGameFolder ends by calling createMainFolder itself, so the game folders
            // are copied before the wipe and copied back once the new framework is unzipped.
            createTempGameFolder(flag);
            startDownMainFrame(entity, listener, flag, mMainFrameStatus, type, target_id, target_name);
        } else if (mMainFrameStatus == MAIN_FRAME_READY) {//主程序已是最新版本
            //直接判断游戏状态
            checkGame(entity, listener, flag, mMainFrameStatus, type, target_id, target_name);
        }
    }

    /**
     * 生成临时目录
     * 主框架更新，需要将旧游戏资源拷贝到临时目录
     *
     * @param flag
     */
    private void createTempGameFolder(String flag) {
        // Empties or creates Constant.TEMP_GAME_DIR, copies GAME_FRAME_PATH into it, then clears
        // the game dir. The copy must come before createMainFolder because GAME_FRAME_PATH lies
        // under getGameDir(). If the copy throws, the exception is only printed and the clearing
        // in the same try does not run.
        if (!FileUtil.isExists(Constant.TEMP_GAME_DIR)) {
            FileUtil.createDirPath(Constant.TEMP_GAME_DIR);
        } else {
            File parentFile = new File(Constant.TEMP_GAME_DIR);
            if (parentFile.exists()) {
                File[] files = parentFile.listFiles();
                // File.delete removes files and empty folders only; a non-empty folder here stays
                // in place.
                for (int i = 0; i < files.length; i++) {
                    if (files[i].exists()) {
                        files[i].delete();
                    }
                }
            }
        }
        LogUtil.i(TAG, "主框架更新 --开始复制游戏文件");
        try {
            FileUtil.copyFolder(GAME_FRAME_PATH, Constant.TEMP_GAME_DIR);
            LogUtil.i(TAG, "开始创建主游戏目录");
            createMainFolder();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Second stage, run directly when the main framework is current or from the main unzip
     * callback. A ready folder calls onResReady at once, passing the launch details through
     * unchanged.
     */
    private void checkGame(GameInfoEntity.DataBean entity
            , GameDownLoadListener listener, String flag, int mMainFrameStatus
            , GameLauncherHelper.LauncherType type, String target_id, String target_name) {
        //检查具体游戏状态
        int mGameStatus = getGameFrameExist(entity.getGame().getVersion(), flag, mMainFrameStatus);
        LogUtil.i(TAG, "当前游戏" + flag + "--状态为:" + mGameStatus);
        if (mGameStatus == GAME_FRAME_UN_EXISTS) { //未下载游戏资源
            startDownGameFrame(entity, listener, flag, type, target_id, target_name);
        } else if (mGameStatus == GAME_FRAME_VER_LESS) {
            startDownGameFrame(entity, listener, flag, type, target_id, target_name);
        } else if (mGameStatus == GAME_FRAME_READY) {
            //游戏文件就绪
            //开始游戏
            if (listener != null) {
                listener.onResReady(flag, type, target_id, target_name);
            }
        }
    }

    /**
     * @param gameVer        服务器游戏框架版本号
     * @param flag           flag
     * @param mMainFrameStatus
     * @return
     */
    private int getGameFrameExist(String gameVer, String flag, int mMainFrameStatus) {
        // A game counts as missing when its flag folder is absent, is empty, or has no saved
        // version. Otherwise: server 12 with local 10 gives VER_LESS, while server 10 with local
        // 10 or 12 gives READY, so a lower server version never starts a download.
        String path = GAME_FRAME_PATH + flag + "/";
        LogUtil.i(TAG, " 指定游戏目录:" + path);
        File rootFile = new File(path);
        if (rootFile.exists()) {
            File[] gameFiles = rootFile.listFiles();
            String localVer = FileUtil.getSpecialSaveValue(flag);
            if (gameFiles.length == 0 || localVer.equals("")) { //安全机制，若本地存储路径下为空，版本也为空
                return GAME_FRAME_UN_EXISTS;
            }
            //判断是否更新
            Long sVer = Long.valueOf(gameVer);
            Long lVer = Long.valueOf(localVer);
            LogUtil.i(TAG, "解析出的游戏服务器版本号:" + sVer + "--本地版本号:" + lVer);
            if (sVer > lVer) {
                return GAME_FRAME_VER_LESS;
            } else {
                return GAME_FRAME_READY;
            }
        } else {
            //不存在
            return GAME_FRAME_UN_EXISTS;
        }
    }


    /**
     * Clears the contents of the flag folder while keeping the folder, makes sure GAME_FRAME_PATH
     * exists, then downloads. mkdir creates only the last folder, so it succeeds only when
     * MAIN_UNZIP_PATH + "resource/" is already present.
     */
    private void startDownGameFrame(GameInfoEntity.DataBean entity
            , GameDownLoadListener listener, String flag
            , GameLauncherHelper.LauncherType type, String target_id, String target_name) {
        if (listener != null) {
            listener.onGameFrameStart();
        }
        File rootFile = new File(GAME_FRAME_PATH + flag + "/");
        if (rootFile.exists()) {
            //删除文件夹
            File[] files = rootFile.listFiles();
            if (files.length > 0) {
                LogUtil.i(TAG, "删除旧版游戏文件");
            }
            for (int i = 0; i < files.length; i++) {
                if (files[i].exists()) {
                    FileUtil.deleteAllFiles(files[i]);
                }
            }
        }
        File game = new File(GAME_FRAME_PATH);
        if (!game.exists()) {
            //创建
            game.mkdir();
        }
        downLoadGameFrame(entity, listener, flag, type, target_id, target_name);
    }

    private void startDownMainFrame(GameInfoEntity.DataBean entity
            , GameDownLoadListener listener, String flag, int mMainFrameStatus
            , GameLauncherHelper.LauncherType type, String target_id, String target_name) {
        // Reports the status first so the listener can tell a first install (0) from an update
        // (1).
        if (listener != null) {
            listener.onMainFrameStart(mMainFrameStatus);
        }
        downLoadMainFrame(entity, listener, flag, mMainFrameStatus, type, target_id, target_name);
    }


    /**
     * 游戏框架下载
     */
    private void downLoadGameFrame(GameInfoEntity.DataBean entity
            , GameDownLoadListener listener, String flag
            , GameLauncherHelper.LauncherType type, String target_id, String target_name) {
        // The archive is saved as GAME_FRAME_PATH + flag + ".zip" and unpacked into
        // GAME_FRAME_PATH itself, not into the flag folder, so the folder getGameFrameExist checks
        // appears only if the archive holds a top-level folder named by flag.
        LogUtil.i(TAG, "Game Url:" + entity.getGame().getZip_url());
        downloading = true;
        FileDownloadManager.getInstance().downloadFile(entity.getGame().getZip_url(), GAME_FRAME_PATH + flag + ".zip",
                null, new FileDownLoadCallBack() {
                    @Override
                    public void onError(Request request, Exception e) {
                        if (listener != null) {
                            listener.onGameFrameError();
                        }
                        // The listener hears first, then "0" is saved under the flag; with files
                        // present, a later check treats any positive server version as newer and
                        // downloads again.
                        FileUtil.specialSave(flag, "0");
                        downloading = false;
                    }

                    @Override
                    public void onResponse(String path) {
                        if (listener != null) {
                            listener.onGameFrameSuccess(path);
                        }
                        if (listener != null) {
                            //解压
                            listener.onGameFrameUnZip();
                        }
                        try {
                            //解压到旧文件夹位置
                            ZIPUtil.UnZipFolder(path, GAME_FRAME_PATH);
                            File zipFile = new File(path);
                            if (zipFile.exists()) {
                                zipFile.delete();
                            }
                            FileUtil.specialSave(flag, entity.getGame().getVersion());
                            //文件就绪
                            if (listener != null) {
                                listener.onResReady(flag, type, target_id, target_name);
                            }
                        } catch (Exception e) {
                            LogUtil.i(TAG, "zip error:" + e.getMessage());
                            if (listener != null) {
                                listener.UnZIPError();
                            }
                        }
                        downloading = false;
                    }

                    @Override
                    public void onProgress(double total, double num) {
                        // Fraction done: total 200 and num 50 give 0.25. Because the division is
                        // on doubles, a total of 0 gives Infinity or NaN instead of throwing.
                        float correct_num = (float) (num / total);
                        if (listener != null) {
                            listener.onGameFrameProgress(total, num, correct_num);
                        }
                        downloading = true;
                    }
                });
    }


    /**
     * Downloads Main.zip into getGameDir() and unzips it into MAIN_UNZIP_PATH. On an update it
     * then copies the saved game folders back from the temp dir before saving the new MAIN_VER and
     * moving on to checkGame, so the game check sees the restored folders.
     */
    private void downLoadMainFrame(final GameInfoEntity.DataBean entity
            , final GameDownLoadListener listener, final String flag
            , final int mMainFrameStatus, final GameLauncherHelper.LauncherType type
            , final String target_id, final String target_name) {
        LogUtil.i(TAG, "MainFrame Url:" + entity.getMain().getZip_url());
        downloading = true;
        FileDownloadManager.getInstance().downloadFile(entity.getMain().getZip_url(), Constant.getInstance().getGameDir() + "Main.zip",
                null, new FileDownLoadCallBack() {
                    @Override
                    public void onError(Request request, Exception e) {
                        LogUtil.i(TAG, "onError:  Exception:--" + e.getMessage());
                        if (listener != null) {
                            listener.onMainFrameError(request, e);
                        }
                        // Saving "0" keeps a partly filled game dir from passing as ready: if
                        // files are present, any positive server version is greater than 0, so the
                        // next check reports VER_LESS.
                        FileUtil.specialSave(MAIN_VER, "0");
                        downloading = false;
                    }

                    @Override
                    public void onResponse(String path) {
                        LogUtil.i(TAG, "onResponse:  path:--" + path);
                        //下载成功
                        if (listener != null) {
                            listener.onMainFrameSuccess(path);
                        }
                        if (listener != null) {
                            listener.onMainFrameUnZip();
                        }
                        try {
                            //解压
                            ZIPUtil.UnZipFolder(path, MAIN_UNZIP_PATH);
                            File zipFile = new File(path);
                            if (zipFile.exists()) {
                                zipFile.delete();
                            }
                            if (listener != null) {
                                listener.ZIPMainFrameSuccess(MAIN_UNZIP_PATH);
                            }
                            if(mMainFrameStatus == MAIN_FRAME_VER_LESS) {
                                LogUtil.i(TAG, "主程序更新， 还原游戏文件");
                                FileUtil.copyFolder(Constant.TEMP_GAME_DIR+"game/",MAIN_UNZIP_PATH+"resource/");
                            }
                            FileUtil.specialSave(MAIN_VER, entity.getMain().getVersion());
                            // Reached only after a clean unzip, restore and version save; the
                            // game-level check then runs inside this download callback.
                            checkGame(entity, listener, flag, mMainFrameStatus, type, target_id, target_name);
                        } catch (Exception e) {
                            LogUtil.i(TAG, " ZIP error:" + e.getMessage());
                            LogUtil.i(TAG, " ZIP error:" + e.getMessage());
                            if (listener != null) {
                                listener.UnZIPError();
                            }
                            // An unzip or restore failure also resets MAIN_VER to "0", so the next
                            // checkInfo sees the framework as missing or older for any positive
                            // server version.
                            FileUtil.specialSave(MAIN_VER, "0");
                        }
                        downloading = false;
                    }

                    @Override
                    public void onProgress(double total, double num) {
                        // Same fraction as the game download, with the status added so a listener
                        // can label an update.
                        float correct_num = (float) (num / total);
                        if (listener != null) {
                            listener.onMainFrameProgress(total, num, correct_num, mMainFrameStatus);
                        }
                        downloading = true;
                    }
                });
    }

    /**
     * 创建游戏框架根目录
     */
    private void createMainFolder() {
        //判断是否存在
        if (!FileUtil.isExists(Constant.getInstance().getGameDir())) {
            // Leaves getGameDir() existing: it is created when absent, otherwise
            // FileUtil.deleteAllFiles is called on each entry, and MAIN_UNZIP_PATH is one of those
            // entries.
            FileUtil.createDirPath(Constant.getInstance().getGameDir());
        } else {
            File parentFile = new File(Constant.getInstance().getGameDir());
            if (parentFile.exists()) {
                File[] files = parentFile.listFiles();
                for (int i = 0; i < files.length; i++) {
                    if (files[i].exists()) {
                        FileUtil.deleteAllFiles(files[i]);
                    }
                }
            }
        }
    }

    /**
     * 判断主框架是否存在
     * 返回3种状态之一
     *
     * @param ver 服务器返回的版本号
     * @return case MAIN_FRAME_UN_EXISTS: //不存在
     * case MAIN_FRAME_VER_LESS: //版本号低
     * case MAIN_FRAME_READY: //就绪
     */
    private int getMainFrameExist(String ver) {
        // listFiles returns null when the game dir is missing, so null, an empty dir and an empty
        // saved MAIN_VER all mean not installed. Otherwise server 5 with local 3 gives VER_LESS;
        // equal or lower server values give READY.
        File rootFile = new File(Constant.getInstance().getGameDir());
        File[] files = rootFile.listFiles();
        String localVer = FileUtil.getSpecialSaveValue(MAIN_VER);
        if (files == null || files.length == 0 || localVer.equals("")) { //安全机制，若本地存储路径下为空，版本也为空
            return MAIN_FRAME_UN_EXISTS;
        }
        LogUtil.i(TAG, "主框架版本号:" + localVer);
        long sVer = Long.parseLong(ver);
        long lVer = Long.parseLong(localVer);
        LogUtil.i(TAG, "解析出的主框架服务器版本号:" + sVer + "--本地版本号:" + lVer);
        if (sVer > lVer) {
            return MAIN_FRAME_VER_LESS; //版本不一致
        } else {
            return MAIN_FRAME_READY; //已就绪
        }
    }


    /**
     * Order for a full run: onMainFrameStart, progress, onMainFrameSuccess, onMainFrameUnZip,
     * ZIPMainFrameSuccess, then onGameFrameStart through onGameFrameUnZip and onResReady. A
     * current framework skips the main calls, and a current game folder skips the game calls.
     */
    public interface GameDownLoadListener {
        /**
         * 主程序就绪
         *
         * @param path
         */
        void ZIPMainFrameSuccess(String path);

        //主框架
        void onMainFrameStart(int mainFrameStatus);

        /**
         * correct_num is current divided by total, and mMainFrameStatus is the code from
         * getMainFrameExist.
         */
        void onMainFrameProgress(double total, double current, float correct_num, int mMainFrameStatus);

        void onMainFrameSuccess(String path);


        void onMainFrameError(Request request, Exception e);

        void onMainFrameUnZip();

        //游戏资源框架
        void onGameFrameStart();

        void onGameFrameProgress(double total, double current, float correct_num);

        void onGameFrameSuccess(String path);


        /**
         * Carries no exception, unlike onMainFrameError; the flag's saved version is set to "0"
         * right after it returns.
         */
        void onGameFrameError();

        void onGameFrameUnZip();

        /**
         * 文件就绪
         * 跳转游戏
         *
         * @param flag
         * @param type      类型，是否为用户邀请
         * @param targetId  若type==targe，邀请方的userId
         * @param targetStr 若type==targe，邀请方的用户昵称
         */
        void onResReady(String flag, GameLauncherHelper.LauncherType type, String targetId, String targetStr);

        /**
         * 解压异常
         */
        void UnZIPError();
    }
}
