/*
 * Collects shared constants for the download code: log and event tags, service class names, retry
 * limits and spacing, HTTP timeouts in milliseconds, buffer and queue sizes, plugin package names,
 * database and flag keys, and the codes that select the download runnable kind.
 */
package com.download.constance;

public class Constants {

    // log Tag
    public static final String TAG_DOWNLOAD_LOG = "tag.download.log";
    public static final String TAG_MULTI_THREAD_DOWNLOAD_LOG = "tag.multi.thread.download.log";

    public static final String TAG_DOWNLOAD_BEGIN = "tag.download.begin";
    public static final String TAG_DWNLOAD_CHANGED = "tag.download.changed";
    public static final String TAG_APK_CHANGED = "tag.apk.changed";

    public static final String TAG_DOWNLOAD_COMPLETED = "tag.download.completed";

    /**
     * Services are named by fully qualified class-name strings, so these values must change
     * whenever those classes are renamed or moved.
     */
    public static final String DOWNLOAD_OPERATOR_SERVICE = "com.m4399.gamecenter.service.DownloadOperatorWrapperService";
    public static final String DOWNLOAD_STATUS_CHANGE_SERVICE = "com.m4399.gamecenter.service.DownloadStatusChangeWrapperService";
    public static final String DOWNLOAD_TEMP_FILE_NAME_SUFFIX = "download";

    public static final String PATCH = "-patch";

    public static final int DOWNLOAD_FAILURE_TIMES_FOR_CHANGE = 4;

    // 重试任务，时间间隔
    public static final int HTTP_RETRIES_TIMEOUT = 1500;
    /**
     * Body downloads may retry up to five times, but HEAD requests only once.
     */
    public static final int HTTP_DOWNLOAD_RETRIES_MAX = 5;
    public static final int HTTP_HEAD_RETRIES_MAX = 1;

    // http 连接超时时间
    public static final int OK_HTTP_CONNECT_TIMEOUT = 4 * 1000;
    // http 请求返回超时时间
    public static final int OK_HTTP_RESPONSE_TIMEOUT = 20 * 1000;

    // 统一缓存大小为8kb
    public static final int BUFFER_SIZE = 8192;
    // 分片缓存大小为1Mb
    public static final int PIECE_BUFFER_SIZE = 1024 * 1024;
    // 统一下载队列大小
    public static final int MAX_DOWNLOAD_QUEUE = 1000;

    // tr插件包名
    public static final String PLUGIN_PACKAGE_NAME_TR = "com.m4399.gamecenter.plugin.tr";
    // 主插件包名
    public static final String PLUGIN_PACKAGE_NAME_MAIN = "com.m4399.gamecenter.plugin.main";

    // 下载database name
    public static final String DOWNLOAD_DATABASE = "DOWNLOAD_DATABASE";

    //  允许下载流程执行
    public static final String ALLOW_DOWNLOAD_PROCESS = "ALLOW_DOWNLOAD_PROCESS";

    // 普通下载runnable
    public static final int DOWNLOAD_RUNNABLE_TYPE_NORMAL = 0;
    // obb下载runnable
    public static final int DOWNLOAD_RUNNABLE_TYPE_OBB = 1;
    // 补丁检验修复
    public static final int DOWNLOAD_RUNNABLE_TYPE_REPAIR = 2;
}
