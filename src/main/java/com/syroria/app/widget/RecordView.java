/*
 * Turns one touch area into a record, stop, cancel and play control for an MP3 voice clip, backed
 * by MyMP3RecordHelper. dispatchTouchEvent reads the helper's recording, finished, paused and
 * playing states to decide what each touch does. The helper callbacks registered in init update
 * the image, ripple and progress views and forward events to a RecordViewListener. Pressing starts
 * recording, and lifting stops it, or cancels it if the finger ended above the image; once a clip
 * is finished, each lift toggles playback. Nothing records until setGrantVideoPermission is
 * called, and retake returns the helper and views to their starting state.
 */
package com.syroria.app.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.voiceRoom.VoiceRoomRippleView;
import com.syroria.app.helper.VoiceRoomHelper;
import com.syroria.app.helper.mp3.MyMP3RecordHelper;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;

/**
 * Describe:录制播放
 */
public class RecordView extends BaseCustomViewGroup {
    @BindView(R.id.recordView_img)
    ImageView recordView_img;

    @BindView(R.id.recordView_mediaPlayer)
    MediaPlayerView recordView_mediaPlayer;

    @BindView(R.id.spreadView)
    VoiceRoomRippleView spreadView;

    /**
     * True while the finger is above the image during a recording. Lifting then cancels instead of
     * saving, and the too-short toast is not shown.
     */
    private boolean isMoveOut;
    private RecordViewListener listener;

    private static final int TOUCH_SLOP = 100;
    /**
     * Time of the last ACTION_DOWN in milliseconds, which ACTION_UP uses to measure how long the
     * press lasted.
     */
    private long inteval;

    /**
     * Only setGrantVideoPermission sets this to true, and nothing clears it. While it is false, a
     * press only shows a toast.
     */
    private boolean isGrantPermission;

    /**
     * Set when the helper reports the length limit. The next lift that finds a finished clip
     * clears it instead of starting playback.
     */
    private boolean isRecordingMax;

    public RecordView(Context context) {
        super(context);
    }

    public RecordView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    MyMP3RecordHelper mp3RecordHelper;

    @Override
    protected void init() {
        initMp3RecordHelper();
    }

    public void setRecordViewListener(RecordViewListener listener) {
        this.listener = listener;
    }

    private void initMp3RecordHelper() {
        mp3RecordHelper = new MyMP3RecordHelper();
        mp3RecordHelper.setOnMP3RecordListener(new MyMP3RecordHelper.MP3RecordListener() {
            @Override
            public void onProgress(int onePersonTime, long time) {
                if (listener != null) {
                    // Only the second argument, time, is forwarded; onePersonTime is dropped.
                    listener.onProgress(time);
                }
            }

            @Override
            public void onStopRecord(long timePerSecond) {
                LogUtil.i(TAG, "onStopRecord:" + timePerSecond);
                stopRecord();
            }

            @Override
            public void onRecordTimeMax(long timePerSecond) {
                LogUtil.i(TAG, "onRecordTimeMax:" + timePerSecond);
                // Set after the UI reset, so the next lift, which finds the recording finished,
                // clears the flag rather than playing the clip.
                stopRecord();
                isRecordingMax = true;
            }

            @Override
            public void unPermission() {
                LogUtil.i(TAG, "unPermission:");
                ToastUtil.show("当前没有录音权限");
            }


            @Override
            public void MP3LengthLess() {
                recordView_img.setImageResource(R.mipmap.voice_record);
                spreadView.setVisibility(GONE);
                spreadView.reset();
                LogUtil.i(TAG, "MP3LengthLess:");
                if (listener != null) {
                    listener.onMP3LengthLess();
                }
                // The too-short toast appears only if the finger did not end up above the image.
                if (!isMoveOut) {
                    ToastUtil.show("录音时间太短啦");
                }
            }

            @Override
            public void onMp3Complete() {
                recordView_mediaPlayer.setVisibility(GONE);
                recordView_img.setVisibility(VISIBLE);
                recordView_img.setImageResource(R.mipmap.mp3_play);
                if (listener != null) {
                    listener.onMp3Complete();
                }
            }

            @Override
            public void getMediaProgress(float progress, int duration) {
                // Progress is scaled to a full circle, so a progress of 0.25 gives a 90 degree
                // sweep.
                recordView_mediaPlayer.setSweepAngle(progress * 360);
            }
        });
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ev.getX();
        int y = (int) ev.getY();
        // Every branch ends by returning true and super is never called. This view therefore takes
        // the whole gesture, and its child views do not receive these touches.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stamped before the permission check, so it is set even when no recording starts.
                inteval = System.currentTimeMillis();

                if (!isGrantPermission) {
                    ToastUtil.show("当前没有录音权限");
                } else {
                    // An active voice room blocks recording. The break skips both resetting
                    // isMoveOut and starting.
                    if (VoiceRoomHelper.getHelper().isExistVoiceRoomAndTipFromGoodVoicePost()) {
                        ToastUtil.show("你正处于语音房中，不能录音");
                        break;
                    }
                    isMoveOut = false;
                    LogUtil.i(TAG, "ACTION_DOWN");
                    //开始录音
                    //只有不在录音，没有录好，没有播放试听，才能开始录音
                    if (!mp3RecordHelper.getIsRecord() && !mp3RecordHelper.recordFinished()
                            && !mp3RecordHelper.isPause()) {

                        mp3RecordHelper.startRecord();
                        spreadView.startRipple();

                        setRecordingUI();

                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isGrantPermission) {
                    break;
                }

                // Moves are ignored unless a recording is running and not yet finished.
                if (mp3RecordHelper.isPause()) {
                    return true;
                }

                //判断是否是录音状态,是录音状态才接收move事件去判断移动距离
                if (!mp3RecordHelper.getIsRecord() || mp3RecordHelper.recordFinished()) {
                    return true;
                }
                // Compares the touch y with the image's top coordinate. A finger above that line
                // marks the gesture as moved out.
                if (y - recordView_img.getTop() < 0) {
                    isMoveOut = true;
                } else {
                    isMoveOut = false;
                }
                // Called on every move while recording, whichever way isMoveOut was just set.
                if (listener != null) {
                    listener.onMoveOut();
                }
                break;
            case MotionEvent.ACTION_UP:
                // This check comes before the permission flag. A recording released within 7000 ms
                // goes to setLengthLess and the handling stops here; for example, a press at t
                // followed by a release at t + 3000 ms takes this branch.
                if (System.currentTimeMillis() - inteval < 7000 && mp3RecordHelper.getIsRecord() && !mp3RecordHelper.recordFinished()) {
                    mp3RecordHelper.setLengthLess();
                    break;
                }
                if (!isGrantPermission) {
                    break;
                }
                LogUtil.i(TAG, "ACTION_UP================");
                // A recording that is still running is either saved, if the finger stayed on the
                // image, or cancelled with a UI reset, if it moved out.
                if (mp3RecordHelper.getIsRecord() && !mp3RecordHelper.recordFinished()) {
                    if (!isMoveOut) {
                        mp3RecordHelper.stopRecord();
                        LogUtil.i(TAG, "stopRecord================");
                    } else {
                        LogUtil.i(TAG, "cancelRecord================");
                        mp3RecordHelper.cancelRecord();
                        recordView_img.setImageResource(R.mipmap.voice_record);
                        spreadView.setVisibility(GONE);
                        spreadView.reset();

                        if (listener != null) {
                            listener.onRecordCancel();
                        }
                    }
                } else {
                    if (mp3RecordHelper.recordFinished()) {
                        // The first lift after a recording that hit the limit only clears the
                        // flag; later lifts toggle playback.
                        if (isRecordingMax) {
                            isRecordingMax = false;
                        } else {
                            //录音完成了就播放去
                            if (!mp3RecordHelper.getMp3Playing()) {
                                mp3RecordHelper.playMp3();
                                recordView_mediaPlayer.setImageResource(R.mipmap.mp3_playing);
                                recordView_img.setVisibility(GONE);
                                spreadView.setVisibility(GONE);
                                recordView_mediaPlayer.setVisibility(VISIBLE);
                                LogUtil.i(TAG, "playMP3================");
                                if (listener != null) {
                                    listener.onMP3Playing();
                                }
                            } else {
                                //暂停播放
                                mp3RecordHelper.pauseMp3();
                                recordView_img.setImageResource(R.mipmap.mp3_play);
                                recordView_img.setVisibility(VISIBLE);
                                spreadView.setVisibility(GONE);
                                recordView_mediaPlayer.setVisibility(GONE);
                                LogUtil.i(TAG, "PauseMP3================");
                                if (listener != null) {
                                    listener.onMP3Pause();
                                }
                            }
                        }

                    } else {
                        // Reached when the helper is neither recording nor holding a finished
                        // clip. The helper is told to cancel and the idle image is restored.
                        LogUtil.i(TAG, "cancelRecord================");
                        mp3RecordHelper.cancelRecord();
                        recordView_img.setImageResource(R.mipmap.voice_record);
                        spreadView.setVisibility(GONE);
                        spreadView.reset();
                        if (listener != null) {
                            listener.onRecordCancel();

                        }

                    }
                }


                break;
        }
        return true;
    }


    /**
     * 录音时的UI
     */
    private void setRecordingUI() {
        recordView_img.setImageResource(R.mipmap.voice_recording);
        spreadView.setVisibility(VISIBLE);
        if (listener != null) {
            listener.onRecording();
        }
    }

    /**
     * 停止录音了,准备播放
     */
    public void stopRecord() {
        // Public, and also run from the helper's stop and limit callbacks. It only changes views
        // and notifies the listener, leaving the helper untouched.
        recordView_img.setImageResource(R.mipmap.mp3_play);
        spreadView.setVisibility(GONE);
        spreadView.reset();
        if (listener != null) {
            listener.onRecordStop();
        }
    }

    public void onDestroy() {
        mp3RecordHelper.onDestroy();
    }

    public void retake() {
        // Resets the helper first, then restores the idle image, hides and resets the ripple and
        // player views, and zeroes the sweep. Clearing the recorded flag comes last.
        mp3RecordHelper.resetMp3();
        recordView_img.setVisibility(VISIBLE);
        spreadView.setVisibility(GONE);
        spreadView.reset();
        recordView_img.setImageResource(R.mipmap.voice_record);
        recordView_mediaPlayer.setVisibility(GONE);
        recordView_mediaPlayer.setSweepAngle(0f);
        mp3RecordHelper.setRecorded(false);
    }


    @Override
    protected int getLayoutID() {
        return R.layout.layout_recordview;
    }


    /**
     * Takes no data, because touches and helper callbacks drive this view.
     */
    @Override
    public void setData(Object data) {

    }

    public interface RecordViewListener {
        void onRecording();

        /**
         * Receives the helper's elapsed time value, not its onePersonTime.
         */
        void onProgress(long onePersonTime);

        void onRecordStop();

        void onMoveOut();

        void onRecordCancel();

        void onMP3Playing();

        void onMP3Pause();

        void onMp3Complete();

        void onMP3LengthLess();
    }

    public int getSec() {
        return mp3RecordHelper.getSec();
    }


    public String getFile() {
        return mp3RecordHelper.getFile();
    }

    /**
     * The only way to enable recording; no call revokes it.
     */
    public void setGrantVideoPermission() {
        this.isGrantPermission = true;
    }
}
