/*
 * Enumerates the configuration entries of the download module, each pairing a string key with a
 * value type and a default value. The enum implements both configuration interfaces, so each
 * constant can be handed to the shared config layer, for example through Config.getValue. Every
 * constant reports the same file name, so all of these entries share one backing store. The
 * default download implementation comes from DownloadImplType.OKHttp, which keeps the two enums
 * linked: changing that type code changes this default.
 */
package com.download;

import com.framework.config.ConfigValueType;
import com.framework.config.IConfigX;
import com.framework.config.ISysConfigKey;

/**
 * 下载模块相关配置键
 */
public enum DownloadConfigKey implements IConfigX, ISysConfigKey {

    /**
     * 下载速率阈值
     */
    DOWNLOAD_SPEED_THRESHOLD("pref.download.speed.threshold", ConfigValueType.Integer, 300),

    /**
     * 下载响应时间阈值
     */
    DOWNLOAD_RESPONSE_THRESHOLD("pref.download.response.threshold", ConfigValueType.Integer, 1000),

    /**
     * 显示的应用版本
     */
    APP_DISPLAY_VERSION("pref.app.dispaly.version", ConfigValueType.String, ""),

    /**
     * 劫持处理方式
     */
    KIDNAP_DO_KIND("pref.kidnap.do.kind", ConfigValueType.Integer, 0),

    /**
     * 是否使用WIFI网络下载应用
     */
    IS_WIFI_DOWNLOAD("pref.wifi.download", ConfigValueType.Boolean, true),
    /**
     * 开启root之后安装包缓存位置
     */
    ROOT_INSTALL_LOCATION_INDEX("pref.install.location.index", ConfigValueType.Integer, 2),
    /**
     * 开启root之后安装成功后自动删除安装包
     */
    IS_PACKAGE_AUTOCLEAR("pref.package.autoclear", ConfigValueType.Boolean, true),
    /**
     * 下载是否开启httpdns
     */
    DOWNLOAD_OPEN_HTTPDNS("pref.download.open.httpdns", ConfigValueType.Integer, 0),
    /**
     * 下载httpdns超时时间
     */
    DOWNLOAD_HTTPDNS_TIMEOUT("pref.download.httpdns.timeout", ConfigValueType.Integer, 3000),
    /**
     * 下载httpdns缓存时间
     */
    DOWNLOAD_HTTPDNS_TTL("pref.download.httpdns.ttl", ConfigValueType.Integer, 3 * 60),
    /**
     * 下载管理中设置：是否开启自动安装
     */
    IS_OPEN_ROOT_INSTALL("prfe.settings.install.slient", ConfigValueType.Boolean, false),
    /**
     * 下载框架类型
     */
    DOWNLOAD_TYPE("pref.download.type", ConfigValueType.Integer, DownloadImplType.OKHttp.getType()),
    /**
     * 是否启用bak host 域名
     */
    DOWNLOAD_ENABLE_BAK_HOST("pref.download.enable.bak.host", ConfigValueType.Boolean, false),
    /**
     * 下载httpdns是否启用
     */
    DOWNLOAD_ENABLE_HTTP_DNS("pref.download.enable.http.dns", ConfigValueType.Boolean, true),
    /**
     * 下载模块分片是否启动校验
     */
    DOWNLOAD_ENABLE_PIECE_VERIFY("pref.download.enable.piece.verify", ConfigValueType.Boolean, true),
    /**
     * 下载任务迁移：url模板
     */
    DOWNLOAD_TR_TEMPLATE("pref.download.tr.template", ConfigValueType.String, ""),
    /**
     * 下载任务迁移：迁移开关
     */
    DOWNLOAD_TASK_MIGRATE("pref.download.task.migrate", ConfigValueType.Boolean, true),

    /**
     * Defaults to true; the shown code gives this flag no other description.
     */
    GAME_UPGRADE_CHECK_PATCH_FAILURE("pref.game.patch.failure", ConfigValueType.Boolean, true),

    /**
     * Plugin-loading switch; it sits beside the plugin version and path entries further down.
     */
    DOWNLOAD_LOAD_PLUGIN("pref.download.load.plugin", ConfigValueType.Boolean, true),
    /**
     * Defaults to false, so uploading a log when a download finishes is off unless it is
     * configured.
     */
    UPLOAD_LOG_WHEN_FINISH("pref.download.upload.log.when.finish", ConfigValueType.Boolean, false),
    /**
     * A Boolean flag that defaults to false, unlike the on-by-default verification flags above it.
     */
    DOWNLOAD_FILE_MD5_ERROR("pref.download.file.md5.error", ConfigValueType.Boolean, false),
    /**
     * 安装被拦截时是否显示提示
     */
    SHOW_TOAST_WHEN_INSTALL_INTERCEPTED ("pref.show.toast.when.install.intercepted", ConfigValueType.Boolean, false),

    /**
     * Integer entry whose default of 0 is read together with the plugin path below.
     */
    DOWNLOAD_LOAD_PLUGIN_VERSION("pref.download.load.plugin.version", ConfigValueType.Integer, 0),
    /**
     * An empty string is the default path until a value is stored.
     */
    DOWNLOAD_LOAD_PLUGIN_PATH("pref.download.load.plugin.path", ConfigValueType.String, ""),
    /**
     * 下载安装记录
     */
    DOWNLOAD_INSTALL_RECORD("pref.download.install.record", ConfigValueType.Array, ""),
    /**
     * The lone semicolon ends the constant list so the fields and methods below can follow.
     */
    ;

    /**
     * The key string under which the value is stored; the constructor sets it and nothing here
     * changes it afterwards.
     */
    private String key;
    /**
     * Tells the config layer how to interpret the stored value, for example Integer for the
     * thresholds and Array for the install record.
     */
    private ConfigValueType valueType;
    /**
     * Returned when nothing is stored; its runtime type matches valueType, e.g. Integer 300 or
     * Boolean true.
     */
    private Object defaultValue;

    /**
     * Enum constructors run once per constant, when the enum class is initialised.
     */
    DownloadConfigKey(String key, ConfigValueType valueType, Object defaultValue) {
        this.key = key;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
    }

    @Override
    public ConfigValueType getValueType() {
        return valueType;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public Object getDefaultValue() {
        return defaultValue;
    }

    /**
     * Fixed for every constant, so all download keys read and write one shared store.
     */
    @Override
    public String getFileName() {
        return "download";
    }
}
