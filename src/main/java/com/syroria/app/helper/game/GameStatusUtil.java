/*
 * Reports whether the main frame and a given game frame are installed locally, and whether each is
 * older than the version the server reports. Each method first checks that the expected directory
 * exists and holds files, then reads the locally saved version through
 * FileUtil.getSpecialSaveValue. It parses both version strings as longs and compares them. The
 * result is one of three int codes, and callers choose to download or launch from that code.
 */
package com.syroria.app.helper.game;

import com.syroria.app.common.Constant;
import com.syroria.app.utils.FileUtil;
import com.syroria.app.utils.LogUtil;

import java.io.File;

public class GameStatusUtil {

    /**
     * The game codes share the values 0, 1 and 10000 with the MAIN_FRAME codes, so a result from
     * either method can be compared against either set.
     */
    public static final int GAME_FRAME_UN_EXISTS= 0;


    public static final int GAME_FRAME_READY= 10000;


    public static final int GAME_FRAME_VER_LESS= 1;
    public static final int MAIN_FRAME_UN_EXISTS= 0;


    public static final int MAIN_FRAME_READY= 10000;


    public static final int MAIN_FRAME_VER_LESS= 1;
    /**
     * FileUtil key holding the local main-frame version; getGameFrameExist instead uses the game
     * flag itself as its key.
     */
    private static final String MAIN_VER = "main_ver";

    /**
     * Returns UN_EXISTS when anything is missing, VER_LESS when the server is strictly newer, and
     * READY otherwise. serverMainVer must parse as a long once local files are found, or
     * NumberFormatException leaves this method.
     */
    public static int getMainFrameExist(String serverMainVer) {
        File projDir = new File(Constant.PROJ_DIR);

        // Without the project root nothing can be installed, so the deeper checks are skipped.
        if (!projDir.exists()) {
            return MAIN_FRAME_UN_EXISTS;
        } else {


            File gameDir = new File(Constant.getInstance().getGameDir());

            String main_ver = FileUtil.getSpecialSaveValue(MAIN_VER);
            File[] mainList = gameDir.listFiles();
            File nomedia = new File(Constant.getInstance().getGameDir()
                    + "/.nomedia");
            // The .nomedia marker is not counted as frame content. A game dir holding .nomedia
            // plus two files gives mainCount 2, while a dir holding only .nomedia gives 0.
            int mainCount = 0;
            // If gameDir is missing, listFiles returns null and reading its length throws. The
            // empty catch swallows that exception, so mainCount stays 0 and the next check reports
            // UN_EXISTS.
            try {
                if (!nomedia.exists() || mainList.length <= 0) {
                    mainCount = mainList.length;
                } else {
                    mainCount = mainList.length - 1;
                }
            } catch (Exception e) {

            }

            // An empty saved version counts as not installed even when files are present.
            if (!gameDir.exists() || main_ver.equals("") || mainCount == 0) {
                return MAIN_FRAME_UN_EXISTS;

            } else {
                LogUtil.e("FrameDownLoadHelper", "主框架版本号:" + main_ver);

                // Example: server "12" and local "10" give 12 > 10, so VER_LESS. Server "10"
                // against local "10" gives READY, because only a strictly newer server version
                // asks for an update.
                long ver = Long.parseLong(serverMainVer);
                long localVer = Long.parseLong(main_ver);

                LogUtil.e("FrameDownLoadHelper", "解析出的主框架服务器版本号:" + ver + "--本地版本号:" + localVer);
                if (ver > localVer) {
                    return MAIN_FRAME_VER_LESS;
                } else {
                    return MAIN_FRAME_READY;
                }
            }
        }

    }

    /**
     * Looks in FrameDownLoadHelper's game path plus game_flag, and reads the local version saved
     * under the key game_flag.
     */
    public static int getGameFrameExist(String serverGameVer,String game_flag) {

        final String gameDirPath = FrameDownLoadHelper.getInstance().getGAME_FRAME_PATH() + game_flag +"/";
        LogUtil.e("FrameDownLoadHelper", " 指定游戏目录:" + gameDirPath);
        File gameDir = new File(gameDirPath);

        if (gameDir.exists()) {

            File[] gameList = gameDir.listFiles();
            String game_ver = FileUtil.getSpecialSaveValue(game_flag);
            // An existing but empty directory, or a flag with no saved version, both count as not
            // installed.
            if (gameList.length == 0 || game_ver.equals("")) {
                LogUtil.e("FrameDownLoadHelper", game_flag+ "游戏框架不存在");
                return GAME_FRAME_UN_EXISTS;

            } else {
                // Long.valueOf throws on non-numeric text. The > below unboxes both values, so it
                // compares numbers, not references.
                Long gameSerVer = Long.valueOf(serverGameVer);
                Long gameLocalVer = Long.valueOf(game_ver);
                LogUtil.e("FrameDownLoadHelper", game_flag + "解析出的游戏服务器版本号:" + gameSerVer + "--本地版本号:" + gameLocalVer);

                if (gameSerVer > gameLocalVer) {

                    return GAME_FRAME_VER_LESS;
                } else {
                    LogUtil.e("FrameDownLoadHelper", game_flag + "游戏准备完毕");
                    return GAME_FRAME_READY;

                }
            }


        } else {
            LogUtil.e("FrameDownLoadHelper", game_flag+ "游戏框架不存在");

           return GAME_FRAME_UN_EXISTS;
        }
    }
}
