/*
 * An activity that closes itself in onCreate, so starting it shows no content of its own.
 */
package com.syroria.lib_utils.activity

import android.app.Activity
import android.os.Bundle

class ReturnActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }

}
