/*
 * Holds four integer constants, 0 through 3, as compile-time values.
 */
package app.gamedetail

object RecommendType {
    const val RECOMMEND_TYPE_TEXT0 = 0
    const val RECOMMEND_TYPE_TEXT1 = 1
    const val RECOMMEND_TYPE_TEXT2 = 2
    const val RECOMMEND_TYPE_TEXT3 = 3
}
