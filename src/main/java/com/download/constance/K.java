/*
 * Groups string keys and integer codes for the download code into two nested holders. rxbus holds
 * event tags for install and patch outcomes. key holds extra keys, per-task log field names and
 * the numeric codes for error and info reports. Nothing here holds state or logic, and callers
 * match on the exact text or number, so changing a value breaks anything that stored it or
 * compares against it.
 */
package com.download.constance;

public class K {

    /**
     * Each event tag value is its constant name in lowercase, with underscores turned into dots.
     */
    public static final class rxbus{

        /**
         * 全量包安装
         */
        public static final String TAG_START_INSTALL_APP = "tag.start.install.app";
        /**
         * 补丁包升级失败
         */
        public static final String TAG_GAME_PATCH_FAILURE = "tag.game.patch.failure";

        /**
         * 游戏安装新版本
         */
        public static final String TAG_GAME_NEW_VERSION_INSTALLED = "tag.game.new.version.installed";

        /**
         * 游戏补丁包变全量包下载
         */
        public static final String TAG_GAME_PATCH_CHANGE_TO_FULL = "tag.game.patch.change.to.full";
    }

    /**
     * String values here mix dotted, underscore and camelCase styles, so the stored text cannot be
     * derived from the constant name and must be read from the value.
     */
    public static final class key{

        /**
         * Extra keys for an app id, download type, page trace and auth. The page-trace value reads
         * extra.download.pace.trace, so readers must use the constant rather than retyping the
         * text.
         */
        public static final String EXTRA_DOWNLOAD_APPID = "extra.download.appid";
        public static final String EXTRA_DOWNLOAD_TYPE = "extra.download.type";
        public static final String EXTRA_DOWNLOAD_PAGE_TRACE = "extra.download.pace.trace";
        public static final String EXTRA_DOWNLOAD_AUTH = "extra.download.auth";
        public static final String DOWNLOAD_APP_NAME = "download_app_name";
        public static final String DOWNLOAD_LOG_TYPE = "download.log.type";

        /**
         * These keys use underscores, unlike the dotted keys around them.
         */
        public static final String URL_TRY_COUNT = "url_try_count";
        public static final String RESUME_DOWNLOAD_KEY = "resume_download";
        public static final String WAIT_WIFI_KEY = "wait_wifi_state";

        /**
         * Keys for the failure counter and the md5 repair counter of a task.
         */
        public static final String DOWNLOAD_FAILURE_TIMES = "download.failure.times";
        public static final String DOWNLOAD_MD5_REPAIR_TIMES = "download.md5.repair.times";

        public static final String DOWNLOAD_SERVER_FILE_NOT_FOUND = "download.server.file.not.found";

        public static final String DOWNLOAD_FILE_MISSING_RETRY = "download.file.missing.retry";

        public static final String DOWNLOAD_FILE_PERMISSION_DENY = "download.file.permission.deny";

        /**
         * Markers for low and high download speed, also in underscore style.
         */
        public static final String LOW_SPEED = "low_speed";
        public static final String HIGH_SPEED = "high_speed";


        // tr日志相关
        public static final String LOG_STREAM_TRACK = "log_stream_track";
        /**
         * Like LOG_STREAM_TRACK, these tr log fields use plain underscore keys.
         */
        public static final String LOG_FILE = "log_file";
        public static final String ALL_TIME = "all_time";
        public static final String TR_FILE = "tr_file";

        // 下载日志key
        // 下载服务器的IP地址
        public static final String DOWNLAOD_SERVER_IP = "download.server.ip";
        // 是否启用http dns
        public static final String DOWNLAOD_OPEN_HTTP_DNS = "download.open.http.dns";
        // 下载uuid
        public static final String DOWNLOAD_UUID = "download_uuid";
        // 下载队列中的任务列表
        public static final String DOWNLOAD_TASKS_KEY = "download.tasks.key";
        // dns查询结果
        public static final String DOWNLOAD_DNS_KIDNAP_HOST_KEY = "download.dns.kidnap.host.key";
        // 下载任务劫持检查
        public static final String DOWNLOAD_TASK_CHECK_KIDNAP = "download.task.check.kidnap";
        // ppk json
        public static final String DOWNLOAD_PPK_JSON_KEY = "download.ppk.json.key";
        /**
         * service销毁时被暂停的下载任务
         */
        public static final String DOWNLOAD_TR_PAUSE_BY_SERVICE_DESTROY = "download_tr_pause_by_service_destroy";
        // 下载重连尝试次数
        public static final String DOWNLOAD_TR_FAILURE_COUNT = "download_tr_failure_count";
        /********下载错误日志上报tag*********/
        // dns劫持
        public static final int CODE_DNS_KIDAP = 1001;
        // url劫持
        public static final int CODE_URL_KIDAP = 1002;
        // dns http解析接口错误
        public static final int CODE_HTTP_DNS_REQUTE_FAILURE = 1401;
        // dns http解析接口返回结果为空
        public static final int CODE_HTTP_DNS_RESPONSE_EMPTY = 1403;
        // 加载本地dns
        public static final int CODE_LOAD_LOCAL_DNS = 1404;
        // 文件下载失败
        public static final int CODE_DOWNLOAD_FAILURE = 1101;
        // 网络速度太慢
        public static final int CODE_DOWNLOAD_SPEED_LOW = 1103;
        // 文件md5校验失败
        public static final int CODE_DOWNLOAD_MD5 = 1104;
        // 文件下载内容返回与解析获取到content-length不相同
        public static final int CODE_DOWNLOAD_CONTENT_CURRENT = 1106;
        // 文件下载实际文件大小与文件服务器上文件大小不相同
        public static final int CODE_DOWNLOAD_TOTAL = 1105;

        /**
         * 1107 follows 1106 in the 11xx download block. 1102 below belongs to the same block,
         * although it is listed under network.
         */
        public static final int CODE_STREAM_TOO_MUCH = 1107;
        //网络相关
        public static final int CODE_HTTP_CONNECT_TIME_MODE = 1102;
        // 下载链接重定向
        public static final int CODE_URL_REDIRECT = 1406;


        //视频相关错误
        // 上传视频错误日志
        public static final int CODE_VIDEO_UPLOAD = 1501;

        /**
         * 是否已检查插件版本
         */
        public static final String DOWNLOAD_REQUEST_HAD_CHECK_PLUGIN_VERSION = "download.request.had.check.plugin.version";

        // <--------下载日志上报相关 ------------

        public static final String DOWNLOAD_LOG_ADD_STORAGE_INFO = "download.log.add.storage.info";

        /**
         * Time fields for a task's add, start and end. Their values are short underscore keys, not
         * the dotted download.log prefix their constant names suggest.
         */
        public static final String DOWNLOAD_LOG_ADD_TIME = "task_add_time";

        public static final String DOWNLOAD_LOG_START_TIME = "start_time";

        public static final String DOWNLOAD_LOG_END_TIME = "end_time";

        // cancel,pause or delete for change reason
        public static final String DOWNLOAD_LOG_CHANGE_FROM = "changeFrom";

        /**
         * Per-phase timing fields, each marked as milliseconds, stored under camelCase keys.
         */
        public static final String DOWNLOAD_LOG_DNS_TIME = "dnsTime";//ms
        public static final String DOWNLOAD_LOG_CONNECT_TIME = "connectTime";//ms
        public static final String DOWNLOAD_LOG_RESPONSE_TIME = "responseTime";//ms
        public static final String DOWNLOAD_LOG_SECURE_CONNECT_TIME = "secureConnectTime";//ms
        public static final String DOWNLOAD_LOG_HEADER_TIME = "headerTime";//ms

        public static final String DOWNLOAD_LOG_THREAD_COUNT = "threadCount";

        public static final String DOWNLOAD_LOG_NETWORK_TYPE = "networkType";


        /**
         * Short camelCase log fields. DOWNLOAD_IMPL_TYPE further down is a separate dotted key
         * with a similar name, so the two cannot be swapped.
         */
        public static final String DOWNLOAD_LOG_IMPLEMENT = "downImpl";
        public static final String DOWNLOAD_LOG_JSON = "downInfoJson";
        public static final String DOWNLOAD_ORIGINAL_URL = "download.original.url";

        // 记录断点位置
        public static final String DOWNLOAD_LOG_POSITION_BYTE = "download.log.position.byte";

        // 补丁更新相关
        public static final String DOWNLOAD_LOG_PATCH_UPDATE_APK_SIGN = "download.log.patch.update.apk.sign";
        /**
         * Patch update fields: sign, md5 and version of the current apk, plus the new version code
         * and the original URL, size and md5.
         */
        public static final String DOWNLOAD_LOG_PATCH_UPDATE_APK_MD5 = "download.log.patch.update.apk.md5";
        public static final String DOWNLOAD_LOG_PATCH_UPDATE_APK_VERSION_CODE = "download.log.patch.update.apk.version.code";
        public static final String DOWNLOAD_LOG_PATCH_UPDATE_APK_VERSION_NAME = "download.log.patch.update.apk.version.name";

        public static final String DOWNLOAD_LOG_PATCH_UPDATE_APK_NEW_VERSION_CODE = "download.log.patch.update.apk.new.version.code";
        public static final String DOWNLOAD_LOG_PATCH_UPDATE_APK_ORIGINAL_URL = "download.log.patch.update.apk.original.url";
        public static final String DOWNLOAD_LOG_PATCH_UPDATE_APK_ORIGINAL_SIZE = "download.log.patch.update.apk.original.size";
        public static final String DOWNLOAD_LOG_PATCH_UPDATE_APK_ORIGINAL_MD5 = "download.log.patch.update.apk.original.md5";

        // 下载实现类型
        public static final String DOWNLOAD_IMPL_TYPE = "download.impl.type";

        // ---TR 下载相关--->
        public static final String DOWNLOAD_TR_SUCCESS = "download.tr.success";
        // 响应头中获取pid
        public static final String DOWNLOAD_TR_PID = "download.tr.pid";
        /**
         * A separate key from DOWNLOAD_TR_PID above, whose value, per its note, comes from a
         * response header.
         */
        public static final String DOWNLOAD_TR_ID = "download.tr.id";

        public static final String DOWNLOAD_REQUEST_HEADER_VIA = "download.request.header.via";
        // http 头请求header报文
        public static final String DOWNLOAD_TEST_HEAD_KEY = "download.test.head.key";

        public static final String DOWNLOAD_TR_URL = "download.tr.url";

        public static final String DOWNLOAD_TASK_RESET_FILE_NAME_IF_NEED = "download.task.reset.file.name.if.need";
        /**
         * 分片md5
         */
        public static final String DOWNLOAD_TR_PIECE_MD5 = "download.tr.piece.md5";
        /**
         * Key for the SHA value over all pieces, kept beside the per-piece md5 key.
         */
        public static final String DOWNLOAD_TR_ALL_PIECE_SHA_VALUE = "download.tr.all.piece.sha.value";

        public static final String DOWNLOAD_TRUST_ALL_CERTIFICATE = "download.trust.all.certificate";
        // ---TR 下载相关<---

        public static final String DOWNLOAD_TEST_NEED_LOAD_PLUGIN = "download.test.need.load.plugin";

        /**
         * Codes 1405 to 1411 are listed out of numeric order. Check the whole holder for
         * collisions before adding a code.
         */
        public static final int CODE_DOWNLOAD_RESULT = 1407;
        public static final int CODE_DOWNLOAD_INFO = 1405;
        public static final int CODE_GAME_PATCH_APPLY_ERROR = 1409;
        public static final int CODE_FILE_SYSTEM_ERROR = 1408;
        public static final int CODE_DOWN_PIECE_ERROR = 1410;

        /**
         * 1411 is for tr file errors in general, while 1419 below is kept for failures reading the
         * tr file.
         */
        public static final int CODE_DOWN_TR_FILE_ERROR = 1411;

        // 文件块校验失败
        public static final int CODE_DOWN_PIECE_VERIFY_ERROR = 1415;
        // 网络诊断
        public static final int CODE_DOWN_NETWORK_DIAGNOSE = 1416;
        // 游戏安装结果(装机量/安装量)
        public static final int CODE_GAME_INSTALL_RESULT = 1417;

        // 游戏中CPU使用率情况
        public static final int CODE_GAME_CPU_USAGE = 1418;
        // 读tr文件失败
        public static final int CODE_READ_TR_FILE_ERROR = 1419;
        // 下载文件过程中发生下载服务器404的情况
        public static final int CODE_SERVER_FILE_NOT_FOUND = 1420;
        // 安装时候日志
        public static final int CODE_INSTALL_LOG = 1421;

        /**
         * Two proxy setting keys: one marks a setting as invalid, the other is for its removal.
         */
        public static final String DOWNLOAD_INVALID_PROXY_SETTING = "download.invalid.proxy.setting";
        public static final String DOWNLOAD_REMOVE_PROXY_SETTING = "download.remove.proxy.setting";
        // 并发下载线程数
        public static final String DOWNLOAD_CONCURRENT_DOWNLOAD = "download.concurrent.download.thread";

    }
}
