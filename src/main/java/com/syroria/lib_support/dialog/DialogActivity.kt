/*
 * Shows its layout as a full-height dialog: content sits in a scroll view placed at the gravity
 * from getContentGravity, which is bottom by default. Tapping outside the content closes it with a
 * slide-out exit. A keyboard height provider is started in onCreate and closed in onDestroy. It
 * reports to onKeyboardHeightChanged, which grows a spacer below the content so the content can
 * scroll above the keyboard.
 */
package com.syroria.lib_support.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ScrollView

import com.syroria.lib_support.R
import com.syroria.lib_support.controllers.BaseActivity
import com.syroria.lib_utils.utils.KeyboardHeightListener
import com.syroria.lib_utils.utils.KeyboardHeightProvider

open class DialogActivity : BaseActivity(), KeyboardHeightListener {


    private var keyboardHelper: KeyboardHeightProvider? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removing the window background and forcing MATCH_PARENT height makes the dialog span the
        // full window height instead of wrapping its content.
        window.decorView.setBackground(null)
        window?.attributes?.height = WindowManager.LayoutParams.MATCH_PARENT
        val contentView = findViewById<ScrollView>(R.id.scrollViewContainer)
        // The scroll view's parent acts as the area outside the content, so a click there finishes
        // the activity.
        contentView.parent.let {
            (it as View).setOnClickListener {
                finish()
            }
        }

        (contentView.layoutParams as FrameLayout.LayoutParams).gravity = getContentGravity()

        // The provider reports back to this activity through onKeyboardHeightChanged and is
        // released in onDestroy.
        keyboardHelper = KeyboardHeightProvider(this)
        keyboardHelper!!.setKeyboardHeightObserver(this)
        keyboardHelper!!.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        keyboardHelper?.close()
    }

    override fun getLayoutID(): Int {
        return R.layout.support_dialog_activity
    }


    override fun onKeyboardHeightChanged(height: Int, orientation: Int, context: Context?) {
        if (height > 0) {
            // The spacer takes the keyboard height, e.g. 800 px, and 200 ms later the scroll view
            // scrolls to y = 800 so the content sits above the spacer.
            findViewById<View>(R.id.keyboardBottomView).layoutParams.height = height
            findViewById<ScrollView>(R.id.scrollViewContainer).postDelayed({
                findViewById<ScrollView>(R.id.scrollViewContainer).scrollTo(0, findViewById<View>(R.id.keyboardBottomView).layoutParams.height)
            }, 200)
        } else {
            // A height of 0 or less collapses the spacer again.
            findViewById<View>(R.id.keyboardBottomView).layoutParams.height = 0
        }

        // The layout params were changed in place, so both views need a new layout pass before the
        // change shows.
        findViewById<View>(R.id.keyboardBottomView).requestLayout()
        findViewById<ScrollView>(R.id.scrollViewContainer).requestLayout()
    }


    override fun finish() {
        super.finish()
        // Uses no enter animation, and the leaving activity slides out with slide_bottom_out.
        overridePendingTransition(0, R.anim.slide_bottom_out)
    }


    /**
     * Subclasses override this to place the content elsewhere, and onCreate applies the result to
     * the scroll view's FrameLayout params.
     */
    open fun getContentGravity(): Int {
        return Gravity.BOTTOM
    }


}
