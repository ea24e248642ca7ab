/*
 * Integer codes for where a download comes from, and the subdirectory that holds each kind of
 * file.
 */
package com.download;

public class DownloadSource {
    public static final int OTHER = -1;
    public static final int MARKET = 0;
    public static final int APP = 1;

    public static final int PLUGIN = 2;
    public static final int APPUPGRADE = 3;
    public static final int MAME_GAME_ROM = 4;

    /**
     * MARKET and APP share "/bazaar"; OTHER and any unlisted code map to "/others".
     */
    public static String getPathBySourcekind(int kind) {
        String path;
        switch (kind) {
            case DownloadSource.MARKET:
            case DownloadSource.APP:
                path = "/bazaar";// /本地安装文件路径
                break;
            case DownloadSource.PLUGIN:
                path = "/plugin";// /本地安装文件路径
                break;
            case DownloadSource.APPUPGRADE:
                path = "/upgrade";// /更新安装文件路径
                break;
            case DownloadSource.MAME_GAME_ROM:

                path = "/mame/roms";// /游戏ROM路径
                break;
            default:
                path = "/others";// /其它路径
                break;
        }
        return path;
    }
}
