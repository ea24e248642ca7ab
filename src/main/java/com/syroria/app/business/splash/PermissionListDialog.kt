package com.syroria.app.business.splash

import android.content.Context
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.syroria.app.R
import com.syroria.lib_dialog.BaseDialog
import org.jetbrains.anko.backgroundColor

/**
 * First-run explanation of the permissions the app is about to ask for: one PermissionItem row per
 * label ("存储空间", "设备识别") and a confirm button. It cannot be cancelled; confirm goes on to
 * the system request.
 */
class PermissionListDialog(context: Context) : BaseDialog(context) {

    init {
        setContentView(R.layout.app_permission_list_dialog)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.decorView?.backgroundColor = ContextCompat.getColor(context, R.color.yw_00000000)
    }

    /**
     * Shows the dialog with one row per permission label.
     */
    fun show(permissions: List<String>) {
        val container = findViewById<LinearLayout>(R.id.permissionListContainer)
        container.removeAllViews()
        for (permission in permissions) {
            val item = PermissionItem(context)
            item.setData(permission)
            container.addView(item)
        }
        show()
    }

    fun setConfirmClickListener(listener: View.OnClickListener) {
        findViewById<TextView>(R.id.permissionConfirmTv).setOnClickListener(listener)
    }
}
