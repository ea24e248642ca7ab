/*
 * Runs app-upgrade checks through the inherited AppUpgradeManager flow, as a lazily created
 * singleton. checkStableUpgrade and checkLatestUpgrade store the kind in upgradeKind before
 * calling checkUpgrade. The load hooks, the condition check and the dialog factory run later and
 * read that field, so they see the kind of the most recent check started. Results go to a weakly
 * held listener. The loading dialog is shown only for the latest kind and is closed by either load
 * hook.
 */
package com.syroria.lib_upgrade;

import android.app.Activity;
import android.content.Context;

import com.syroria.lib_dialog.CommonLoadingDialog;
import com.syroria.lib_framework.BaseApplication;
import com.syroria.lib_utils.utils.ToastUtils;
import com.download.DownloadManager;
import com.download.DownloadModel;
import com.framework.utils.UMengEventUtils;
import com.ralterix.AppUpgradeDialog;
import com.ralterix.AppUpgradeManager;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class AppUpgradeController extends AppUpgradeManager {

    private static AppUpgradeController sInstance;

    @Override
    protected AppUpgradeDataProvider newAppUpgradeProvider() {
        return new AppUpgradeDataProvider();
    }

    private CommonLoadingDialog loadingDialog;

    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Clearing the field makes a second call do nothing.
            loadingDialog = null;
        }
    }

    private void showLoading(Activity activity) {
        loadingDialog = new CommonLoadingDialog(activity);
        loadingDialog.show(activity.getString(R.string.app_upgrade_loading_checking));
    }

    public void checkStableUpgrade() {
        // Only the stable check resets hasNewVersion; a latest check keeps the previous value
        // until a successful load replaces it.
        hasNewVersion = false;
        upgradeKind = "stable";
        checkUpgrade(upgradeKind);
    }

    public void checkLatestUpgrade(Activity activity) {
        upgradeKind = "latest";
        showLoading(activity);
        checkUpgrade(upgradeKind);
    }

    private String upgradeKind;

    public static AppUpgradeController getInstance() {
        // Creation is synchronized on the class so that concurrent first calls share one instance.
        synchronized (AppUpgradeController.class) {
            if (sInstance == null) {
                sInstance = new AppUpgradeController();
            }
        }
        return sInstance;
    }

    @Override
    protected void onUpgradeLoadFailure(Throwable throwable, int statusCode, String errString, int type, JSONObject error) {
        super.onUpgradeLoadFailure(throwable, statusCode, errString, type, error);
        dismissLoading();
        // A failure is reported as success false with no new version, and only when a model exists
        // and the listener is still reachable.
        if (mUpgradeModel != null && resultListener != null && resultListener.get() != null) {
            resultListener.get().onCheckResult(upgradeKind, false, false);

        }
    }

    @Override
    protected void onUpgradeLoadSuccess() {
        super.onUpgradeLoadSuccess();
        dismissLoading();
        if (mUpgradeModel != null) {
            // The cast assumes the model is the lib_upgrade AppUpgradeModel that
            // AppUpgradeDataProvider builds; its flag is copied here so callers can read
            // hasNewVersion.
            hasNewVersion = ((AppUpgradeModel) mUpgradeModel).hasNewVersion;
            if (resultListener != null && resultListener.get() != null) {
                resultListener.get().onCheckResult(upgradeKind, true, hasNewVersion);
            }
        }
    }

    @Override
    protected boolean checkUpgradeCondition() {
        boolean isLatestCheck = "latest".equals(mAppUpgradeProvider.getCheckUpgradeKind());
        boolean check = super.checkUpgradeCondition();
        // When the inherited condition rejects a latest check, a toast shows the
        // app_upgrade_news_version string; a rejected stable check shows nothing.
        if (!check && isLatestCheck) {
            ToastUtils.Companion toastUtils = ToastUtils.Companion;
            String content = BaseApplication.Companion.get().getString(R.string.app_upgrade_news_version);
            toastUtils.showToast(content, BaseApplication.Companion.getTopActivity(), 1);
        }
        if (check) {
            checkExistingDownload();
        }
        return check;
    }

    @Override
    protected AppUpgradeDialog newAppUpgradeDialog(Context context) {
        // The exposure event's source label separates automatic (stable) checks from manual ones.
        if ("stable".equals(upgradeKind)) {
            UMengEventUtils.onEvent("app_popup_update_exposure", "source", "自动检测");
        } else {
            UMengEventUtils.onEvent("app_popup_update_exposure", "source", "人为检测");
        }
        return new UpgradePromptDialog(context, upgradeKind);
    }

    private void checkExistingDownload() {
        if (mUpgradeModel == null) {
            return;
        }


        String packageName = mUpgradeModel.getPackageName();
        String downloadUrl = mUpgradeModel.getDownloadUrl();
        DownloadModel downloadModel = DownloadManager.getInstance().getDownloadInfo(packageName);
        if (downloadModel != null) {
            boolean exist = downloadUrl.equals(downloadModel.getDownloadUrl());
        }


    }

    public boolean hasNewVersion;

    /**
     * Held weakly so the long-lived singleton does not keep the listener alive; once the listener
     * is collected, results are dropped.
     */
    private WeakReference<UpgradeResultListener> resultListener;

    public void setAppUpgradeListener(UpgradeResultListener listener) {
        if (listener != null) {
            resultListener = new WeakReference<>(listener);
        } else {
            resultListener = null;
        }
    }

    public interface UpgradeResultListener {
        void onCheckResult(String upgradeKind, boolean success, boolean thereNewVersion);
    }
}
