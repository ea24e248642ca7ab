/*
 * Launch screen that first drops a duplicate launcher start, then either shows ProtocolDialog when
 * the stored agreement flag is unset or passes control to SplashPermissionChecker. It also
 * forwards runtime-permission results to that checker, which owns the rest of the flow.
 */
package com.syroria.app.business.splash

import android.content.Intent
import android.os.Bundle

import com.syroria.app.R
import com.syroria.lib_support.controllers.BaseActivity
import com.framework.config.Config
import com.framework.config.ConfigValueType

class SplashActivity : BaseActivity() {
    private val protocolAgreeKey  = "protocol_agree"

    override fun getLayoutID(): Int {
        return R.layout.app_splash
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val action = intent?.action
        // When the launcher starts this activity in a task that already has a root, finishing it
        // shows the activity already below instead of running the splash flow again.
        if (!isTaskRoot() && intent != null
            && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
            finish()
            return
        } else {
            // Defaults to false, so a first launch with no stored value shows the protocol dialog
            // rather than the permission flow.
            val hasAgreeProtocol = Config.getValue(ConfigValueType.Boolean,protocolAgreeKey,false) as Boolean
            if(!hasAgreeProtocol)
            {
                val dialog = ProtocolDialog(this)
                dialog.show()
            }else
            {
                SplashPermissionChecker.checkSplashPermission(this)
            }
        }
    }


    /**
     * Forwarding is required because the ActivityCompat requests in
     * SplashPermissionChecker.awakePermission deliver their results to this activity, and only the
     * checker acts on them.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        SplashPermissionChecker.onRequestPermissionsResult(this,requestCode,grantResults)
    }

}
