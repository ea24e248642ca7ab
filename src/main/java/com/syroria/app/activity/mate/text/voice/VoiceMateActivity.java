/*
 * Runs a timed one-to-one voice match screen. It reads the partner's details and the call length
 * from the launching intent, joins the voice channel, and drives a progress ring and a per-second
 * countdown from that length. The presenter built in getPresenter fetches the partner profile,
 * topics and evaluation labels, and the results arrive through the IVoiceMateView success methods
 * here. The call can end three ways: the ring animation completes, a "chatting_close" bus event
 * arrives, or the user confirms the exit dialog. The first two open an evaluation dialog whose
 * listener sends ratings, friend requests or reports and then finishes the screen; the mute and
 * speaker flags are shared between the buttons and the delayed audio setup.
 */
package com.syroria.app.activity.mate.text.voice;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.BaseActivity;
import com.syroria.app.activity.mate.text.AroundCircleView;
import com.syroria.app.activity.mate.text.BreakTopicView;
import com.syroria.app.activity.mate.text.EvaluateDialog;
import com.syroria.app.activity.mate.text.MateGuideActivity;
import com.syroria.app.activity.mate.text.VoiceMateAddAnimView;
import com.syroria.app.activity.mate.text.report.ReportActivity;
import com.syroria.app.activity.voiceRoom.VoiceRoomCircleWaveView;
import com.syroria.app.dialog.CustomDialog;
import com.syroria.app.entity.BreakTopicEntity;
import com.syroria.app.entity.EvaluateLabelEntity;
import com.syroria.app.entity.MateAddFriendEntity;
import com.syroria.app.entity.MateEntity;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.helper.voicechat.VoiceChatHelper;
import com.syroria.app.im.helper.IMMatchHelper;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.TimeUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.SteepToolBar;
import com.syroria.app.widget.ToolBar;
import com.im2.entity.Message;
import com.im2.helper.MsgHelper;
import com.im2.interfaces.SingleMsgListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

/**
 * View side of the voice match presenter pair; the views below are bound by ButterKnife and used
 * from init onward.
 */
public class VoiceMateActivity extends BaseActivity<IVoiceMatePresenter> implements IVoiceMateView{

    @BindView(R.id.nav_back_iv)
    ImageView navBackIv;
    @BindView(R.id.nav_title)
    EmojiconTextView navTitle;
    @BindView(R.id.nav_age_tv)
    TextView navAgeTv;
    @BindView(R.id.nav_report_tv)
    TextView navReportTv;
    @BindView(R.id.nav_rl)
    RelativeLayout navRl;
    @BindView(R.id.mute_iv)
    ImageView muteIv;
    @BindView(R.id.voice_mute_ll)
    LinearLayout voiceMuteLl;
    @BindView(R.id.voice_hang_up_ll)
    LinearLayout voiceHangUpLl;
    @BindView(R.id.speaker_iv)
    ImageView speakerIv;
    @BindView(R.id.voice_speaker_ll)
    LinearLayout voiceSpeakerLl;
    @BindView(R.id.circle_wave_view)
    VoiceRoomCircleWaveView circleWaveView;
    @BindView(R.id.around_circle_view)
    AroundCircleView aroundCircleView;
    @BindView(R.id.mate_timer_tv)
    TextView mateTimerTv;
    @BindView(R.id.voice_mate_avatar_iv)
    RoundedImageView voiceMateAvatarIv;
    @BindView(R.id.voice_text_tips_tv)
    TextView voiceTextTipsTv;
    @BindView(R.id.voice_mate_add_anim_view)
    VoiceMateAddAnimView voiceMateAddAnimView;
    @BindView(R.id.voice_icon_tips_tv)
    TextView voiceIconTipsTv;
    @BindView(R.id.voice_break_topic_view)
    BreakTopicView breakTopicView;

    /**
     * Stays null until evaluation labels arrive; once set, later "chatting_close" events are
     * ignored and add-friend results refresh the dialog instead of showing tips.
     */
    private EvaluateDialog evaluateDialog;

    /**
     * Intent extra keys read by this screen; SEC must hold the call length in whole seconds as a
     * decimal string, since startTimer parses it with Integer.valueOf.
     */
    public static final String SEC = "sec";
    public static final String CHAN_ID = "chan_id";
    public static final String UID = "uid";
    public static final String SEX = "sex";
    public static final String AGE = "age";
    public static final String NICK = "nick";
    public static final String AVATAR = "avatar";
    public static final String HAS_FRIEND = "has_friend";

    /**
     * Latches to true on the first tick at or under 60 seconds, so the warning tip shows only once
     * per screen.
     */
    private boolean showTimeTips = false;
    /**
     * has_friend starts from the HAS_FRIEND extra and becomes true after a successful add; while
     * true the add-friend prompt is not shown again.
     */
    private boolean has_friend;
    /**
     * Flag from the latest add-friend response; "1" keeps the text chat open when the evaluation
     * dialog is dismissed, while any other value, including this initial empty string, leaves it.
     */
    private String friend_flag = "";

    private ValueAnimator timerAnim;
    private CountDownTimer mateTimer;
    /**
     * Current mic mute and speakerphone states, toggled by the buttons and applied again by the
     * delayed audio setup in initInfo.
     */
    private boolean mute = false;
    private boolean speaker = false;

    /**
     * Set by getPlayerSuccess; the evaluation dialog and its listener read the partner uid and
     * friend state from it.
     */
    private PlayerHomeEntity.DataBean playerInfo;
    /**
     * Created only when the power service is available; held with a timeout while resumed and
     * released on pause.
     */
    private PowerManager.WakeLock wakeLock;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voice_mate;
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected ToolBar.ToolBarConfig getToolBarConfig() {
        return new ToolBar.ToolBarConfig().setHasSteepTheme(true);
    }

    @Override
    protected void init() {
        circleWaveView.setWaveColor(Color.parseColor("#c06ed7"));
        startTimer();
        checkPadding();
        initInfo();
        presenter.getPlayerInfo(getIntent().getStringExtra(UID));
        presenter.getBreakTopic();

        // Tapping the floating add button hides it and sends a friend request tagged "voice"; the
        // result comes back in mateAddFriendSuccess.
        voiceMateAddAnimView.setOnVoiceMateAddListener(new VoiceMateAddAnimView.VoiceMateAddListener() {
            @Override
            public void onAddClicked() {
                voiceMateAddAnimView.hide();
                presenter.mateAddFriend("voice", getIntent().getStringExtra(UID));
            }
        });

        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if(pm != null){
            wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "WakeLock");
        }
    }

    private void initInfo(){
        String avatar = getIntent().getStringExtra(AVATAR);
        ImageHelper.getInstance().load(avatar, voiceMateAvatarIv);

        String nick = getIntent().getStringExtra(NICK);
        // Names longer than 12 characters are cut, e.g. a 15-character name shows its first 12
        // characters followed by "...".
        nick = nick.length() > 12 ? nick.substring(0, 12) + "..." : nick;
        navTitle.setText(nick);

        String sex = getIntent().getStringExtra(SEX);
        String age = getIntent().getStringExtra(AGE);
        // A missing sex or age becomes empty. The age badge is hidden when sex is "0" or age is
        // empty; otherwise "1" picks the boy icon and its background, and any other value picks
        // the girl icon and its background.
        sex = sex == null ? "" : sex;
        age = age == null ? "" : age;
        if(sex.equals("0") || age.equals("")){
            navAgeTv.setVisibility(View.GONE);
        }else{
            navAgeTv.setVisibility(View.VISIBLE);
            navAgeTv.setText(age);
            if(sex.equals("1")){
                UiUtil.setTextLeftDrawable(self, navAgeTv, R.mipmap.find_friend_boy);

                navAgeTv.setBackground(self.getResources().getDrawable(R.drawable.cir_30_5791eb_bg));
            }else{
                UiUtil.setTextLeftDrawable(self, navAgeTv, R.mipmap.find_friend_girl);

                navAgeTv.setBackground(self.getResources().getDrawable(R.drawable.cir_30_ff7471_bg));
            }
        }

        String chan_id = getIntent().getStringExtra(CHAN_ID);
        // Any current channel is left before joining the one named by CHAN_ID, using the current
        // user's uid.
        VoiceChatHelper.getHelper().leaveChannel();
        VoiceChatHelper.getHelper().joinChannel(chan_id, UserUtil.getUid());
        // After 1500 ms the speakerphone and local mic are set from the current speaker and mute
        // flags, and remote audio is turned on.
        navRl.postDelayed(new Runnable() {
            @Override
            public void run() {
                VoiceChatHelper.getHelper().setEnableSpeakerphone(self, speaker);
                VoiceChatHelper.getHelper().setMuteLocalAudioStream(mute);
                VoiceChatHelper.getHelper().muteAllRemoteAudioStreams(false);
            }
        }, 1500);
    }

    /**
     * When SteepToolBar.isMore21Version() is true, the nav bar's top margin is set to the status
     * bar height so the bar sits below the status bar.
     */
    private void checkPadding(){
        if (SteepToolBar.isMore21Version()) {
            ViewGroup.MarginLayoutParams ps = (ViewGroup.MarginLayoutParams) navRl.getLayoutParams();
            ps.topMargin = UiUtil.getStatusBarHeight();
            navRl.setLayoutParams(ps);
        }
    }

    /**
     * Two clocks run from the same SEC value. A ValueAnimator from 0 to 1 fills the ring and ends
     * the call on its last frame, while a CountDownTimer ticking every second updates the label
     * and tips. For SEC "300" both run 300000 ms.
     */
    private void startTimer(){
        timerAnim = ValueAnimator.ofFloat(0, 1);
        String sec = getIntent().getStringExtra(SEC);
        timerAnim.setDuration(Integer.valueOf(sec) * 1000);
        timerAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animF = (float) animation.getAnimatedValue();
                aroundCircleView.setProgress(animF);

                // On the final frame the channel is left and labels are requested with ALL_LEAVE;
                // cancelling the animator first, as onEvent and onDestroy do, stops it before this
                // frame.
                if(animation.getAnimatedFraction() == 1){
                    VoiceChatHelper.getHelper().leaveChannel();
                    presenter.getEvaluateLabel(EvaluateDialog.LeaveType.ALL_LEAVE);
                }
            }
        });
        timerAnim.start();

        has_friend = getIntent().getBooleanExtra(HAS_FRIEND, false);

        mateTimer = new CountDownTimer(Integer.valueOf(sec) * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the remaining time, e.g. 61999 ms becomes 61 seconds.
                int sec = (int) (millisUntilFinished / 1000);
                String timeStr = TimeUtil.getVideoTime(sec);
                mateTimerTv.setText(timeStr);

                // At 60 seconds or less the label switches to the warning color and the text tip
                // is shown once; above 60 it is set to white.
                if(sec <= 60){
                    mateTimerTv.setTextColor(Color.parseColor("#ff5771"));
                    if(!showTimeTips){
                        showTimeTips = true;
                        showTextTips();
                    }
                }else{
                    mateTimerTv.setTextColor(getResources().getColor(R.color.white));
                }

                // From 240 seconds left onward the add view is shown on every tick until
                // has_friend becomes true; with SEC "300" it first appears about a minute in.
                if(sec <= 240 && !has_friend){
                    voiceMateAddAnimView.show();
                }
            }

            // Nothing happens here; the end of the call is driven by the ring animator.
            @Override
            public void onFinish() {

            }
        };
        mateTimer.start();
    }

    /**
     * Shows the fixed text tip for 2 seconds; the hide is skipped if the activity is already
     * finishing.
     */
    private void showTextTips(){
        voiceTextTipsTv.setVisibility(View.VISIBLE);
        voiceTextTipsTv.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(isFinishing()){
                    return;
                }
                voiceTextTipsTv.setVisibility(View.GONE);
            }
        }, 2000);
    }

    /**
     * Same 2-second display as showTextTips but with the given text. A second call within 2
     * seconds replaces the text, but the first pending hide still fires at its own time.
     */
    private void showIconTips(String info){
        voiceIconTipsTv.setText(info);
        voiceIconTipsTv.setVisibility(View.VISIBLE);
        voiceIconTipsTv.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(isFinishing()){
                    return;
                }
                voiceIconTipsTv.setVisibility(View.GONE);
            }
        }, 2000);
    }

    /**
     * "chatting_close" requests labels with SINGLE_LEAVE unless a dialog already exists.
     * "mate_add_friend" must carry a MateEntity.DataBean, whose info is shown as a tip.
     * "match_report" does nothing.
     */
    @Subscribe
    public void onEvent(BaseEvent baseEvent) {
        String event = baseEvent.getEvent();
        if (event.equals("chatting_close")) {
            if (evaluateDialog != null) {
                return;
            }
            presenter.getEvaluateLabel(EvaluateDialog.LeaveType.SINGLE_LEAVE);
            // Cancelling the ring stops it before fraction 1, so the ALL_LEAVE request in
            // startTimer does not follow this one.
            timerAnim.cancel();
        }else if(event.equals("mate_add_friend")){
            MateEntity.DataBean dataBean = (MateEntity.DataBean) baseEvent.getObject();
            showIconTips(dataBean.getInfo());
        }else if(event.equals("match_report")) {

        }
    }

    /**
     * Back never finishes directly; it always goes through the confirm dialog.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * Confirming dismisses the dialog, tells the match helper the voice chat is being left, and
     * finishes the screen; cancelling keeps the call running. No evaluation dialog is shown on
     * this path.
     */
    private void showExitDialog(){
        CustomDialog dialog = new CustomDialog(self);
        dialog.showCusDialog(null, "确定要提前结束当前的通话吗？", "取消", "确定");
        dialog.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                leaveMatch();
                finish();
            }
        });
    }

    public void leaveMatch(){
        IMMatchHelper.getInstance().leaveVoiceChatting();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(wakeLock != null){
            // The 3600000 ms timeout caps the hold at one hour, even if the matching release in
            // onPause never runs.
            wakeLock.acquire(3600000);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(wakeLock != null){
            wakeLock.release();
        }
    }

    /**
     * Cancels both timers so no tick or final-frame callback touches views after destruction. It
     * then stops the wave and add animations and leaves the voice channel before the base
     * teardown.
     */
    @Override
    protected void onDestroy() {
        if(timerAnim != null){
            timerAnim.cancel();
        }

        if(mateTimer != null){
            mateTimer.cancel();
        }

        circleWaveView.stop();
        voiceMateAddAnimView.hide();
        VoiceChatHelper.getHelper().leaveChannel();
        super.onDestroy();
    }

    @Override
    protected IVoiceMatePresenter getPresenter() {
        return new VoiceMatePresenterImpl(this);
    }

    @OnClick(R.id.nav_back_iv)
    public void onNavBackIvClicked() {
        showExitDialog();
    }

    /**
     * Opens the report screen with action "voice_match" and the partner uid from the intent.
     */
    @OnClick(R.id.nav_report_tv)
    public void onNavReportTvClicked() {
        Intent intent = new Intent();
        intent.putExtra("action", "voice_match");
        intent.putExtra("report_uid", getIntent().getStringExtra(UID));
        ReportActivity.start(self, intent, ReportActivity.class);
    }

    /**
     * Receives the leave type that triggered the label request. Assigning evaluateDialog here
     * makes later "chatting_close" events no-ops and routes add-friend results to the dialog.
     */
    @Override
    public void getEvaluateLabelSuccess(EvaluateDialog.LeaveType leaveType, EvaluateLabelEntity.DataBean dataBean) {
        evaluateDialog = new EvaluateDialog(self);
        evaluateDialog.show(playerInfo, dataBean, leaveType, EvaluateDialog.MateType.VOICE);
        evaluateDialog.setOnEvaluateListener(new EvaluateDialog.EvaluateListener() {
            // An empty label sends no rating. If checkMateGuidePageOpen is true, the open guide
            // page gets a "voice_start_match" event carrying the labels; otherwise the guide is
            // started with action "voice_start". Either way this screen finishes.
            @Override
            public void onMatch(String label) {
                if(!label.equals("")){
                    presenter.evaluateUser(playerInfo.getUid(), label);
                }

                if(EvaluateDialog.checkMateGuidePageOpen()){
                    BaseEvent baseEvent = new BaseEvent<EvaluateLabelEntity.DataBean>("voice_start_match");
                    baseEvent.setObject(dataBean);
                    EventBus.getDefault().post(baseEvent);
                }else{
                    Intent intent = new Intent();
                    intent.putExtra("action", "voice_start");
                    MateGuideActivity.start(self, intent, MateGuideActivity.class);
                }

                finishActivity();
            }

            @Override
            public void onClose(String label) {
                if(!label.equals("")){
                    presenter.evaluateUser(playerInfo.getUid(), label);
                }
                evaluateDialog.dismiss();
                finishActivity();
            }

            @Override
            public void onReport() {
                Intent intent = new Intent();
                intent.putExtra("action", "voice_match");
                intent.putExtra("report_uid", playerInfo.getUid());
                ReportActivity.start(self, intent, ReportActivity.class);
            }

            @Override
            public void onAddFriend() {
                presenter.mateAddFriend("voice", getIntent().getStringExtra(UID));
            }

            // Unless the latest add-friend flag is "1", the text chat with the partner is left
            // when the dialog closes.
            @Override
            public void onDismiss() {
                if(!friend_flag.equals("1")) {
                    IMMatchHelper.getInstance().leaveTextChatting(getIntent().getStringExtra(UID));
                }
            }
        });
    }

    /**
     * Stores the profile for the evaluation dialog, and the wave animation starts only once the
     * profile has arrived.
     */
    @Override
    public void getPlayerSuccess(PlayerHomeEntity.DataBean dataBean) {
        playerInfo = dataBean;
        circleWaveView.setVisibility(View.VISIBLE);
        circleWaveView.start();
    }

    /**
     * The change button requests new topics, which calls this method again and rebinds both the
     * data and the listener.
     */
    @Override
    public void getBreakTopicSuccess(BreakTopicEntity breakTopicEntity) {
        breakTopicView.setData(breakTopicEntity, BreakTopicView.ShowType.VOICE);
        breakTopicView.setBreakTopicListener(new BreakTopicView.BreakTopicListener() {
            @Override
            public void onBreakTopicChangeClicked() {
                presenter.getBreakTopic();
            }

            @Override
            public void onBreakTopicCloseClicked() {
                breakTopicView.hide();
            }
        });

        breakTopicView.show();
    }

    /**
     * Marks the partner as a friend locally and stores the flag. While the evaluation dialog
     * exists, it only refreshes the dialog's friend status. Otherwise has_friend stops the add
     * prompt: flag "0" shows a fixed tip, and any other flag shows the server message and sends
     * the partner a custom message.
     */
    @Override
    public void mateAddFriendSuccess(MateAddFriendEntity mateAddFriendEntity) {
        playerInfo.setIsFriend("1");
        friend_flag = mateAddFriendEntity.getData().getFriend_flag();

        if(evaluateDialog != null){
            evaluateDialog.updateFriendStatus();
        }else{
            has_friend = true;
            if(mateAddFriendEntity.getData().getFriend_flag().equals("0")) {
                showIconTips("你已添加对方为好友");
            }else{
                showIconTips(mateAddFriendEntity.getMessage());

                // The response data is filled with both users' uids and avatars and the source
                // "voice". It is then serialized to JSON and sent as a "mate_each_other_friend"
                // custom message, whose send callbacks do nothing.
                MateAddFriendEntity.DataBean dataBean = mateAddFriendEntity.getData();
                String avatar = getIntent().getStringExtra(AVATAR);
                String uid = getIntent().getStringExtra(UID);
                dataBean.setFriend_avatar_url(avatar);
                dataBean.setReceive_uid(uid);
                dataBean.setSend_uid(UserUtil.getUid());
                dataBean.setSend_avatar_url(UserUtil.getAvatar());
                dataBean.setFrom("voice");
                String content = JsonParser.objectToString(dataBean);

                MsgHelper.getHelper().sendCustomMsg("[来自5分钟CP速配]",
                        content, uid, "mate_each_other_friend", new SingleMsgListener() {
                            @Override
                            public void onStartInMain(Message msgBean, long session) {

                            }

                            @Override
                            public void sendFail(long session) {

                            }

                            @Override
                            public void sendSuccess(String id, long session) {

                            }
                        });
            }
        }
    }

    /**
     * Flips the mic mute and its icon; the delayed setup in initInfo reads the same flag, so a
     * toggle made before that setup runs is kept.
     */
    @OnClick(R.id.voice_mute_ll)
    public void onVoiceMuteLlClicked() {
        if(!mute){
            VoiceChatHelper.getHelper().setMuteLocalAudioStream(true);
            mute = true;
            muteIv.setImageResource(R.mipmap.icon_voice_mute_open);
        }else{
            VoiceChatHelper.getHelper().setMuteLocalAudioStream(false);
            muteIv.setImageResource(R.mipmap.icon_voice_mute_close);
            mute = false;
        }
    }

    /**
     * Hang-up goes through the same confirm dialog as the back key.
     */
    @OnClick(R.id.voice_hang_up_ll)
    public void onVoiceHangUpLlClicked() {
        onBackPressed();
    }

    /**
     * Flips the speakerphone and its icon; like mute, the flag is applied again by the delayed
     * setup in initInfo.
     */
    @OnClick(R.id.voice_speaker_ll)
    public void onVoiceSpeakerLlClicked() {
        if(!speaker){
            speaker = true;
            speakerIv.setImageResource(R.mipmap.icon_voice_speaker_open);
            VoiceChatHelper.getHelper().setEnableSpeakerphone(self, true);
        }else{
            speaker = false;
            speakerIv.setImageResource(R.mipmap.icon_voice_speaker_close);
            VoiceChatHelper.getHelper().setEnableSpeakerphone(self, false);
        }
    }
}
