/*
 * Runs the splash screen's flow for external-storage write and phone-state permissions before
 * handing off to a home route. On the first run it records the app version code and shows
 * PermissionListDialog naming what is missing, and later runs go straight to the request step.
 * startAppPermission asks through RxPermissions and collects denials in the shared
 * deniedPermissions list. awakePermission asks again through ActivityCompat with
 * STORAGE_LOCATION_REQUEST_CODE, and onRequestPermissionsResult, fed by SplashActivity, handles
 * those answers. Every path that finds both permissions granted ends in navigateHome, which starts
 * the device-id request and routes away on a main-thread coroutine.
 */
package com.syroria.app.business.splash

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.View

import com.syroria.lib_utils.utils.AppInfoUtils
import com.syroria.lib_utils.utils.ModuleInitializer
import com.syroria.module_audited.AuditModelChecker
import com.framework.manager.udid.UdidManager
import com.tbruyelle.rxpermissions.Permission
import com.tbruyelle.rxpermissions.RxPermissions

import app.gamedetail.PostUdidProvider
import app.gamedetail.Router
import app.gamedetail.StartupConfigProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext

import rx.Subscriber

class SplashPermissionChecker {
    /**
     * The companion is itself the CoroutineScope, so the launch in navigateHome runs in the
     * context of the private MainScope declared below.
     */
    companion object PermissionController : CoroutineScope {
        /**
         * Preference key for the stored version code; a value of 0 or less marks a launch before
         * the first-run list dialog was reached.
         */
        private const val permissionVersionKey = "cache_permission_ver"
        /**
         * The requests in awakePermission and the check in onRequestPermissionsResult both read
         * this value, so changing it between a request and its result makes that result be
         * ignored.
         */
        var STORAGE_LOCATION_REQUEST_CODE = 1001
        /**
         * Set when a request round starts, and cleared in navigateHome and when the user cancels
         * the alert in startAppPermission.
         */
        private var grantingStatus = false

        /**
         * Shared across calls: startAppPermission clears it before each RxPermissions round, and
         * the subscriber's onNext appends each permission that came back denied.
         */
        private val deniedPermissions = ArrayList<Permission>()

        /**
         * Precondition: activity must be non-null, because the !! below throws
         * NullPointerException otherwise.
         */
        fun checkSplashPermission(activity:Activity?)
        {
            // The stored value is not compared with currentVersion; only whether it is positive
            // decides the branch. Example: a fresh install reads 0 and stores, say, 25, and the
            // next launch reads 25 and goes straight to startAppPermission.
            val version = ModuleInitializer.getInt(permissionVersionKey,0)
            val currentVersion = AppInfoUtils.getAppVersionCode(activity!!)
            if (version <= 0) {
                // The version is saved before any dialog appears, so if the user leaves during the
                // list dialog, the next launch still skips it.
                ModuleInitializer.setInt(permissionVersionKey,currentVersion)
                if (ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.READ_PHONE_STATE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    navigateHome(activity)
                } else {
                    // Holds labels for the missing permissions, storage first.
                    // PermissionItem.setData chooses its icon and description by the storage
                    // label. With only phone state missing, the list holds just the device label.
                    val permissionList = ArrayList<String>()
                    if (ContextCompat.checkSelfPermission(
                            activity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        permissionList.add("存储空间")
                    }
                    if (ContextCompat.checkSelfPermission(
                            activity,
                            Manifest.permission.READ_PHONE_STATE
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        permissionList.add("设备识别")
                    }
                    val permissionListDialog = PermissionListDialog(activity)
                    permissionListDialog.show(permissionList)
                    // The list dialog only informs the user; the actual request starts when its
                    // confirm button is pressed.
                    permissionListDialog.setConfirmClickListener(View.OnClickListener {
                        permissionListDialog.dismiss()
                        startAppPermission(activity)
                    })
                }
            }else{
                // After the first run no list dialog is shown, and the request round starts at
                // once.
                startAppPermission(activity)
            }
        }

        fun startAppPermission(activity: Activity)
        {
            grantingStatus = true
            // If both permissions are already granted there is nothing to ask, so the flow goes
            // straight home.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) === PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.READ_PHONE_STATE
                ) === PackageManager.PERMISSION_GRANTED
            ) {
                navigateHome(activity)
            } else {
                // Created before the request so that the subscriber's onCompleted can show it once
                // the round ends.
                val permissionAlertDialog = PermissionAlertDialog(activity)
                // Clears denials left from an earlier round, so onCompleted judges only this one.
                deniedPermissions.clear()
                var rxPermissionobservable: RxPermissions? = null
                val permissionObserver = object : Subscriber<Permission>() {
                    override fun onCompleted() {
                        // When nothing was denied in this round, awakePermission reads the live
                        // permission state again and navigates home because both are granted.
                        if (deniedPermissions.size <= 0) {
                            awakePermission(activity)
                        } else {
                            //弹框提示去设置权限
                            if (!permissionAlertDialog.isShowing) {
                                // Names the permissions still not granted. With both missing, the
                                // phone label is appended with a joining prefix after the storage
                                // label. With only phone state missing, it is appended bare.
                                val permissionBuilder = StringBuilder()
                                if (ContextCompat.checkSelfPermission(
                                        activity,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    ) !== PackageManager.PERMISSION_GRANTED
                                ) {
                                    permissionBuilder.append("存储空间")
                                }
                                if (ContextCompat.checkSelfPermission(
                                        activity,
                                        Manifest.permission.READ_PHONE_STATE
                                    ) !== PackageManager.PERMISSION_GRANTED
                                ) {
                                    if (TextUtils.isEmpty(permissionBuilder.toString())) {
                                        permissionBuilder.append("设备识别")
                                    } else {
                                        permissionBuilder.append("和设备识别")
                                    }
                                }
                                val permissionDes =
                                    "怡玩需要您授权“" + permissionBuilder + "”的权限。未授权将无法使用怡玩"
                                permissionAlertDialog.show(permissionDes)
                                // Confirm asks again through ActivityCompat; that answer comes
                                // back through SplashActivity to onRequestPermissionsResult, not
                                // to this subscriber.
                                permissionAlertDialog.setConfirmClickListener(View.OnClickListener {
                                    permissionAlertDialog.dismiss()
                                    awakePermission(activity)
                                })
                                // Cancel closes the splash activity, so the flow ends without
                                // navigating.
                                permissionAlertDialog.setCancelClickListener(View.OnClickListener {
                                    permissionAlertDialog.dismiss()
                                    activity.finish()
                                    grantingStatus = false
                                })
                            }
                        }
                    }

                    // RxPermissions emits one Permission per requested name, and only the denied
                    // ones are kept for onCompleted.
                    override fun onNext(permission: Permission?) {
                        val isGranted = permission!!.granted
                        if (!isGranted) {
                            deniedPermissions.add(permission)
                        }
                    }

                    override fun onError(e: Throwable) {

                    }
                }

                // If construction throws, the reference stays null and the safe calls below skip
                // the request, so no subscriber callback runs.
                try {
                    rxPermissionobservable = RxPermissions(activity)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Requests exactly the missing set: both permissions, storage only, or phone state
                // only. The case where both are granted was handled above.
                if (ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.READ_PHONE_STATE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    rxPermissionobservable?.requestEach(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE
                    )?.subscribe(permissionObserver)
                } else if (ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    rxPermissionobservable?.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        ?.subscribe(permissionObserver)
                } else if (ContextCompat.checkSelfPermission(
                            activity,
                            Manifest.permission.READ_PHONE_STATE
                        ) != PackageManager.PERMISSION_GRANTED
                ) {
                    rxPermissionobservable?.requestEach(Manifest.permission.READ_PHONE_STATE)
                        ?.subscribe(permissionObserver)
                }
            }
        }

        /**
         * Reads the live permission state rather than deniedPermissions, so it works both from the
         * subscriber and from an alert shown after a result. Like startAppPermission, it requests
         * only what is missing, and the answers reach the activity's onRequestPermissionsResult
         * under STORAGE_LOCATION_REQUEST_CODE.
         */
        fun awakePermission(activity: Activity)
        {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                navigateHome(activity)
            } else if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE),
                    STORAGE_LOCATION_REQUEST_CODE
                )
            } else if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    STORAGE_LOCATION_REQUEST_CODE
                )
            } else if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity,
                    arrayOf(Manifest.permission.READ_PHONE_STATE),
                    STORAGE_LOCATION_REQUEST_CODE
                )
            }
        }

        private fun navigateHome(activity: Activity)
        {
            // Returns at once for an activity that is already finishing, so a second call after
            // the splash has closed does nothing.
            if (activity.isFinishing) {
                return
            }
            grantingStatus = false
            // Device-id setup starts here, on the path that every full grant reaches, before the
            // home route is chosen.
            UdidManager.getInstance().init(StartupConfigProvider(),PostUdidProvider(),".YiWan")
            UdidManager.getInstance().requestUdid()
            // Runs on MainScope's main dispatcher; the splash stays open until the route is chosen
            // and navigation is issued.
            launch {
                val useNormalModel = AuditModelChecker.isUseNormalModel()
                // The audit check chooses the route: the normal home when it returns true, the
                // audited home otherwise.
                val homePath = if (useNormalModel) "/home/home" else "/audited/home"
                Router.getInstance().build(homePath).withTransition(com.syroria.app.R.anim.app_home_show_in,com.syroria.app.R.anim.app_home_show_out).navigation(activity)
                // The splash finishes 200 ms after navigation starts. delay suspends the
                // coroutine, so the main thread is not blocked in the meantime.
                delay(200)
                activity.finish()
            }
        }

        /**
         * SplashActivity calls this for every permission result, and results with any other
         * request code are ignored.
         */
        fun onRequestPermissionsResult(activity: Activity,requestCode: Int, grantResults: IntArray) {
            if (requestCode == STORAGE_LOCATION_REQUEST_CODE) {
                // all on an empty array is true. A result with no entries is therefore checked
                // separately and does not count as granted.
                if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    navigateHome(activity)
                } else {
                    //弹框提示去设置权限
                    val permissionAlertDialog = PermissionAlertDialog(activity)
                    if (!permissionAlertDialog.isShowing) {
                        val permissionBuilder = StringBuilder()
                        if (ContextCompat.checkSelfPermission(
                                activity,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ) !== PackageManager.PERMISSION_GRANTED
                        ) {
                            permissionBuilder.append("存储空间")
                        }
                        if (ContextCompat.checkSelfPermission(
                                activity,
                                Manifest.permission.READ_PHONE_STATE
                            ) !== PackageManager.PERMISSION_GRANTED
                        ) {
                            if (TextUtils.isEmpty(permissionBuilder.toString())) {
                                permissionBuilder.append("设备识别")
                            } else {
                                permissionBuilder.append("和设备识别")
                            }
                        }
                        val permissionDes =
                            "怡玩需要您授权“" + permissionBuilder + "”的权限。未授权将无法使用怡玩"
                        permissionAlertDialog.show(permissionDes)
                        // Confirm leads back into awakePermission, so the user is asked again
                        // until both permissions are granted or cancel is pressed.
                        permissionAlertDialog.setConfirmClickListener(View.OnClickListener {
                            permissionAlertDialog.dismiss()
                            awakePermission(activity)
                        })
                        permissionAlertDialog.setCancelClickListener(View.OnClickListener {
                            permissionAlertDialog.dismiss()
                            activity.finish()
                        })
                    }
                }
            }
        }


        /**
         * The getter reads the scope on each access, so the MainScope declared after it is already
         * initialized by the time launch runs.
         */
        override val coroutineContext: CoroutineContext
            get() = coroutineScope.coroutineContext

        /**
         * MainScope combines a SupervisorJob with Dispatchers.Main, so the navigateHome coroutine
         * runs on the UI thread.
         */
        private val coroutineScope = MainScope()
    }
}
