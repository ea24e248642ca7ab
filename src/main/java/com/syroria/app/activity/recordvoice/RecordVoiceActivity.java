/*
 * Drives a hold-to-record screen that captures either a self-introduction (INFO) or a
 * most-beautiful-voice clip (BEAUTIFUL_VOICE), chosen by the RECORD_TYPE intent extra. RecordView
 * does the recording and playback and calls back into this activity through RecordViewListener,
 * and each callback switches which labels, buttons and counters are visible. During playback an
 * RxJava one-second interval counts the remaining time down from pauseTime. onRecordStop and
 * onMp3Complete reset that time to the full length, and a pause keeps it. On completion an INFO
 * clip is uploaded and announced on EventBus, while a BEAUTIFUL_VOICE clip's file path is handed
 * to PostBeautifulVoiceActivity.
 */
package com.syroria.app.activity.recordvoice;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.beautifulVoice.postVoice.PostBeautifulVoiceActivity;
import com.syroria.app.entity.BaseResponse;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.helper.permission.OnGrantedPermissionListener;
import com.syroria.app.helper.permission.PermissionHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.PermissionUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.RecordView;

import de.greenrobot.event.EventBus;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 录制最美声音或者自我介绍界面
 */
public class RecordVoiceActivity extends ExtraBaseActivity<IRecordVoicePresenter> implements RecordView.RecordViewListener, IRecordVoiceView {

    /**
     * Intent extra key holding INFO or BEAUTIFUL_VOICE; init falls back to INFO when it is absent.
     */
    public static final String RECORD_TYPE = "record_type";
    public static final int INFO = 1;           // 自我介绍
    public static final int BEAUTIFUL_VOICE = 2; // 最美声音
    @BindView(R.id.recordView)
    RecordView recordView;
    @BindView(R.id.second_tv)
    TextView secondTv;
    @BindView(R.id.second_ll)
    LinearLayout secondLl;
    @BindView(R.id.recordView_text_cancel)
    TextView recordViewTextCancel;
    @BindView(R.id.recordView_record_tv)
    TextView recordView_record_tv;
    @BindView(R.id.recordView_retake)
    TextView recordView_retake_tv;
    @BindView(R.id.recordView_complete)
    TextView recordView_complete_tv;
    @BindView(R.id.recordView_joinVoice_cb)
    CheckBox recordView_joinVoice_cb;
    @BindView(R.id.record_tips)
    TextView record_tips;
    @BindView(R.id.recordView_record_joinVoice_ll)
    LinearLayout recordView_record_joinVoice_ll;
    @BindView(R.id.recordView_title_rl)
    RelativeLayout recordView_title_rl;
    @BindView(R.id.recordView_total_sec)
    TextView recordView_total_sec;
    @BindView(R.id.recordView_title_des)
    TextView recordViewTitleDes;

    /**
     * Either INFO or BEAUTIFUL_VOICE. It is read once in init and picks the title, whether the
     * join-voice row can appear, and what completion does.
     */
    private int currentRecordType;

    private TextView toolBarTitle;
    /**
     * When true, onRecordStop keeps the join-voice row hidden; initViewStatus forces it true for
     * BEAUTIFUL_VOICE.
     */
    private boolean isJoinedVoice;  //是否参加现场语音 0 or 1

    /**
     * Recorded length from recordView.getSec(), treated as milliseconds, since every display
     * divides it by 1000.
     */
    private long total_sec;
    /**
     * Countdown started by showTimeCounter; onMP3Pause and onMp3Complete unsubscribe it, so
     * playback must have started before either runs.
     */
    private Subscription subscription;
    /**
     * Checked by the countdown's takeWhile before each tick; clearing it ends the stream at the
     * next tick.
     */
    private boolean isPlaying;
    /**
     * Milliseconds of playback left; a pause keeps it, so the next onMP3Playing resumes the
     * countdown from there.
     */
    private long pauseTime;
    MediaPlayer mediaPlayer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recordvoice;
    }

    @Override
    protected IRecordVoicePresenter getPresenter() {
        return new RecordVoicePresenterImpl(this);
    }

    @Override
    protected void init() {
        // Where PermissionUtil.isMore23Version() holds, the record-audio permission is asked for
        // at runtime and recordView is enabled from the grant callback. Otherwise recordView is
        // enabled only if isHasAudioPermission already reports the permission.
        if (PermissionUtil.isMore23Version()) {
            PermissionHelper.getHelper().checkRecordAudioPermission(self, new OnGrantedPermissionListener() {
                @Override
                public void onGrantedPermissionListener() {
                    recordView.setGrantVideoPermission();
                }
            });
        } else {
            if (PermissionUtil.isHasAudioPermission()) {
                recordView.setGrantVideoPermission();
            }
        }

        currentRecordType = getIntent().getIntExtra(RECORD_TYPE, INFO);
        // For INFO, "0" means not yet joined and any other value means joined; the extra must be
        // present for INFO, since equals is called on it.
        String isVoice = getIntent().getStringExtra("isVoice");
        if (currentRecordType == INFO) {
            if (isVoice.equals("0")) {
                isJoinedVoice = false;
            } else {
                isJoinedVoice = true;
            }
        }
        recordView.setRecordViewListener(this);

        if (currentRecordType == INFO) {
            setNavTitle("录制自我介绍");
        } else {
            setNavTitle("录制最美声音");
        }
        // The toolbar title stays hidden while waiting and only appears once onRecording runs.
        toolBarTitle = getToolBar().getToolBarTitle();
        toolBarTitle.setVisibility(View.INVISIBLE);
        getToolBar().getShadowView().setVisibility(View.INVISIBLE);
        initViewStatus();
    }

    private void initViewStatus() {
        // Forcing isJoinedVoice to true means onRecordStop never offers the join-voice row for
        // this type.
        if (currentRecordType == BEAUTIFUL_VOICE) {
            //修改标题的文字
            recordViewTitleDes.setText("录制最美声音");
            isJoinedVoice = true;
        }
    }

    @Override
    public void onRecording() {
        // Switches to the recording layout: tips, the cancel hint and the running seconds counter
        // show, while the hold label, the title block and all post-recording controls hide.
        toolBarTitle.setVisibility(View.VISIBLE);
        record_tips.setVisibility(View.VISIBLE);
        recordViewTextCancel.setVisibility(View.VISIBLE);
        recordView_record_tv.setVisibility(View.GONE);
        recordView_retake_tv.setVisibility(View.GONE);
        recordView_total_sec.setVisibility(View.GONE);
        recordView_complete_tv.setVisibility(View.GONE);
        recordView_title_rl.setVisibility(View.GONE);
        record_tips.setVisibility(View.VISIBLE);
        secondLl.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRecordStop() {
        record_tips.setVisibility(View.GONE);
        recordViewTextCancel.setVisibility(View.GONE);
        recordView_retake_tv.setVisibility(View.VISIBLE);
        recordView_total_sec.setVisibility(View.VISIBLE);
        // Example: a getSec() of 12500 shows "12''" through integer division. pauseTime also
        // starts at the full length, so the first playback counts down from it.
        total_sec = recordView.getSec();
        pauseTime = total_sec;
        recordView_total_sec.setText(total_sec / 1000 + "\'\'");
        recordView_complete_tv.setVisibility(View.VISIBLE);
        recordView_record_tv.setVisibility(View.GONE);
        recordView_title_rl.setVisibility(View.GONE);
        secondLl.setVisibility(View.GONE);
        // The join-voice row is only offered to users who have not already joined.
        if (isJoinedVoice) {
            recordView_record_joinVoice_ll.setVisibility(View.GONE);
        } else {
            recordView_record_joinVoice_ll.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onMoveOut() {
        // INVISIBLE rather than GONE keeps the hold label's space, so the layout does not shift
        // while the finger is outside.
        recordView_record_tv.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onRecordCancel() {
        showWaitingRecordUI();
    }

    @Override
    public void onMP3LengthLess() {
        // A recording that is too short is handled exactly like a cancel, returning to the waiting
        // state.
        showWaitingRecordUI();
    }

    /**
     * Resets to the hold-to-record state, with the counter back to 0'' and the hold label
     * restored. It leaves retake, total and complete as they are, so retakeClick hides those
     * itself.
     */
    private void showWaitingRecordUI() {
        toolBarTitle.setVisibility(View.INVISIBLE);
        secondTv.setText("0\'\'");
        recordView_record_tv.setText("按住录音");
        record_tips.setVisibility(View.GONE);
        recordView_title_rl.setVisibility(View.VISIBLE);
        recordViewTextCancel.setVisibility(View.GONE);
        recordView_record_tv.setVisibility(View.VISIBLE);
        secondLl.setVisibility(View.GONE);
    }

    @Override
    public void onProgress(long total) {
        // Converts elapsed milliseconds to whole seconds; for example, 3999 shows "3''".
        secondTv.setText((total / 1000) + "\'\'");
    }

    //recordView
    @Override
    public void onMP3Pause() {
        recordView_retake_tv.setVisibility(View.VISIBLE);
        recordView_complete_tv.setVisibility(View.VISIBLE);
        // Stopping the countdown leaves pauseTime at the remaining time, and onMP3Playing resumes
        // from it.
        isPlaying = false;
        subscription.unsubscribe();
    }

    @Override //recordView
    public void onMP3Playing() {
        // Retake and complete are hidden only while audio plays; pause and completion show them
        // again.
        recordView_retake_tv.setVisibility(View.INVISIBLE);
        recordView_complete_tv.setVisibility(View.INVISIBLE);
        showTimeCounter(pauseTime);
    }

    @Override
    public void onMp3Complete() {
        recordView_retake_tv.setVisibility(View.VISIBLE);
        recordView_complete_tv.setVisibility(View.VISIBLE);
        subscription.unsubscribe();
        // Reset to the full length so the next playback counts down from the start.
        pauseTime = total_sec;
        recordView_total_sec.setText(total_sec / 1000 + "\'\'");
    }

    @OnClick(R.id.recordView_retake)
    void retakeClick() {
        // recordView discards its clip first. The hides after showWaitingRecordUI clear the
        // post-recording controls that it leaves visible.
        recordView.retake();
        showWaitingRecordUI();
        recordView_retake_tv.setVisibility(View.GONE);
        recordView_total_sec.setVisibility(View.GONE);
        recordView_complete_tv.setVisibility(View.GONE);
        recordView_record_joinVoice_ll.setVisibility(View.GONE);
    }

    @OnClick(R.id.recordView_complete)
    void onCompleteClick() {
        if (currentRecordType == INFO) {
            LogUtil.i(TAG, "compelte.getSec()==" + recordView.getSec());
            // Sends the uid, length, file and join flag through HttpHelper, passing the presenter
            // along. Only the success callback toasts, posts "record_voice_complete" on EventBus
            // and closes the screen.
            HttpHelper.getInstance().upLoadFileServer(APIManager.uploadVoiceFile(UserUtil.getUid(), recordView.getSec(), recordView.getFile(), isJoinVoice()), presenter, new LoadListener<BaseResponse>() {
                @Override
                public void onSuccess(String msg, BaseResponse baseResponse) {
                    ToastUtil.show("录制成功!");
                    EventBus.getDefault().post(new BaseEvent<>("record_voice_complete"));
                    finish();
                }
            });
        } else {
            //最美声音录制完成后进入发布页面
            Intent intent = new Intent();
            // Nothing is uploaded on this path; the posting screen receives the local file path
            // under "voice_path".
            intent.putExtra("voice_path", recordView.getFile());
            PostBeautifulVoiceActivity.start(self, intent, PostBeautifulVoiceActivity.class);
            finish();
        }
    }

    @OnClick(R.id.recordView_record_joinVoice_tv)
    void joinVoiceClick() {
        // Tapping the label toggles the checkbox, so the label and the box act as one control.
        recordView_joinVoice_cb.setChecked(!recordView_joinVoice_cb.isChecked());
    }

    @Override
    protected void onDestroy() {
        // recordView is torn down before super.onDestroy, and a media player, if set, is stopped,
        // released and nulled.
        recordView.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }


    /**
     * The upload flag comes from the checkbox, not from isJoinedVoice: "1" when checked, otherwise
     * an empty string.
     */
    public String isJoinVoice() {
        if (recordView_joinVoice_cb.isChecked()) {
            return "1";
        } else {
            return "";
        }
    }

    /**
     * Counts playback down in whole seconds, starting from count milliseconds.
     */
    private void showTimeCounter(final long count) {
        isPlaying = true;
        LogUtil.i(TAG, "showTimeCounter count:" + count);
        // interval emits 0, 1, 2 and so on, once a second. takeWhile ends the stream on the first
        // tick after isPlaying is false, and observeOn delivers ticks on the main thread so the
        // TextView can be updated.
        subscription = Observable
                .interval(1, TimeUnit.SECONDS)//每秒触发一次事件
                .takeWhile(new Func1<Long, Boolean>() {
                    @Override
                    public Boolean call(Long aLong) {
                        LogUtil.i(TAG, "showTimeCounter call aLong:" + aLong);
                        return isPlaying;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        try {
                            // Tick n means n+1 seconds have passed. With count 5000, ticks 0 to 3
                            // show 4'' down to 1''; tick 4 reaches 0, clears isPlaying and shows
                            // the full length again.
                            pauseTime = count - (aLong + 1) * 1000;
                            LogUtil.i(TAG, "showTimeCounter aLong:" + aLong + ",pauseTime:" + pauseTime);
                            if (pauseTime <= 0) {
                                isPlaying = false;
                                pauseTime = total_sec;
                            }
                            recordView_total_sec.setText(pauseTime / 1000 + "\'\'");
                        } catch (Exception e) {
                            LogUtil.i(TAG, "e:" + e.getMessage());
                        }
                    }

                });
    }


}
