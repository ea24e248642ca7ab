/*
 * Turns raw scroll positions into top/away transitions, holding the current state in one flag and
 * calling the listener only when that state flips.
 */
package app.gamedetail

class ScrollTopDetector(var listener: ScrollListener) {
    private var scrolledAway = false
    fun onScrolled(position: Int, limitPosition: Int) {
        // Top means below the limit, or both values 0; e.g. with limit 3, positions 5 then 2 fire
        // false then true, and a repeated 5 fires nothing.
        if (position < limitPosition || position == 0 && limitPosition == 0) {
            if (scrolledAway) {
                listener.onScrollToTop(true)
                scrolledAway = false
            }
        } else {
            if (!scrolledAway) {
                listener.onScrollToTop(false)
                scrolledAway = true
            }
        }
    }

    val isOnTop: Boolean
        get() = !scrolledAway

    /**
     * Forwards straight to the listener without changing scrolledAway, so isOnTop can differ from
     * what the listener was last told.
     */
    fun onScrollToTop(isOnTop: Boolean) {
        listener.onScrollToTop(isOnTop)
    }

}
