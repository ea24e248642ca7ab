/*
 * Asks the user to accept the agreement and privacy terms before the app continues. Accepting
 * saves a Boolean flag in Config, runs the Application's init, starts the splash permission check
 * and then closes the dialog; declining finishes the hosting activity instead. The two link texts
 * open Config-supplied pages through the "/app/web" route.
 */
package com.syroria.app.business.splash

import android.content.Context
import android.support.v4.content.ContextCompat
import android.widget.TextView
import app.gamedetail.Router
import com.syroria.app.Application
import com.syroria.app.R
import com.syroria.lib_dialog.BaseDialog
import com.syroria.lib_utils.utils.ActivityUtils
import com.syroria.lib_utils.utils.core.ApplicationProvider
import com.framework.config.Config
import com.framework.config.ConfigValueType
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.sdk27.coroutines.onClick

class ProtocolDialog(context: Context) : BaseDialog(context) {

    private val agreeKey = "protocol_agree"

    init {
        setContentView(R.layout.app_protocol_dialog_user)
        // Outside taps don't close it, so the buttons are the way to answer.
        setCanceledOnTouchOutside(false)
        window.decorView.backgroundColor = ContextCompat.getColor(context, R.color.yw_00000000)
        findViewById<TextView>(R.id.protocolAgreeTv).onClick {
            Config.setValue(ConfigValueType.Boolean, agreeKey, true)
            (ApplicationProvider.get() as Application).init()
            SplashPermissionChecker.checkSplashPermission(ActivityUtils.getActivity(context))
            dismiss()
        }
        findViewById<TextView>(R.id.protocolNotAgreeTv).onClick {
            // Nothing is saved and dismiss is not called; only the activity is finished.
            ActivityUtils.getActivity(context)?.finish()
        }
        findViewById<TextView>(R.id.user_agreement_tv).onClick {
            // The address is read from Config key "protocol_user", falling back to a built-in
            // default; the cast expects a String.
            val url = Config.getValue(ConfigValueType.String,"protocol_user","https://www.appsite.example/app-agreement.html") as String
            Router.getInstance().build(
                        "/app/web"
                    )
                        .withString("url", url)
                        .navigation()
        }
        findViewById<TextView>(R.id.user_privacy_tv).onClick {
            val url = Config.getValue(ConfigValueType.String,"privacy","https://www.appsite.example/app-privacy.html") as String
            Router.getInstance().build(
                        "/app/web"
                    )
                        .withString("url", url)
                        .navigation()
        }
    }
}
