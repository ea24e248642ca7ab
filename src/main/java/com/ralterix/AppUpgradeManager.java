/*
 * Checks for an app or plugin upgrade and chooses between reminding the user, downloading silently
 * and installing. checkUpgrade sets the check kind on the provider off the main thread and then
 * starts loading. On success the model is stored and, if its version code is higher than the
 * installed one, passed to checkUpgradeDownload. A "latest" check, or one made off Wi-Fi that is
 * not a forced plugin upgrade, shows a reminder dialog; otherwise the package downloads in the
 * background and its completion triggers installation. Plugin packages are copied into the app's
 * files directory, merged with a patch when needed and registered by reflection.
 */
package com.ralterix;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.download.DownloadChangedKind;
import com.download.DownloadChangedListener;
import com.download.DownloadHelper;
import com.download.DownloadInfoHelper;
import com.download.DownloadManager;
import com.download.DownloadModel;
import com.download.OnPrepareListener;
import com.download.install.PatchInstaller;
import com.framework.config.Config;
import com.framework.manager.network.NetworkStatusManager;
import com.framework.manager.storage.StorageVolume;
import com.framework.net.ILoadPageEventListener;
import com.framework.swapper.ApplicationSwapper;
import com.framework.utils.AH;
import com.framework.utils.AppUtils;
import com.framework.utils.CA;
import com.framework.utils.DateUtils;
import com.framework.utils.FileUtils;
import com.framework.utils.JSONUtils;
import com.framework.utils.RefInvoker;
import com.framework.utils.TaskUtil;
import com.ralterix.config.UpgradeConfigKey;
import com.ralterix.models.AppUpgradeModel;
import com.ralterix.models.IUpgradeModel;
import com.ralterix.models.PluginModel;
import com.ralterix.provider.AppUpgradeProvider;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public abstract class AppUpgradeManager implements DownloadChangedListener{

    /**
     * These class names are resolved only at run time through RefInvoker, so a rename of those
     * classes is not caught when compiling.
     */
    private static final String BASE_PLUGIN_MODEL = "com.m4399.plugin.models.BasePluginModel";

    private static final String PLUGIN_Model_Manager = "com.m4399.plugin.PluginModelManager";

    /**
     * Set when a plugin is registered; onAppBeforeExit reads it and clears it.
     */
    protected static boolean isAppExitToKillProcess = false;

    /**
     * 待显示的插件消息通知，保存在下载信息的扩展字段中
     */
    public static final String INFORM_PLUGIN_MODEL = "pref.inform.plugin.model";

    /**
     * Static, so one queue is shared by every manager and dialog. addOldPkg fills it and
     * clearOldPkg deletes the files and empties it.
     */
    private static ArrayList<String> mDelFilePaths = new ArrayList<String>();

    protected AppUpgradeProvider mAppUpgradeProvider;
    protected AppUpgradeModel mUpgradeModel;

    private void setUpdateModel(AppUpgradeModel appUpgradeModel){
        mUpgradeModel = appUpgradeModel;
    }

    /**
     * The provider is created lazily through the overridable newAppUpgradeProvider hook. Some
     * methods read mAppUpgradeProvider directly and depend on this getter having run earlier.
     */
    protected final AppUpgradeProvider getAppUpgradeProvider(){
        if(mAppUpgradeProvider == null){
            mAppUpgradeProvider = newAppUpgradeProvider();
        }
        return mAppUpgradeProvider;
    }

    protected AppUpgradeProvider newAppUpgradeProvider(){
        return new AppUpgradeProvider();
    }

    /**
     * The installed code comes from the provider for plugins and from the startup config for the
     * app. The local Bundle holds the last version details only when the provider's last code is
     * higher, and empty values otherwise.
     */
    private void setHasNewVersion(){
        int currentVersionCode = 0;
        if(mUpgradeModel.isPlugin()){ //插件升级
            currentVersionCode = mAppUpgradeProvider.getPluginVersionCode();
        } else{ //主包
            currentVersionCode = ApplicationSwapper.getInstance().getStartupConfig().getVersionCode();
        }
        Bundle bundle = new Bundle();
        if(mAppUpgradeProvider.getLastVersionCode() > currentVersionCode){
            bundle.putString("extra.app.last.version", mAppUpgradeProvider.getLastVersion());
            bundle.putInt("extra.app.last.version.code", mAppUpgradeProvider.getLastVersionCode());
            bundle.putParcelable("extra.upgrade.model", mUpgradeModel);
        } else{
            bundle.putString("extra.app.last.version", "");
            bundle.putInt("extra.app.last.version.code", 0);
        }
    }

    /**
     * 是否不再提醒某个版本
     */
    private static boolean isVersionNoRemind(int versionCode){
        // The stored value is the version code written by canelRemindUpgrade when the user opts
        // out of one version; it is unboxed before comparing.
        return versionCode == (Integer) Config.getValue(UpgradeConfigKey.NO_REMIND_UPGRADE_VERSION);
    }

    /**
     * 是否今日不再提醒
     */
    private static boolean isTodayNoRemind(){
        // The stored value is the cancel timestamp from canelRemindUpgrade, and it suppresses
        // reminders only while DateUtils places it within today.
        return DateUtils.isWithinToday((long) Config.getValue(UpgradeConfigKey.NO_REMIND_TODAY_UPGRADE));
    }

    /**
     * 更新前检测
     */
    public final void checkUpgrade(final String upgradeKind){
        // Setting the check kind runs through TaskUtil.onAsync, and loadData is started from the
        // onMain step with the provider it returns.
        TaskUtil.onAsync(new Callable<AppUpgradeProvider>(){

            @Override
            public AppUpgradeProvider call() throws Exception{
                AppUpgradeProvider appUpgradeProvider = getAppUpgradeProvider();
                appUpgradeProvider.setCheckAppUpgradeKind(upgradeKind);
                return appUpgradeProvider;
            }
        }).onMain(new TaskUtil.Task<AppUpgradeProvider>(){
            public void run(AppUpgradeProvider result){
                upgradeLoadData(result);
            }
        });
    }

    private void upgradeLoadData(AppUpgradeProvider appUpgradeProvider){
        ILoadPageEventListener loadPageListener;
        // A null provider means no load is made and neither success nor failure is reported.
        if(appUpgradeProvider != null){
            loadPageListener = new ILoadPageEventListener(){
                @Override
                public void onSuccess(){
                    onUpgradeLoadSuccess();
                }

                @Override
                public void onFailure(Throwable e, int statusCode, String content, int totalPage, JSONObject extend){
                    onUpgradeLoadFailure(e, statusCode, content, totalPage, extend);
                }

                @Override
                public void onBefore(){
                }
            };
            appUpgradeProvider.loadData(loadPageListener);
        }
    }

    protected void onUpgradeLoadSuccess(){
        final AppUpgradeModel appUpdateModel = getAppUpgradeProvider().getUpgradeModel();
        // A load that succeeds without a model is passed to the failure hook with status 0 and a
        // message, so subclasses handle both cases in one place.
        if(appUpdateModel == null){
            onUpgradeLoadFailure(null, 0, "getAppUpgradeProvider().getUpgradeModel() 返回的model为空", 0, null);
            return;
        }
        // The model is stored first because setHasNewVersion and the later download callback read
        // mUpgradeModel.
        setUpdateModel(appUpdateModel);
        setHasNewVersion();
        // The flow stops here when the server's version is not newer than the installed one.
        if(!checkUpgradeCondition()){
            return;
        }
        checkUpgradeDownload(appUpdateModel);
    }

    /**
     * Empty by default, so failures are dropped unless a subclass overrides this.
     */
    protected void onUpgradeLoadFailure(Throwable e, int statusCode, String content, int totalPage, JSONObject extend){
    }

    /**
     * 判断是否满足升级条件
     */
    protected boolean checkUpgradeCondition(){
        AppUpgradeModel appUpdateModel = mAppUpgradeProvider.getUpgradeModel();
        if(appUpdateModel != null){
            int currentVersionCode = 0;
            if(appUpdateModel.isPlugin()){ //插件升级
                currentVersionCode = mAppUpgradeProvider.getPluginVersionCode();
            } else{ //主包
                currentVersionCode = ApplicationSwapper.getInstance().getStartupConfig().getVersionCode();
            }
            // For example, a server code of 120 against an installed 120 returns false and 121
            // returns true. A missing model also returns false.
            return (appUpdateModel.getVersionCode() > currentVersionCode);
        }
        return false;
    }

    /**
     * 判断是否满足提醒用户升级的条件
     */
    private boolean checkRemindUpgradeCondition(AppUpgradeModel appUpdateModel){
        if("latest".equals(appUpdateModel.getUpgradeKind())){//如果是最新的
            return true;
        }
        // Either opt-out blocks the reminder. For example, a model of version 51 is still blocked
        // after the user opted out of version 50 earlier today, because the today flag applies to
        // every version.
        boolean isVersionNoRemind = isVersionNoRemind(appUpdateModel.getVersionCode()); //是否不再提醒某个版本
        boolean isTodayNoRemind = isTodayNoRemind(); //是否今日不再提醒
        return !(isVersionNoRemind || isTodayNoRemind); //可以提醒
    }

    /**
     * 检测是否需要下载更新安装包
     *
     * @param appUpdateModel 应用信息
     */
    private void checkUpgradeDownload(AppUpgradeModel appUpdateModel){
        if(appUpdateModel == null){
            return;
        }
        //检测网络状态
        boolean isWifi = NetworkStatusManager.checkIsWifi();
        boolean isLatest = "latest".equals(appUpdateModel.getUpgradeKind()); //是否为latest检查
        boolean isPluginForceUp = appUpdateModel.isPlugin() && appUpdateModel.isForceUp(); //是否插件强制更新
        // For example, a plain app upgrade on mobile data gives isWifi false and isPluginForceUp
        // false, so the user is reminded. On Wi-Fi, or for a forced plugin upgrade off Wi-Fi, the
        // package downloads silently instead.
        if(isLatest || (!isWifi && !isPluginForceUp)){ //latest检查，或非wifi且非插件强制更新时，提醒用户更新
            if(checkRemindUpgradeCondition(appUpdateModel)){ //默认是可以提醒的，除非用户选择'不再提醒'
                //移除旧下载的监听
                String pkg = appUpdateModel.getPackageName();
                DownloadModel downloadInfo = DownloadManager.getInstance().getDownloadInfo(pkg);
                if(downloadInfo != null){
                    // Detaching stops this manager's onDownloadChanged from prompting installation
                    // for the earlier download, since the dialog now handles it.
                    downloadInfo.removeDownloadChangedListener(this);
                }
                onRemindUpgrade(appUpdateModel); //显示提醒更新
            }
        } else{
            DownloadModel downloadInfo = addUpgradeDownload(appUpdateModel);
            if(downloadInfo != null){
                // While attached, this manager's onDownloadChanged prompts installation once
                // status 4 arrives.
                downloadInfo.addDownloadChangedListener(this);
            }
        }
    }

    /**
     * 添加升级包下载
     */
    public DownloadModel addUpgradeDownload(AppUpgradeModel appUpdateModel){
        if(appUpdateModel == null){
            return null;
        }
        String pkg = appUpdateModel.getPackageName();
        String newUrl = appUpdateModel.getDownloadUrl();
        DownloadModel downloadModel = DownloadManager.getInstance().getDownloadInfo(pkg);
        if(downloadModel != null){
            String oldUrl = downloadModel.getDownloadUrl();
            boolean isSameUrl = newUrl.equals(oldUrl);
            File oldDownloadedFile = new File(downloadModel.getFileName());
            boolean checkIsSuccess = oldDownloadedFile.exists();
            // With a matching URL and an existing file, status 4 fires the completion handler at
            // once, status 0 returns the record untouched, and any other status resumes it. In
            // every case the same record is returned.
            if(isSameUrl && checkIsSuccess){
                int downloadStatus = downloadModel.getStatus();
                if(downloadStatus == 4){
                    //触发下载完成
                    onDownloadChanged(DownloadChangedKind.Status, downloadModel);
                } else if(downloadStatus != 0){
                    DownloadManager.getInstance().resumeDownload(downloadModel);
                } else{
                    return downloadModel;
                }
            } else{
                //取消旧下载
                DownloadManager.getInstance().cancelDownload(downloadModel, false);
                if(checkIsSuccess){
                    if(!appUpdateModel.isPlugin()){
                        AppUpgradeManager.addOldPkg(downloadModel.getFileName());
                    }
                }
                downloadModel = null;
            }
        }
        if(downloadModel == null){
            OnPrepareListener<AppUpgradeModel> listener = new OnPrepareListener<AppUpgradeModel>(appUpdateModel);
            listener.setDownloadPriority(1);
            // With no storage volume the method returns null, so the caller attaches no listener.
            StorageVolume storageVolume = DownloadHelper.checkStorage(listener);
            if(storageVolume != null){
                listener.setStorageType(storageVolume.getStorageType());
                downloadModel = DownloadHelper.doDownload(null, listener);
            }
        }
        return downloadModel;
    }

    /**
     * 提醒更新
     */
    public final void onRemindUpgrade(AppUpgradeModel appUpdateModel){
        boolean isLatest = "latest".equals(appUpdateModel.getUpgradeKind());
        // Forced or "latest" upgrades use PreDownloadView and all others use
        // NoRemindPreDownloadView. In the dialog, neither status starts a new download on its own.
        ViewStatus preStatus = ViewStatus.NoRemindPreDownloadView;
        if(appUpdateModel.isForceUp() || isLatest){
            preStatus = ViewStatus.PreDownloadView;
        }
        showAppUpgradeDialog(appUpdateModel, preStatus);
    }

    /**
     * 提醒安装
     */
    public final void onRemindInstallUpgrade(final DownloadModel downloadModel, final AppUpgradeModel upgradeModel){
        // Returns silently if either argument is null, so no install or dialog follows.
        if(downloadModel == null || upgradeModel == null){
            return;
        }
        if(upgradeModel.isPlugin()){ //插件安装/升级
            AppUpgradeManager.asyncPluginInstall(upgradeModel, downloadModel, new OnPluginInstallListener(){

                @Override
                public void onCompleted(PluginStatus status){
                    if(status == PluginStatus.Success){ //安装插件成功
                        PluginModel pluginModel = upgradeModel.getPluginModel();
                        // On success with an inform flag, the plugin's JSON is stored in the
                        // download's extras, where checkInform picks it up later for a matching
                        // version.
                        if(pluginModel != null && pluginModel.isInform()){ //检查是否有消息通知
                            downloadModel.putExtra(AppUpgradeManager.INFORM_PLUGIN_MODEL, pluginModel.getJson().toString());
                        }
                    } else if(upgradeModel.isPatch()){ //如果是补丁包，安装失败后，再申请完整包升级
                        upgradeModel.cancelPatch();
                        // After cancelPatch, this reruns the whole flow from the provider's
                        // current model, which can start a new download. A failed full package
                        // does nothing further.
                        onUpgradeLoadSuccess(); //请求完整包升级
                    }
                }
            });
        } else{
            // Apps are not installed here; the dialog opens directly on the install screen.
            showAppUpgradeDialog(upgradeModel, ViewStatus.ShowInstallView);
        }
    }

    /**
     * 取消更新
     */
    public static void canelRemindUpgrade(IUpgradeModel upgradeModel, boolean isNoRemindThisVersion){
        // Models of any other type are ignored. Cancelling a plugin or a non-forced app upgrade
        // records the choice, while cancelling a forced app upgrade kills the process.
        if(upgradeModel instanceof AppUpgradeModel){
            AppUpgradeModel pkgUpdateModel = (AppUpgradeModel) upgradeModel;
            if(pkgUpdateModel.isPlugin() || !pkgUpdateModel.isForceUp()){ //插件点击取消或者app非强制更新
                if(isNoRemindThisVersion){ //不再提醒此版本
                    Config.setValue(UpgradeConfigKey.NO_REMIND_UPGRADE_VERSION, upgradeModel.getVersionCode());
                }
                // The today timestamp is written on every recorded cancel, so reminders stop for
                // the rest of the day even when isNoRemindThisVersion is false.
                Config.setValue(UpgradeConfigKey.NO_REMIND_TODAY_UPGRADE, System.currentTimeMillis());
            } else{
                AppUtils.killCurrentProcess();
            }
        }
    }

    @Override
    public void onDownloadChanged(DownloadChangedKind kind, final DownloadModel downloadModel){
        // Only a Status event with status 4 counts. The manager detaches first so that this
        // completion is handled once, then prompts installation on the main thread with the stored
        // mUpgradeModel.
        if(kind == DownloadChangedKind.Status && downloadModel.getStatus() == 4){
            downloadModel.removeDownloadChangedListener(this);
            TaskUtil.main(new Runnable(){

                @Override
                public void run(){
                    onRemindInstallUpgrade(downloadModel, mUpgradeModel);
                }
            });
            clearOldPkg();
        }
    }

    public static void addOldPkg(String pkgPath){
        mDelFilePaths.add(pkgPath);
    }

    public static void clearOldPkg(){
        // Deletes every queued path before clearing the list. Both this class and the dialog call
        // this after a completed download.
        for(String mDelFilePath : mDelFilePaths){
            FileUtils.deleteFile(mDelFilePath);
        }
        mDelFilePaths.clear();
    }

    /**
     * 插件异步安装
     *
     * @param pluginDownload 下载信息对象
     * @param listener       安装结果监听事件
     */
    public static void asyncPluginInstall(final IUpgradeModel model, final DownloadModel pluginDownload, final OnPluginInstallListener listener){
        // If any argument is null, the method returns without calling the listener.
        if(listener == null || pluginDownload == null || model == null){
            return;
        }
        // Moving the file, merging the patch and registering the plugin run off the main thread,
        // and the resulting status reaches the listener through onMain.
        TaskUtil.onAsync(new Callable<PluginStatus>(){
            @Override
            public PluginStatus call() throws Exception{
                move2AppFile(pluginDownload);
                PluginStatus status = onPluginDownloaded(model, pluginDownload);
                return status;
            }
        }).onMain(new TaskUtil.Task<PluginStatus>(){
            public void run(PluginStatus result){
                listener.onCompleted(result);
            }
        });
    }

    private static void move2AppFile(DownloadModel pluginDownload){
        File oldFile = new File(pluginDownload.getFileName());
        // A file already inside the app's files directory is left as is. Otherwise it is copied
        // there under the same name, for example p.apk becomes filesDir/p.apk. The original is
        // deleted and the new path saved only after a successful copy, so a failed copy keeps the
        // old path.
        if(oldFile.exists() && !oldFile.getAbsolutePath().startsWith(AH.getApplication().getFilesDir().getAbsolutePath())){
            String newFilePath = AH.getApplication().getFilesDir() + File.separator + oldFile.getName();
            boolean isSuccessMove = FileUtils.copyFile(pluginDownload.getFileName(), newFilePath);
            if(isSuccessMove){
                oldFile.delete();
                pluginDownload.setFileName(newFilePath);
                //保存最新的文件路径
                DownloadInfoHelper.updateInfo(pluginDownload);
            }
        }
    }

    /**
     * 插件下载完成后的安装
     *
     * @param pluginDownload 下载插件信息对象
     */
    private static PluginStatus onPluginDownloaded(IUpgradeModel upgradeModel, DownloadModel pluginDownload){
        boolean result = false;
        // Patch handling must succeed first. The file path is then read again because merging can
        // change the download info before the package is registered.
        if(!checkPluginPatch(pluginDownload)){
            return PluginStatus.PatchFailed;
        }
        String filePath = pluginDownload.getFileName();//合并补丁后的新插件路径
        // The second argument true is passed as a Boolean to the reflected addNetPlugin, and its
        // result is unboxed to decide success.
        result = (boolean) RefInvoker.invokeStaticMethod(PLUGIN_Model_Manager, "addNetPlugin", new Class[]{String.class, Boolean.class}, new Object[]{filePath, true});
        if(result){ //更新插件
            // The process is marked to be killed on exit, and the new versionCode is saved only
            // when the package manager can parse the archive.
            isAppExitToKillProcess = true; //插件更新后，退出时杀死进程
            PackageInfo info = AH.getApplication().getPackageManager().getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
            if(info != null){
                Config.setValue(UpgradeConfigKey.NEW_PLUGIN_VERSION_CODE, info.versionCode);
            }
            return PluginStatus.Success;
        }
        // If registration returns false, the result is InitFailed, which callers treat like any
        // other non-success status.
        return PluginStatus.InitFailed;
    }

    /**
     * 检测下载完成的网络包（补丁包/完整包），对更新包进行合并
     *
     * @param pluginDownload 网络包对象
     * @return 下载的包是否可用
     */
    private static boolean checkPluginPatch(DownloadModel pluginDownload){
        String pkgName = pluginDownload.getPackageName();
        // Full packages pass through unchanged. For a patch, a merge is attempted only when the
        // installed plugin model and its file path are both found through reflection; otherwise
        // true is returned without merging.
        if(pluginDownload.isPatch()){
            Object pluginModel = RefInvoker.invokeStaticMethod(PLUGIN_Model_Manager, "getPluginModel", new Class[]{String.class}, new Object[]{pkgName});
            if(pluginModel != null){
                String oldPluginFilePath = (String) RefInvoker.getField(pluginModel, BASE_PLUGIN_MODEL, "mFilePath");
                if(!TextUtils.isEmpty(oldPluginFilePath)){
                    boolean isSuccess = PatchInstaller.mergePatch(new File(oldPluginFilePath), pluginDownload);
                    if(!isSuccess){ //补丁包合并错误
                        return false;
                    }
                    // The download info is saved again after a successful merge, and
                    // onPluginDownloaded then reads the file name from it.
                    DownloadInfoHelper.updateInfo(pluginDownload);
                }
            }
        }
        return true;
    }

    /**
     * APP退出前的操作
     */
    public void onAppBeforeExit(Activity activity, int resultCode){
        if(activity == null){
            return;
        }
        // The flag is cleared before the kill, so a single plugin update leads to at most one kill
        // at exit.
        if(isAppExitToKillProcess){
            isAppExitToKillProcess = false;
            AppUtils.killCurrentProcess(); //插件更新杀进程
        }
    }

    /**
     * 检测是否有未读消息通知
     */
    public void checkInform(String pkg, int newVersion){
        // The stored inform is shown at most once. It needs a current activity, a download record
        // with a non-empty extra, an inform flag and an exact version match. For example, a stored
        // version 30 with newVersion 31 keeps the extra for a later call.
        Activity activity = CA.getActivity();
        if(activity == null){
            return;
        }
        DownloadModel downloadModel = DownloadManager.getInstance().getDownloadInfo(pkg);
        if(downloadModel == null){
            return;
        }
        String jsonStr = (String) downloadModel.getExtra(INFORM_PLUGIN_MODEL);
        if(TextUtils.isEmpty(jsonStr)){
            return;
        }
        PluginModel pluginModel = new PluginModel();
        pluginModel.parse(JSONUtils.parseJSONObjectFromString(jsonStr));
        if(!pluginModel.isInform()){
            return;
        }
        if(pluginModel.getVersionCode() == newVersion){
            showAppUpgradeDialog(pluginModel, ViewStatus.ShowInformView);
            // Clearing the extra after showing the dialog stops it from appearing on later checks.
            downloadModel.putExtra(INFORM_PLUGIN_MODEL, "");
        }
    }

    /**
     * 显示更新的信息的显示界面
     */
    public final void showAppUpgradeDialog(final IUpgradeModel updateModel, ViewStatus viewStatus){
        Activity activity = CA.getActivity();
        // Without a current activity, or when the hook returns a null dialog, nothing is shown and
        // no error is reported.
        if(activity == null){
            return;
        }
        final AppUpgradeDialog dialog = newAppUpgradeDialog(activity);
        if(dialog == null){
            return;
        }
        // The model is bound before show. With no background URL, the dialog shows at once with a
        // null bitmap.
        dialog.bindView(updateModel, viewStatus);
        if(TextUtils.isEmpty(updateModel.getTitleBackground())){
            dialog.bindTitleBackground(null);
            dialog.show();
            return;
        }
        // The Handler belongs to the calling thread, so binding and showing run back on that
        // thread, which must have a Looper.
        final Handler handler = new Handler();
        // The image is fetched on a new thread with 10-second connect and read timeouts. An
        // IOException gives a null bitmap, and the dialog is still shown.
        Thread getImageThread = new Thread(new Runnable(){

            @Override
            public void run(){
                Bitmap bmp;
                InputStream in = null;
                URLConnection conn = null;
                try{
                    URL picUrl = new URL(updateModel.getTitleBackground());
                    conn = picUrl.openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    in = conn.getInputStream();
                    bmp = BitmapFactory.decodeStream(in);
                } catch(IOException e){
                    e.printStackTrace();
                    bmp = null;
                } finally{
                    if(in != null){
                        try{
                            in.close();
                        } catch(IOException ignored){
                        }
                    }
                    // Only HTTP connections are disconnected explicitly; the stream is closed
                    // either way.
                    if(conn instanceof HttpURLConnection){
                        ((HttpURLConnection) conn).disconnect();
                    }
                }
                final Bitmap titleBackground = bmp;
                handler.post(new Runnable(){

                    @Override
                    public void run(){
                        dialog.bindTitleBackground(titleBackground);
                        dialog.show();
                    }
                });
            }
        });
        getImageThread.start();
    }

    /**
     * 实例化一个AppUpgradeDialog对象
     */
    protected abstract AppUpgradeDialog newAppUpgradeDialog(Context context);

}
