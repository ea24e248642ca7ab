package com.syroria.lib_support.recycleView.cardrecycler

/**
 * Layout of the card stack: how many cards show, how much each lower card shrinks and moves down,
 * and how far the top card tilts while it is swiped.
 */
object CardConfig {
    const val DEFAULT_SHOW_ITEM = 3
    const val DEFAULT_SCALE = 0.1f
    const val DEFAULT_TRANSLATE_Y_DP = 14f
    const val DEFAULT_ROTATE_DEGREE = 15f
}
