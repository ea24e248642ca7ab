package com.syroria.lib_utils.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shows and hides the soft keyboard.
 */
object KeyboardUtils {

    private fun inputMethodManager(context: Context?): InputMethodManager? {
        return context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    }

    /**
     * Focuses the view and opens the keyboard for it.
     */
    fun showKeyboard(view: View?) {
        view ?: return
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        inputMethodManager(view.context)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Hides the keyboard of the activity behind the context (its focused view, else its window).
     * Returns whether the keyboard was hidden.
     */
    fun hideKeyBoard(context: Context?): Boolean {
        val activity = ActivityUtils.getActivity(context) ?: return false
        val imm = inputMethodManager(activity) ?: return false
        val view = activity.currentFocus ?: activity.window?.decorView ?: return false
        return imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Closes the keyboard wherever it is open for this app, also when it belongs to a dialog's
     * edit field rather than the activity window.
     */
    fun closeKeyBoard(context: Context?) {
        if (hideKeyBoard(context)) {
            return
        }
        val imm = inputMethodManager(context) ?: return
        // An editor of the activity's own window was served by the hide above, so false there means
        // the keyboard was already hidden; the toggle is only for an editor elsewhere, as in a dialog.
        val focus = ActivityUtils.getActivity(context)?.currentFocus
        if (imm.isAcceptingText && (focus == null || !imm.isActive(focus))) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
}
