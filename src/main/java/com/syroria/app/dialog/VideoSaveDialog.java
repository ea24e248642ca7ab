/*
 * Bottom-anchored confirmation sheet for saving a video locally. show inflates the layout, wires
 * the confirm and cancel buttons and displays the Dialog created in the constructor. Confirm
 * cancels the dialog and then calls the optional OnVideoSaveListener, while cancel only closes it.
 */
package com.syroria.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.syroria.app.R;

/**
 * description:保存本地确认弹窗
 */

public class VideoSaveDialog {
    private final String TAG = getClass().getSimpleName();
    private Activity mActivity;
    private LayoutInflater mInflater;
    private OnVideoSaveListener onVideoSaveListener;
    private Dialog mDialog;

    public VideoSaveDialog(Activity activity) {
        this.mActivity = activity;
        mInflater = LayoutInflater.from(mActivity);
        // One Dialog is reused across show calls, and each show replaces its content with a fresh
        // inflation.
        mDialog = new Dialog(mActivity, R.style.BottomDialogStyle);
    }

    public void setOnVideoSaveListener(OnVideoSaveListener listener) {
        this.onVideoSaveListener = listener;
    }

    public void show() {
        View view = mInflater.inflate(R.layout.dialog_video_save, null);
        TextView confirmBtn = (TextView) view.findViewById(R.id.video_save_confirm_btn);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is cancelled before the listener runs, so the listener can open other
                // UI without this sheet still on top.
                mDialog.cancel();
                if (onVideoSaveListener != null) {
                    onVideoSaveListener.onConfirmListener();
                }
            }
        });

        view.findViewById(R.id.video_save_cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.cancel();
            }
        });
        mDialog.setContentView(view);
        mDialog.setCancelable(true);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the sheet spans the screen
        // width and sits at the bottom.
        mDialog.getWindow().setLayout(-1, -2);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        mDialog.show();
    }

    public interface OnVideoSaveListener {
        void onConfirmListener();
    }
}
