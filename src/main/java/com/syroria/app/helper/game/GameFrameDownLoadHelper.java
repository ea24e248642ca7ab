/*
 * Re-downloads one game's resource folder with no version check, no main-framework step and no
 * shared busy flag. checkGameFrame deletes the flag's folder, makes sure GAME_FRAME_PATH exists
 * and starts the download. The callback unzips the archive into GAME_FRAME_PATH, deletes it, saves
 * the server version under the flag key and calls onGameFrameResReady, and failures reach the
 * listener as onError text.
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

public class GameFrameDownLoadHelper {
    private String TAG = getClass().getSimpleName();

    private static volatile GameFrameDownLoadHelper instance;

    /**
     * Built from Constant's GAME_DIR field, not getGameDir(), when the singleton is first created.
     */
    public String MAIN_UNZIP_PATH = Constant.getInstance().GAME_DIR + "MainGame/";
    private String GAME_FRAME_PATH = MAIN_UNZIP_PATH + "resource/game/";

    private GameFrameDownLoadHelper() {

    }

    /**
     * Double-checked locking, as in the other helpers; the paths above are fixed on first use.
     */
    public static GameFrameDownLoadHelper getInstance() {
        if (instance == null) {
            synchronized (GameFrameDownLoadHelper.class) {
                if (instance == null) {
                    instance = new GameFrameDownLoadHelper();
                }
            }
        }
        return instance;
    }

    public void checkGameFrame(GameInfoEntity.DataBean entity
            , GameFrameDownLoadListener listener, String flag) {

        File rootFile = new File(GAME_FRAME_PATH + flag + "/");
        // The flag folder itself is passed to FileUtil.deleteAllFiles, not each entry inside it.
        // The mkdir below creates only the last folder, so MAIN_UNZIP_PATH + "resource/" must
        // already exist.
        FileUtil.deleteAllFiles(rootFile);
        File game = new File(GAME_FRAME_PATH);
        if (!game.exists()) {
            //创建
            game.mkdir();
        }
        downLoadGameFrame(entity, listener, flag);
    }

    /**
     * 游戏框架下载
     */
    private void downLoadGameFrame(GameInfoEntity.DataBean entity
            , GameFrameDownLoadListener listener, String flag) {
        // The archive is unpacked into GAME_FRAME_PATH, not the flag folder, so it must hold the
        // flag folder at its top level.
        FileDownloadManager.getInstance().downloadFile(entity.getGame().getZip_url(), GAME_FRAME_PATH + flag + ".zip",
                null, new FileDownLoadCallBack() {
                    @Override
                    public void onError(Request request, Exception e) {
                        if (listener != null) {
                            listener.onError(e.getMessage());
                        }
                        LogUtil.i(TAG, "游戏下载异常:" + request.url().toString() + e.getMessage());
                        // "0" under the flag makes GameDownLoadHelper's next check treat the game
                        // as older than any positive server version once its folder has files.
                        FileUtil.specialSave(flag, "0");
                    }

                    @Override
                    public void onResponse(String path) {
                        LogUtil.i(TAG, "游戏下载onResponse");
                        try {
                            //解压
                            ZIPUtil.UnZipFolder(path, GAME_FRAME_PATH);
                            File zipFile = new File(path);
                            if (zipFile.exists()) {
                                zipFile.delete();
                            }
                            FileUtil.specialSave(flag, entity.getGame().getVersion());
                            //文件就绪
                            if (listener != null) {
                                listener.onGameFrameResReady(flag);
                            }
                        } catch (Exception e) {
                            // An unzip failure leaves the zip and the saved version as they were.
                            LogUtil.i(TAG, "zip error:" + e.getMessage());
                            if (listener != null) {
                                listener.onError("解压游戏文件异常");
                            }
                        }
                    }

                    @Override
                    public void onProgress(double total, double num) {
                        // total 200 and num 50 give 0.25; a total of 0 gives Infinity or NaN,
                        // since this is double division.
                        float correct_num = (float) (num / total);
                        if (listener != null) {
                            listener.onGameFrameProgress(total, num, correct_num);
                        }
                    }
                });
    }

    public interface GameFrameDownLoadListener {
        void onGameFrameProgress(double total, double current, float correct_num);

        void onError(String error);

        /**
         * 文件就绪
         * 跳转游戏
         *
         * @param flag
         */
        void onGameFrameResReady(String flag);
    }
}
