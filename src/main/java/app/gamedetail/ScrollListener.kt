/*
 * Receives whether a scrolling view has returned to its top.
 */
package app.gamedetail

interface ScrollListener {
    fun onScrollToTop(isOnTop: Boolean)
}
