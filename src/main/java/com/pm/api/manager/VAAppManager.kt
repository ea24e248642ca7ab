/*
 * Runs apps inside a VirtualCore engine: it configures the engine at startup, then installs,
 * starts, measures and removes apps, and forwards lifecycle, crash and handler callbacks to the
 * caller. Each app's uid is kept in the VA_CONFIG shared preferences, keyed by package name, with
 * -1 meaning none. install and start write the uid, uninstall resets it to -1, and getPackageInfo,
 * startProcess, space and isAppRunning read it. A launch runs in a fixed order: find or create the
 * uid, pass the 64-bit checks, optionally request missing permissions, then call
 * VirtualActivityManager.launchApp.
 */
package com.pm.api.manager

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.AlertDialog
import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Process
import android.os.RemoteException
import android.provider.Settings
import android.util.Log
import android.widget.Toast
import app.gamedetail.ActivityManagerStub
import app.gamedetail.HandlerCallbackHook
import app.gamedetail.HookProxy
import app.gamedetail.Logger4
import app.gamedetail.MethodHook
import app.gamedetail.PackageInstallHelper
import app.gamedetail.PackageManagerHelper
import app.gamedetail.PermissionHelper
import app.gamedetail.PermissionIntentHelper
import app.gamedetail.RomVersion
import app.gamedetail.VirtualActivityManager
import com.lody.virtual.client.VClient
import com.lody.virtual.client.core.VirtualCore
import com.pm.api.delegate.MyAppRequestListener
import com.lody.virtual.client.core.f
import com.lody.virtual.client.stub.KeepAliveService
import com.lody.virtual.os.c
import com.lody.virtual.remote.InstallOptions
import com.lody.virtual.remote.InstalledAppInfo
import com.lody.virtual.server.bit64.V64BitHelper
import com.pm.api.AppManager
import com.pm.api.Logger
import com.pm.api.activities.PermissionRequestActivity
import com.pm.api.core.AppCallback
import com.pm.api.ext.invoke
import com.pm.api.ext.log
import com.pm.api.intercept.Interceptor
import java.io.File
import java.lang.reflect.Method
import java.util.Collections
import java.util.LinkedList

/**
 * 插件管理类
 */
class VAAppManager : AppManager {
    /**
     * Engine singleton, fetched once when this object is built; several methods still call
     * VirtualCore.get() directly.
     */
    private var vc: VirtualCore = VirtualCore.get()
    /**
     * Name of the private shared-preferences file that getUid and saveUid use as the
     * package-name-to-uid map.
     */
    private val PREFERENCE_NAME = "VA_CONFIG"
    /**
     * The only broadcast action that isAllowOutsideBroadcast accepts; any other action, or an
     * intent with no action, gives false.
     */
    private val mAllowOutsideBroadcastActive = setOf("com.m4399.minigame.open.mini.game")

    /**
     * Returns false when the launch must stop and true when it may go on. The first test applies
     * on API 23 and above when vc.i(info.a) is true, and fails once handleEngineRequirement has
     * shown a dialog. The second test applies when vc.i(packageName) is true, and shows a toast
     * when vc.s() or V64BitHelper.d() is false.
     */
    private fun check64BitLaunch(activity: Activity, userId: Int, packageName: String): Boolean {
        val info = vc.b(packageName, userId)
        val is64bitApp: Boolean = vc.i(info.a)

        // handleEngineRequirement returns true only after it has opened a dialog, so the launch
        // stops and the user is left at that dialog.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && is64bitApp && handleEngineRequirement(activity)) {
            return false
        }

        if (vc.i(packageName)) {
            if (!vc.s()) {
                Toast.makeText(activity, "Please install 64bit engine.", Toast.LENGTH_SHORT).show()
                return false
            }

            if (!V64BitHelper.d()) {
                Toast.makeText(activity, "No Permission to start 64bit engine.", Toast.LENGTH_SHORT).show()
                return false
            }
        }

        return true
    }

    /**
     * Returns true only after it has opened PermissionRequestActivity, which makes start return
     * without launching. False means the launch may go on. The permission check runs only when
     * needsLegacyPermissionCheck accepts the app's ApplicationInfo for this userId.
     */
    private fun requestPermissionsIfNeeded(activity: Activity, userId: Int, packageName: String): Boolean {
        val info: InstalledAppInfo = vc.b(packageName, userId)
        val isA64 = vc.i(info.a)
        // ApplicationInfo for the given userId; needsLegacyPermissionCheck reads its
        // targetSdkVersion.
        val applicationInfo: ApplicationInfo = info.a(userId)

        if (needsLegacyPermissionCheck(applicationInfo)) {
            val permissions = PackageManagerHelper.get().getPermissions(info.a)
            if (!PermissionHelper.checkPermissions(permissions, isA64)) {
                // 当插件存在未获取的权限时，启动权限请求popup
                PermissionRequestActivity.requestPermission(activity, permissions, "", userId, packageName, 1)
                return true
            }
        }

        return false
    }

    /**
     * Builds the engine configuration object and hands it to VirtualCore; the engine reads these
     * overrides to set its behaviour. Afterwards, if foreground notifications are hidden and
     * VirtualCore.get().B() is true, KeepAliveService is bound with BIND_AUTO_CREATE.
     */
    @Throws(PackageManager.NameNotFoundException::class, RemoteException::class)
    override fun attachBaseContext(app: Application, launchActivity: String, hostPackageName: String,
                                   packageName64: String) {
        Logger4.enabled = true
        val initialization = object : f() {
            // With a non-empty launchActivity, returns a NEW_TASK intent for that host component.
            // Otherwise the host's launch intent only serves as a presence test and is replaced by
            // a bare MAIN/LAUNCHER intent. If the host has no launch intent, this throws
            // NullPointerException.
            override fun onHandleLauncherIntent(originIntent: Intent): Intent {
                var i: Intent?
                if (launchActivity.isNotEmpty()) {
                    i = Intent()
                    i.setComponent(ComponentName(hostPackageName, launchActivity))
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                } else {
                    val pm = app.packageManager
                    i = pm.getLaunchIntentForPackage(hostPackageName)
                    // 移除多余的入参，使用android默认的匹配机制匹配到正确的Activity
                    if (i != null) {
                        i = Intent(Intent.ACTION_MAIN)
                        i.addCategory(Intent.CATEGORY_LAUNCHER)
                        i.setPackage(hostPackageName)
                        // If resolution finds nothing, the component is null while i stays
                        // non-null, so the intent is still returned.
                        i.component = i.resolveActivity(pm)
                    }
                    if (i == null) {
                        throw NullPointerException()
                    }
                }
                return i
            }

            override fun getHostPackageName(): String {
                // An empty hostPackageName falls back to the application's own package name.
                return if (hostPackageName.isEmpty()) {
                    app.packageName
                } else hostPackageName
            }

            override fun get64bitEnginePackageName(): String? {
                return null
            }

            // f.a.UseRealLib is returned for every package name.
            override fun getAppLibConfig(packageName: String): f.a {
                return f.a.UseRealLib
            }

            override fun isUseRealDataDir(packageName: String): Boolean {
                return false
            }

            override fun isEnableIORedirect(): Boolean {
                return true
            }

            override fun isAllowCreateShortcut(): Boolean {
                return false
            }

            override fun isAllowOutsideBroadcast(intent: Intent): Boolean {
                // Example: an intent whose action equals the listed string gives true; a null
                // action short-circuits to false.
                return intent.action?.let { mAllowOutsideBroadcastActive.contains(it) } ?: false
            }

            override fun isHostIntent(intent: Intent): Boolean {
                // Only data URIs with the scheme "market" count; intents without data give false.
                return intent.data?.let { it.scheme == "market" } ?: false
            }

            override fun isHideForegroundNotification(): Boolean {
                // True on API 26 and above, so on older devices the keep-alive binding in
                // attachBaseContext is skipped.
                val result: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                log(this, "isHideForegroundNotification " + result)
                return result
            }
        }

        // The configuration is registered first; the check below then calls the same object
        // directly rather than asking the engine.
        VirtualCore.get().a(app, initialization)

        if (initialization.isHideForegroundNotification()) {
            if (VirtualCore.get().B()) {
                log(this, "When isHideForegroundNotification is true , we need to bind 'KeepAliveService' for keeping alive.")
                // Both callbacks are empty, so the connection only holds the binding, and nothing
                // in this class ever unbinds it.
                val serviceConnection = object : ServiceConnection {
                    override fun onServiceDisconnected(name: ComponentName?) {
                    }

                    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                    }
                }

                app.bindService(Intent(app, KeepAliveService::class.java), serviceConnection, Context.BIND_AUTO_CREATE)
            }
        }
    }

    /**
     * Passes the stored uid to c.a, which is -1 for a package without one. Parent directories are
     * created so callers can write to the returned path at once; a failed mkdirs is ignored.
     */
    override fun generateAppDataPath(packageName: String): File {
        val uid: Int = getUid(packageName)
        val appData = c.a(uid, packageName) //插件apk数据目录
        // 手动创建父目录
        appData.parentFile?.let { it.mkdirs() }
        return appData
    }

    /**
     * Same pattern as generateAppDataPath, but keyed by package name alone, with no uid.
     */
    override fun generateAppPath(packageName: String): File {
        val f = c.k(packageName) //插件apk原始路径，并非data路径
        // 手动创建父目录
        f.parentFile?.let { it.mkdirs() }
        return f
    }

    override fun getLogger(): Logger {
        return super.getLogger()
    }

    /**
     * A package without a stored uid fails at once. Otherwise PackageManagerHelper is asked with
     * flags 0 and that uid. Any exception there falls back to parsing the APK at generateAppPath,
     * which throws NameNotFoundException when the file is missing or cannot be parsed.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    override fun getPackageInfo(packageName: String): PackageInfo {
        val uid = getUid(packageName)
        if (uid == -1) {
            throw PackageManager.NameNotFoundException(packageName)
        }

        val pm = PackageManagerHelper.get()
        return try {
            pm.getPackageInfo(packageName, 0, uid)
        } catch (e: Exception) {
            log(this, "getApplicationInfo from VPackageManager error " + e.message)
            // Calling generateAppPath also creates the parent directory as a side effect, even
            // when the file turns out to be absent.
            val path: File = generateAppPath(packageName) //插件apk原始路径，并非data路径
            if (!path.exists()) {
                throw PackageManager.NameNotFoundException("Can not found app '" + packageName + "' with path '" + path + "'")
            }
            val pi = vc.context.packageManager.getPackageArchiveInfo(path.absolutePath, 0)
                    ?: throw PackageManager.NameNotFoundException("Can not parse apk path '$path'")
            pi
        }
    }

    @SuppressWarnings("unchecked")
    override fun getRunningAppProcesses(): MutableList<ActivityManager.RunningAppProcessInfo> {
        // Invokes getRunningAppProcesses by reflection on the object returned by
        // unHookActivityManager. A null result becomes Collections.emptyList(), which rejects
        // changes.
        val am = VirtualCore.get().unHookActivityManager
        return (am.invoke<Any>("getRunningAppProcesses") as MutableList<ActivityManager.RunningAppProcessInfo>?) ?: Collections.emptyList()
    }

    override fun getStartParam(): Bundle? {
        val clientConfig = VClient.get().clientConfig
        return clientConfig.g
    }

    /**
     * Gives -1 when nothing has been saved for the package. uninstall also stores -1, so callers
     * cannot tell the two cases apart.
     */
    override fun getUid(packageName: String): Int {
        return vc.context.getSharedPreferences(PREFERENCE_NAME, Activity.MODE_PRIVATE)
                .getInt(packageName, -1)
    }

    /**
     * Installs the APK with InstallOptions.a(false, false, COMPARE_VERSION), and throws
     * IllegalStateException carrying the error text when res.a is false. On success it reads the
     * user-0 record and passes it, with the currently stored uid (-1 on a first install), to
     * installExistedPackage. The returned uid is then saved.
     */
    override fun install(activity: Activity, packageName: String, apkFile: String) {
        log(this, "install activity " + activity + ", package:" + packageName + ", file:" + apkFile)
        val installOptions = InstallOptions.a(
                false,
                false,
                InstallOptions.b.COMPARE_VERSION)
        var res = vc.c(apkFile, installOptions)
        log(this, "installPackageSync result " + res)
        if (!res.a) {
            throw IllegalStateException(res.error.toString())
        } else {
            val v = vc.b(packageName, 0)
            val uid = PackageInstallHelper.installExistedPackage(v, getUid(packageName))
            log(this, "installExistedPackage return uid " + uid)
            saveUid(packageName, uid)
        }
    }

    /**
     * The app counts as running when the engine has a client config for it and some task's base
     * activity class name contains "$P" followed by clientConfig.b. This is a substring test, so
     * the marker may appear anywhere in the name.
     */
    override fun isAppRunning(context: Context, packageName: String): Boolean {
        val userId = getUid(packageName)
        val clientConfig = VirtualActivityManager.get().getClientConfig(packageName, userId)
        if (clientConfig != null) {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            var list = am.getRunningTasks(Integer.MAX_VALUE)
            list?.let {
                for (i in list) {
                    val ai: ActivityManager.RunningTaskInfo = i as ActivityManager.RunningTaskInfo
                    if (ai.baseActivity?.className?.contains("\$P" + clientConfig.b) == true) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Only user 0 is checked, not the stored uid.
     */
    override fun isInstall(packageName: String): Boolean {
        return vc.b(packageName, 0) != null
    }

    @Throws(PackageManager.NameNotFoundException::class, RemoteException::class)
    override fun isInstalledGoogleFrame(activity: Activity) {
        // Both the gsf and gms processes are started with init = true, and only when both
        // com.lody.virtual.c checks pass. startProcess returns quietly for either package if it
        // has no stored uid.
        if (com.lody.virtual.c.b() && com.lody.virtual.c.a()) {
            startProcess("com.google.android.gsf", true)
            startProcess("com.google.android.gms", true)
            Logger4.debug("gms_Tag", "start gms")
        } else {
            Logger4.debug("gms_Tag", "gms never Installed")
        }
    }

    override fun killAppByPkg(packageName: String) {
        log(this, "kill app " + packageName)
        // Passes -1 as the second argument, not the stored uid.
        vc.d(packageName, -1)
    }

    override fun onCreate(app: Application) {
        val core = VirtualCore.get()
        // Only onMainActivityCreate registers MyAppRequestListener; onChildProcessCreate only
        // logs.
        core.a(object : VirtualCore.a(core, app) {
            override fun onMainActivityCreate() {
                log(this, "onMainActivityCreate")
                core.a(MyAppRequestListener(app))
            }

            override fun onChildProcessCreate() {
                log(this, "onChildProcessCreate")
            }
        })
    }

    override fun registerAppCallback(callback: AppCallback) {
        // Forwards each of the nine activity and service events to the caller's AppCallback
        // unchanged. Each call hands a new adapter to vc.a.
        vc.a(object : VirtualCore.d {
            override fun onXActivityResume(activity: Activity?) {
                callback.onXActivityResume(activity)
            }

            override fun onXActivityStop(activity: Activity?) {
                callback.onXActivityStop(activity)
            }

            override fun onXActivityCreate(activity: Activity?) {
                callback.onXActivityCreate(activity)
            }

            override fun onXActivityPause(activity: Activity?) {
                callback.onXActivityPause(activity)
            }

            override fun onXActivityDestroy(activity: Activity?) {
                callback.onXActivityDestroy(activity)
            }

            override fun onXActivityStart(activity: Activity?) {
                callback.onXActivityStart(activity)
            }

            override fun onXServiceCreate(service: Service?) {
                callback.onXServiceCreate(service)
            }

            override fun onXServiceStart(service: Service?, intent: Intent?, i: Int) {
                callback.onXServiceStart(service, intent, i)
            }

            override fun onXServiceDestroy(service: Service?) {
                callback.onXServiceDestroy(service)
            }
        })
    }

    override fun registerExceptionHandler(handler: Thread.UncaughtExceptionHandler) {
        // Every crash reported to VClient's handler is passed unchanged to the given handler.
        VClient.get().setCrashHandler { thread, throwable ->
            handler.uncaughtException(thread, throwable)
        }
    }

    override fun registerHandlerCallback(what: Int, callback: Handler.Callback) {
        HandlerCallbackHook.get().addCallback(what, callback)
    }

    override fun registerInstallingActivity(intent: Intent) {
        super.registerInstallingActivity(intent)
    }

    override fun registerLogger(logger: Logger) {
        super.registerLogger(logger)
    }

    /**
     * Maps service names to hook stub classes. Only "activity" is listed, so any other name gives
     * a null class.
     */
    private val serviceMapping = mapOf(
            "activity" to ActivityManagerStub::class.java
    )

    /**
     * Keeps the current hook for methodName and puts a wrapper in the stub's allHooks map. The
     * wrapper calls interceptor.before first; when it returns true, interceptor.invoke's result is
     * returned. Otherwise the original hook runs, and if there was none the call yields null. A
     * null `who` or method skips the interceptor. When the stub lookup gives null, nothing is
     * registered.
     */
    override fun registerServiceIH(serviceName: String, methodName: String, interceptor: Interceptor) {
        val cls = serviceMapping.get(serviceName)
        val proxy: HookProxy? = com.lody.virtual.client.core.d.e().b(cls) as ActivityManagerStub?
        proxy?.let {
            val hook = it.invocationStub.getHook(methodName)
            val stub = it.invocationStub
            val hooks = stub.allHooks
            // 用拦截器包装原有的hook
            hooks.put(methodName, object : MethodHook() {
                override fun getMethodName(): String {
                    return methodName
                }

                override fun call(who: Any?, method: Method?, vararg args: Any?): Any? {
                    @Suppress("UNCHECKED_CAST")
                    val params = args as Array<out Any>
                    return if (who != null && method != null && interceptor.before(who, method, *params)) interceptor.invoke(who, method, *params) else hook?.call(who, method, *args)
                }
            })
            // Logs hash codes of the old and new hooks, so a successful replacement shows as two
            // different values.
            log(it, "" + Process.myPid() + " register "
                    + serviceName + "." + methodName + " interceptor, originProxy "
                    + hook.hashCode() + ", newProxy " + it.invocationStub.getHook(methodName).hashCode())
        }
    }

    /**
     * apply() writes to disk in the background, but later getUid calls on this preferences file
     * already see the new value.
     */
    override fun saveUid(packageName: String, uid: Int) {
        vc.context.getSharedPreferences(PREFERENCE_NAME, Activity.MODE_PRIVATE)
                .edit().putInt(packageName, uid).apply()
    }

    /**
     * Adds the size of c.c(packageName) to the data directory from c.a for the stored uid. Any
     * exception is logged and reported as 0, so a result of 0 can mean empty or failed.
     */
    override fun space(packageName: String): Long {
        try {
            val appDir = c.c(packageName)
            val dataDir = c.a(getUid(packageName), packageName)
            return calculateDirSize(appDir) + calculateDirSize(dataDir)
        } catch (e: Exception) {
            Log.e("VAAppManager", "space error ", e)
            return 0
        }
    }

    /**
     * A missing uid is recovered from the user-0 install record and saved. With no record, uid
     * stays -1 and the checks below run with that value. Each gate can return early, and
     * launchApp's result is only logged.
     */
    override fun start(activity: Activity, packageName: String, gameBundle: Bundle, checkPermission: Boolean, flags: IntArray) {
        var uid = getUid(packageName)
        log(this, "start app activity:" + activity + ", packageName:" + packageName + ", uid:" + uid)
        if (uid == -1) {
            val info: InstalledAppInfo? = vc.b(packageName, 0)
            log(this, "getInstalledAppInfo info:" + info)
            if (info != null) {
                uid = PackageInstallHelper.installExistedPackage(info, getUid(packageName))
                log(this, "installExistedPackage uid:" + uid)
                saveUid(packageName, uid)
            }
        }

        val result = check64BitLaunch(activity, uid, packageName)
        log(this, "launchAppWith64Check result:" + result)
        if (!result) {
            return
        }

        if (checkPermission) {
            val needCheckPermission = requestPermissionsIfNeeded(activity, uid, packageName)
            log(this, "needCheckPermission result:" + needCheckPermission)
            if (needCheckPermission) {
                return
            }
        }

        val result2 = VirtualActivityManager.get().launchApp(uid, packageName, false, gameBundle, flags)
        log(this, "call VActivityManager.launchApp() , result " + result2)
    }

    override fun startInstalling(context: Context, path: String, pkg: String, requestCode: Int): Boolean {
        return super.startInstalling(context, path, pkg, requestCode)
    }

    @Throws(PackageManager.NameNotFoundException::class, RemoteException::class)
    override fun startProcess(packageName: String, init: Boolean) {
        val uid = getUid(packageName);
        if (uid < 0) {
            log(this, "could not found $packageName")
            return
        }
        val vam = VirtualActivityManager.get();
        if (init) {
            var applicationInfo = getPackageInfo(packageName).applicationInfo
            var providerInfo = ProviderInfo()
            providerInfo.packageName = applicationInfo.packageName
            providerInfo.processName = applicationInfo.packageName
            providerInfo.authority = ""
            providerInfo.applicationInfo = applicationInfo
            vam.initProcess(uid, providerInfo)
        } else {
            vam.startProcess(packageName, packageName, uid)
        }
    }

    /**
     * Storing -1 afterwards makes getUid treat the package as unknown. start would then rebuild a
     * uid if a user-0 install record still exists.
     */
    override fun uninstall(packageName: String) {
        log(this, "uninstall app " + packageName)
        vc.m(packageName)
        saveUid(packageName, -1)
    }

    /**
     * True only on an API 23+ device, when n() is also at least 23 and the app targets below 23.
     * Example: device on API 30, app targeting 22 gives true, and the runtime check runs.
     */
    private fun needsLegacyPermissionCheck(info: ApplicationInfo): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false
        } else if ((VirtualCore.get().n() < Build.VERSION_CODES.M)
                || (info.targetSdkVersion >= Build.VERSION_CODES.M)) {
            return false
        }
        return true
    }

    @SuppressLint("NewApi")
    private fun handleEngineRequirement(activity: Activity): Boolean {
        if (vc.s()) {
            if (!V64BitHelper.d()) {
                showPermissionDialog(activity)
                return true
            }

            if (RomVersion.requiresOverlayPermission()) {
                if (!Settings.canDrawOverlays(activity)) {
                    showOverlayPermissionDialog(activity)
                    return true
                }
            }
        }
        return false
    }

    private fun showPermissionDialog(activity: Activity) {
        // The dialog cannot be cancelled, so pressing GO, which starts the prepared permission
        // intent, is the only way to close it.
        val intent = PermissionIntentHelper.getPermissionIntent(activity)
        AlertDialog.Builder(activity)
                .setTitle("Notice")
                .setMessage("You must to grant permission to allowed launch 64bit Engine.")
                .setCancelable(false)
                .setNegativeButton("GO") { _, _ ->
                    activity.startActivity(intent)
                }
                .show()
    }

    private fun showOverlayPermissionDialog(activity: Activity) {
        AlertDialog.Builder(activity)
                .setTitle("Notice")
                .setMessage("You must to grant overlay permission to allowed launch activity background.")
                .setCancelable(false)
                .setNegativeButton("GO") { _, _ ->
                    val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + activity.packageName))
                    activity.startActivity(intent)
                }
                .show()
    }

    /**
     * Walks the tree breadth-first with a queue instead of recursion and adds up file lengths. A
     * missing root gives 0, a file root gives its own length, and a directory that cannot be
     * listed adds nothing. Example: a directory holding a.txt (10 bytes) and sub/b.txt (5 bytes)
     * gives 15.
     */
    private fun calculateDirSize(directory: File): Long {
        if (!directory.exists()) {
            return 0
        }
        var result: Long = 0
        val dirList = LinkedList<File>()
        dirList.add(directory)
        while (dirList.size > 0) {
            val file: File = dirList.removeFirst()
            if (file.isFile) {
                result += file.length()
                continue
            }
            val files = file.listFiles() ?: continue
            // the full dir, count children
            for (child in files) {
                dirList.addLast(child)
            }
        }
        return result
    }
}
