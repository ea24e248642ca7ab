/*
 * Hold-to-talk voice recording panel for the chat keyboard. Pressing the ripple image prepares
 * recording through the activity's GVoiceHelper, posts voice_touch_down tagged with the argument
 * id, and starts a 60-second timer that drives the elapsed-time label. Dragging beyond offset
 * switches the UI to cancel mode. Releasing then either cancels or stops the recording and posts
 * voice_touch_up with CANCEL or RECORD. The start flag links these callbacks, so onTouchMove and
 * onTouchUp act only during a press.
 */
package com.syroria.app.im.widget.keyboard.voice;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.fragment.BaseFragment;
import com.syroria.app.helper.voice.GVoiceHelper;
import com.syroria.app.im.Timer;
import com.syroria.app.im.acitivity.chatting.ChattingActivity;
import com.syroria.app.im.widget.WaveRippleImageView;
import com.syroria.app.presenter.IBasePresenter;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

public class VoiceFragment extends BaseFragment {

    @BindView(R.id.time_tv)
    TextView timerTv;
    @BindView(R.id.ripple_view)
    WaveRippleImageView waveImg;
    @BindView(R.id.max_time_tv)
    TextView maxTimeTv;
    @BindView(R.id.board_voice_des_tv)
    TextView voiceDesTv;


    /**
     * Drag threshold: a y above 150 means cancel, and 150 or less means keep. onFinish passes 149,
     * so a timed-out recording is kept.
     */
    private int offset = 150;


    /**
     * True from onTouchDown until the gesture ends; while it is false, onTouchMove and onTouchUp
     * return at once.
     */
    private boolean start = false;
    /**
     * Values carried by voice_touch_up that say whether the recording was kept or dropped.
     */
    public static final String RECORD = "1";
    public static final String CANCEL = "0";

    private GVoiceHelper voiceHelper;
    /**
     * Id read from the fragment arguments and set as the int value of every voice event posted
     * here.
     */
    private int unique;
    private Timer timer;
    /**
     * Recording limit in milliseconds, which is 60 seconds.
     */
    private static final int TIMER = 60 * 1000;
    private CreateListener listener;
    /**
     * 是否初始化管控
     */
    public static boolean init = false;


    /**
     * 界面创建完成回调
     */
    public interface CreateListener {
        void onCreate();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_board_voice;
    }

    @Override
    public void onDestroy() {
        // Cancel the timer if a press started one.
        init = false;
        if (timer != null)
            timer.cancel();
        super.onDestroy();
    }

    @Override
    protected void init() {
        // The flag is static, so every instance shares it: the latest init sets it and any
        // onDestroy clears it.
        init = true;
        Bundle b = getArguments();
        // The host activity must be a ChattingActivity, or the cast throws. Null arguments also
        // throw, while a missing id reads as 0.
        voiceHelper = ((ChattingActivity) getActivity()).getVoiceHelper();
        unique = b.getInt("id");
        LogUtil.i(TAG, "unique:" + unique);


        waveImg.setOnRippleTouchListener(new WaveRippleImageView.RippleTouchListener() {
            @Override
            public void onTouchDown() {


                start = true;


                voiceDesTv.setText("上滑取消");
                voiceDesTv.setTextColor(Color.parseColor("#34353a"));

                waveImg.setImageRes(R.mipmap.voice_recording);

                BaseEvent baseEvent = new BaseEvent("voice_touch_down");
                baseEvent.setIntValue(unique);
                EventBus.getDefault().post(baseEvent);

                // Recording is prepared here; the matching stop or cancel happens in onTouchUp or
                // onSecLess.
                voiceHelper.readyRecord();

                // Each press creates a fresh timer of TIMER ms with a 980 ms tick.
                timer = new Timer(TIMER, 980) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The label shows 61 minus the whole 980 ms steps left. With 30000 ms
                        // left, second is 30 and the label reads 31''. With 980 ms left, it reads
                        // 60''.
                        long second = millisUntilFinished / 980;
                        timerTv.setText((TIMER / 1000 + 1 - second) + "''");
                        timerTv.setVisibility(View.VISIBLE);
                        maxTimeTv.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFinish() {
                        LogUtil.i(TAG, "onFinish");
                        waveImg.rest();
                        // Reaching the limit ends the press as a release just inside the
                        // threshold, so the recording is stopped and sent with RECORD, not
                        // cancelled.
                        onTouchUp(offset - 1);
                    }
                };
                timer.start();
            }

            @Override
            public void onTouchMove(int y) {
                if (!start) return;
                LogUtil.i(TAG, "y:" + y);

                /**
                 * 滑出可取消范围
                 */
                if (y > offset) {
                    waveImg.setWaveColor(Color.parseColor("#FF4A52"));
                    voiceDesTv.setText("松开取消");
                    waveImg.setImageRes(R.mipmap.icon_delete_record);
                } else {
                    waveImg.setWaveColor(Color.parseColor("#2bb0f8"));
                    voiceDesTv.setText("上滑取消");
                    waveImg.setImageRes(R.mipmap.voice_recording);
                }

            }

            @Override
            public void onTouchUp(int y) {
                //防止多次执行此回调
                if (!start) return;

                // The event is built before the branch and only its value differs: CANCEL with
                // cancelRecord past the threshold, RECORD with stopRecord otherwise.
                BaseEvent baseEvent = new BaseEvent("voice_touch_up");
                baseEvent.setIntValue(unique);
                if (y > offset) {
                    baseEvent.setValue(CANCEL);
                    EventBus.getDefault().post(baseEvent);

                    voiceHelper.cancelRecord();
                } else {

                    baseEvent.setValue(RECORD);
                    EventBus.getDefault().post(baseEvent);

                    voiceHelper.stopRecord();
                }

                // Return the label, icon and timer views to the idle state. Clearing start makes
                // later moves and releases do nothing until the next press.
                voiceDesTv.setText("按住说话");
                voiceDesTv.setTextColor(Color.parseColor("#babcc8"));
                waveImg.setImageRes(R.mipmap.voice_record);
                maxTimeTv.setVisibility(View.GONE);
                timerTv.setVisibility(View.GONE);
                if (timer != null)
                    timer.cancel();
                start = false;
            }

            @Override
            public void onSecLess() {
                // Always cancels, whatever the drag position, and posts voice_touch_up with
                // CANCEL; it then resets the UI the same way onTouchUp does.
                ToastUtil.show("录制的语音不能小于1秒");

                BaseEvent baseEvent = new BaseEvent("voice_touch_up");
                baseEvent.setIntValue(unique);
                baseEvent.setValue(CANCEL);
                voiceHelper.cancelRecord();
                EventBus.getDefault().post(baseEvent);

                voiceDesTv.setText("按住说话");
                voiceDesTv.setTextColor(Color.parseColor("#babcc8"));
                waveImg.setImageRes(R.mipmap.voice_record);
                maxTimeTv.setVisibility(View.GONE);
                timerTv.setVisibility(View.GONE);
                if (timer != null)
                    timer.cancel();
                start = false;
            }
        });

        // A listener set after init has run is not notified.
        if (listener != null) listener.onCreate();
    }

    @Override
    protected IBasePresenter getPresenter() {
        // No presenter; the fragment talks to GVoiceHelper and EventBus directly.
        return null;
    }

    @Override
    protected boolean supportEventBus() {
        // Turns on EventBus handling, so onEvent receives posted BaseEvents.
        return true;
    }

    @Subscribe
    public void onEvent(BaseEvent event) {
        // stop_wave_anim resets the ripple animation, and keyboard_voice_open clears its data.
        if (event.getEvent().equals("stop_wave_anim")) {
            waveImg.rest();
        } else if (event.getEvent().equals("keyboard_voice_open")) {
            waveImg.setData(null);
        }
    }


    public WaveRippleImageView getWaveImg() {
        return waveImg;
    }

    public void setCreateListener(CreateListener listener) {
        this.listener = listener;
    }

}
