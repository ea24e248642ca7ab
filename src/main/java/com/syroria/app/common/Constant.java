/*
 * Holds app-wide values: storage paths built by string concatenation from the external storage
 * root, preference keys, flags, time spans and URLs, plus a lazily created singleton for
 * directories under the app's internal files dir. Static paths are fixed once, when the class
 * loads. The instance paths GAME_DIR, OUT_GAME_DIR and MATERIAL_DIR are computed once, in the
 * private constructor, from SAN_BOX. Reading a static constant never creates the singleton, so
 * only the instance side touches Application.context.
 */
package com.syroria.app.common;

import android.os.Environment;

import com.syroria.app.Application;

public class Constant {

    public static final boolean DEBUG_MODE = false;
    public static final boolean IM_NEW_MODE = true;
    public static final boolean OUT_GAME_MODE = false; //false--默认在线模式,true--默认离线模式

    public static final String app_name = "YiWan";
    public static final String app_name2 = "ZhuoQu";
    /**
     * Evaluated once at class load. Every path below starts from it and ends in a slash so names
     * can be appended directly; if the root were /sdcard, LOG_DIR would be /sdcard/YiWan/Log/.
     */
    public static final String SDCARD_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";

    /**
     * Most directory constants pair a PROJ_DIR path with a PROJ_DIR2 twin that differs only in the
     * root folder name.
     */
    public static final String PROJ_DIR = SDCARD_ROOT + app_name + "/";
    public static final String PROJ_DIR2 = SDCARD_ROOT + app_name2 + "/";

    public static final String LOG_DIR = PROJ_DIR + "Log/";
    public static final String LOG_DIR2 = PROJ_DIR2 + "Log/";

    public static final String DB_DIR = PROJ_DIR + "Database/";
    public static final String DB_DIR2 = PROJ_DIR2 + "Database/";

    public static final String UPDATE_VERSION_DIR = PROJ_DIR + "Version/";
    public static final String UPDATE_VERSION_DIR2 = PROJ_DIR2 + "Version/";

    public static final String CACHE_DIR = PROJ_DIR + "Cache/";
    public static final String CACHE_DIR2 = PROJ_DIR2 + "Cache/";

    public static final String CACHE_MATERIAL_DIR = PROJ_DIR + "material/";
    public static final String CACHE_MATERIAL_DIR2 = PROJ_DIR2 + "material/";

    public static final String PIC_CACHE_DIR = PROJ_DIR + "怡玩/";
    public static final String PIC_CACHE_DIR2 = PROJ_DIR2 + "怡玩/";

    public static final String TEMP_GAME_DIR = PROJ_DIR + "TempGame/";

    public static final String PICTURES_DIR = PROJ_DIR + "Pictures/";

    public static final String SCREENSHOT_DIR = PROJ_DIR + "Screenshot/";

    public static final String POSTER_DIR = PROJ_DIR + "Poster/";

    public static final String MEDIA_DIR = PROJ_DIR + "Media/";
    public static final String MEDIA_DIR2 = PROJ_DIR2 + "Media/";
    /**
     * One level deeper than the others: it is built from MEDIA_DIR, not PROJ_DIR.
     */
    public static final String MEDIA_THUMBNAIL_DIR = MEDIA_DIR + "thumbnail/";

    public static final String MY_QR_CODE_DIR = PROJ_DIR + "QrCode/";
    public static final String MY_QR_CODE_PIC_NAME = "myQrCode.png";


    /**
     * Not a directory: a dot-prefixed entry placed directly in the storage root, with no trailing
     * slash.
     */
    public static final String ZhuoQu_CONFIG = SDCARD_ROOT + "." + app_name2 + "_config";

    private final String TAG = getClass().getSimpleName();
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private volatile static Constant instance;
    /**
     * Field initializers run before the constructor body, so SAN_BOX is already set when the
     * constructor derives the dirs below. Application.context must be non-null before the first
     * getInstance call.
     */
    public String SAN_BOX = Application.context.getFilesDir() + "/";

    public static final String LOGO_ADDRESS = "https://cdn.app.example/static/images/applogo_3.jpg";

    /**
     * The three dirs are snapshots. Changing the public SAN_BOX later does not update them, while
     * the getter methods recompute from its current value.
     */
    private Constant() {
        GAME_DIR = getGameDir();
        OUT_GAME_DIR = getOutGameDir();
        MATERIAL_DIR = getMaterialDir();
    }

    /**
     * Double-checked locking: the unsynchronized first test keeps later calls lock-free, and the
     * second test inside the lock stops two racing threads from each building an instance.
     */
    public static Constant getInstance() {
        if (null == instance) {
            synchronized (Constant.class) {
                if (null == instance) {
                    instance = new Constant();
                }
            }
        }
        return instance;
    }

    public String GAME_DIR;
    public String OUT_GAME_DIR;
    public String MATERIAL_DIR;

    public String getMaterialDir() {
        return getSanBoxPath() + "material/";
    }

    public String getSanBoxPath() {
        return SAN_BOX;
    }

    /**
     * Example: with a files dir of /data/x/files, SAN_BOX is /data/x/files/ and this returns
     * /data/x/files/Game/.
     */
    public String getGameDir() {
        return getSanBoxPath() + "Game/";
    }

    public String getOutGameDir() {
        return getSanBoxPath() + "OutGame/";
    }

    public static final String LOCAL_DEVICE_ID = "local_device_id";
    public static final String SERVICE_DEVICE_ID = "service_device_id";
    public static final String DEVICE_TYPE = "device_type";
    public static final String CACHE_DEVICE_TYPE = "cache_device_type";
    public static final String DZB_FLAG = "dzb_flag";
    public static final String PIC_SELECT_FROM = "pic_select_from";
    public static final String SELECTED_DYNAMIC_TAB = "2"; //动态--1;游戏--2

    public static final String SP_FIRST_INSTALL_COUNT = "sp_first_install_count"; //首次安装打开次数
    public static final String SP_COMMBAT_RED_COUNT = "sp_commbat_red_count"; //打开战绩次数

    /**
     * Mutable and shared by every caller; unlike the final constants, its value can change at
     * runtime.
     */
    public static int CURRENT_NET = 1;//1:wifi；2:非wifi
    /**
     * Derived spans: 60 × 60,000 = 3,600,000 and 24 × 3,600,000 = 86,400,000, both well within int
     * range.
     */
    public static final int HOUR_MILLISECONDS = 3600000;//每毫秒数
    public static final int MINUTE_MILLISECONDS = 60000;//每毫秒数
    public static final int DAY_MILLISECONDS = 86400000;//每毫秒数
    public static final int ON_LINE = 0;//友盟在线
    public static final int ON_OUT = 1; //友盟离线
    public static final int MAX_COUNT = 5;//图片上限
    public static final int MAX_GIF_MB = 5;//动图大小
    public static final String SEX_DEFAULT = "0";//性别默认
    public static final String SEX_MAN = "1";
    public static final String SEX_WOMAN = "2";
    public static final String SCAN_QR_CODE_HTTP = "http://";
    public static final String SCAN_QR_CODE_HTTPS = "https://";
    public static final String SCAN_QR_CODE_ID = "h5/homepage.html?uid=";
    public static final String DITCH_MODEL = "1001";//渠道模式
    public static final String INVITE_DITCH_MODEL = "1002";//渠道模式，邀请聊天
    public static final int IM_OPEN_VER = 232;

    /**
     * Declared non-final, so these tags can be reassigned at runtime, unlike the final constants
     * around them.
     */
    public static String OPPO = "oppo", HUAWEI = "huawei", DOUYIN = "douyin", TCST_DZB = "tcst", THQBY = "thqby";

    public static final String AGREEMENT_URL = "http://static.app.example/h5/agreement.html";//注册协议
    public static final String PRIVACY_URL = "http://static.app.example/h5/privacy.html";//隐私政策

    public static final int IMG_CLICKED_DELAY = 1000;//图片快速点击间隔延时
    public static final int SOFT_DELAY_TIME = 200;
    /**
     * Non-final and static, so any code can switch it at runtime.
     */
    public static boolean TOAST_OPEN = false;//显示悬浮窗信息

}
