/*
 * Groups fixed Chinese title strings into four nested objects by area: home-page game cards, game
 * pages, web pages and activity pages. Values are hyphen-joined from the wider page down to the
 * part, so 搜索页-起始-热门标签 sits under 搜索页-起始, which sits under 搜索页.
 */
package app.gamedetail

object PageTitles {
    /**
     * Titles for home-page cards. All values except GAME_TAG_CARD and RANK begin with 主页-游戏-.
     * GAME_TAG_CARD uses 主页- alone and RANK uses 主页-排行榜-.
     */
    object GameTitles {
        /**
         * 最近常玩插卡 首页-游戏-最近常玩插卡
         */
        const val GAME_RECENT = "主页-游戏-最近常玩插卡"

        /**
         * 视频 首页-游戏-视频插卡
         */
        const val GAME_VIDEO = "主页-游戏-视频插卡"

        /**
         * 为你推荐 首页-游戏-为你推荐插卡
         */
        const val GAME_RECOMMEND = "主页-游戏-为你推荐插卡"

        /**
         * 标签插卡 主页
         */
        const val GAME_TAG_CARD = "主页-标签插卡"

        /**
         * 推广定制 游戏页-推广定制插卡
         */
        const val GAME_SP_GAME_CARD = "主页-游戏-推广定制插卡"

        /**
         * 排行榜-热门游戏
         */
        const val RANK = "主页-排行榜-热门游戏"
    }

    /**
     * Titles for the search, detail, tag, category, my-game and album pages. SNACK_BAR is the only
     * value written in ASCII rather than Chinese.
     */
    object GamePageTitles {
        /**
         * 搜索页
         */
        const val SEARCH = "搜索页"

        /**
         * 智能联想
         */
        const val SEARCH_ASSOCIATION = "搜索页-联想"

        /**
         * 结果页
         */
        const val SEARCH_RESUlT = "搜索页-结果"

        /**
         * 搜索页-结果空
         */
        const val SEARCH_EMPTY = "搜索页-结果空"

        /**
         * 搜索页-起始
         */
        const val SEARCH_DEFAULT = "搜索页-起始"

        /**
         * 搜索页-起始-热门标签
         */
        const val SEARCH_DEFAULT_TAG = "搜索页-起始-热门标签"

        /**
         * snack_bar
         */
        const val SNACK_BAR = "snack_bar"

        /**
         * 游戏详情页
         */
        const val GAME_DETAIL = "游戏详情页"

        /**
         * 标签详情页
         */
        const val TAG = "标签详情页"

        /**
         * 标签详情页-热门标签
         */
        const val TAG_HOT = "标签详情页-热门标签"

        /**
         * 游戏详情页-热门推荐
         */
        const val GAME_DETAIL_RECOMMEND = "游戏详情页-热门推荐"
        /**
         * 游戏详情页-标签
         */
        const val GAME_DETAIL_TAG = "游戏详情页-标签"

        /**
         * 分类页
         */
        const val CATEGORY = "分类页"

        /**
         * 我的游戏页
         */
        const val MY_GAME = "我的游戏页"

        /**
         * 游戏专题页
         */
        const val GAME_ALBUM = "游戏专题页"
    }

    /**
     * Holds a single title for generic web pages.
     */
    object WebTitles {
        /**
         * 通用网页
         */
        const val WEB = "通用网页"
    }

    object ActivityTitles {
        /**
         * 活动页
         */
        const val ACTIVITY = "活动页"
    }
}
