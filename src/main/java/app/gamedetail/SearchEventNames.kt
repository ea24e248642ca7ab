package app.gamedetail

class SearchEventNames {

    /**
     * Each constant's value equals its name, so a renamed constant keeps reporting the old event
     * unless its string changes too.
     */
    companion object{
        /**
        搜索页面

        搜索页面入口
        所有需要进入搜索页面的点进入搜索页面
         */

        // 关联词曝光 - 入参名称 关键词
        const val search_association_exposure = "search_association_exposure"
        // 关联词点击 - 入参名称 关键词
        const val search_association_click_word = "search_association_click_word"
        // 默认词曝光
        const val search_default_exposure = "search_default_exposure"
        // 默认词点击 - 入参名称 关键词
        const val search_default_click_label = "search_default_click_label"
        // 默认词运行 - 入参名称 应用id  包名  运行入口 应用的搜索词
        const val search_default_start_game = "search_default_start_game"
        // 搜索结果曝光 -关联词曝光和默认词曝光
        const val search_result_exposure = "search_result_exposure"
        // 搜索结果运行 - 应用id  包名  运行入口
        const val search_result_start_game = "search_result_start_game"
    }
}
