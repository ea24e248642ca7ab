/*
 * Runs the download, install and launch flow for games hosted in a virtual app layer, and keeps an
 * in-memory map of app items keyed by package name that is mirrored to storage through
 * InstalledAppManager. launchApp is the main entry point: it records currentModel, pauses other
 * downloads, checks the network and may show a mobile-data dialog, then hands off to
 * checkAndStartGame. That method starts or resumes a download, or loads game details through
 * gameLoader; loadPageListener then calls syncWithLoadedData, which marks the game withdrawn,
 * downloads it again or installs it. Download events come back through listeners from
 * createDownloadListener, which broadcast codes through broadListener and post notifiers for the
 * registered weak listeners on the UI thread. init must run before anything that reads context,
 * and launchApp must run before any loader callback, because both read lateinit fields.
 */
package com.syroria.lib_virtualApp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import app.gamedetail.AppListChangeListener
import app.gamedetail.AppModel
import app.gamedetail.CheckGameModel
import app.gamedetail.GameInfoProvider
import app.gamedetail.InstalledAppManager
import app.gamedetail.LoginService
import app.gamedetail.PlayTimeManager
import app.gamedetail.Router
import app.gamedetail.AppDbHelper
import com.syroria.lib_dialog.ButtonDialog
import com.syroria.lib_dialog.DialogResult
import com.syroria.lib_dialog.theme.DialogOneButtonTheme
import com.syroria.lib_dialog.theme.DialogTwoButtonTheme
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_statistics.AnalyticsUtils
import com.syroria.lib_utils.utils.UiThreadUtils
import com.syroria.lib_utils.utils.DeviceAppUtils
import com.syroria.lib_utils.utils.JsonUtilsExt
import com.syroria.lib_utils.utils.ScreenAdapter
import com.syroria.lib_utils.utils.ToastUtils
import com.syroria.lib_utils.utils.core.ApplicationProvider
import com.syroria.lib_virtualApp.controllers.GameUpdateActivity
import com.syroria.lib_virtualApp.database.entity.InstalledApp
import com.syroria.lib_virtualApp.helper.DownloadStatistics
import com.syroria.lib_widget.utils.SnackBarProvide
import com.download.DownloadChangedKind
import com.download.DownloadChangedListener
import com.download.DownloadManager
import com.download.DownloadModel
import com.framework.manager.network.NetworkStatusManager
import com.framework.net.ILoadPageEventListener
import com.framework.utils.DensityUtils
import com.framework.utils.DeviceUtils
import com.framework.utils.StringUtils
import com.framework.utils.UMengEventUtils
import com.pm.api.AppManagerHelper
import org.json.JSONObject
import java.io.File
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import kotlin.LazyThreadSafetyMode

/**
 * One shared instance holds every flag and map below, so state set during one launch, such as
 * needWifi or installDialogShown, carries over to later launches until launchApp resets it.
 */
class VirtualAppManager : AppManager2 {
    companion object {
        /**
         * The singleton is built lazily and under a lock on first access. The JvmName annotation
         * exposes the getter to Java callers as instance().
         */
        @get:JvmName("instance")
        val instance: VirtualAppManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            VirtualAppManager()
        }

        /**
         * Static accessor for Java callers; it returns the same lazily built object as instance.
         */
        @JvmStatic
        fun getInstance(): VirtualAppManager = instance
        /**
         * Tag used by every Log.d call in this class.
         */
        var TAG = "VirtualAppManager"
    }

    /**
     * Assigned only in launchApp. loadPageListener, syncWithLoadedData and checkAndDownload all
     * read it, so any of them running first throws UninitializedPropertyAccessException.
     */
    private lateinit var currentModel: DownloadItem
    /**
     * Assigned in init and used for every getString call and for the DeviceAppUtils and
     * AppDownloadChecker calls, so init must come first.
     */
    private lateinit var context: Context
    /**
     * A single loader shared by all games. launchApp and loadGameIfo set gameId before loadData,
     * and syncWithLoadedData reads getData and getCheckModel after a successful load.
     */
    private val gameLoader = GameInfoProvider()
    /**
     * Time in milliseconds used to throttle no-network toasts to one per 3000 ms. The status-7
     * branch updates it even when it skips the toast, so with events at 0, 2000 and 4500 ms only
     * the first can toast, because each gap is measured from the event before it.
     */
    private var lastNetToastTime = 0L
    /**
     * Holds the listener built for the package passed to the latest launchApp call.
     */
    private var downloadListener: DownloadChangedListener? = null
    /**
     * 打开游戏时是否需要wifi
     */
    private var needWifi = true
    /**
     * 流量弹框是否在展示中
     */
    private var dataPopupShown = false
    /**
     * 是否已经展示安装窗口
     */
    private var installDialogShown = false
    /**
     * 启动游戏时是否为wifi网络
     */
    private var netIsWifi = false
    /**
     * The launching model's extraData as a JSON string, with uid added when a user is logged in.
     * gameLaunch passes it to the game under download_extra_data.
     */
    private var gameExtraData: String = ""
    /**
     * Receives the callbacks of gameLoader.loadData. Every callback looks up currentModel's
     * package, so these only make sense after launchApp has set it.
     */
    private val loadPageListener = object : ILoadPageEventListener {
        // syncWithLoadedData runs first, so any download or install it starts happens before the
        // code 4 broadcast and the change notification.
        override fun onSuccess() {
            syncWithLoadedData()
            appItems[currentModel.packageName]?.broadListener(
                currentModel.packageName,
                4,0
            )
            notifyAppChanged(getAppItem(currentModel.packageName))
        }

        // Sends code 6 with progress 0 before the request goes out.
        override fun onBefore() {
            appItems[currentModel.packageName]?.broadListener(
                currentModel.packageName,
                6,0
            )
            notifyAppChanged(getAppItem(currentModel.packageName))
        }

        // Every failure type shows the same no-network toast, then sends the same code 4 broadcast
        // as onSuccess, so the UI gets an end signal either way.
        override fun onFailure(
            error: Throwable?,
            code: Int,
            content: String?,
            failureType: Int,
            result: JSONObject?
        ) {
            toast(context.getString(R.string.VA_no_net_tip))
            appItems[currentModel.packageName]?.broadListener(
                currentModel.packageName,
                4,0
            )
            notifyAppChanged(getAppItem(currentModel.packageName))
        }

    }

    /**
     * Called once at startup, it returns this for chaining. It sets up the download manager and
     * database, pauses leftover tasks, loads the stored apps into appItems and starts download
     * statistics.
     */
    override fun init(context: Context): VirtualAppManager {
        this.context = context
        DownloadManager.initDownloadManager()
        AppDbHelper.getInstance().init(context)
        val instance = DownloadManager.getInstance()
        val downloadMapInit = instance.downloads
        for (model in downloadMapInit.values) {
            // Running tasks found at startup are marked wifi-only, set to status 2 and paused.
            // Nothing resumes on mobile data until a later dialog clears isOnlyWifi.
            if (model.isRuningTask) {
                model.isOnlyWifi = true
                model.status = 2
                DownloadManager.getInstance().pauseDownload(model)
            }
        }
        // Stored apps fill the in-memory map. If two share a package name, the later one replaces
        // the earlier.
        for (app in InstalledAppManager.getAllApp()) {
            this.appItems[app.packageName] = app
        }
        DownloadStatistics.init()
        return this
    }

    /**
     * Registers GameUpdateActivity with AppManagerHelper as the activity used while installing.
     * The intent is built from the application object, which is not an Activity, so
     * FLAG_ACTIVITY_NEW_TASK is added.
     */
    fun initIntent() {
        val intent1 =
            Intent(ApplicationProvider.get().application, GameUpdateActivity::class.java)
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        AppManagerHelper.INSTANCE.registerInstallingActivity(intent1)
    }

    /**
     * Toasts go through BaseApplication.topActivity rather than the stored context.
     */
    fun toast(content: String) {
        ToastUtils.showToast(content, BaseApplication.topActivity)
    }


    /**
     * Sends code 4 with progress 100, then loads details for appModel.appId. The result goes to
     * loadPageListener, which acts on currentModel and not on appModel, so the two should refer to
     * the same game.
     */
    fun loadGameIfo(appModel:AppItem) {
        appModel.broadListener(appModel.packageName, 4, 100)
        notifyAppChanged(appModel)
        gameLoader.gameId = appModel.appId
        gameLoader.loadData(loadPageListener)
    }

    /**
     * Decides the next step once game details have loaded. In order: a withdrawn game stops the
     * flow, a missing download record with a URL starts a download, and otherwise the current
     * record's status picks resume, pause, re-download or install. If the loader returned no data,
     * nothing happens.
     */
    private fun syncWithLoadedData() {
        val gameModel = gameLoader.getData()
        val checkModel: CheckGameModel = gameLoader.getCheckModel()
        if (gameModel != null) {
            // The server edition is compared with currentModel's; a server edition of 12 against a
            // local 10 gives true.
            val apkUpdated = gameModel!!.edition > currentModel.edition
            // An empty URL together with a newer edition means the game is withdrawn. The flag is
            // stored, code 5 is broadcast, and the withdrawn and changed notifications go out.
            // saveApp adds the model to appItems when absent, so the getAppItem!! that follows
            // finds an entry.
            if (gameModel!!.downloadUrl == "" && apkUpdated) {
                gameModel!!.setIsWithDraw(true)
                getAppItem(gameModel!!.packageName)?.isWithDraw = gameModel!!.getIsWithDraw()
                saveApp(gameModel!!)
                getAppItem(gameModel!!.packageName)!!.broadListener(
                    gameModel!!.packageName,
                    5,0
                )
                notifyAppWithdrawn(gameModel!!)
                notifyAppChanged(gameModel!!)
                return
            }

            // There is no local download record, but the current model has a URL, so the checks
            // and a fresh download run through checkAndDownload.
            if (currentModel.downloadModel == null && !currentModel.downloadUrl.equals("")) {
                checkAndDownload(gameModel!!)
                return
            }

            val downloadModel = currentModel.downloadModel
            val downloadModelStatus = downloadModel?.status
            // Statuses 3, 2, 8, 7 and 9 go to checkAndDownload, which resumes or restarts.
            // Statuses 0 and 1 pause the loaded model's own download record. Status 4 re-downloads
            // or installs. Any other status, or a null record, falls through with no action.
            when (downloadModelStatus) {
                3, 2, 8, 7, 9 -> {
                    checkAndDownload(gameModel!!)
                }
                0, 1 -> {
                    DownloadManager.getInstance().pauseDownload(gameModel!!.downloadModel)
                }
                4 -> {
                    // When the edition is newer, apkType is stored first. checkAndDownload then
                    // sees editionUpdated, cancels the old file and starts the download again.
                    if (apkUpdated) {
                        saveApkType(gameModel!!)
                        checkAndDownload(gameModel!!)
                    } else {
                        // Installs from currentModel's downloaded file and edition, using gameKey
                        // and isNeedLogin from the check model. The !! throws if either is null.
                        installOrUpdate(
                            currentModel.appName,
                            currentModel.packageName,
                            currentModel.downloadModel!!.fileName,
                            currentModel.edition,
                            checkModel.gameKey!!,
                            checkModel.isNeedLogin!!,
                            checkModel.screenOrientation,
                            checkModel.setNotice,
                            checkModel.buglyId
                        )
                    }
                }
            }
        }
    }


    /**
     * Only one install flow runs at a time, guarded by installDialogShown. The edition is always
     * stored first. A nonzero apkType opens the update page; apkType 0 shows a system-install
     * dialog, or opens the app if it is already on the device.
     */
    private fun installOrUpdate(
        appName: String,
        packageName: String,
        filePath: String,
        edition: Int,
        gameKey: String,
        isNeedLogin: Boolean,
        screenOrientation: Int,
        sNotice: String,
        buglyId: String
    ) {
        // The first caller takes the guard; any call made while it is set returns at once.
        if (!installDialogShown) {
            installDialogShown = true
        }else{
            return
        }
        // An unknown package clears the guard so later calls are not blocked.
        val model = getAppItem(packageName) ?: run {
            installDialogShown = false
            return
        }
        model.edition = edition
        saveEdition(model)
        // A nonzero apkType navigates to the update route with every launch parameter. The guard
        // is cleared first, because no dialog from this method stays open.
        if(model.apkType != 0){
            installDialogShown=false
            Router.getInstance().build("/virtualAppLib/update")
                .withString("appName",appName)
                .withString("pkg",packageName)
                .withString("path",filePath)
                .withInt("version",edition)
                .withBoolean("isNeedLogin",isNeedLogin)
                .withString("gameKey",gameKey)
                .withInt("screenOrientation",screenOrientation)
                .withString("notice",sNotice)
                .withString("buglyId",buglyId)
                .navigation()
            return
        }
        // The apkType 0 path checks whether the package is installed on the device itself through
        // DeviceAppUtils.
        if (!DeviceAppUtils.isAvailable(packageName, context)) {
            // With no top activity no dialog can be shown, so the guard is released and the call
            // returns.
            BaseApplication.topActivity ?: run {
                installDialogShown = false
                return
            }
            ButtonDialog(BaseApplication.topActivity!!).apply {
                show(
                    "",
                    context.getString(R.string.VA_fail_install, model!!.appName),
                    context.getString(R.string.VA_cancel),
                    context.getString(R.string.VA_install)
                )
                setDialogTwoButtomTheme(DialogTwoButtonTheme.Horizontal_Blue)
                // Dismissing the dialog clears the guard, which covers a back press or an outside
                // tap where neither button fires.
                setOnDismissListener {
                    installDialogShown = false
                }
                setOnDialogTwoHorizontalBtnsClickListener(object :
                    ButtonDialog.TwoButtonClickListener {
                    override fun onRightBtnClick(): DialogResult {
                        // If the file is missing or 0 bytes long, every running download is
                        // paused, the old task is cancelled with true passed, and a new download
                        // starts. Otherwise the file is handed to the system installer.
                        val file = File(filePath)
                        if (!file.exists() || file.length() == 0.toLong()) {
                            pauseAllDownloads()
                            DownloadManager.getInstance().cancelDownload(model!!.downloadModel, true)
                            startDownload(model as DownloadItem)
                        } else {
                            DeviceAppUtils.installGameInSystem(filePath, this@VirtualAppManager.context)
                        }
                        // Records the user's choice under app_popup_install_choose; the cancel
                        // button below logs the other value.
                        var map = HashMap<String, String>()
                        map["result"] = "install"
                        UMengEventUtils.onEvent("app_popup_install_choose", map)
                        installDialogShown = false
                        return DialogResult.OK
                    }

                    override fun onLeftBtnClick(): DialogResult {
                        var map = HashMap<String, String>()
                        map["result"] = "cancel"
                        UMengEventUtils.onEvent("app_popup_install_choose", map)
                        installDialogShown = false
                        return DialogResult.Cancel
                    }
                })
            }
        } else {
            // The package is already on the device, so it is opened directly and the guard is
            // released.
            DeviceAppUtils.openOtherApp(packageName, context)
            installDialogShown = false
        }
    }

    /**
     * 未安装时发起安装并返回true，其余情况返回false
     */
    fun gameInstall(packageName: String, filePath: String, edition: Int): Boolean {
        // Returns false both when an update is installed and when an exception occurs, so only a
        // fresh install gives true.
        var installed = false
        val model = getAppItem(packageName)
        // Stamps the current time as dateLine and stores the app. This runs outside the try, so an
        // unknown package throws here through the !!.
        updateAppInfo(model!!)
        try {
            installed = AppManagerHelper.INSTANCE.isInstall(packageName)
            if (!installed) {
                AppManagerHelper.INSTANCE.install(BaseApplication.topActivity!!, packageName, filePath)
                return true
            }
            // An already installed app is reinstalled only when its versionCode is lower than
            // edition. For example, installed 5 against edition 6 reinstalls and stores 6;
            // installed 6 leaves everything as is.
            if (AppManagerHelper.INSTANCE.getPackageInfo(packageName).versionCode < edition) {
                AppManagerHelper.INSTANCE.install(BaseApplication.topActivity!!, packageName, filePath)
                getAppItem(packageName)?.let {
                    it.edition = edition
                    saveEdition(it)
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            // Any failure sets apkType back to 0 and stores it, and resetApkType also closes the
            // top activity. installOrUpdate then takes the system-install path on the next
            // attempt.
            resetApkType(packageName)
        }
        return false
    }

    /**
     * Starts the game only when the virtual layer reports it installed; otherwise nothing happens.
     * It then ends the app_game_loading track that launchApp started. Any exception closes the top
     * activity. topActivity!! requires a foreground activity.
     */
    fun gameLaunch(packageName: String, isDefaultLandcape: Boolean, buglyId: String) {
        var installed = false
        try {
            installed = AppManagerHelper.INSTANCE.isInstall(packageName)
            if (installed) {
                AppManagerHelper.INSTANCE.start(
                    BaseApplication.topActivity!!,
                    packageName,
                    Bundle().also {
                        // Keys read by the started game: the landscape flag, the extra data string
                        // from launchApp and buglyId.
                        it.putBoolean("isDefaultLandscape", isDefaultLandcape)
                        it.putString("download_extra_data",gameExtraData)
                        it.putString("bugly_id",buglyId)
                    }
                )
                // The stored app's extraData JSON is flattened into a map and attached to the end
                // of the loading track.
                var appModel = getAppItem(packageName)
                if (appModel != null) {
                    val mapYuliu = HashMap<String, Any>()
                    JsonUtilsExt.addJSONObjStrToHashMap(appModel.extraData.toString(), mapYuliu)
                    AnalyticsUtils.endTrack("app_game_loading", mapYuliu)
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            finishTopActivity()
        }
    }

    /**
     * Any exception during the check is logged and reported as false, the same as not installed.
     */
    fun getAppInstallStatus(packageName: String): Boolean {
        var installed = false
        try {
            installed = AppManagerHelper.INSTANCE.isInstall(packageName)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return installed
    }

    private fun finishTopActivity() {
        BaseApplication.topActivity?.finish()
    }

    /**
     * Closes the top activity, then sets the stored item's apkType to 0 and stores it. If the
     * package is unknown, only the activity is closed.
     */
    private fun resetApkType(packageName: String) {
        BaseApplication.topActivity?.finish()
        getAppItem(packageName)?.let {
            it.apkType = 0
            saveApkType(it)
        }
    }

    /**
     * apkType 0 hands off to installOrUpdate with the literal string "null" as gameKey, login off,
     * orientation 0 and an empty notice, and returns false. Any other apkType sends the changed
     * and ready notifications and returns true. An unknown package returns false.
     */
    fun gameInstallComplete(
        packageName: String,
        filePath: String,
        edition: Int,
        buglyId: String
    ): Boolean {
        // The two branches produce different returns: false when installOrUpdate takes over, true
        // when listeners are told the app is ready.
        getAppItem(packageName)?.let {
            if (it.apkType == 0) {
                installOrUpdate(
                    it.appName,
                    packageName,
                    filePath,
                    edition,
                    "null",
                    false,
                    0,
                    "",
                    buglyId
                )
                return false
            } else {
                notifyAppChanged(it)
                notifyAppReady(it)
            }
            return true
        }
        return false
    }


    /**
     * Shows a 5-second snackbar naming the app; SnackBarLaunchListener receives the tap. Margins
     * are fixed dp values converted to px, while padding is scaled by ScreenAdapter.scale, so a
     * scale of 1.5 turns the 88 dp right padding into 132 dp before conversion. It needs a top
     * activity, and an unknown package returns at once.
     */
    fun showSnackBar(packageName: String){
        val appInfo = getAppItem(packageName)?:return
        val mRatio = ScreenAdapter.scale
        SnackBarProvide.with(BaseApplication.topActivity!!)
            .text(context.getString(R.string.VA_download_button_downloading_snackBar, appInfo.appName))
            .margin(DensityUtils.dip2px(context, 5.5F), DensityUtils.dip2px(context, 5.5F), DensityUtils.dip2px(context, 88F))
            .padding(DensityUtils.dip2px(context, 21F * mRatio), 0, DensityUtils.dip2px(context, 88F * mRatio), 0)
            .setIsIncludePadding(false)
            .textSize(14F)
            .textColor(R.color.yw_ffffff)
                .backgroundImage( R.mipmap.va_game_snackbar)
            .callBack(SnackBarLaunchListener(appInfo))
            .duration(5000)
            .show()
        // After showing it, an exposure event is logged, code 4 with progress 100 is broadcast and
        // listeners are told the app changed.
        var map = HashMap<String, String>()
        map["game_name"] = appInfo.appName
        UMengEventUtils.onEvent("app_snack_bar_exposure", map)
        appItems[packageName]?.broadListener(packageName, 4, 100)
        notifyAppChanged(appInfo)
    }

    /**
     * Builds a listener bound to one package name. Status events map each download status to a
     * broadcast code, and possibly a toast, pause, install queue entry or dialog, and then end
     * with a change notification. Progress events only broadcast a percentage, and any other kind
     * is ignored.
     */
    private fun createDownloadListener(packageName: String): DownloadChangedListener {
        val instance = DownloadManager.getInstance()
        var changeListener = object : DownloadChangedListener {
            override fun onDownloadChanged(kind: DownloadChangedKind, model: DownloadModel) {
                when (kind) {
                    DownloadChangedKind.Status -> {
                        when (model.status) {
                            // Status 4 broadcasts code 6, queues the item for install only when an
                            // activity is in the foreground, and sends the download-success
                            // notification.
                            4 -> {
                                appItems[packageName]?.broadListener(
                                    packageName,
                                    6,0
                                )
                                if (BaseApplication.topActivity != null) {
                                    InstallQueue.get().addInstallItem(getAppItem(packageName))
                                }
                                getAppItem(packageName)?.let { notifyAppStatus(it) }
                            }
                            // Statuses 8 and 9 show an error toast, force the task to status 2,
                            // pause it and broadcast code 3.
                            8, 9 -> {
                                toast(context.getString(R.string.VA_download_error))
                                model.status = 2
                                instance.pauseDownload(model)
                                appItems[packageName]?.broadListener(
                                    packageName,
                                    3,0
                                )
                            }
                            // Status 7 toasts at most once per 3000 ms, measured from the last
                            // status-7 event, and broadcasts code 3.
                            7 -> {
                                if (System.currentTimeMillis() - lastNetToastTime > 3000) {
                                    toast(context.getString(R.string.VA_no_net_tip))
                                }
                                lastNetToastTime = System.currentTimeMillis()
                                appItems[packageName]?.broadListener(
                                    packageName,
                                    3,0
                                )
                            }
                            // Status 1 broadcasts code 1 with the current percentage.
                            1 -> {
                                appItems[packageName]?.broadListener(
                                    packageName,
                                    1, progressPercent(model)
                                )
                            }
                            // Two separate checks that can both fire. If more than 3000 ms have
                            // passed and the device is not on mobile data, it toasts, pauses and
                            // broadcasts code 2. If no network is available at all, it forces
                            // status 2, pauses and broadcasts code 2. The timestamp is updated
                            // either way.
                            12 -> {
                                val appItem = getAppItem(packageName)
                                if (System.currentTimeMillis() - lastNetToastTime > 3000
                                    && !NetworkStatusManager.getCurrentNetwork().networkMobile()) {
                                    toast(context.getString(R.string.VA_no_net_tip))
                                    instance.pauseDownload(model)
                                    appItem?.broadListener(
                                        packageName,
                                        2, progressPercent(model)
                                    )
                                }
                                if (!NetworkStatusManager.checkIsAvalible()) {
                                    model.status = 2
                                    instance.pauseDownload(model)
                                    appItem?.broadListener(
                                        packageName,
                                        2, progressPercent(model)
                                    )
                                }

                                lastNetToastTime = System.currentTimeMillis()
                            }
                            // Statuses 3 and 2 broadcast code 2. A data dialog appears only when
                            // launchApp saw wifi, the device is now on mobile data, no data dialog
                            // is open and an activity exists.
                            3, 2 -> {
                                appItems[packageName]?.broadListener(
                                    packageName,
                                    2, progressPercent(model)
                                )
                                val networkMobile = NetworkStatusManager.getCurrentNetwork().networkMobile()

                                if (netIsWifi && !NetworkStatusManager.checkIsWifi() && networkMobile && !dataPopupShown
                                    && BaseApplication.topActivity != null) {
                                    dataPopupShown = true
                                    appItems[packageName]?.broadListener(
                                        packageName,
                                        2, progressPercent(model)
                                    )
                                    // The dialog shows the bytes still to fetch; a total of 500 MB
                                    // with 200 MB done shows the formatted 300 MB.
                                    ButtonDialog(BaseApplication.topActivity!!).apply {
                                        show(
                                            "",
                                            context.getString(R.string.VA_flow_tip)
                                                    + StringUtils.formatByteSize(model.totalBytes - model.currentBytes)
                                                    + context.getString(R.string.VA_flow),
                                            context.getString(R.string.VA_cancel),
                                            context.getString(R.string.VA_continue_download)
                                        )
                                        setDialogTwoButtomTheme(DialogTwoButtonTheme.Horizontal_Blue)
                                        setOnDismissListener { dataPopupShown = false }
                                        setOnDialogTwoHorizontalBtnsClickListener(object :
                                            ButtonDialog.TwoButtonClickListener {
                                            // Continue turns off the wifi requirement for this
                                            // manager and for this task, then resumes through the
                                            // stored item, which must exist because of the !!.
                                            override fun onRightBtnClick(): DialogResult {
                                                needWifi = false
                                                var map = HashMap<String, String>()
                                                map["result"] = "continue"
                                                UMengEventUtils.onEvent("click_popup_data", map)
                                                model.isOnlyWifi = false
                                                val appItem = getAppItem(packageName)
                                                resumeDownload(appItem!!)
                                                return DialogResult.OK
                                            }

                                            override fun onLeftBtnClick(): DialogResult {
                                                var map = HashMap<String, String>()
                                                map["result"] = "cancel"
                                                UMengEventUtils.onEvent("click_popup_data", map)
                                                return DialogResult.Cancel
                                            }
                                        })
                                    }
                                }
                            }
                            else -> {
                            }
                        }
                        // Every status event, including ones with no matching case, ends with a
                        // change notification for the stored item.
                        getAppItem(packageName)?.let { notifyAppChanged(it) }
                    }
                    // Progess is the enum's own spelling. Progress events only broadcast the
                    // percentage; listeners are not notified.
                    DownloadChangedKind.Progess -> {
                        appItems[packageName]?.broadListener(
                            packageName,
                            1, progressPercent(model)
                        )
                    }
                    else -> {

                        // Other event kinds return before any broadcast or notification.
                        return
                    }
                }
            }
        }
        return changeListener
    }

    /**
     * Whole percent from the byte counts, with 0 when the total is 0. For example, 250 of 1000
     * bytes gives 25, and multiplying before dividing keeps 1 of 3 bytes at 33 rather than 0.
     */
    private fun progressPercent(model: DownloadModel): Int {
        return if (model.totalBytes != 0.toLong()) (model.currentBytes * 100 / model.totalBytes).toInt() else 0
    }

    /**
     * Builds and queues a new download task from the item. An empty URL returns silently. Callers
     * must have the package in appItems, through saveApp or a getAppItem lookup, because the
     * broadcast after queueing uses !!.
     */
    private fun startDownload(model: DownloadItem) {
        val downloadUrl = model.downloadUrl
        if (TextUtils.isEmpty(downloadUrl)) {
            return
        }
        val packageName = model.packageName
        val totalByte = model.totalByte
        val instance = DownloadManager.getInstance()
        val listener = createDownloadListener(packageName)
        val dbModel = DownloadModel()
        dbModel.appName = model.appName
        dbModel.downloadUrl = downloadUrl
        // Task settings: source 1, auto install on, visibility 2, and mobile data allowed because
        // isOnlyWifi is false. totalBytes comes from the item.
        dbModel.source = 1
        dbModel.setAutoInstall(true)
        dbModel.packageName = packageName
        dbModel.visibility=2
        dbModel.isOnlyWifi = false
        dbModel.totalBytes = totalByte
        // The absolute path from generateAppPath becomes fileName. syncWithLoadedData later passes
        // that same fileName to installOrUpdate as the file to install.
        dbModel.fileName = AppManagerHelper.INSTANCE.generateAppPath(dbModel.packageName).absolutePath
        // Extras carry the download type, the trId and the item's extraData to the download layer.
        dbModel.putExtra("download.task.reset.file.name.if.need",false)
        dbModel.putExtra("download.impl.type", model.downloadType)
        dbModel.putExtra("download.tr.id", model.trId)
        dbModel.putExtra("download_extra_data",model.extraData)
        dbModel.addDownloadChangedListener(listener)
        instance.addDownloadTask(dbModel)
        appItems[model.packageName]!!.broadListener(
            packageName,
            1,0
        )
        notifyAppChanged(getAppItem(model.packageName)!!)
    }

    /**
     * Attaches a listener for this package to the existing record, resumes it, broadcasts code 1
     * with the current percentage and notifies a change. downloadModel must be non-null.
     */
    private fun resumeDownload(appModel: AppItem) {
        val instance = DownloadManager.getInstance()
        val listener = createDownloadListener(appModel.packageName)
        val downloadModel = appModel.downloadModel
        downloadModel!!.addDownloadChangedListener(listener)
        instance.resumeDownload(downloadModel)
        appModel?.broadListener(
            appModel.packageName,
            1, progressPercent(downloadModel)
        )
        notifyAppChanged(appModel)
    }

    /**
     * Every running task is set to status 2 and paused. Unlike init, this leaves isOnlyWifi
     * unchanged.
     */
    private fun pauseAllDownloads() {
        val instance = DownloadManager.getInstance()
        var downloadMapExist = instance.downloads
        for (model in downloadMapExist.values) {
            if (model.isRuningTask) {
                model.status = 2
                DownloadManager.getInstance().pauseDownload(model)
            }
        }
    }

    /**
     * Gate run before a download. RAM and storage are checked first, then OS fit, where 0 passes,
     * 1 shows the too-low dialog and 2 the too-high dialog. Next, if wifi is still required and
     * missing, a data dialog is shown. Finally it starts a new download, restarts for a newer
     * edition, or resumes.
     */
    private fun checkAndDownload(appModel: AppItem) {
        val dbModelIsNull = appModel.downloadModel == null
        // Compares with currentModel's edition, so this needs launchApp to have run.
        val editionUpdated = appModel.edition > currentModel.edition
        if (AppDownloadChecker.checkRamAndStorage(appModel, context)) {
            if (AppDownloadChecker.checkOsFit(appModel) == 0) {
                if (needWifi && !NetworkStatusManager.checkIsWifi()) {
                    BaseApplication.topActivity ?: return
                    ButtonDialog(BaseApplication.topActivity!!).apply {
                        var restSize = ""
                        // Without a newer edition and with a record, the shown size is the bytes
                        // still remaining, or the full totalByte when none remain. For example,
                        // 800 of 800 done shows totalByte. Otherwise the full totalByte is shown,
                        // which casts the item to InstalledApp.
                        if (!dbModelIsNull && !editionUpdated) {
                            if (appModel.downloadModel!!.totalBytes - appModel.downloadModel!!.currentBytes == 0L)
                                restSize =
                                    StringUtils.formatByteSize((appModel as InstalledApp).totalByte)
                            else
                                restSize = StringUtils.formatByteSize(
                                    appModel!!.downloadModel!!.totalBytes - appModel.downloadModel!!.currentBytes
                                )
                        } else {
                            restSize = StringUtils.formatByteSize((appModel as InstalledApp).totalByte)
                        }
                        show(
                            "",
                            context!!.getString(R.string.VA_flow_tip) + restSize + context!!.getString(
                                R.string.VA_flow
                            ),
                            context!!.getString(R.string.VA_cancel),
                            context!!.getString(R.string.VA_continue_download)
                        )
                        setDialogTwoButtomTheme(DialogTwoButtonTheme.Horizontal_Blue)
                        setOnDialogTwoHorizontalBtnsClickListener(object :
                            ButtonDialog.TwoButtonClickListener {
                            override fun onRightBtnClick(): DialogResult {
                                needWifi = false
                                // saveApp runs first so the item is in appItems before
                                // startDownload's !! lookup.
                                saveApp(appModel!!)
                                if (dbModelIsNull) {
                                    startDownload(appModel!! as DownloadItem)
                                } else if (editionUpdated) {
                                    // For a newer edition, running tasks are paused, the old task
                                    // and its file are cancelled and the new edition is stored,
                                    // then the download starts again.
                                    pauseAllDownloads()
                                    DownloadManager.getInstance().cancelDownload(appModel.downloadModel, true)
                                    saveEdition(appModel!!)
                                    startDownload(appModel!! as DownloadItem)
                                } else {
                                    resumeDownload(appModel!!)
                                }
                                var map = HashMap<String, String>()
                                map["result"] = "continue"
                                UMengEventUtils.onEvent("click_popup_data", map)
                                return DialogResult.OK
                            }

                            override fun onLeftBtnClick(): DialogResult {
                                var map = HashMap<String, String>()
                                map["result"] = "cancel"
                                UMengEventUtils.onEvent("click_popup_data", map)
                                return DialogResult.Cancel
                            }
                        })
                    }
                } else {
                    // On wifi, or once needWifi is false, the same three branches run without a
                    // dialog. Only the newer-edition branch sends an extra change notification
                    // here.
                    saveApp(appModel)
                    if (dbModelIsNull) {
                        startDownload(appModel as DownloadItem)
                    } else {
                        if (editionUpdated) {
                            pauseAllDownloads()
                            DownloadManager.getInstance().cancelDownload(appModel.downloadModel, true)
                            saveEdition(appModel)
                            startDownload(appModel as DownloadItem)
                            notifyAppChanged(appModel)
                        } else {
                            resumeDownload(appModel)
                        }
                    }
                }
            } else {
                // OS mismatch: the one-button dialog shows the Android version name derived from
                // minVersionCode for result 1 or maxVersionCode for result 2.
                BaseApplication.topActivity ?: return
                ButtonDialog(BaseApplication.topActivity!!).apply {
                    if (AppDownloadChecker.checkOsFit(appModel) == 1) {
                        show(
                            context.getString(R.string.AV_system_version_low),
                            context.getString(
                                R.string.VA_phone_system_low_version_tip,
                                DeviceUtils.getOSVersionNameByVersionCode(appModel.minVersionCode)
                            ),
                            context.getString(R.string.VA_close)
                        )
                    } else if (AppDownloadChecker.checkOsFit(appModel) == 2) {
                        show(
                            context.getString(R.string.AV_system_version_high),
                            context.getString(
                                R.string.VA_phone_system_high_version_tip,
                                DeviceUtils.getOSVersionNameByVersionCode(appModel.maxVersionCode)
                            ),
                            context.getString(R.string.VA_close)
                        )
                    }
                    setDialogOneButtomTheme(DialogOneButtonTheme.Default_YiWan)
                    setOnDialogOneButtonClickListener(DismissCancelListener(this))
                }
            }
        } else {
            // Not enough RAM or storage: the dialog's second button is handled by
            // MemoryCleanDialogListener.
            BaseApplication.topActivity ?: return
            ButtonDialog(BaseApplication.topActivity!!).apply {
                show(
                    context.getString(R.string.VA_lack_storage), context.getString(
                        R.string.VA_more_storage
                    ), context.getString(R.string.VA_cancel), context.getString(R.string.VA_go_to_delete)
                )
                setDialogTwoButtomTheme(DialogTwoButtonTheme.Horizontal_Blue)
                setOnDialogTwoHorizontalBtnsClickListener(MemoryCleanDialogListener())
            }
        }
    }

    /**
     * Builds a record from the item, stores it and notifies a change; no download or launch
     * starts.
     */
    override fun launchAppLater(context: Activity, model: DownloadItem) {
        val installedApp = buildInstalledApp(model)
        saveApp(installedApp)
        notifyAppChanged(installedApp)
    }

    /**
     * Entry point when a game is tapped. It skips a game that is being installed, resets session
     * play time, adds uid to extraData and starts the loading track. It then sets currentModel and
     * resets the flags, records whether the device is on wifi, pauses other downloads, and
     * branches on the stored record and the network.
     */
    override fun launchApp(context: Activity, model: DownloadItem) {
        if (InstallQueue.get().checkIsInstalling(getAppItem(model.packageName))) {
            return
        }
        val playTimeManager = BaseApplication.getService("playGame") as PlayTimeManager
        playTimeManager.clearSessionPlayGameTime(model.packageName)
        val userService = BaseApplication.getService("login") as LoginService
        val userInfo = userService.getCurrentUserInfo()
        if (userInfo != null) {
            // uid is written into the passed model's extraData itself, before gameExtraData copies
            // it.
            model.extraData.put("uid", userInfo.uid)
        }
        gameExtraData = model.extraData.toString()
        AnalyticsUtils.startTrack("app_game_loading")
        val cashedItem = getAppItem(model.packageName)
        val cashedModel = cashedItem?.downloadModel
        // The stored item wins over the passed model, so later edition comparisons use the stored
        // edition.
        currentModel = getAppItem(model.packageName)?.let{
            it as DownloadItem
        }?:model
        gameLoader.gameId = model.appId
        needWifi = true
        installDialogShown = false
        if(model.downloadModel!=null) {
            model.downloadModel!!.isOnlyWifi = true
        }
        downloadListener = createDownloadListener(model.packageName)
        netIsWifi = NetworkStatusManager.checkIsWifi()
        val instance = DownloadManager.getInstance()
        var downloadMap = instance.downloads
        // Other downloads are paused unless the passed model's own record has status 4. The stored
        // record is skipped so it keeps its state for the checks below.
        if(model.downloadModel==null || model.downloadModel!!.status!= 4 ) {
            for (_model in downloadMap.values) {
                if (_model == cashedModel) continue
                DownloadManager.getInstance().pauseDownload(_model)
            }
        }
        // With a stored record, status 0 or 1 means the tap pauses the task. Otherwise a missing
        // network only toasts; on mobile data, status 4 goes on directly and any other status
        // shows the data dialog first; on wifi it goes on directly.
        if (cashedModel != null) {
            if (cashedModel.status == 0 || cashedModel.status == 1) {
                DownloadManager.getInstance().pauseDownload(cashedModel)
            } else {
                if (!NetworkStatusManager.checkIsAvalible()) {
                    toast(context.getString(R.string.VA_no_net_tip))
                } else {
                    if (!NetworkStatusManager.checkIsWifi()) {
                        if(cashedModel.status == 4) {
                            checkAndStartGame(model)
                        }else{
                            showDataPopup(model)
                        }
                    } else {
                        checkAndStartGame(model)
                    }
                }
            }
        } else {
            // With no stored record and an empty URL there is nothing to download, so the call
            // returns.
            if(model.downloadUrl == ""){
                return
            }
            if (!NetworkStatusManager.checkIsAvalible()) {
                toast(context.getString(R.string.VA_no_net_tip))
            } else {
                if (!NetworkStatusManager.checkIsWifi()) {
                    showDataPopup(model)
                } else {
                    checkAndStartGame(model)
                }
            }
        }
    }

    /**
     * Data dialog shown before continuing on mobile data. With no record it shows the model's
     * totalByte; otherwise it shows the stored record's remaining bytes, or the full size when 0
     * remain. Continue clears both wifi requirements and calls checkAndStartGame. This dialog sets
     * no dismiss listener.
     */
    private fun showDataPopup(model:DownloadItem){
        val cashedModel = model.downloadModel
        val app = getAppItem(model.packageName)
        BaseApplication.topActivity ?: return
        ButtonDialog(BaseApplication.topActivity!!).apply {
            var restSize=""
            if (cashedModel==null) {
                restSize=
                    StringUtils.formatByteSize(model!!.totalByte)
            }else{
                if (app!!.downloadModel!!.totalBytes - app.downloadModel!!.currentBytes == 0L)
                    restSize=
                        StringUtils.formatByteSize((app as InstalledApp).totalByte)
                else
                    restSize = StringUtils.formatByteSize(
                        app!!.downloadModel!!.totalBytes - app.downloadModel!!.currentBytes
                    )
            }

            show(
                "",
                context!!.getString(R.string.VA_flow_tip) + restSize+context!!.getString(
                    R.string.VA_flow),
                context!!.getString(R.string.VA_cancel),
                context!!.getString(R.string.VA_continue_download)
            )
            setDialogTwoButtomTheme(DialogTwoButtonTheme.Horizontal_Blue)
            setOnDialogTwoHorizontalBtnsClickListener(object :
                ButtonDialog.TwoButtonClickListener {
                override fun onRightBtnClick(): DialogResult {
                    needWifi = false
                    var map = HashMap<String, String>()
                    map["result"] = "continue"
                    UMengEventUtils.onEvent("click_popup_data", map)
                    model.downloadModel?.isOnlyWifi = false
                    checkAndStartGame(model)
                    return DialogResult.OK
                }

                override fun onLeftBtnClick(): DialogResult {
                    var map = HashMap<String, String>()
                    map["result"] = "cancel"
                    UMengEventUtils.onEvent("click_popup_data", map)
                    return DialogResult.Cancel
                }
            })
        }
    }

    /**
     * Acts on the passed model's own record. With none, it builds a new record and runs
     * checkAndDownload. Status 0 pauses; status 4 loads game details, which leads to
     * syncWithLoadedData. Statuses 3, 2, 8, 7, 9 and 21 resume after the checks. Any other status
     * does nothing.
     */
    private fun checkAndStartGame(model: DownloadItem) {
        val cashedModel = model.downloadModel
        if (cashedModel == null) {
            checkAndDownload(buildInstalledApp(model))
            return
        }
        if (cashedModel!!.status == 0) {
            DownloadManager.getInstance().pauseDownload(cashedModel)
            return
        }
        if (cashedModel!!.status == 4) {
            gameLoader.loadData(loadPageListener)
            return
        }

        if (cashedModel.status == 3
            || cashedModel.status == 2
            || cashedModel.status == 8
            || cashedModel.status == 7
            || cashedModel.status == 9
            || cashedModel.status == 21 ) {
            val packageName = cashedModel.packageName
            val appModel = getAppItem(packageName) ?: return
            // The same RAM, storage and OS checks as checkAndDownload, except that the version
            // names come from the model's minSdkVersion and maxSdkVersion. A passing check stores
            // the item and resumes without a network prompt.
            if (AppDownloadChecker.checkRamAndStorage(appModel, context)) {
                if (AppDownloadChecker.checkOsFit(appModel) == 0) {
                    saveApp(appModel)
                    resumeDownload(appModel)
                } else {
                    BaseApplication.topActivity ?: return
                    ButtonDialog(BaseApplication.topActivity!!).apply {
                        if (AppDownloadChecker.checkOsFit(appModel) == 1) {
                            show(
                                context.getString(R.string.AV_system_version_low),
                                context.getString(
                                    R.string.VA_phone_system_low_version_tip,
                                    DeviceUtils.getOSVersionNameByVersionCode(model.minSdkVersion)
                                ),
                                context.getString(R.string.VA_close)
                            )
                        } else if (AppDownloadChecker.checkOsFit(appModel) == 2) {
                            show(
                                context.getString(R.string.AV_system_version_high),
                                context.getString(
                                    R.string.VA_phone_system_high_version_tip,
                                    DeviceUtils.getOSVersionNameByVersionCode(model.maxSdkVersion)
                                ),
                                context.getString(R.string.VA_close)
                            )
                        }
                        setDialogOneButtomTheme(DialogOneButtonTheme.Default_YiWan)
                        setOnDialogOneButtonClickListener(DismissCancelListenerAlt(this))
                    }
                }
            } else {
                BaseApplication.topActivity ?: return
                ButtonDialog(BaseApplication.topActivity!!).apply {
                    show(
                        context.getString(R.string.VA_lack_storage), context.getString(
                            R.string.VA_more_storage
                        ), context.getString(R.string.VA_cancel), context.getString(R.string.VA_go_to_delete)
                    )
                    setDialogTwoButtomTheme(DialogTwoButtonTheme.Horizontal_Blue)
                    setOnDialogTwoHorizontalBtnsClickListener(MemoryCleanDialogListenerAlt())
                }
            }
        }
    }

    /**
     * Builds a new wifi-only record with an empty path, copying every listed field from the item.
     * apkType is 0 when the device matches any ban entry and 1 otherwise.
     */
    private fun buildInstalledApp(model: DownloadItem): AppItem {
        val installedApp = InstalledApp()
        installedApp.setIsOnlyWifi(true)
        installedApp.setAppPath("")
        var bannned = false
        val banPhones = model.banPhones
        // 品牌、型号、系统版本都命中禁用列表时不使用虚拟安装
        if (banPhones != null) {
            for (i in 0 until banPhones.size) {
                // Values are compared with spaces removed and case ignored, so a device model of
                // "AB 12" matches a ban entry of "ab12". An empty model or osVersion in an entry
                // matches any device, and the brand is always compared.
                val isBrand =
                    DeviceAppUtils.getDeviceBrand()?.replace(" ", "").equals(banPhones[i].brand?.replace(" ", ""), true)
                val isModel = if (!TextUtils.isEmpty(banPhones[i].model)) {
                    DeviceAppUtils.getSystemModel()?.replace(" ", "").equals(banPhones[i].model?.replace(" ", ""), true)
                } else {
                    true
                }
                val isVersion = if (!TextUtils.isEmpty(banPhones[i].osVersion)) {
                    DeviceAppUtils.getSystemVersion()?.replace(" ", "").equals(banPhones[i].osVersion?.replace(" ", ""), true)
                } else {
                    true
                }
                // All three conditions must hold for a single entry; the first matching entry ends
                // the loop.
                if (isBrand && isModel && isVersion) {
                    bannned = true
                    break
                }
            }
        }
        if (bannned) {
            installedApp.setApkType(0)
        } else {
            installedApp.setApkType(1)
        }
        installedApp.setIsWithDraw(false)
        installedApp.setPackageName(model.packageName)
        installedApp.setIconPathUrl(model.iconPathUrl)
        installedApp.setDownloadUrl(model.downloadUrl)
        installedApp.setAppName(model.appName)
        installedApp.setMinVersionCode(model.minSdkVersion)
        installedApp.setMaxVersionCode(model.maxSdkVersion)
        installedApp.setAppId(model.appId)
        installedApp.setTotalByte(model.totalByte)
        installedApp.setEdition(model.edition)
        installedApp.setMinRam(model.minRam)
        installedApp.setDateLine(model.dateLine)
        installedApp.setExtStorage(model.storage)
        installedApp.setExtraData(model.extraData)
        return installedApp
    }

    /**
     * Listeners are kept through weak references. A listener already present, compared by get(),
     * is not added twice. Entries whose listener has been collected stay in the list, and each
     * notifier receives the reference itself.
     */
    override fun addAppListChange(listener: AppListChangeListener): VirtualAppManager {
        var exist=false
        listChangeListeners.forEach {
            if(it.get()==listener){
                exist=true
            }
        }
        if(!exist) {
            listChangeListeners.add(WeakReference(listener))
            Log.d(TAG, "listenerList:add${listChangeListeners.size}")
        }
        return this
    }

    override fun getAppItem(packageName: String): AppItem? {
        return appItems[packageName]
    }

    /**
     * Copies the name and icon into the stored item, notifies an update and stores the item. An
     * unknown package does nothing.
     */
    override fun updateAppItem(model: DownloadItem) {
        getAppItem(model.packageName)?.let {
            it.setGameName(model.appName)
            it.setGameIcon(model.iconPathUrl)
            notifyAppUpdated(it)
            InstalledAppManager.addApp(it as InstalledApp)
        }
    }

    /**
     * Clears the withdrawn flag, stores the item and sends the withdrawn notification. The package
     * must be in appItems for the cast to InstalledApp to succeed.
     */
    override fun updateWithDrawGame(packageName: String) {
        val appItem = getAppItem(packageName)
        appItem?.isWithDraw = false
        InstalledAppManager.addApp(appItem as InstalledApp)
        notifyAppWithdrawn(appItem)
    }

    /**
     * Asks for confirmation; the actual delete happens in AppDeleteDialogListener, which gets this
     * manager, the item and the context.
     */
    override fun deleteAppItem(context: Context, modelVirtual: AppItem) {
        ButtonDialog(context!!).apply {
            show(
                context.getString(R.string.VA_delete_sure),
                context.getString(R.string.VA_delete_tip),
                context.getString(R.string.VA_cancel),
                context.getString(R.string.VA_delete)
            )
            setDialogTwoButtomTheme(DialogTwoButtonTheme.Horizontal_Back_Red)
            setOnDialogTwoHorizontalBtnsClickListener(AppDeleteDialogListener(this@VirtualAppManager,modelVirtual,context))
        }
    }

    /**
     * Newest dateLine first, at most maxSize entries. A negative maxSize makes subList throw.
     */
    override fun getAppList(maxSize: Long): MutableList<AppItem> {
        // Copies the map values, then sorts newest first when there are at least two. The result
        // is a subList view of that local copy; with 5 apps and maxSize 3 it holds the 3 newest.
        var appItems = ArrayList<AppItem>()
        for (item in this.appItems) {
            appItems.add(item.value)
        }
        if (appItems.size > 1) {
            appItems.sortWith(DateLineComparator())
        }
        val resultSize = Math.min(maxSize, appItems.size.toLong()).toInt()
        val result = appItems.subList(0, resultSize)
        for (info in result) {
            Log.d(TAG, "${info.dateLine}  dataLine")
        }
        return result
    }

    /**
     * Same as getAppList, but withdrawn items are left out before sorting.
     */
    override fun getAppListExceptWithDraw(maxSize: Long): MutableList<AppItem> {
        var appItems = ArrayList<AppItem>()
        for (item in this.appItems) {
            if (!item.value.isWithDraw) appItems.add(item.value)
        }
        if (appItems.size > 1) {
            appItems.sortWith(DateLineComparatorAlt())
        }
        val resultSize = Math.min(maxSize, appItems.size.toLong()).toInt()
        val result = appItems.subList(0, resultSize)
        return result
    }

    /**
     * appIds of withdrawn items, in map iteration order, with no sorting; at most maxSize are
     * returned.
     */
    override fun getAppIdListWithDraw(maxSize: Long): MutableList<Int> {
        var appItems = ArrayList<Int>()
        for (item in this.appItems) {
            if (item.value.isWithDraw) appItems.add(item.value.appId)
        }
        val resultSize = Math.min(maxSize, appItems.size.toLong()).toInt()
        val result = appItems.subList(0, resultSize)
        return result
    }

    /**
     * Stamps the current time on both the passed model and the stored entry. Because getAppList
     * sorts by dateLine, this moves the app to the front of that list.
     */
    private fun updateAppInfo(model: AppItem) {
        val dateLine = System.currentTimeMillis()
        model.dateLine = dateLine

        getAppItem(model.packageName)?.let {
            it.setGameIcon(model.iconPathUrl)
            it.setGameName(model.appName)
            it.dateLine = dateLine
        }
        InstalledAppManager.addApp(model as InstalledApp)
    }

    /**
     * Copies the edition into the stored entry, then stores the passed model, which must be an
     * InstalledApp.
     */
    private fun saveEdition(model: AppItem) {
        getAppItem(model.packageName)?.let {
            it.edition = model.edition
        }
        InstalledAppManager.addApp(model as InstalledApp)
    }

    /**
     * Copies hasPlay into the stored entry, stores the passed model and notifies an update.
     */
    fun resetHasPlay(modelVirtual: AppItem){
        getAppItem(modelVirtual.packageName)?.let {
            it.hasPlay = modelVirtual.hasPlay
        }
        InstalledAppManager.addApp(modelVirtual as InstalledApp)
        notifyAppUpdated(modelVirtual)
    }

    /**
     * Copies apkType into the stored entry, then stores the passed model.
     */
    private fun saveApkType(model: AppItem) {
        getAppItem(model.packageName)?.let {
            it.apkType = model.apkType
        }
        InstalledAppManager.addApp(model as InstalledApp)
    }

    /**
     * The model is always stored. The map entry and the added notification happen only the first
     * time a package is seen, so an existing in-memory object is never replaced here.
     */
    private fun saveApp(model: AppItem) {
        InstalledAppManager.addApp(model as InstalledApp)
        if (!appItems.containsKey(model.packageName)) {
            appItems.put(model.packageName, model)
            notifyAppAdded(model)
        }
    }

    /**
     * Each of these notify methods posts one notifier per weak reference to the UI thread, so
     * listeners run there regardless of the calling thread.
     */
    private fun notifyAppAdded(model: AppModel) {
        listChangeListeners.forEach {
            Log.d(TAG, "${it}")
            Log.d(TAG, "${it.get()}")
            UiThreadUtils.runOnUiThread(AppAddNotifier(it, model))
        }
    }

    internal fun notifyAppRemoved(model: AppModel) {
        listChangeListeners.forEach {
            Log.d(TAG, "${it}")
            Log.d(TAG, "${it.get()}")
            UiThreadUtils.runOnUiThread(AppRemoveNotifier(it, model))
        }
    }

    private fun notifyAppUpdated(model: AppModel) {
        listChangeListeners.forEach {
            Log.d(TAG, "${it}")
            Log.d(TAG, "${it.get()}")
            UiThreadUtils.runOnUiThread(AppInfoChangeNotifier(it, model))
        }
    }

    /**
     * Unlike the others, this accepts a null model, which some callers pass when the package is
     * missing from the map.
     */
    private fun notifyAppChanged(model: AppModel?) {
        listChangeListeners.forEach {
            Log.d(TAG, "${it}")
            Log.d(TAG, "${it.get()}")
            UiThreadUtils.runOnUiThread(AppStatusChangeNotifier(it, model))
        }
    }

    private fun notifyAppStatus(model: AppModel) {
        listChangeListeners.forEach {
            Log.d(TAG, "${it}")
            Log.d(TAG, "${it.get()}")
            UiThreadUtils.runOnUiThread(AppDownloadSucNotifier(it, model))
        }
    }

    private fun notifyAppInstalled(model: AppModel) {
        listChangeListeners.forEach {
            Log.d(TAG, "${it}")
            Log.d(TAG, "${it.get()}")
            UiThreadUtils.runOnUiThread(AppInstalledNotifier(it, model))
        }
    }

    private fun notifyAppReady(model: AppModel) {
        listChangeListeners.forEach {
            Log.d(TAG, "${it}")
            Log.d(TAG, "${it.get()}")
            UiThreadUtils.runOnUiThread(AppStartNotifier(it, model))
        }
    }

    private fun notifyAppWithdrawn(model: AppModel) {
        listChangeListeners.forEach {
            Log.d(TAG, "${it}")
            Log.d(TAG, "${it.get()}")
            UiThreadUtils.runOnUiThread(AppSoldOutChangeNotifier(it, model))
        }
    }

    /**
     * Sends the installed notification only for a package already in appItems.
     */
    fun setAppInstalled(packageName: String) {
        getAppItem(packageName)?.let { notifyAppInstalled(it) }
    }


    /**
     * Appended to by addAppListChange and walked by every notify method.
     */
    private var listChangeListeners = ArrayList<WeakReference<AppListChangeListener>>()
    /**
     * In-memory view of stored apps, keyed by package name. init fills it, saveApp adds to it, and
     * every getAppItem lookup reads it.
     */
    internal var appItems = ConcurrentHashMap<String, AppItem>()

    /**
     * Newest first: a dateLine of 200 sorts before 100.
     */
    private class DateLineComparator : Comparator<AppItem> {

        override fun compare(o1: AppItem, o2: AppItem): Int {
            return compareValues(o2.dateLine, o1.dateLine)
        }
    }

    /**
     * Uses the same descending dateLine order; getAppListExceptWithDraw sorts with it.
     */
    private class DateLineComparatorAlt : Comparator<AppItem> {

        override fun compare(o1: AppItem, o2: AppItem): Int {
            return compareValues(o2.dateLine, o1.dateLine)
        }
    }

}
