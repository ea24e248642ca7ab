/*
 * Hold-to-talk button. Pressing asks GVoiceHelper to get ready to record. While the finger moves,
 * its height on screen picks the recording or cancel hint on the attached VoiceTipsView, and
 * lifting stops or cancels the recording by the same 40% rule. Recorder callbacks from
 * GVoiceHelper.VoiceJSListener go to a VoiceTouchPopWindow created on first use, not to the
 * VoiceTipsView. setVoiceTipView must be called before a move with focus; when no GVoiceHelper is
 * set, its calls are skipped.
 */
package com.syroria.app.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.syroria.app.activity.BaseActivity;
import com.syroria.app.dialog.VoiceTouchPopWindow;
import com.syroria.app.helper.voice.GVoiceHelper;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UiUtil;

/**
 * 语音专用按钮，将数据处理交给TipsView处理
 */
public class VoiceTouchText extends AppCompatTextView implements GVoiceHelper.VoiceJSListener {
	private final String TAG = this.getClass().getSimpleName();
	private View rootView;
	private VoiceTouchPopWindow popWindow;
	private Context context;
	private boolean focus = true;    // 是否允许发送语音
	private GVoiceHelper gVoiceHelper;
	private VoiceTipsView voiceTipView;

	public VoiceTouchText(Context context) {
		super(context);
		init(context);
	}

	public VoiceTouchText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public VoiceTouchText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// When focus is off, a press only shows a toast and the result comes from super;
				// otherwise returning true keeps the rest of the gesture here.
				if (!focus) {
					ToastUtil.show("当前不可输入");
					break;
				}
				if (gVoiceHelper != null) {
					gVoiceHelper.readyRecord();
				}
				LogUtil.i(TAG, "ACTION_DOWN : 屏幕宽:" + UiUtil.getDeviceWidth() + "--高:" + UiUtil.getDeviceHeight());
				return true;

			case MotionEvent.ACTION_MOVE:
				if (!focus) {
					if (gVoiceHelper != null) {
						gVoiceHelper.cancelRecord();
					}
					break;
				}
				int rawX = (int) event.getRawX();
				int rawY = (int) event.getRawY();
				float realHeight = UiUtil.getDeviceHeight();
				// Fraction of the screen height between the finger and the bottom: with height
				// 1920, rawY 1000 gives 0.48, which shows the cancel hint, and rawY 1500 gives
				// 0.22, which keeps the recording hint.
				float radio = (realHeight - rawY) / realHeight;
				LogUtil.i(TAG, "rawY:" + rawY);
				if (radio > 0.4) {
					voiceTipView.onCancelRecording();
				} else {
					voiceTipView.onRecording();
				}
				LogUtil.i(TAG, " ACTION_MOVE rawX = " + rawX + "--rawY=" + rawY + "radio:" + radio);
				break;

			case MotionEvent.ACTION_UP:
				if (!focus) {
					if (gVoiceHelper != null) {
						gVoiceHelper.cancelRecord();
					}
					break;
				}

				rawX = (int) event.getRawX();
				rawY = (int) event.getRawY();
				LogUtil.i(TAG, " ACTION_UP rawX = " + rawX + "--rawY=" + rawY);
				realHeight = UiUtil.getDeviceHeight();
				radio = (realHeight - rawY) / realHeight;
				// The same 0.4 threshold on lift decides between discarding and finishing the
				// recording.
				if (radio > 0.4) {
					if (gVoiceHelper != null) {
						gVoiceHelper.cancelRecord();
					}
				} else {
					if (gVoiceHelper != null) {
						gVoiceHelper.stopRecord();
					}
				}
				break;

			// A cancelled gesture always discards the recording.
			case MotionEvent.ACTION_CANCEL:
				if (gVoiceHelper != null) {
					gVoiceHelper.cancelRecord();
				}
				break;
		}
		return super.onTouchEvent(event);
	}

	private void init(Context context) {
	}

	private void initPopWindow(Context context) {
		// Needs a BaseActivity context and anchors the popup on the first child of the activity's
		// content view.
		ViewGroup contentView = ((BaseActivity) context).findViewById(android.R.id.content);
		View rootView = contentView.getChildAt(0);
		popWindow = new VoiceTouchPopWindow(context, VoiceTouchPopWindow.Mode.LOCAL);
		popWindow.init(rootView);
	}

	@Override
	public void onMicLevelChange(int level) {
		// The popup is created on first use by each callback.
		if (popWindow == null) initPopWindow(getContext());
		popWindow.onMicLevelChange(level);
	}

	@Override
	public void micLessOneSec() {
		if (popWindow == null) initPopWindow(getContext());
		popWindow.onMicLessOnSec();
	}


	@Override
	public void onStopRecord(String filePath) {
		if (popWindow == null) initPopWindow(getContext());
		LogUtil.i(TAG, "onStopRecord");
		// Posted so the popup is hidden from this view's message queue.
		post(new Runnable() {
			@Override
			public void run() {
				popWindow.onStopRecording();
			}
		});
	}

	/**
	 * Upload, download, message-key and init-error callbacks are ignored here.
	 */
	@Override
	public void onUploadFile(int returnCode, String filePath, String fileID, long nTotalTime) {
	}

	@Override
	public void onDownLoadFile(final int returnCode, String filePath, String fileID) {
	}

	@Override
	public void onApplyMessageKey(int returnCode) {

	}

	@Override
	public void onApplyMessageKeyError(int errCode) {

	}

	@Override
	public void initError(int errCode) {

	}


	@Override
	public void onCancelRecord() {
		if (popWindow == null) initPopWindow(getContext());
		post(new Runnable() {
			@Override
			public void run() {
				popWindow.onStopRecording();
			}
		});
	}

	@Override
	public void unVoiceUnPermission() {
		if (popWindow == null) initPopWindow(getContext());
		post(new Runnable() {
			@Override
			public void run() {
				popWindow.onStopRecording();
			}
		});
	}

	@Override
	public void onRecordStart() {
		if (popWindow == null) initPopWindow(getContext());
		popWindow.show();
	}

	/**
	 * false turns each press into a toast and makes move and lift cancel any recording.
	 */
	public void setFocus(boolean focus) {
		this.focus = focus;
	}

	/**
	 * Dismisses the tips by cancelling any recording in progress through GVoiceHelper.
	 */
	public void closeVoiceTips() {
		if (gVoiceHelper != null) {
			gVoiceHelper.cancelRecord();
		}
	}

	public void setVoiceTipView(VoiceTipsView voiceTipView) {
		this.voiceTipView = voiceTipView;
	}

	public void setGVoiceHelper(GVoiceHelper gVoiceHelper) {
		this.gVoiceHelper = gVoiceHelper;
	}
}
