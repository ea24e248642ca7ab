/*
 * Activity handed to the Getui PushManager by PushServiceChecker; on creation it forwards itself
 * to GTServiceManager.
 */
package com.syroria.lib_push.activity

import android.app.Activity
import android.os.Bundle
import com.igexin.sdk.GTServiceManager

class DemonActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GTServiceManager.getInstance().onActivityCreate(this)
    }

}
