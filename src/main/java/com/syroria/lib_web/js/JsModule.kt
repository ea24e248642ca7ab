/*
 * Base class for bridge modules exposed to the page. Subclasses supply a namespace and may
 * override the empty hooks for Activity lifecycle, activity results and permission results.
 */
package com.syroria.lib_web.js

import android.content.Intent

abstract class JsModule (jsProxy: JsProxy) {
    /**
     * 命名空间
     */
    abstract fun getNameSpace() : String?

    /**
     * activity生命周期
     */
    open fun onStart(){

    }

    open fun onResume(){

    }

    open fun onPause(){

    }

    open fun onStop(){

    }

    open fun onDestroy(){

    }

    /**
     * ShareModule overrides this hook to forward results to the share service.
     */
    open fun onActivityResult(requestCode:Int, resultCode:Int, data: Intent?){

    }

    open fun onRequestPermissionsResult(requestCode: Int,
                                        permissions: Array<out String>?,
                                        grantResults: IntArray?) {

    }
}
