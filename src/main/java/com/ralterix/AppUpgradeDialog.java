/*
 * Shows an app or plugin upgrade in a non-cancelable dialog and drives its download and install.
 * bindView records the model and view status, then either runs doDownload or shows the inform or
 * install screen. doDownload reuses an existing download record only when its URL matches and its
 * file still exists; otherwise it cancels the record and starts a fresh download only for the
 * DownloadingView status. The dialog registers itself as a download listener, and
 * onDownloadChanged always does its work on the main thread, moving the view to the downloading or
 * error screen or, through doDownloadSuccess, to plugin install or APK install. Subclasses supply
 * the screens by overriding the empty bind hooks.
 */
package com.ralterix;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.test.suitebuilder.annotation.Suppress;
import android.widget.Toast;

import com.dialog.CardDialog;
import com.syroria.lib_dialog.Priority;
import com.download.DownloadChangedKind;
import com.download.DownloadChangedListener;
import com.download.DownloadHelper;
import com.download.DownloadManager;
import com.download.DownloadModel;
import com.download.OnPrepareListener;
import com.download.install.ApkInstaller;
import com.framework.manager.storage.StorageVolume;
import com.framework.utils.AH;
import com.framework.utils.AppUtils;
import com.framework.utils.TaskUtil;
import com.ralterix.models.IUpgradeModel;

import java.io.File;

public abstract class AppUpgradeDialog extends CardDialog implements DownloadChangedListener{

    /**
     * Set by bindView and read by the download, install, reboot and dismiss steps, so those steps
     * rely on bindView having run first with a non-null model.
     */
    protected IUpgradeModel mUpradeViewModel;

    /**
     * doDownload starts a new download only when this is DownloadingView.
     */
    protected ViewStatus mViewStatus;

    public AppUpgradeDialog(Context context){
        super(context);
        // initView runs inside the superclass constructor chain, before any subclass field
        // initializers, so overrides must not rely on those fields.
        initView();
        setCancelable(false);
    }

    @Override
    public Priority getPriority(){
        return Priority.High;
    }

    protected void initView(){
        //override me
    }

    @Suppress
    public void bindView(IUpgradeModel upgradeModel, ViewStatus viewStatus){
        // A null model returns before anything is recorded, so mViewStatus and the model keep
        // their earlier values.
        if(upgradeModel == null){
            return;
        }
        mViewStatus = viewStatus;
        mUpradeViewModel = upgradeModel;
        switch (mViewStatus){
        // Both pre-download statuses show the pre-download screen and then call doDownload, but
        // because mViewStatus is not DownloadingView, doDownload can only resume or show an
        // existing matching download and never starts a new one.
        case PreDownloadView:
        case NoRemindPreDownloadView:
            bindProDownloadView();
            doDownload();
            break;
        case DownloadingView:
            doDownload();
            break;
        case ShowInformView:
            bindInformView();
            break;
        case ShowInstallView:
            bindInstallView();
            break;
        }
    }

    @Override
    public void dismiss(){
        super.dismiss();
        // Detaching this dialog from the package's download record stops later progress and status
        // events from reaching a closed dialog.
        DownloadModel oldDownloadModel = DownloadManager.getInstance().getDownloadInfo(mUpradeViewModel.getPackageName());
        if(oldDownloadModel != null){
            oldDownloadModel.removeDownloadChangedListener(this);
        }
    }

    /**
     * 显示预下载界面
     */
    protected void bindProDownloadView(){
        //override me
    }

    /**
     * 显示下载界面
     */
    protected void bindDownloadingView(DownloadModel downloadModel){
        //override me
    }

    /**
     * 显示下载错误界面
     */
    protected void bindDownloadErrorView(){
        //override me
    }

    /**
     * 显示消息通知界面
     */
    protected void bindInformView(){
        //override me
    }

    /**
     * 显示安装界面
     */
    protected void bindInstallView(){
        //override me
    }

    /**
     * 插件安装成功后，显示重启界面
     */
    @Suppress
    protected void bindShowRebootView(DownloadModel downloadModel){
        //override me
    }

    /**
     * 显示APP封面图片
     */
    protected void bindTitleBackground(Bitmap titleBackground){
    }

    /**
     * 开始下载
     */
    protected void doDownload(){
        //下载
        DownloadModel downloadModel = DownloadManager.getInstance().getDownloadInfo(mUpradeViewModel.getPackageName());
        if(downloadModel != null){
            String oldUrl = downloadModel.getDownloadUrl();
            String newUrl = mUpradeViewModel.getDownloadUrl();
            boolean isSameUrl = oldUrl.equals(newUrl);
            File oldDownloadedFile = new File(downloadModel.getFileName());
            boolean checkIsSuccess = oldDownloadedFile.exists();
            // A record is reused only if both checks pass; for example, a matching URL whose file
            // was deleted falls through to the cancel branch below.
            if(isSameUrl && checkIsSuccess){
                // Status 4 is handled as a finished download here, so no download runs: plugins go
                // to the reboot screen and apps go to the install screen.
                if(downloadModel.getStatus() == 4){
                    if(mUpradeViewModel.isPlugin()){
                        bindShowRebootView(downloadModel);
                    } else{
                        bindInstallView();
                    }
                } else{
                    bindDownloadingView(downloadModel);
                    // Registration comes before resumeDownload so that no event from the resumed
                    // download is missed, and the synthetic Status event then brings the view in
                    // line with the record's current status right away.
                    downloadModel.rmAddDownloadChangedListener(this);
                    DownloadManager.getInstance().resumeDownload(downloadModel);
                    onDownloadChanged(DownloadChangedKind.Status, downloadModel);
                }
                // Returning here skips the fresh-download block, even for DownloadingView.
                return;
            } else{
                // If the stale record's file still exists and this is not a plugin upgrade, its
                // path is queued so that clearOldPkg deletes it after the next completed download.
                DownloadManager.getInstance().cancelDownload(downloadModel, false);
                if(checkIsSuccess){
                    if(mUpradeViewModel != null && !mUpradeViewModel.isPlugin()){
                        AppUpgradeManager.addOldPkg(downloadModel.getFileName());
                    }
                }
            }
        }
        if(mViewStatus == ViewStatus.DownloadingView){
            OnPrepareListener<IUpgradeModel> listener = new OnPrepareListener<IUpgradeModel>(mUpradeViewModel);
            listener.setDownloadPriority(1);
            // A null storage volume means there is no room, so only the no_free_space toast
            // appears and no download or listener is set up.
            StorageVolume storageVolume = DownloadHelper.checkStorage(listener);
            if(storageVolume != null){
                listener.setStorageType(storageVolume.getStorageType());
                downloadModel = DownloadHelper.doDownload(null, listener);
                if(downloadModel != null){
                    downloadModel.rmAddDownloadChangedListener(this);
                }
                // This is called even when doDownload returned null, so overrides must accept a
                // null model.
                bindDownloadingView(downloadModel);
            } else{
                Toast.makeText(getContext(), R.string.no_free_space, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * 预下载成功后，执行安装/合并/更新
     */
    protected void doDownloadSuccess(final DownloadModel downloadModel){
        if(mUpradeViewModel.isPlugin()){
            // Plugin installation runs off the main thread, and the result comes back to the
            // listener on the main thread.
            AppUpgradeManager.asyncPluginInstall(mUpradeViewModel, downloadModel, new OnPluginInstallListener(){

                @Override
                public void onCompleted(PluginStatus status){
                    if(status != PluginStatus.Success){
                        // After cancelPatch, doDownload runs again; it starts a new download only
                        // when mViewStatus is DownloadingView. A failed full package leaves the
                        // view unchanged.
                        if(mUpradeViewModel.isPatch()){ //如果是补丁包，安装失败后，再申请完整包升级
                            mUpradeViewModel.cancelPatch();
                            doDownload(); //下载完整包
                        }
                    } else{
                        bindShowRebootView(downloadModel);
                    }
                }
            });
        } else{
            // For apps, the install screen is bound first and then the installer is given the
            // stored file.
            bindInstallView();
            showAppInstall();
        }
    }

    protected void showAppInstall(){
        final DownloadModel downloadModel = DownloadManager.getInstance().getDownloadInfo(mUpradeViewModel.getPackageName());
        if(downloadModel != null){
            ApkInstaller.installAllApk(downloadModel.getFileName());
        }
        // A non-forced upgrade is snoozed for today only, because false skips the per-version
        // opt-out, and then the dialog closes. A forced upgrade keeps the dialog open.
        if(!mUpradeViewModel.isForceUp()){
            AppUpgradeManager.canelRemindUpgrade(mUpradeViewModel, false);
            dismiss();
        }
    }

    /**
     * 执行重启APP操作
     */
    protected void doRebootApp(final Intent intent){
        if(intent == null){
            return;
        }
        DownloadModel downloadModel = DownloadManager.getInstance().getDownloadInfo(mUpradeViewModel.getPackageName());
        if(downloadModel != null){
            // Emptying the inform extra makes checkInform find nothing to show for this package
            // after the restart.
            downloadModel.putExtra(AppUpgradeManager.INFORM_PLUGIN_MODEL, "");
        }
        // After a 300 ms pause on a separate thread, the intent's service is started and the
        // current process is killed. An interrupt only prints the trace and the restart still
        // happens.
        Thread rebootAppThread = new Thread(new Runnable(){

            @Override
            public void run(){
                try{
                    Thread.sleep(300);
                } catch(InterruptedException e){
                    e.printStackTrace();
                }
                AH.getApplication().startService(intent);
                AppUtils.killCurrentProcess();
            }
        });
        rebootAppThread.start();
    }

    @Override
    public void onDownloadChanged(final DownloadChangedKind kind, final DownloadModel downloadModel){
        final int status = downloadModel.getStatus();
        // Events from other threads are reposted through TaskUtil.main and re-enter this method on
        // the main thread, because the bind hooks update views.
        if(Looper.myLooper() == Looper.getMainLooper()){
            // Only Progress events refresh the downloading view, while the status checks apply to
            // every kind of event: 4 leads to installation, and 7, 12 or 8 show the error view.
            if(kind == DownloadChangedKind.Progess){
                bindDownloadingView(downloadModel);
            }
            if(status == 4){
                //下载成功-执行安装/合并/更新
                doDownloadSuccess(downloadModel);
                // Queued old packages are deleted right after doDownloadSuccess returns, without
                // waiting for an asynchronous plugin install to finish.
                AppUpgradeManager.clearOldPkg();
            } else if (status == 7 || status == 12 || status == 8){
                bindDownloadErrorView();
            }
        } else{
            TaskUtil.main(new Runnable(){

                @Override
                public void run(){
                    onDownloadChanged(kind, downloadModel);
                }
            });
        }
    }
}
