/*
 * Non-cancellable progress dialog for saving a video to local storage. show validates the entity,
 * prepares the target path and checks the network, then displays the dialog, starts a 400 ms dot
 * animation on the description text and hands the download to FileDownloadManager. Download
 * progress feeds onLoading, which drives a circular sweep and a percentage, and both success and
 * failure close the dialog through the overridden dismiss, which also stops the animation.
 */
package com.syroria.app.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.callback.FileDownLoadCallBack;
import com.syroria.app.common.Constant;
import com.syroria.app.entity.VideoInfoEntity;
import com.syroria.app.manager.FileDownloadManager;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.widget.MediaPlayer2View;

import java.io.File;

import okhttp3.Request;

/**
 * description:保存本地进度弹窗
 */

public class VideoSaveProgressDialog extends BaseDialog {
    @BindView(R.id.dialog_loading_des_tv)
    TextView dialogLoadingDesTv;
    @BindView(R.id.progress_view)
    MediaPlayer2View progressView;
    @BindView(R.id.progress_tv)
    TextView progressTv;


    public VideoSaveProgressDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void init() {
        // No dimming behind the dialog, and neither an outside touch nor the back key closes it.
        mDialog.getWindow().setDimAmount(0f);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.dismiss();
        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consumes the first back press; repeated key events fall through, but
                // setCancelable(false) still keeps the dialog open.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    return true;
                }
                return false;
            }
        });
    }

    public void show(String loadingText, VideoInfoEntity entity) {
        // Returns silently, with no toast, when the entity, its URL or the activity is missing.
        if (entity==null)return;
        String playUrl = entity.getUrl();
        if (TextUtils.isEmpty(playUrl)) return;
        if (mActivity == null) return;
        String picPath = Constant.PIC_CACHE_DIR;
        //保存路径
        File newFile = new File(picPath);
        // mkdir creates only the last directory level, not any missing parents.
        if (!newFile.exists()) newFile.mkdir();
        LogUtil.i(TAG, "newPath：" + picPath);
        //文件名称
        String name = "video_" + entity.getDynamic_id() + ".mp4";
        // The name is appended to the directory string with no separator added; for example, id 42
        // appends video_42.mp4.
        picPath += name;
        LogUtil.i(TAG, "newFile:" + picPath);
        // The network check comes after the directory step but before the dialog appears, so with
        // no network only a toast is shown.
        if (!CommonUtil.isNetworkAvailable(mActivity)) {
            //无网络
            ToastUtil.show(R.string.net_work_bad);
            return;
        }
        mDialog.show();
        dialogLoadingDesTv.setText(loadingText);

        dialogLoadingDesTv.postDelayed(postRunnable, 400);
        FileDownloadManager.getInstance().downloadFile(playUrl, picPath, null, new FileDownLoadCallBack() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtil.show("保存本地错误");
                VideoSaveProgressDialog.this.dismiss();
            }

            @Override
            public void onResponse(String filePath) {
                VideoSaveProgressDialog.this.dismiss();
                ToastUtil.show("视频已成功保存到相册~");
                // The media scanner broadcast makes the saved file visible to gallery apps.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(new File(filePath)));
                mActivity.sendBroadcast(intent);
            }

            @Override
            public void onProgress(double totalProgress, double currentProgress) {
                // Fraction of the download done, e.g. 300 of 1200 gives 0.25.
                float progress = (float) (currentProgress / totalProgress);
                onLoading(progress);
            }
        });
    }


    /**
     * Cycles the dots one, two, three, then back to one; any other text, including the caller's
     * loadingText, becomes the two-dot version, so loadingText is replaced on the first 400 ms
     * tick. Each run reschedules itself, so it keeps going until dismiss removes it.
     */
    private Runnable postRunnable = new Runnable() {
        @Override
        public void run() {
            String text = dialogLoadingDesTv.getText().toString();
            if (text.equals("正在保存本地.")) {
                text = "正在保存本地..";
            } else if (text.equals("正在保存本地..")) {
                text = "正在保存本地...";
            } else if (text.equals("正在保存本地...")) {
                text = "正在保存本地.";
            } else {
                text = "正在保存本地..";
            }
            dialogLoadingDesTv.setText(text);
            dialogLoadingDesTv.postDelayed(this, 400);

        }
    };

    public void onLoading(float progress2) {
        // Maps the fraction to degrees and percent by truncation: 0.25 gives a 90 degree sweep and
        // 25%, and 0.999 gives 359 and 99%.
        int progress = (int) (360 * progress2);
        Log.i(TAG, "读数:" + progress + "百分比:" + progress2);
        progressView.setSweepAngle(progress);
        progressTv.setText((int) (progress2 * 100) + "%");
    }


    @Override
    public void dismiss() {
        // Removing the animation first keeps the self-rescheduling runnable from updating the text
        // after the dialog closes.
        dialogLoadingDesTv.removeCallbacks(postRunnable);
        super.dismiss();
    }

    public void postDismiss() {
        // After 2 seconds, calls mDialog.dismiss directly rather than this class's dismiss, so
        // postRunnable is not removed by this path.
        dialogLoadingDesTv.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        }, 2000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_video_save_progress;
    }
}
