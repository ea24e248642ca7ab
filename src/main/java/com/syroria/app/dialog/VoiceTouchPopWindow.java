/*
 * Shows a centred popup that mirrors a voice recording's state, driven through the VoiceListener
 * callbacks. init must run before show or any callback, because it builds the popup and finds
 * every view they touch. show and onRecording display the recording prompt with the mic icon,
 * onMicLevelChange swaps the mic image by level band, and onCancelRecording switches to the cancel
 * icon and prompt. onStopRecording dismisses the popup, and onMicLessOnSec shows a separate notice
 * that closes itself after one second.
 */
package com.syroria.app.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syroria.app.R;
import com.syroria.app.helper.voice.VoiceListener;

public class VoiceTouchPopWindow implements VoiceListener {

    private final String TAG = this.getClass().getSimpleName();
    private static final String recordingText = "手指上滑取消发送";
    private static final String cancelText = "松开手指取消发送";
    private Context context;
    private PopupWindow mPopupWindow;
    private ImageView micIv;
    private ImageView micCancelIv;
    private TextView micDesTv;
    private Handler handler = new Handler(Looper.getMainLooper());
    private LinearLayout voiceStartLl;
    private TextView voiceToLessTv;

    public enum Mode {
        LOCAL, H5
    }

    private Mode mode;
    private View rootView;

    public VoiceTouchPopWindow(Context context, Mode mode) {
        this.context = context;
        this.mode = mode;
    }

    public void init(View rootView) {
        this.rootView = rootView;
        View content = LayoutInflater.from(context).inflate(R.layout.pop_window_voice_touch, null);
        micIv = content.findViewById(R.id.mic_frame_iv);
        micDesTv = content.findViewById(R.id.mic_des_tv);
        micCancelIv = content.findViewById(R.id.mic_cancel_iv);
        voiceStartLl = content.findViewById(R.id.voice_start_ll);
        voiceToLessTv = content.findViewById(R.id.voice_to_less);
        // The final argument makes the popup focusable; its size follows the inflated content.
        mPopupWindow = new PopupWindow(content,  ViewGroup.LayoutParams.WRAP_CONTENT,  ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The transparent drawable gives the popup a background without a visible fill.
        Drawable d = context.getResources().getDrawable(R.mipmap.transparent);
        mPopupWindow.setBackgroundDrawable(d);
        // The popup takes no touches, so touch events during recording reach the window beneath
        // it.
        mPopupWindow.setTouchable(false);
        mPopupWindow.setClippingEnabled(true);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void show() {
        micDesTv.setText(recordingText);
        showMicFrame(true);
        mPopupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onMicLevelChange(int level) {
        // Bands: 1–399 picks the first image, 401–699 the second, 701–899 the third, and above
        // 1200 the fourth; 0 or less, exactly 400 or 700, and 900–1200 keep the current image. For
        // example, 850 picks the third image.
        if (level > 0 && level < 400) {
            micIv.setImageResource(R.drawable.aliwx_hold_to_speak_icon_voice);
        } else if (level > 400 && level < 700) {
            micIv.setImageResource(R.drawable.aliwx_hold_to_speak_icon_voice2);
        } else if (level > 700 && level < 900) {
            micIv.setImageResource(R.drawable.aliwx_hold_to_speak_icon_voice3);
        } else if (level > 1200) {
            micIv.setImageResource(R.drawable.aliwx_hold_to_speak_icon_voice4);
        }
    }

    @Override
    public void onRecording() {
        showMicFrame(true);
        micDesTv.setText(recordingText);
    }

    /**
     * Always restores the recording layout first, hiding any notice left by onMicLessOnSec, then
     * shows either the mic image or the cancel image, never both; the visibility checks skip
     * redundant updates.
     */
    private void showMicFrame(boolean show) {
        if (voiceStartLl.getVisibility()!=View.VISIBLE) {
            voiceStartLl.setVisibility(View.VISIBLE);
            voiceToLessTv.setVisibility(View.GONE);
        }
        if (show) {
            if (micIv.getVisibility() != View.VISIBLE) {
                micIv.setVisibility(View.VISIBLE);
                micCancelIv.setVisibility(View.GONE);
            }
        } else {
            if (micIv.getVisibility() != View.GONE) {
                micIv.setVisibility(View.GONE);
                micCancelIv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCancelRecording() {
        micDesTv.setText(cancelText);
        showMicFrame(false);
    }

    @Override
    public void onStopRecording() {
        mPopupWindow.dismiss();
    }

    @Override
    public void onMicLessOnSec() {
        // The popup is shown again before the recording layout is swapped for the notice, so the
        // notice appears even after a stop has dismissed the popup.
        mPopupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        voiceStartLl.setVisibility(View.GONE);
        voiceToLessTv.setVisibility(View.VISIBLE);
        // Posted on the notice view, this dismisses the popup 1000 ms later without needing a stop
        // callback.
        voiceToLessTv.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mPopupWindow!=null){
                    mPopupWindow.dismiss();
                }
            }
        },1000);
    }

}
