/*
 * Keeps external games downloaded and current under the out-game directory. checkGame compares the
 * local version with the server's. When the local copy is missing or outdated, it clears the
 * game's folder, downloads the zip and unpacks it there. It then deletes the zip and saves the new
 * version under the flag key. Each outcome reaches the listener as start, progress, ready or
 * error.
 */
package com.syroria.app.helper.game;

import com.syroria.app.callback.FileDownLoadCallBack;
import com.syroria.app.common.Constant;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.manager.FileDownloadManager;
import com.syroria.app.utils.FileUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ZIPUtil;

import java.io.File;

import okhttp3.Request;

/**
 * 控制外部游戏的下载和状态
 */

public class OutGameDownLoadHelper {

    private static volatile OutGameDownLoadHelper instance;

    public static OutGameDownLoadHelper getInstance() {
        if (instance == null) {
            synchronized (OutGameDownLoadHelper.class) {
                if (instance == null) {
                    instance = new OutGameDownLoadHelper();
                }
            }
        }
        return instance;
    }

    public static String TAG = "OutGameDownLoadHelper";

    /**
     * Private copies of the status codes used by getOutGameExist, with the same values as
     * GameStatusUtil's codes.
     */
    private static final int GAME_READY = 10000;

    private static final int GAME_VER_LESS = 1;

    private static final int GAME_UN_EXISTS = 0;



    // 游戏更新状态监听
    public interface OutGameDownLoadListener {
        void onGameDownStart();
        void onGameDownProgress(double total, double current, float progress);
        void onGameDownResReady(String flag);
        void onError(String message);
    }


    /**
     * 检查是否存在游戏框架
     * @param gameInfo
     * @param flag
     * @param gameListener
     */
    public void checkGame(final GameInfoEntity.DataBean gameInfo,final String flag, final OutGameDownLoadListener gameListener) {
        // onGameDownStart always comes first, even when the game turns out to be ready at once.
        gameListener.onGameDownStart();

        // The debug flag skips all version and file checks and reports ready at once.
        if(flag.equals("local_game_debug")){
            gameListener.onGameDownResReady(flag);
            return;
        }


        // Despite its name, this variable holds the out-game status for the flag, not the main
        // frame's.
        int mainFrameExist = getOutGameExist(gameInfo.getGame().getVersion(), flag);

        if (mainFrameExist != GAME_READY) {
            // The parent dir must exist before the flag folder is recreated and the zip is written
            // into it.
            createOutGameDir();
            // Clears old files before the download, so a stale version is never mixed with new
            // content.
            deleteLastGameVer(flag);
            // 下载游戏框架
            FileDownloadManager.getInstance().downloadFile(gameInfo.getGame().getZip_url(), Constant.getInstance().getOutGameDir() + flag + ".zip", null, new FileDownLoadCallBack() {
                @Override
                public void onError(Request request, Exception e) {
                    gameListener.onError(e.getMessage());
                }

                @Override
                public void onProgress(double total, double current) {
                    // Fraction from 0 to 1: 512 of 2048 bytes gives 0.25. With total at 0 the
                    // double division gives NaN or Infinity, not an exception.
                    float progress = (float) (current / total);
                    LogUtil.i(TAG,"下载中:"+progress);
                    gameListener.onGameDownProgress(total,current,progress);
                }

                @Override
                public void onResponse(String path) {
                    try {
                        // Unpacks into the flag folder that getOutGameExist checks later.
                        ZIPUtil.UnZipFolder(path, Constant.getInstance().getOutGameDir() + flag + "/");

                        File file = new File(path);
                        if(file.exists()){
                            file.delete();
                        }

                        // The version is saved only after a successful unzip, under the same flag
                        // key that getOutGameExist reads.
                        FileUtil.specialSave(flag,gameInfo.getGame().getVersion());

                        gameListener.onGameDownResReady(flag);
                    } catch (Exception e) {
                        LogUtil.i(TAG,"解压错误:"+e.getMessage());
                        e.printStackTrace();
                        gameListener.onError(e.getMessage());
                    }

                }
            });

        } else {
            // Already current, so nothing is downloaded.
            gameListener.onGameDownResReady(flag);
        }
    }



    /**
     * 删除上次的游戏资源
     */
    private void deleteLastGameVer(String flag) {
        // 只删除游戏
        FileUtil.deleteAllFiles(new File(Constant.getInstance().getOutGameDir() + flag + "/"));
        // Recreates the folder after deleting its contents, so it exists empty for the unzip.
        FileUtil.createDirPath(Constant.getInstance().getOutGameDir() + flag + "/");

    }
    /**
     * Creates the shared out-game root only if it is not already there.
     */
    private void createOutGameDir(){
        if(!FileUtil.isExists(Constant.getInstance().getOutGameDir())){
            FileUtil.createDirPath(Constant.getInstance().getOutGameDir());
        }

    }

    /**
     * 检查是否存在游戏框架
     *
     * @param serverGameVer
     * @return
     */
    private static int getOutGameExist(String serverGameVer, String gameFlag) {

        // Same decision as GameStatusUtil.getGameFrameExist, but over the out-game directory, and
        // without its log lines on the missing paths.
        final String gameDirPath = Constant.getInstance().getOutGameDir() + gameFlag +"/";
        LogUtil.i(TAG, " 指定游戏目录:" + gameDirPath);
        File gameDir = new File(gameDirPath);

        if (gameDir.exists()) {

            File[] gameList = gameDir.listFiles();
            String game_ver = FileUtil.getSpecialSaveValue(gameFlag);
            // An empty folder, for example one just cleared by deleteLastGameVer, or a flag with
            // no saved version both mean not installed.
            if (gameList.length == 0 || game_ver.equals("")) {
                return GAME_UN_EXISTS;

            } else {
                Long gameSerVer = Long.valueOf(serverGameVer);
                Long gameLocalVer = Long.valueOf(game_ver);
                LogUtil.i(TAG, "解析出的游戏服务器版本号:" + gameSerVer + "--本地版本号:" + gameLocalVer);

                // Strictly greater means outdated. Equal versions, or a local version ahead of the
                // server's, count as ready.
                if (gameSerVer > gameLocalVer) {

                    return GAME_VER_LESS;
                } else {
                    return GAME_READY;

                }
            }


        } else {
            return GAME_UN_EXISTS;
        }
    }

}
