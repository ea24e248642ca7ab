/*
 * Shows a small popup menu for a voice message, with a speaker/earpiece switch and a delete
 * option. show inflates a fresh layout and PopupWindow on each call. It places the popup at the
 * given window coordinates raised by 5dp and labels the switch from VoiceHelper's current output.
 * Either option calls the listener, if one is set, then dismisses the popup.
 */
package com.syroria.app.im.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syroria.app.R;
import com.syroria.app.im.helper.VoiceHelper;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UiUtil;

public class LeftVoiceTipsPop {

    private final String TAG = getClass().getSimpleName();

    private Activity mActivity;

    /**
     * Used only as the anchor passed to showAtLocation, which takes its window for placement.
     */
    private View targetView;
    private PopupWindow mPopupWindow;
    private TextView changeTv;
    private TextView deleteTv;

    public LeftVoiceTipsPop(Activity activity, View targetView) {

        this.mActivity = activity;
        this.targetView = targetView;

    }

    public void show(int x, int y,int pos){
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.pop_left_voice_tips, null);

        changeTv = (TextView) contentView.findViewById(R.id.left_voice_tips_change_tv);
        deleteTv = (TextView) contentView.findViewById(R.id.left_voice_tips_delete_tv);

        // A focusable popup with a background drawable set closes on an outside touch or the back
        // key.
        mPopupWindow = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(mActivity.getResources().getDrawable(
                R.mipmap.transparent));
        mPopupWindow.setClippingEnabled(true);
        mPopupWindow.setOutsideTouchable(true);

        contentView.measure(0, 0);
        int width = contentView.getMeasuredWidth();

        LogUtil.i(TAG,"width:"+width);

        // With NO_GRAVITY, x and y act as window coordinates. Subtracting 5dp lifts the popup
        // slightly above the given point.
        mPopupWindow.showAtLocation(targetView, Gravity.NO_GRAVITY, x, y - UiUtil.dp2Px(5.0F));

        changeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onChangeClicked();
                }
                dismiss();
            }
        });

        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onDeleteClicked();
                }
                dismiss();
            }
        });

        // The label offers the mode other than the current one: when the current output is
        // "speaker", it offers the earpiece.
        if (VoiceHelper.getInstance().getSpeakerStatus().equals("speaker")){
            changeTv.setText("听筒播放");
        }else {
            changeTv.setText("扬声器播放");
        }

    }

    public void dismiss(){
        // Does nothing if show has not been called yet.
        if (mPopupWindow != null){
            mPopupWindow.dismiss();
        }
    }

    public interface LeftVoiceTipsPopListener{
        void onChangeClicked();
        void onDeleteClicked();
        void onVoiceFinish();
    }

    /**
     * Public, and also set through setRightVoiceTipsPopListener; both clicks skip it while it is
     * null.
     */
    public LeftVoiceTipsPopListener listener;

    public void setRightVoiceTipsPopListener(LeftVoiceTipsPopListener listener){
        this.listener = listener;
    }


}
