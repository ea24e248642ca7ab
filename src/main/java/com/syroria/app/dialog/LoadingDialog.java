/*
 * Shows a modal progress dialog with a description line, a sweep-angle progress view and a percent
 * label. init stops the dialog from being cancelled by an outside touch or the back key. show sets
 * the description and starts a 400 ms loop that keeps rewriting it as a one-, two- or three-dot
 * form of the update text. onLoading pushes progress into the view and the label. The dot loop
 * runs until dismiss or postDismiss removes it from the text view's queue.
 */
package com.syroria.app.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.widget.MediaPlayerView;

public class LoadingDialog extends BaseDialog {

    @BindView(R.id.frame_downloading_iv)
    ImageView frameDownloadingIv;
    @BindView(R.id.progress_view)
    MediaPlayerView progressView;
    @BindView(R.id.progress_tv)
    TextView progressTv;
    private String game_name;
    @BindView(R.id.dialog_loading_des_tv)
    TextView dialogLoadingDesTv;

    public LoadingDialog(Activity activity, String game_name){
        super(activity);
        this.game_name = game_name;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_loading;
    }

    @Override
    protected void init() {
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.dismiss();
        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consumes back key events whose repeat count is zero, so a single back press does
                // not reach the dialog; other keys return false and pass through.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    return true;
                }
                return false;
            }
        });
    }

    public void show(String loadingStr){
        // With no host activity there is nothing to show in, so it returns before touching the
        // dialog.
        if (mActivity == null) {
            return;
        }
        mDialog.show();
        dialogLoadingDesTv.setText(loadingStr);
        // Starts the dot loop, whose first tick fires 400 ms after show.
        dialogLoadingDesTv.postDelayed(postRunnable, 400);
    }
    public void show(int loadingId){
        show(mActivity.getResources().getString(loadingId));
    }

    public void onLoading(float percent) {
        // percent is a fraction: 0.25 gives an angle of 90 and the label "25%". The casts
        // truncate, so 0.999 gives 359 and "99%".
        int angle = (int) (360 * percent);
        Log.i(TAG, "读数:" + angle  + "百分比:" + percent);
        progressView.setSweepAngle(angle);
        progressTv.setText((int)(percent * 100) + "%");
    }

    /**
     * Cycles one dot to two, two to three, and three back to one. Any other text, including the
     * string passed to show, becomes the two-dot form on the first tick. Each run reposts itself,
     * so the loop continues until its callbacks are removed.
     */
    private Runnable postRunnable = new Runnable() {
        @Override
        public void run() {
            String text = dialogLoadingDesTv.getText().toString();
            if (text.equals("正在更新.")){
                text = "正在更新..";
            } else if (text.equals("正在更新..")){
                text = "正在更新...";
            } else if (text.equals("正在更新...")){
                text = "正在更新.";
            } else {
                text = "正在更新..";
            }
            dialogLoadingDesTv.setText(text);
            dialogLoadingDesTv.postDelayed(postRunnable, 400);
        }
    };

    @Override
    public void dismiss() {
        // The loop is removed first; otherwise it keeps reposting on the text view after the
        // dialog closes.
        dialogLoadingDesTv.removeCallbacks(postRunnable);
        super.dismiss();
    }

    /**
     * After 2000 ms this removes postRunnable and calls mDialog.dismiss() rather than
     * dismiss().
     */
    public void postDismiss(){
        // Posting on the text view runs the delayed close on its UI thread; each call queues its
        // own 2000 ms timer.
        dialogLoadingDesTv.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialogLoadingDesTv.removeCallbacks(postRunnable);
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        }, 2000);
    }
}
