/*
 * Shows the overlay used while a voice message is recorded. It switches between a mic-level icon
 * with the swipe-up hint and a cancel icon with the release-to-cancel hint, and can swap in a
 * too-short message that hides the overlay after one second. VoiceListener callbacks and the
 * forwarding methods drive it; stop, cancel and permission-denied all end in onStopRecording,
 * which hides the view through post.
 */
package com.syroria.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.helper.voice.VoiceListener;

public class VoiceTipsView extends BaseCustomViewGroup implements VoiceListener {
	private static final String cancelText = "松开手指取消发送";
	private static final String recordingText = "手指上滑取消发送";
	@BindView(R.id.mic_frame_iv)
	ImageView micFrameIv;
	@BindView(R.id.mic_cancel_iv)
	ImageView micCancelIv;
	@BindView(R.id.mic_des_tv)
	TextView micDesTv;
	@BindView(R.id.voice_start_ll)
	LinearLayout voiceStartLl;
	@BindView(R.id.voice_to_less)
	TextView voiceToLess;
	private final Runnable hideLessTip = new Runnable() {
		@Override
		public void run() {
			setVisibility(GONE);
		}
	};

	public VoiceTipsView(Context context) {
		super(context);
	}

	public VoiceTipsView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public VoiceTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void init() {
	}

	@Override
	protected int getLayoutID() {
		return R.layout.pop_window_voice_touch;
	}

	public void show() {
		setVisibility(VISIBLE);
		micDesTv.setText(recordingText);
		showMicFrame(true);
	}


	@Override
	public void setData(Object data) {

	}

	private void showMicFrame(boolean isShow) {
		// Drops a pending too-short auto-hide; otherwise it would hide the overlay one second into
		// a new recording.
		voiceToLess.removeCallbacks(hideLessTip);
		setVisibility(VISIBLE);
		// Brings back the start layout if the too-short message replaced it.
		if (voiceStartLl.getVisibility() != VISIBLE) {
			voiceStartLl.setVisibility(VISIBLE);
			voiceToLess.setVisibility(GONE);
		}

		if (isShow) {
			if (micFrameIv.getVisibility() != VISIBLE) {
				micFrameIv.setVisibility(VISIBLE);
				micCancelIv.setVisibility(GONE);
			}
		} else {
			if (micFrameIv.getVisibility() != GONE) {
				micFrameIv.setVisibility(GONE);
				micCancelIv.setVisibility(VISIBLE);
			}
		}

	}

	@Override
	public void onMicLevelChange(int level) {
		setVisibility(VISIBLE);
		// 1 to 399 uses icon 1, 401 to 699 icon 2, 701 to 899 icon 3 and above 1200 icon 4; a
		// level of 0, 400, 700 or 900 to 1200 keeps the current image.
		if (level > 0 && level < 400) {
			micFrameIv.setImageResource(R.drawable.aliwx_hold_to_speak_icon_voice);
		} else if (level > 400 && level < 700) {
			micFrameIv.setImageResource(R.drawable.aliwx_hold_to_speak_icon_voice2);
		} else if (level > 700 && level < 900) {
			micFrameIv.setImageResource(R.drawable.aliwx_hold_to_speak_icon_voice3);
		} else if (level > 1200) {
			micFrameIv.setImageResource(R.drawable.aliwx_hold_to_speak_icon_voice4);
		}
	}

	@Override
	public void onRecording() {
		setVisibility(VISIBLE);
		showMicFrame(true);
		micDesTv.setText(recordingText);
	}

	@Override
	public void onCancelRecording() {
		setVisibility(VISIBLE);
		micDesTv.setText(cancelText);
		showMicFrame(false);
	}

	@Override
	public void onStopRecording() {
		// Posted to the view's queue, so the hide runs on the UI thread.
		this.post(new Runnable() {
			@Override
			public void run() {
				setVisibility(GONE);
			}
		});
	}

	@Override
	public void onMicLessOnSec() {
		voiceStartLl.setVisibility(GONE);
		voiceToLess.setVisibility(VISIBLE);

		// Posted on voiceToLess, the same view that showMicFrame removes it from, so a new
		// recording cancels the hide.
		voiceToLess.postDelayed(hideLessTip, 1000);
	}

	public void unVoiceUnPermission() {
		onStopRecording();
	}

	public void onCancelRecord() {
		onStopRecording();
	}

	public void onRecordStart() {
		show();
	}

	public void hide() {
		setVisibility(GONE);
	}


}
