package com.syroria.app.business.splash

import android.content.Context
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.TextView
import com.syroria.app.R
import com.syroria.lib_dialog.BaseDialog
import org.jetbrains.anko.backgroundColor

/**
 * Tells the user which permissions are still missing, with a confirm button (ask again) and a
 * cancel button (leave). It cannot be cancelled otherwise.
 */
class PermissionAlertDialog(context: Context) : BaseDialog(context) {

    init {
        setContentView(R.layout.app_permission_alert_dialog)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.decorView?.backgroundColor = ContextCompat.getColor(context, R.color.yw_00000000)
    }

    /**
     * Shows the dialog with the given description.
     */
    fun show(description: String) {
        findViewById<TextView>(R.id.permissionAlertDesTv).text = description
        show()
    }

    fun setConfirmClickListener(listener: View.OnClickListener) {
        findViewById<TextView>(R.id.permissionAlertConfirmTv).setOnClickListener(listener)
    }

    fun setCancelClickListener(listener: View.OnClickListener) {
        findViewById<TextView>(R.id.permissionAlertCancelTv).setOnClickListener(listener)
    }
}
