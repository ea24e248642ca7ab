/*
 * A non-cancellable, full-width upgrade prompt that shows the version name and description, then
 * switches one button and a progress bar between pre-download, downloading, install and retry
 * states. The AppUpgradeDialog base calls the bind*View methods, and each of them except the error
 * view records its state in mViewStatus; onClick reads mViewStatus to choose between starting the
 * download, installing, retrying or dismissing. retryDownload is set by the error view and cleared
 * when progress arrives. The close button asks DownloadManager about the package: a download in
 * one of the listed statuses is paused and a continue-or-cancel dialog is shown, otherwise the
 * prompt stops or dismisses.
 */
package com.syroria.lib_upgrade

import android.content.Context
import android.graphics.Bitmap
import android.support.v4.content.ContextCompat
import android.support.v7.widget.CardView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.syroria.lib_dialog.ButtonDialog
import com.syroria.lib_dialog.DialogResult
import com.syroria.lib_dialog.theme.DialogTwoButtonTheme
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_utils.utils.ToastUtils
import com.syroria.lib_widget.TextProgressBar
import com.download.DownloadChangedListener
import com.download.DownloadManager
import com.download.DownloadModel
import com.framework.manager.network.NetworkStatusManager
import com.framework.utils.UMengEventUtils
import com.ralterix.AppUpgradeDialog
import com.ralterix.ViewStatus
import com.ralterix.models.IUpgradeModel

/**
 * @param upgradeKind 升级类型
 *
 **/
class UpgradePromptDialog(context: Context?, private val upgradeKind: String) : AppUpgradeDialog(context), View.OnClickListener, DownloadChangedListener {

    /**
     * Set only in bindDownloadErrorView and cleared in bindDownloadingView; onClick's fall-through
     * branch uses it to choose between retrying and dismissing.
     */
    private var retryDownload = false


    override fun initView() {
        super.initView()
        setContentView(layoutInflater.inflate(R.layout.dialog_app_update, null))
        // Together with the next line, keeps back presses and outside taps from closing the
        // prompt.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val mRoot: CardView = findViewById(R.id.dialog_root)
        // The CardView's own background is made transparent.
        mRoot.setCardBackgroundColor(ContextCompat.getColor(BaseApplication.get(), android.R.color.transparent))
    }

    override fun getWindowWidthScale(): Float {

        // A width scale of 1, so the window width is not reduced.
        return 1f
    }

    override fun bindView(download: IUpgradeModel, status: ViewStatus) {
        super.bindView(download, status)

        findViewById<TextView>(R.id.versionUpdateTitle).text = "v " + download.versionName
        // The appended newline leaves a blank line after the description.
        findViewById<TextView>(R.id.versionUpdateContent).text = download.description + "\n"

        findViewById<TextProgressBar>(R.id.progressBar).setTextSize(11f)
        findViewById<TextProgressBar>(R.id.progressBar).setBeforeProgressTextColor(R.color.yw_ff9533)
        findViewById<TextProgressBar>(R.id.progressBar).setAfterProgressTextColor(R.color.yw_ffffff)

        findViewById<TextView>(R.id.updateBtn).setOnClickListener(this)
        findViewById<ImageView>(R.id.closeBtn).setOnClickListener(this)
        // Forced upgrades hide the close button, which removes the cancel path through
        // cancelDownload2.
        findViewById<ImageView>(R.id.closeBtn).visibility = if (download.isForceUp) View.GONE else View.VISIBLE
    }

    override fun bindInstallView() {
        mViewStatus = ViewStatus.ShowInstallView
        findViewById<TextProgressBar>(R.id.progressBar).visibility = View.GONE
        findViewById<TextView>(R.id.updateBtn).visibility = View.VISIBLE
        // The "latest" kind gets the plain install label; any other kind gets the quick-install
        // label.
        if (upgradeKind == "latest") {
            findViewById<TextView>(R.id.updateBtn).text = context.getString(R.string.app_upgrade_action_install)
        } else {
            findViewById<TextView>(R.id.updateBtn).text = context.getString(R.string.app_upgrade_action_install_quick)
        }

    }

    override fun bindDownloadingView(downloadModel: DownloadModel) {
        mViewStatus = ViewStatus.DownloadingView
        findViewById<TextView>(R.id.updateBtn).visibility = View.GONE
        findViewById<TextProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        // The first argument is thousandProgressNumber divided by 10, so a value of 750 passes 75,
        // alongside downloadModel.progress.
        findViewById<TextProgressBar>(R.id.progressBar).setProgress(downloadModel.thousandProgressNumber / 10, downloadModel.progress)
        // Progress coming in means the download is running, so a later tap that falls through
        // dismisses instead of restarting the download.
        retryDownload = false
    }

    override fun bindProDownloadView() {
        mViewStatus = ViewStatus.PreDownloadView
        findViewById<TextView>(R.id.updateBtn).visibility = View.VISIBLE
        findViewById<TextProgressBar>(R.id.progressBar).visibility = View.GONE
        findViewById<TextView>(R.id.updateBtn).text = context.getString(R.string.app_upgrade_action_update)

    }

    /**
     * This leaves mViewStatus as it was, so onClick reaches the retry check only when the status
     * is not one of the pre-download or install states.
     */
    override fun bindDownloadErrorView() {
        findViewById<TextView>(R.id.updateBtn).visibility = View.VISIBLE
        findViewById<TextProgressBar>(R.id.progressBar).visibility = View.GONE
        findViewById<TextView>(R.id.updateBtn).text = context.getString(R.string.app_upgrade_action_download_retry)
        retryDownload = true
    }

    override fun onClick(v: View) {

        if (v == findViewById<TextView>(R.id.updateBtn)) {
            // The analytics result is "非强制升级" for a non-forced model, and "强制升级" for a forced
            // model or when there is no model.
            if (mUpradeViewModel != null) {
                if (!mUpradeViewModel!!.isForceUp) {
                    UMengEventUtils.onEvent("app_popup_update_choose", "result", "非强制升级")
                } else {
                    UMengEventUtils.onEvent("app_popup_update_choose", "result", "强制升级")
                }

            } else {
                UMengEventUtils.onEvent("app_popup_update_choose", "result", "强制升级")
            }
            if (mViewStatus == ViewStatus.PreDownloadView || mViewStatus == ViewStatus.NoRemindPreDownloadView) {
                // The status switches before doDownload, so a second tap no longer matches this
                // branch. With retryDownload false, that tap falls through to dismiss.
                mViewStatus = ViewStatus.DownloadingView
                doDownload()
                // The download starts in every case; off Wi-Fi, the user only gets a long warning
                // toast.
                if (!NetworkStatusManager.checkIsWifi()) {
                    ToastUtils.showToast(BaseApplication.get().getString(R.string.app_upgrade_action_download_hint_3g_remind), BaseApplication.topActivity, Toast.LENGTH_LONG)
                }
            } else if (mViewStatus == ViewStatus.ShowInstallView) {
                showAppInstall()
            } else {
                if (retryDownload) {
                    // A retry needs an available network; otherwise a toast is shown and the
                    // dialog stays in the error state.
                    if (NetworkStatusManager.checkIsAvalible()) {
                        mViewStatus = ViewStatus.DownloadingView
                        doDownload()
                    } else {
                        ToastUtils.showToast(BaseApplication.get().getString(R.string.app_upgrade_action_download_network_retry), BaseApplication.topActivity, Toast.LENGTH_LONG)
                    }

                } else {
                    // Any other state with no pending retry just closes the prompt.
                    dismiss()
                }

            }

        } else if (v == findViewById<ImageView>(R.id.closeBtn)) {

            UMengEventUtils.onEvent("app_popup_update_choose", "result", "取消")

            cancelDownload2()

        }

    }

    private fun cancelDownload2() {
        // A null result means DownloadManager holds nothing for this package, and stopUpgrade
        // handles that case.
        val downloadInfo = DownloadManager.getInstance().getDownloadInfo(mUpradeViewModel!!.packageName)
        if (downloadInfo == null) {
            stopUpgrade()
        } else {
            val status = downloadInfo.getStatus()
            // download still in progress: pause it and ask whether to cancel
            if (status == 0 ||
                    status == 1 ||
                    status == 19 ||
                    status == 21 ||
                    status == 12) {
                // The download is paused before asking, so it does not go on while the user
                // decides; the right button resumes it.
                DownloadManager.getInstance().pauseDownload(downloadInfo)
                showCancelDownloadDialog()
            } else {
                // Other statuses dismiss directly, without the canelRemindUpgrade call in
                // stopUpgrade.
                dismiss()
            }

        }
    }

    /**
     * 下载中弹出取消下载提示框
     * */
    private fun showCancelDownloadDialog() {
        ButtonDialog(context).apply {
            setDialogTwoButtomTheme(DialogTwoButtonTheme.Horizontal_Blue)
            setCancelable(false)
            setOnDialogTwoHorizontalBtnsClickListener(object : ButtonDialog.TwoButtonClickListener {

                override fun onRightBtnClick(): DialogResult? {
                    // The download info is looked up again at click time rather than captured when
                    // the dialog was built.
                    val downloadInfo = DownloadManager.getInstance().getDownloadInfo(mUpradeViewModel!!.packageName)
                    // Resumes the download that cancelDownload2 paused, and the upgrade prompt
                    // stays open.
                    DownloadManager.getInstance().resumeDownload(downloadInfo)
                    return DialogResult.OK
                }

                override fun onLeftBtnClick(): DialogResult? {
                    // The left button abandons the upgrade: stopUpgrade may pause the download and
                    // then closes the prompt.
                    stopUpgrade()
                    return DialogResult.Cancel
                }
            })
            show(0, R.string.app_upgrade_action_download_cancel_dialog_title,
                    R.string.app_upgrade_action_download_cancel_dialog_cancel,
                    R.string.app_upgrade_action_download_cancel_dialog_continue)
        }
    }

    private fun stopUpgrade() {
        // The pause and its toast happen only in DownloadingView, and only when DownloadManager
        // still has an entry for the package.
        if (mViewStatus == ViewStatus.DownloadingView) {
            val downloadInfo = DownloadManager.getInstance().getDownloadInfo(mUpradeViewModel!!.packageName)
            if (downloadInfo != null) {
                DownloadManager.getInstance().pauseDownload(downloadInfo)
                ToastUtils.showToast(BaseApplication.get().getString(R.string.app_upgrade_action_download_stop), BaseApplication.topActivity, Toast.LENGTH_LONG)
            }

        }
        // For the four listed states, canelRemindUpgrade is called with false; every path through
        // this method then dismisses.
        if (mViewStatus == ViewStatus.NoRemindPreDownloadView ||
                mViewStatus == ViewStatus.PreDownloadView
                || mViewStatus == ViewStatus.DownloadingView ||
                mViewStatus == ViewStatus.ShowInstallView) {

            AppUpgradeController.canelRemindUpgrade(mUpradeViewModel, false)
        }
        dismiss()
    }

    /**
     * Left empty, so any title background bitmap is ignored.
     */
    override fun bindTitleBackground(bitmap: Bitmap?) {

    }
}
