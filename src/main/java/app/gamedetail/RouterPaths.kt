/*
 * Central table of route path strings and parameter key names, grouped by module. Most groups
 * build paths from a private basePath plus a suffix, so /home with /home gives /home/home. Keys
 * such as ID or URL are bare names. Two paths ignore their group's basePath: AppRoutes.ACTIVITY is
 * /activity/detail and VirtualAppRoutes.VIDEO_TOPIC is /special/detail. WebRoutes.createExtraData
 * is the only function and returns a nested JSON string.
 */
package app.gamedetail

import com.syroria.lib_utils.utils.JsonUtilsExt
import org.json.JSONObject

object RouterPaths {

    /**
     * Key names that are not tied to any one path.
     */
    object CommonParams {
        /**
         * ID
         */
        const val ID = "id"
        /**
         * 包名
         */
        const val PACKAGE_NAME = "package_name"

        const val ACTION = "action"

        /**
         * 直接跳转到tab位置
         */
        const val TAB_INDICATOR = "tab_indicator"
    }

    object AppRoutes {
        /**
         * Gives /app/web, /app/system_message, /app/setting and /app/feedback. URL is a key name,
         * not a path.
         */
        private const val basePath = "/app"

        /**
         * web页
         */
        const val WEB = "$basePath/web"

        /**
         * 消息
         */
        const val SYSTEM_MESSAGE = "$basePath/system_message"

        /**
         * 设置
         */
        const val SETTING = "$basePath/setting"

        /**
         * 反馈
         */
        const val FEEDBACK = "$basePath/feedback"

        /**
         * Web页面的Url
         */
        const val URL = "url"

        /**
         * 活动详情页
         */
        const val ACTIVITY = "/activity/detail"
    }


    object HomeRoutes {
        private const val basePath = "/home"
        const val HOME = "$basePath/home"
    }

    /**
     * HomeRoutes.HOME and AuditedRoutes.HOME share a constant name but resolve to different paths,
     * /home/home and /audited/home.
     */
    object AuditedRoutes {
        private const val basePath = "/audited"
        const val HOME = "$basePath/home"
    }


    object ImageRoutes {
        private const val basePath = "/image"

        /**
         * Resolves to /image/picture. PICTURE_ARRAY and PICTURE_POSITION below are key names, not
         * paths.
         */
        const val PICTURE_DETAIL = "$basePath/picture"

        /**
         * 图片浏览
         */
        const val PICTURE_ARRAY = "pictureJson"

        /**
         * 起始位置
         */
        const val PICTURE_POSITION = "picturePosition"

        /**
         * Album paths are /image/album_list, /image/album_viewpager and /image/album_detail.
         * ALBUM_TITLE, ALBUM_KEY and ALBUM_POSITION are plain key names.
         */
        const val ALBUM_LIST = "$basePath/album_list"
        const val ALBUM_VIEWPAGER = "$basePath/album_viewpager"
        const val ALBUM_DETAIL = "$basePath/album_detail"
        const val ALBUM_TITLE = "title"
        const val ALBUM_KEY = "key"
        const val ALBUM_POSITION = "position"
    }

    object VideoRoutes {
        private const val basePath = "/video"

        /**
         * 视频播放
         */
        const val VIDEO_FULLSCREEN = "$basePath/video_fullscreen"


        /**
         * 视频地址
         */
        const val VIDEO_URL = "video_url"

        /**
         * 封面地址
         */
        const val VIDEO_IMG = "video_img"
    }

    object LoginRoutes {
        /**
         * Gives /login/login and /login/login_invalid.
         */
        private const val basePath = "/login"

        /**
         * 登录
         */
        const val LOGIN = "$basePath/login"

        /**
         * 登陆态失效
         */
        const val LOGIN_INVALID = "$basePath/login_invalid"
    }

    object WebRoutes {
        /**
         * DETAIL and OUTSIDE resolve to /web/detail and /web/outside. RouteNavigator compares the
         * router field against OUTSIDE to choose an external URL launch.
         */
        private const val basePath = "/web"

        /**
         * 网页详情
         */
        const val DETAIL = "$basePath/detail"

        /**
         * 外跳
         */
        const val OUTSIDE = "$basePath/outside"

        /**
         * 外跳的Url
         */
        const val URL = "url"

        /**
         * 埋点使用
         */
        const val EXTRA_DATA = "extraData"


        /**
         * 生成埋点需要的json
         * @param scene 当前场景
         * @param id 场景id
         * @param extraData 场景信息
         */
        fun createExtraData(scene: String, id: String, extraData: JSONObject?): String {
            // Returns the text of {"scene":scene,"referrerInfo":{"id":id,"extraData":extraData}}.
            // For example, scene "search" and id "7" give scene search with referrerInfo id 7.
            return JsonUtilsExt.easyComposeJson(
                "scene",
                scene,
                "referrerInfo",
                JsonUtilsExt.easyComposeJson("id", id, "extraData", extraData)
            ).toString()
        }
    }

    /**
     * 其他路由
     */
    object VirtualAppRoutes {
        /**
         * Paths here sit under /virtualApp, so SEARCH is /virtualApp/search and DETAIL is
         * /virtualApp/gameDetail.
         */
        private const val basePath = "/virtualApp"


        /**
         * 搜索页
         *  参数
         *  searchHint String 默认热词
         */
        const val SEARCH = "$basePath/search"

        /**
         * 搜索关键字
         */
        const val SEARCH_HINT = "searchHint"

        /**
         * 游戏详情页
         *
         *     参数
         *  id 游戏id
         *  source String 跳详情页来源
         *  videoProgress int 视频播放进度
         */
        const val DETAIL = "$basePath/gameDetail"

        /**
         * 是否展示反馈页面
         */
        const val SHOW_GAME_FEEDBACK = "show_game_feedback"
        /**
         * Has the same value, id, as CommonParams.ID.
         */
        const val DETAIL_ID = "id"
        const val DETAIL_VIDEO_PROGRESS = "videoProgress"
        const val DETAIL_SOURCE = "source"

        /**
         * 游戏评价页面
         */
        const val APPRAISE = "$basePath/appraise"

        /**
         * 游戏反馈页面
         */
        const val FEEDBACK = "$basePath/feedback"

        /**
         * 分类详情页面
         * 参数
         * categoryId  游戏分类Id
         */
        const val CATEGORY_DETAIL = "$basePath/categoryDetail"
        const val CATEGORY_ID = "categoryId"

        /**
         * 专题
         */
        const val VIDEO_TOPIC = "/special/detail"

        /**
         * 最近玩过
         */
        const val RECENT_PLAY = "$basePath/recentPlay"


        /**
         * 动态标签页面
         */
        const val GAME_TAB = "$basePath/gameTab"
        /**
         * Like GAME_TAB_HIDE_BAR, these are key names, while GAME_TAB itself is
         * /virtualApp/gameTab.
         */
        const val GAME_TAB_ID = "gameTabId"
        const val GAME_TAB_NAME = "gameTabName"

        /**
         * 动态标签页面无搜索条
         */
        const val GAME_TAB_HIDE_BAR = "gameTabHideBar"

    }

    object VirtualAppLibRoutes {
        /**
         * UPDATE is /virtualAppLib/update. Most key names below differ from their constant names,
         * so EDITION is version.
         */
        private const val basePath = "/virtualAppLib"

        /**
         * 更新
         */
        const val UPDATE = "$basePath/update"
        const val FILE_PATH = "path"
        /**
         * Same constant name as CommonParams.PACKAGE_NAME but a different value, pkg versus
         * package_name, so the two are not interchangeable.
         */
        const val PACKAGE_NAME = "pkg"
        const val BUGLY_ID = "buglyId"
        const val GAMEkEY = "gameKey"
        const val APP_NAME = "appName"
        const val EDITION = "version"
        const val NOTICE = "notice"
        const val SCREEN_ORIENTATION = "screenOrientation"
        const val IS_NEED_LOGIN = "isNeedLogin"
    }


    object ShareRoutes {
        /**
         * Gives /share/qqShare and /share/qqZone.
         */
        private const val basePath = "/share"


        /**
         * QQ 分享
         */
        const val QQ_SHARE = "$basePath/qqShare"


        /**
         * QQ 空间分享
         */
        const val QQ_ZONE_SHARE = "$basePath/qqZone"
    }

    object QrRoutes {
        /**
         * QRCode resolves to /qr/qrScan.
         */
        private const val basePath = "/qr"


        /**
         * 扫码
         */
        const val QRCode = "$basePath/qrScan"
    }
}
