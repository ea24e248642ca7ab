/*
 * Handles the two buttons of the memory-clean prompt. The right one routes to the recent-play
 * screen and logs a clean event, and the left one only logs a cancel.
 */
package com.syroria.lib_virtualApp

import app.gamedetail.Router
import com.syroria.lib_dialog.ButtonDialog
import com.syroria.lib_dialog.DialogResult
import com.framework.utils.UMengEventUtils

class MemoryCleanDialogListener : ButtonDialog.TwoButtonClickListener {
    /**
     * 右按钮
     */
    override fun onRightBtnClick(): DialogResult {
        Router.getInstance().build("/virtualApp/recentPlay").navigation()
        // The result field tells the buttons apart under one event name, "clean" here and "cancel"
        // in the left handler.
        UMengEventUtils.onEvent("click_popup_memory", hashMapOf<String, String>().apply {
            put("result", "clean")
        })
        return DialogResult.OK
    }

    /**
     * 左按钮
     */
    override fun onLeftBtnClick(): DialogResult {
        UMengEventUtils.onEvent("click_popup_memory", hashMapOf<String, String>().apply {
            put("result", "cancel")
        })
        return DialogResult.Cancel
    }
}
