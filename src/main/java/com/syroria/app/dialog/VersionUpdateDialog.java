/*
 * Shows an app version update prompt built from an AppVerEntity.DataBean and drives its download
 * progress display. show fills in the title and content and chooses between the cancel/confirm row
 * and the single forced-update label based on the force flag. Tapping confirm or the forced label
 * checks the network, then calls the VersionUpdateListener directly on Wi-Fi or first asks through
 * a CustomDialog whether to use mobile data. During the download, onProgress swaps the buttons for
 * a progress bar, and resetDialog closes the dialog and restores the initial views; both post
 * their work to mHandler, and the clicked flag, cleared in dismiss, lets only one confirm per
 * showing reach the listener.
 */
package com.syroria.app.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.entity.AppVerEntity;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;

import java.math.BigDecimal;

/**
 * description:版本更新
 */

public class VersionUpdateDialog extends BaseDialog {
    @BindView(R.id.dialog_version_update_content_tv)
    TextView dialogVersionUpdateContentTv;
    @BindView(R.id.dialog_version_update_cancel)
    TextView dialogVersionUpdateCancel;
    @BindView(R.id.dialog_version_update_confirm)
    TextView dialogVersionUpdateConfirm;
    @BindView(R.id.dialog_version_update_choice_rl)
    RelativeLayout dialogVersionUpdateChoiceRl;
    @BindView(R.id.dialog_version_update_progress)
    View dialogVersionUpdateProgress;
    @BindView(R.id.dialog_version_update_progress_tv)
    TextView dialogVersionUpdateProgressTv;
    @BindView(R.id.dialog_version_update_progress_rl)
    RelativeLayout dialogVersionUpdateProgressRl;
    @BindView(R.id.dialog_version_update_force_tv)
    TextView dialog_version_update_force_tv;
    @BindView(R.id.dialog_version_update_title_tv)
    TextView dialog_version_update_title_tv;
    /**
     * Created with no Looper argument, so it posts to the thread that constructs the dialog;
     * onProgress and resetDialog route their view changes through it.
     */
    private Handler mHandler = new Handler();
    /**
     * Set by the first confirm and cleared only in dismiss, so further confirms while the dialog
     * stays open are ignored.
     */
    private boolean clicked = false;

    /**
     * Cached layout params of the progress bar; its width is rewritten to show progress and set
     * back to 0 on reset.
     */
    private ViewGroup.LayoutParams lp;


    VersionUpdateListener listener;
    private AppVerEntity.DataBean verEntity;

    public VersionUpdateDialog(Activity activity, AppVerEntity.DataBean verEntity, VersionUpdateListener listener) {
        super(activity);
        // The back key cannot cancel the prompt, so it closes only through dismiss.
        mDialog.setCancelable(false);
        this.listener = listener;
        this.verEntity = verEntity;
    }

    public void show() {
        dialog_version_update_title_tv.setText(verEntity.getTitle());
        dialogVersionUpdateContentTv.setText(verEntity.getContent());
        // Only the exact string "1" counts as forced; then the cancel/confirm row is hidden and
        // the forced label is the only button.
        if (verEntity.getForce().equals("1")) {
            //强制更新
            dialogVersionUpdateChoiceRl.setVisibility(View.GONE);
            dialog_version_update_force_tv.setVisibility(View.VISIBLE);
        } else {
            //非强制更新
            dialogVersionUpdateChoiceRl.setVisibility(View.VISIBLE);
            dialog_version_update_force_tv.setVisibility(View.GONE);
        }
        mDialog.show();
    }

    /**
     * 更新下载进度
     *
     * @param totalProgress
     * @param currentProgress
     */
    public void onProgress(double totalProgress, double currentProgress) {
        // Fraction done, rounded half-up to two decimals: 337 of 1000 gives 0.34.
        final double progress = new BigDecimal(currentProgress / totalProgress).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                dialog_version_update_force_tv.setVisibility(View.GONE);
                dialogVersionUpdateChoiceRl.setVisibility(View.GONE);
                dialogVersionUpdateProgressRl.setVisibility(View.VISIBLE);
                // Fetched lazily on the first update; resetDialog shares the same cached object.
                if (lp == null) {
                    lp = dialogVersionUpdateProgress.getLayoutParams();
                }
                LogUtil.i(TAG, "progress==" + progress);
                // Bar and text change only above 10 percent: 0.05 leaves them as they were, while
                // 0.25 sets the bar to a quarter of the container width and the text to 25%.
                if (progress * 100 > 10) {
                    lp.width = (int) (dialogVersionUpdateProgressRl.getWidth() * progress);
                    dialogVersionUpdateProgress.setLayoutParams(lp);
                    String text = String.valueOf(((int) Math.round(progress * 100))) + "%";
                    LogUtil.i(TAG, "text==" + text);
                    dialogVersionUpdateProgressTv.setText(text);
                }
            }
        });
    }


    @OnClick({R.id.dialog_version_update_cancel, R.id.dialog_version_update_confirm, R.id.dialog_version_update_force_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_version_update_cancel:
                dismiss();
                break;
            case R.id.dialog_version_update_confirm:
            case R.id.dialog_version_update_force_tv:
                // Both the confirm and the forced labels take this path; with no network only a
                // toast appears and the listener is not called.
                if (!CommonUtil.isNetworkAvailable(mActivity)) {
                    //无网络
                    ToastUtil.show(R.string.no_net_des);
                    return;
                }
                if (CommonUtil.isWifi(mActivity)) {
                    //wifi网络直接下载
                    onConfirmClick();
                } else {
                    //提示用户是否要用流量下载
                    showMobileDesDialog();
                }
                break;
        }
    }

    /**
     * 确认下载
     */
    private void onConfirmClick() {
        // The Wi-Fi path and the mobile-data prompt both end here, so the once-only guard covers
        // both.
        if (clicked) return;
        clicked = true;
        if (listener != null) {
            listener.onConfirm();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the flag after closing lets the next showing confirm again.
        clicked = false;
    }

    /**
     * 显示流量下载提示框
     */
    private void showMobileDesDialog() {
        final CustomDialog dialog = new CustomDialog(mActivity);
        dialog.showCusDialog("温馨提示", mActivity.getResources().getString(R.string.warning_4G_update), "取消", "确定");
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirmClick();
                dialog.dismiss();
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling the mobile-data prompt closes the update dialog as well only when
                // force is "0"; for any other value the update dialog stays open.
                if ("0".equals(verEntity.getForce())){
                    dismiss();
                }
            }
        });
    }


    /**
     * 重置窗口
     */
    public void resetDialog() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (lp == null) {
                    lp = dialogVersionUpdateProgress.getLayoutParams();
                }
                //先关闭窗口
                dismiss();
                dialogVersionUpdateProgressRl.setVisibility(View.GONE);
                dialogVersionUpdateChoiceRl.setVisibility(View.VISIBLE);
                dialog_version_update_force_tv.setVisibility(View.GONE);
                lp.width = 0;
                dialogVersionUpdateProgress.setLayoutParams(lp);
                dialogVersionUpdateProgressTv.setText("0%");
            }
        });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_version_update;
    }


    public interface VersionUpdateListener {
        void onConfirm();
    }

}
