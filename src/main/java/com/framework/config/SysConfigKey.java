/*
 * Declares the application's internal configuration keys, each with a key string, a value type,
 * and either a fixed default or a callback that computes one. Every constant reports the same
 * non-empty file name, so BaseConfig keeps these values in that named file. It also copies over
 * any value found only in the default file. BaseConfig passes each read result through onGetValue,
 * where only UNIQUEID installs a listener; the other constants return the value unchanged. Fixed
 * defaults such as "", 0 or false are never seeded into storage, while non-empty ones like true,
 * 60 or 3000 are written on first read.
 */
package com.framework.config;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;

import com.framework.swapper.ApplicationSwapper;
import com.framework.utils.AH;
import com.framework.utils.DeviceUtils;

/**
 * 应用内部使用配置文件
 *
 */

public enum SysConfigKey implements IConfigX, IOnGetValueListener, ISysConfigKey {
    /**
     * 用于记录HEADER中的session值
     */
    HEADER_SESSION("pref.http.session", ConfigValueType.String, ""),
    /**
     * 用于记录客户端使用的语言
     */
    DISPLAY_LANGUAGE("pref.display.language", ConfigValueType.String, ""),

    /**
     * 用于记录存储位置的模式
     */
    STORAGE_PRIORITY("pref.key.storage.priority", ConfigValueType.Integer, 0),

    /**
     * 用于记录请求接口环境
     */
    HTTP_ENVIRONMENT("pref.key.http.environment", ConfigValueType.String, new IOnGetDeaultValue() {
        // Runs only when BaseConfig finds the key in neither file; getDefaultValue then caches the
        // result.
        @Override
        public Object onGet() {
            return ApplicationSwapper.getInstance().getStartupConfig().getDefaultEnv();
        }
    }),

    /**
     * 翻墙接口设置开始
     */
    SETTING_ABROAD_TOGGLE("prfe.serting.setting_abroad_toggle", ConfigValueType.Boolean, false),

    /**
     * 翻墙接口设置结束
     */
    SETTING_HTTPS_TOGGLE("prfe.serting.setting_https_toggle", ConfigValueType.Boolean, false),

    /**
     * 设备相关信息开始
     */
    DEVICE_NAME("pref.device.name", ConfigValueType.String, new IOnGetDeaultValue() {
        @Override
        public Object onGet() {
            return DeviceUtils.getDeviceName();
        }
    }),

    IS_BEST_UNIQUEID("pref.device.isbest.uniqueid", ConfigValueType.Boolean, false),

    /**
     * The stored id comes from DeviceUtils.getUniqueID on first read; the listener below may
     * replace it once READ_PHONE_STATE has been granted.
     */
    UNIQUEID("pref.device.uniqueid", ConfigValueType.String, new IOnGetDeaultValue() {
        @Override
        public Object onGet() {
            return DeviceUtils.getUniqueID();
        }
    }, new IOnGetValueListener() {
        @Override
        public Object onGetValue(Object obtainedValue) {
            // Runs on every UNIQUEID read. The flag's default false is not stored, so it reads
            // false until it is set to true here.
            Boolean isBestUniqueID = Config.getValue(IS_BEST_UNIQUEID);
            // 尚未取到最佳的设备Id
            if (!isBestUniqueID) {
                // 不需要判断权限
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    // Below Android 6.0 permissions are granted at install, so the first id is
                    // accepted as final.
                    Config.setValue(IS_BEST_UNIQUEID, true);
                } else {
                    //6.0以后需要动态获取权限
                    Application application = AH.getApplication();
                    // Checks the permission for this process and uid without prompting. When it is
                    // denied, the stored id is returned and the check repeats on the next read.
                    int result = application.checkPermission(Manifest.permission.READ_PHONE_STATE, android.os.Process.myPid(), android.os.Process.myUid());
                    // 已经获取到了权限
                    if (result == PackageManager.PERMISSION_GRANTED) {
                        String uniqueID = DeviceUtils.getUniqueID();
                        // 将uniqueID写入到配置文件,这里是因为需要更新
                        Config.setValue(UNIQUEID.getValueType(), UNIQUEID.getKey(), uniqueID);
                        // 标记为已经获取过最佳的设备Id,不需要再去调用DeviceUtils.getUniqueID()
                        Config.setValue(IS_BEST_UNIQUEID, true);
                        // Returns the fresh id directly, so this read already sees it rather than
                        // the earlier stored value.
                        return uniqueID;
                    }
                }
            }
            return obtainedValue;
        }
    }),


    MAC_ADDRESS("pref.device.mac", ConfigValueType.String, new IOnGetDeaultValue() {
        @Override
        public Object onGet() {
            return DeviceUtils.getWifiMacAddress();
        }
    }),
    ANDROID_ID("pref.device.android_id", ConfigValueType.String, new IOnGetDeaultValue() {
        @Override
        public Object onGet() {
            return DeviceUtils.getAndroidId();
        }
    }),
    SM_DEVICE_ID("pref.device.sm_id", ConfigValueType.String, ""),
    /**
     * 需要动态权限申请的
     */
    IMEI("pref.device.imei", ConfigValueType.String, new IOnGetDeaultValue() {
        @Override
        public Object onGet() {
            return DeviceUtils.getImei();
        }
    }),

    /**
     * 设备相关信息结束
     */
    /**
     * =========应用相关开始===========
     */
    APP_UDID("pref.app.udid", ConfigValueType.String, ""),

    /**
     * 是否是预览模式
     */
    IS_PREVIEW_MODE("pref.key.http.preview_model", ConfigValueType.Boolean,
            false),

    /**
     * 错误数据的header
     */
    HTTP_ERROR_HEADER("pref.key.http.error.header", ConfigValueType.String, ""),
    /**
     * 是否为模拟器
     */
    DEVICE_IS_EMULATOR("pref.device.is.emulator", ConfigValueType.String, ""),
    //应用相关结束
    /**
     * 是否上传错误日志
     */
    IS_REPORT_ERROR_LOG("prfe.my.report.error.log", ConfigValueType.Boolean,
            true),

    /**
     * GPU显卡配置信息
     */
    GPU_VERSION("pref.gpu.version", ConfigValueType.Integer, 0),
    GPU_TYPE("pref.gpu.type", ConfigValueType.Integer, 0),

    //启动的收集
    TRAFFIC_OPEN_APP("pref.traffic.open.app", ConfigValueType.Long, 0L),

    //预加载推荐数据统计
    TRAFFIC_LOAD_RECOMMEND("pref.traffic.load.recommend", ConfigValueType.Long,
            0L),

    //点击首页启动按钮收集
    TRAFFIC_BTN_START("pref.traffic.btn.start", ConfigValueType.Long, 0L),

    //点击首页停止按钮收集
    TRAFFIC_BTN_STOP("pref.traffic.btn.stop", ConfigValueType.Long, 0L),

    //认证的key
    AUTH_LOGIN_TOKEN("pref.auth.login.token", ConfigValueType.String, ""),
    AUTH_LOGIN_CODE("pref.auth.login.code", ConfigValueType.String, ""),
    AUTH_USER_ID("pref.auth.user.id", ConfigValueType.String, ""),
    AUTH_PAUTH("pref.auth.user.pauth", ConfigValueType.String, ""),


    // push 相关配置
    IS_OPEN_PUSH_GETUI("pref.push.open.getui", ConfigValueType.Boolean, true),
    IS_OPEN_PUSH_XIAOMI("pref.push.open.xiaomi", ConfigValueType.Boolean, true),
    IS_OPEN_PUSH_4399("pref.push.open.m4399", ConfigValueType.Boolean, true),
    GETUI_PUSH_ID("pref.getui.pushid", ConfigValueType.String, ""),
    XIAOMI_PUSH_ID("pref.xiaomi.pushid", ConfigValueType.String, ""),
    JIGUANG_PUSH_ID("pref.jiguang.pushid", ConfigValueType.String, ""),

    /**
     * 记录推送绑定的UID
     */
    GETUI_BIND_PUSH_UID("pref.getui.bind_pushid_uid", ConfigValueType.String,
            ""),

    /**
     * 是否在 wifi 下加载图片
     */
    IS_WIFI_LOAD_IMAGE("pref.wifi.load.image", ConfigValueType.Boolean, false),

    /**
     * 是否开启 卡时通卡延长测试
     */
    IS_CLOSE_SIM_KA_TEST("pref.is.close.sim.ka.test", ConfigValueType.Boolean, false),

    /**
     * 启动器上次访问的id
     */
    USER_LAUNCHER_AREA("pref.user.launcher.area", ConfigValueType.String, ""),

    /**
     * 接口自定义头部数据
     */
    USER_CUSTOM_REQUEST_HEADERS("pref.user.custom.headers", ConfigValueType.String, ""),

    /**
     * 接口审计规则
     */
    AUDIT_RULES("pref.user.audit.rules", ConfigValueType.String, ""),
    AUDIT_RULES_CHANGE("pref.user.audit.rules.change", ConfigValueType.Boolean, false),

    /**
     * 预加载的启动数据
     */
    COMMON_LAUNCH_DATA("pref.common.launch.data", ConfigValueType.String, ""),

    /**
     * 配置httpdns ttl
     */
    HTTPDNS_TTL("pref.httpdns.ttl", ConfigValueType.Integer, 60),

    /**
     * Non-zero integer defaults such as 3000 pass BaseConfig.hasValue and are written to the named
     * file on first read, unlike the zero defaults above.
     */
    HTTPDNS_TIMEOUT("pref.httpdns.timeout", ConfigValueType.Integer, 3000),

    /**
     * 是否开启开放接口的httpdns
     */
    OPEN_API_HTTPDNS("pref.open.api.httpdns", ConfigValueType.Integer, 1),

    /*
     * 是否可自动安装
     */
    IS_CAN_AUTO_INSTALL("pref.is.can.auto.install", ConfigValueType.Boolean, false),

    /**
     * 用于自定义header字段
     */
    CUSTOM_HEADER_DATA("pref.custom.header.data", ConfigValueType.String, ""),

    /**
     * http请求主域名重试次数
     */
    HTTP_RETRY_COUNT_HOST("pref.http.retry.host", ConfigValueType.Integer, 3),

    /**
     * http请求备用IP或域名重试次数
     */
    HTTP_RETRY_COUNT_BACKUP("pref.http.retry.backup", ConfigValueType.Integer, 3),

    /**
     * app初始读取assets文件中需要缓存的文件在/data/data下的路径
     */
    APP_ASSETS_FILES_CACHE("pref.assets.files.cache", ConfigValueType.String, "");

    /**
     * Enum fields are shared by every use of the constant for the life of the process;
     * getDefaultValue may fill in defaultValue later.
     */
    private String key;
    private ConfigValueType valueType;
    private Object defaultValue;
    private IOnGetDeaultValue getDetaultValueCallBack;
    private IOnGetValueListener mOnGetKeyListener;

    SysConfigKey(String key, ConfigValueType valueType, Object defaultValue) {
        this.key = key;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
    }

    /**
     * Leaves defaultValue null, so getDefaultValue falls through to the callback.
     */
    SysConfigKey(String key, ConfigValueType valueType, IOnGetDeaultValue
            getDetaultValueCallBack) {
        this.key = key;
        this.valueType = valueType;
        this.getDetaultValueCallBack = getDetaultValueCallBack;
    }

    SysConfigKey(String key, ConfigValueType valueType, IOnGetDeaultValue
            getDetaultValueCallBack, IOnGetValueListener mOnGetKeyListener) {
        this.key = key;
        this.valueType = valueType;
        this.getDetaultValueCallBack = getDetaultValueCallBack;
        this.mOnGetKeyListener = mOnGetKeyListener;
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
        // The callback result is cached in defaultValue, so it runs at most once per process
        // unless it returns null, in which case the next call runs it again. Fixed defaults are
        // returned as given.
        if (defaultValue == null && getDetaultValueCallBack != null) {
            defaultValue = getDetaultValueCallBack.onGet();
        }
        return defaultValue;
    }

    @Override
    public Object onGetValue(Object obtainedValue) {
        // BaseConfig returns whatever this yields, so a listener can replace even a value just
        // read from storage.
        if (mOnGetKeyListener != null) {
            return mOnGetKeyListener.onGetValue(obtainedValue);
        }
        return obtainedValue;
    }

    /**
     * Lets a constant compute its default lazily, for values such as device identifiers that need
     * runtime calls.
     */
    interface IOnGetDeaultValue {
        Object onGet();
    }

    @Override
    public String getFileName() {
        // Non-empty, so putValue and getValue use this named file for every constant instead of
        // the default file.
        return "com.m4399.framework";
    }
}
