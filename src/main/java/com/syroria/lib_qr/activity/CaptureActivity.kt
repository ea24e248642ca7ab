/*
 * A routed screen that checks the camera permission, shows a CameraScanFragment and acts on the
 * decoded text. Game-detail links are turned into a router navigation to the game detail page. Any
 * other text is handed to IntentUtils as a URL. If IntentUtils cannot open it, a toast is shown.
 * The activity finishes after every scan result, whether it succeeds or fails.
 */
package com.syroria.lib_qr.activity

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.text.TextUtils

import com.alibaba.android.arouter.facade.annotation.Route
import app.gamedetail.Router
import com.syroria.lib_qr.R
import com.syroria.lib_support.controllers.BaseActivity
import com.syroria.lib_utils.utils.IntentUtils
import com.syroria.lib_utils.utils.ToastUtils
import com.framework.utils.NumberUtils
import com.tbruyelle.rxpermissions.Permission
import com.tbruyelle.rxpermissions.RxPermissions

import rx.Subscriber

/**
 * 二维码扫描
 */

@Route(path = "/qr/qrScan")
class CaptureActivity : BaseActivity() {

    //解析二维码的回调
    private var analyzeCallback: QrAnalyzer.ScanCallback = object : QrAnalyzer.ScanCallback {
        override fun onAnalyzeSuccess(mBitmap: Bitmap, result: String) {
            if (result.startsWith("syroria://gameDetail?")) {
                val qs = result.replace("syroria://gameDetail?", "");
                val strs = qs.split("&".toRegex()).toTypedArray();
                val postcard = Router.getInstance().build("/virtualApp/gameDetail");
                strs.indices
                        .map { strs[it] }
                        .filter { !TextUtils.isEmpty(it) }
                        .map { it.split("=".toRegex()).toTypedArray() }
                        .filter { it.size > 1 }
                        .forEach {
                            val key = it[0];
                            val value = it[1];
                            if ("id" == key) {
                                postcard.withInt("id", NumberUtils.toInt(value, 0));
                            }
                        }
                postcard.navigation();
                finish();
                return;
            }
            // A false return from startActivityByUrl means nothing could open the text, so it is
            // treated as a failed scan.
            if(!IntentUtils.startActivityByUrl(this@CaptureActivity,result)){
                onAnalyzeFailed();
            }else{
                finish()
            }

        }

        override fun onAnalyzeFailed() {
            ToastUtils.showToast(getString(R.string.qr_no_scan), this@CaptureActivity)
            finish()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.qr_camera)
        // The scan fragment is only added once the camera is granted, whether at once or after a
        // prompt.
        checkCameraPermission(Runnable {
            val fragment = CameraScanFragment()
            fragment.setAnalyzeCallback(analyzeCallback)
            supportFragmentManager.beginTransaction().replace(R.id.qrScanLayout, fragment).commit()
        })
    }


    /**
     * If the camera is already granted, onGranted runs straight away. If not, RxPermissions
     * requests it and the subscriber keeps the last grant state. On completion the subscriber runs
     * onGranted, or saves it and asks the system again with request code 0. If RxPermissions
     * cannot be created, no request is made.
     */
    private fun checkCameraPermission(onGranted: Runnable) {

        val subscriber = object : Subscriber<Permission>() {
            var hasPermission: Boolean = false

            override fun onCompleted() {
                if (hasPermission) {
                    onGranted.run()
                } else {
                    // The saved runnable is run later by onRequestPermissionsResult, but only if
                    // that request is granted.
                    onCameraGranted = onGranted
                    ActivityCompat.requestPermissions(this@CaptureActivity,
                            arrayOf<String>(Manifest.permission.CAMERA), 0)
                }
            }

            override fun onError(e: Throwable) {

            }

            override fun onNext(permission: Permission?) {
                hasPermission = permission!!.granted
            }

        }

        var rxPermissions: RxPermissions? = null
        try {
            rxPermissions = RxPermissions(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (rxPermissions != null) {
                val observable = rxPermissions.requestEach(Manifest.permission.CAMERA)
                observable?.subscribe(subscriber)
            }
        } else {
            onGranted.run()
        }
    }

    private var onCameraGranted: Runnable? = null

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 0 matches the request made in checkCameraPermission. Only the first result is
        // checked, because only CAMERA is requested.
        if (requestCode == 0 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onCameraGranted?.run()
        }
    }


}
