/*
 * Single-button handler that dismisses its dialog directly and returns a cancel result for the
 * click.
 */
package com.syroria.lib_virtualApp

import com.syroria.lib_dialog.ButtonDialog
import com.syroria.lib_dialog.DialogResult

class DismissCancelListenerAlt(
    private val dialog: ButtonDialog
) : ButtonDialog.OneButtonClickListener {
    override fun onButtonClick(): DialogResult {
        dialog.dismiss()
        return DialogResult.Cancel
    }
}
