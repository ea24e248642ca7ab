/*
 * Snackbar action that, when clicked, fetches the virtualApp service and launches the given app
 * item.
 */
package com.syroria.lib_virtualApp

import android.view.View
import app.gamedetail.AppManager2
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_widget.utils.SnackBarProvide

internal class SnackBarLaunchListener(private val appItem: AppItem) : SnackBarProvide.ActionCallback() {
    override fun onClick(view: View?) {
        val manager = BaseApplication.getService("virtualApp") as AppManager2
        // The source is set before launchApp so that this launch is attributed to the snack bar.
        manager.setSource("snack_bar", appItem)
        manager.launchApp(appItem)
    }
}
