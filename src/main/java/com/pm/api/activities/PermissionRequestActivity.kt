/*
 * Acts as a transient trampoline that asks for runtime permissions on behalf of a package and then
 * starts that package. requestPermission packs the permissions, app name, package name and user id
 * into extras and starts this activity for result with no transition animation. onCreate unpacks
 * them and calls requestPermissions. onRequestPermissionsResult then passes pkg to
 * AppManagerHelper.start and finishes.
 */
package com.pm.api.activities

import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.pm.api.AppManagerHelper

@TargetApi(Build.VERSION_CODES.M)
class PermissionRequestActivity : Activity() {
    lateinit var pkg: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent = intent
        // A missing permissions or package extra makes the !! throw, and the activity fails in
        // onCreate.
        val permissions = intent.getStringArrayExtra(EXTRA_PERMISSION)!!
        this.appName = intent.getStringExtra(EXTRA_APP_NAME)
        this.pkg = intent.getStringExtra(EXTRA_PACKAGE_NAME)!!
        this.userId = intent.getIntExtra(EXTRA_USER_ID, -1)
        requestPermissions(permissions, PERMISSION_REQUEST_CODE)
    }

    private var userId: Int = 0
    private var appName: String? = null

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val intent = Intent()
        intent.putExtra("pkg", pkg)
        intent.putExtra("user_id", userId)
        // Runs for every result, whatever grantResults holds and without checking requestCode.
        AppManagerHelper.INSTANCE.start(this, pkg)
        finish()
    }

    companion object {

        private val PERMISSION_REQUEST_CODE = 995
        private val EXTRA_PERMISSION = "extra.permission"
        private val EXTRA_APP_NAME = "extra.app_name"
        private val EXTRA_USER_ID = "extra.user_id"
        private val EXTRA_PACKAGE_NAME = "extra.package_name"

        fun requestPermission(activity: Activity, permissions: Array<String>, appName: String, userId: Int, packageName: String, requestCode: Int) {
            val intent = Intent(activity, PermissionRequestActivity::class.java)
            intent.putExtra(EXTRA_PERMISSION, permissions)
            intent.putExtra(EXTRA_APP_NAME, appName)
            intent.putExtra(EXTRA_PACKAGE_NAME, packageName)
            intent.putExtra(EXTRA_USER_ID, userId)
            activity.startActivityForResult(intent, requestCode)
            // Zero resources disable the enter and exit animations.
            activity.overridePendingTransition(0, 0)
        }
    }
}
