/*
 * One-button dialog listener that always answers a click with DialogResult.OK.
 */
package app.gamedetail

import com.syroria.lib_dialog.ButtonDialog
import com.syroria.lib_dialog.DialogResult

class OkDialogButtonListener : ButtonDialog.OneButtonClickListener {
    override fun onButtonClick(): DialogResult {
        return DialogResult.OK
    }
}
