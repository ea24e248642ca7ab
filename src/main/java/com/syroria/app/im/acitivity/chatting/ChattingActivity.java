/*
 * Runs a one-to-one chat screen. It loads paged history from MsgHelper into a ChattingAdapter,
 * appends messages as they are pushed, sent, uploaded or recorded, and keeps the list scrolled to
 * the newest entry. init() wires the widgets and then calls initIntent(), which reads the friend
 * and mode from the intent, asks the presenter for the friend's profile and registers the push
 * listener. getPlayerSuccess() later decides whether to close, show the add-friend bar or run the
 * intent's queued actions. When the intent's ACTION is MATE, a countdown match mode replaces
 * toolbar items and ends in an evaluation dialog.
 */
package com.syroria.app.im.acitivity.chatting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.BaseActivity;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.mate.text.EvaluateDialog;
import com.syroria.app.activity.mate.text.MateGuideActivity;
import com.syroria.app.activity.mate.text.report.ReportActivity;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.dialog.CustomDialog;
import com.syroria.app.dialog.GameInviteNotifyDialog;
import com.syroria.app.dialog.IMGameListDialog;
import com.syroria.app.dialog.IntimateDialog;
import com.syroria.app.entity.CustomIMMsgEntity;
import com.syroria.app.entity.EvaluateLabelEntity;
import com.syroria.app.entity.IMUpImgEntity;
import com.syroria.app.entity.ImageFile;
import com.syroria.app.entity.MateAddFriendEntity;
import com.syroria.app.entity.MateEntity;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.event.GameInfoEvent;
import com.syroria.app.event.PicPreviewEndEvent;
import com.syroria.app.event.PicSelectorEvent;
import com.syroria.app.event.SendFlowerEvent;
import com.syroria.app.helper.MaterialAnimationHelper;
import com.syroria.app.helper.voice.GVoiceHelper;
import com.syroria.app.im.acitivity.intimate.IntimateActivity;
import com.syroria.app.im.helper.IMMatchHelper;
import com.syroria.app.im.helper.InviteGameControl;
import com.syroria.app.im.helper.OldIMCheckHelper;
import com.syroria.app.im.helper.VoiceHelper;
import com.syroria.app.im.helper.img.ImgProgressListener;
import com.syroria.app.im.helper.img.ImgUpHelper;
import com.syroria.app.im.widget.AddBlackDialog;
import com.syroria.app.im.widget.FastReplyView.FastReplyView;
import com.syroria.app.im.widget.IMBoardLayout;
import com.syroria.app.im.widget.IMIntimacyView;
import com.syroria.app.im.widget.IMKeyBoard;
import com.syroria.app.im.widget.IMRightVoicePlayView;
import com.syroria.app.manager.ActivityManager;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.SPUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.MateChattingLoveView;
import com.syroria.app.widget.PullRefreshListView4MVP;
import com.im2.entity.CustomMsg;
import com.im2.entity.Message;
import com.im2.entity.User;
import com.im2.entity.Voice;
import com.im2.helper.ContactHelper;
import com.im2.helper.DBHelper;
import com.im2.helper.MsgHelper;
import com.im2.interfaces.MsgNotifyListener;
import com.im2.interfaces.MsgPushListener;
import com.im2.interfaces.OffLineListener;
import com.im2.interfaces.SingleMsgListener;
import com.tencent.gcloud.voice.GCloudVoiceEngine;
import com.yuyashuai.frameanimation.FrameAnimation;
import com.yuyashuai.frameanimation.FrameAnimationSurfaceView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements three roles: MsgNotifyListener receives history pages in onMessageNotify,
 * IXListViewListener drives pull-to-refresh for older pages, and IChattingView receives the
 * presenter's results such as getPlayerSuccess and mateAddFriendSuccess.
 */
public class ChattingActivity extends ExtraBaseActivity<IChattingPresenter> implements MsgNotifyListener, PullRefreshListView4MVP.IXListViewListener, IChattingView {

    /**
     * Intent keys written by start() and read back in initIntent to choose the conversation
     * partner and the title.
     */
    public static final String FRIEND_NAME = "friend_name";
    public static final String FRIEND_UID = "friend_uid";

    /**
     * Views bound by ButterKnife from activity_chatting; they are usable only after the base class
     * has bound the layout, which happens before init() runs.
     */
    @BindView(R.id.list_view)
    PullRefreshListView4MVP listView;
    @BindView(R.id.im_board_layout)
    IMBoardLayout imBoardLayout;
    @BindView(R.id.content_ll)
    LinearLayout contentLL;
    @BindView(R.id.content_rl)
    RelativeLayout contentRl;
    @BindView(R.id.main_keyboard)
    IMKeyBoard mainKeyboard;
    @BindView(R.id.timer_head_tv)
    TextView timerHeadTv;
    @BindView(R.id.mate_chatting_love)
    MateChattingLoveView mateChattingLoveView;
    @BindView(R.id.fast_reply_view)
    FastReplyView fastReplyView;
    @BindView(R.id.play_game_tips_iv)
    ImageView tipsViewIv;
    @BindView(R.id.voice_change_tips_tv)
    TextView voiceChangeTipsTv;
    @BindView(R.id.im_intimacy_view)
    IMIntimacyView intimacyView;
    @BindView(R.id.im_add_friend_rl)
    RelativeLayout addFriendRl;
    @BindView(R.id.im_add_friend_tv)
    TextView addFriendTv;

    /**
     * Stays null until the first history page arrives or something is sent; sendListener and
     * imgProgressListener create it with an empty list when it is still null.
     */
    private ChattingAdapter adapter;
    /**
     * The latest intent, replaced on every onNewIntent. checkFromMate, checkAction, initMateUI and
     * deleteChanceGame all read from it, so the mode and queued actions always follow the most
     * recent intent.
     */
    private Intent currentIntent;
    /**
     * Copied from each onMessageNotify; when false, onRefresh only resets the pull header and
     * makes no request.
     */
    private boolean has_next;
    /**
     * Countdown length in seconds for mate mode. It defaults to 300 and is replaced by the
     * TIMER_TIME extra, so "120" gives a 120000 ms CountDownTimer.
     */
    private int mate_time = 300;
    private static final String ZHUOQU_IM = "zhuoqu_im";
    private String friend_uid;
    /**
     * History page number. initIntent resets it to 1 and each pull-to-refresh that has messages
     * increments it before asking for older ones.
     */
    private int page = 1;
    private String nickName;
    private GVoiceHelper gVoiceHelper;
    /**
     * Top padding given to the list and intimacy view while the add-friend bar covers the top of
     * the content.
     */
    private int addFriendTop = UiUtil.dp2Px(46);
    /**
     * Bottom padding given to the list while the quick-reply strip is shown, so the last message
     * is not hidden behind it.
     */
    private int fastReplyBottom = UiUtil.dp2Px(52);

    private PlayerHomeEntity.DataBean playerData;
    /**
     * In mate mode, true stops the "love" button from appearing during the countdown. It comes
     * from the MATE_HAS_FRIEND extra or is set once mateAddFriendSuccess runs.
     */
    private boolean has_friend = false;

    /**
     * Non-null once the evaluation dialog has been shown. chatting_close then ignores repeats, and
     * mateAddFriendSuccess forwards the friend status to the dialog instead of sending chat
     * messages.
     */
    private EvaluateDialog evaluateDialog;
    /**
     * The mate-mode countdown. initMateUI cancels any earlier one before creating a new one, so an
     * onNewIntent never leaves two timers ticking.
     */
    private CountDownTimer mateTimer;
    private AddBlackDialog addBlackDialog;

    private String currentUserName;

    public static final String MATE_HAS_FRIEND = "mate_has_friend";
    public static final String TIMER_TIME = "timer_time";
    public static final String SEND_MSG = "send_msg";
    public static final String FROM = "from";
    public static final String NOTIFICATION = "notification";
    public static final String MSG = "msg";
    public static final String ACTION = "action";
    public static final String GAME_CHANCE_ID = "game_chance_id";
    public static final String GAME_CHANCE = "game_chance";
    /**
     * Value of friend_flag meaning both sides have added each other. Once it holds, leaving mate
     * mode skips the confirm dialog and does not call leaveTextChatting.
     */
    public static final String EACH_OTHER_FRIEND = "1";
    public static final String BREAK_TOPIC = "break_topic";
    public static final String GET_BREAK_TOPIC = "get_break_topic";
    public static final String SEND_CUSTOM_MSG = "send_custom_msg";//赠礼 发送的json
    public static final String SEND_CUSTOM_MSG_TITLE = "send_custom_msg_title";//赠礼 发送的标题
    public static final String SHOW = "1";
    public static final String HIDE = "0";

    /**
     * Values of the ACTION extra. checkFromMate compares against MATE, and checkAction handles
     * OPEN_GAME and SAY_HELLO.
     */
    public static final int OPEN_GAME = 1;//跳转进入打开游戏列表
    public static final int MATE = 2;//邂逅
    public static final int SAY_HELLO = 3;//打招呼
    /**
     * Value of the FROM extra that getPlayerSuccess checks to choose which "blocked" toast to
     * show.
     */
    public static String APPOINT_NEAR = "appoint_near";

    /**
     * Created only in init(), and only on API 21 or higher when the material animation switch is
     * on. startFrameFlowerAnim repeats the same test, so it never touches the field while it is
     * null.
     */
    FrameAnimationSurfaceView frameAnimationSurfaceView;

    // 语音引擎的本地库
    static {
        // Runs once when the class is loaded, before any instance reaches beforeInit and calls
        // GCloudVoiceEngine.
        System.loadLibrary("GCloudVoice");
    }

    /**
     * Fills the name and uid extras before checking, then refuses to open a chat with the
     * signed-in user's own uid and shows a toast. friendUid must be non-null, because equals is
     * called on it.
     */
    public static void start(Context context, String friendUid, String friendName) {
        Intent intent = new Intent();
        intent.putExtra(FRIEND_NAME, friendName);
        intent.putExtra(FRIEND_UID, friendUid);
        if (friendUid.equals(UserUtil.getUid())) {
            ToastUtil.show("无法和自己对话");
            return;
        } else {
            start(context, intent, ChattingActivity.class);
        }
    }

    /**
     * Sets the target class on a caller-built intent and launches it. Callers use this to pass
     * extra keys such as ACTION, SEND_MSG or TIMER_TIME, which initIntent, initMateUI and
     * checkAction later read.
     */
    public static void start(Context context, Intent intent, Class<?> c) {
        intent.setClass(context, c);
        context.startActivity(intent);
    }

    @Override
    public ChattingAdapter getAdapter() {
        return adapter;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * Re-runs initIntent on the existing instance, so the screen switches to the new friend,
     * reloads history from page 1 and replaces the push listener.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.i(TAG, "onNewIntent");
        initIntent(intent);
    }

    /**
     * currentIntent must be assigned first, because checkFromMate and initMateUI read it.
     * initMateUI runs before friend_uid is updated, but its report button reads friend_uid only
     * when clicked, so it still sees the new value.
     */
    private void initIntent(Intent intent) {
        currentIntent = intent;
        if (addBlackDialog != null) {
            addBlackDialog.close();
        }
        if (checkFromMate()) {
            initMateUI();
        }
        UmengUtil.chattingDetail();
        nickName = intent.getStringExtra(FRIEND_NAME);
        friend_uid = intent.getStringExtra(FRIEND_UID);
        LogUtil.i(TAG, "nickName:" + nickName);
        String from = intent.getStringExtra(FROM);
        Log.i(TAG, "from:" + from);
        // When the chat was opened from a notification, walks the tracked activities and dismisses
        // the first game-invite dialog it finds showing, then stops looking.
        if (from != null && from.equals(NOTIFICATION)) {
            List activitys = ActivityManager.activitys;
            Log.i(TAG, "activitys" + activitys.toString());
            for (int i = 0; i < activitys.size(); i++) {
                BaseActivity activity = (BaseActivity) activitys.get(i);
                GameInviteNotifyDialog dialog = activity.getGameInviteNotifyDialog();
                if (dialog != null && dialog.isShow()) {
                    dialog.dismiss();
                    break;
                }
            }
        }

        setNavInfo(nickName);
        // Asynchronous. The profile comes back in getPlayerSuccess, which also triggers
        // checkAction, so intent actions wait for it.
        getPlayerData();//通过网络获取数据

        // The list stays hidden until the first page arrives. onMessageNotify shows it 300 ms
        // later, after scrolling to the end, so the jump to the bottom is not visible.
        listView.setVisibility(View.INVISIBLE);
        page = 1;
        // Requests page 1 with a fixed time argument and this activity as the listener; the result
        // arrives in onMessageNotify with requestType 1.
        MsgHelper.getHelper().getChattingHistory(friend_uid, UserUtil.getUid(), page, 1545376146439l, this); //获得消息列表
        // One push listener per screen; each initIntent replaces it and onDestroy removes it
        // through removeMsgListener.
        MsgHelper.getHelper().setMsgPushListener(new MsgPushListener() {
            @Override
            public void onMsgPush(Message msg, boolean self) {
                if (isFinishing()) {
                    return;
                }
                if (adapter == null) {
                    return;
                }
                // Before appending, refreshes sender avatars and names in the messages already
                // shown. For self pushes, own messages take the avatar and nick stored in the
                // database for the current uid, and messages from the pushed sender are updated
                // only when the avatar differs. For other pushes, the scan stops at the first
                // message from that sender whose avatar already matches.
                List<Message> mlist = adapter.getLists();
                for (int j = 0; j < mlist.size(); j++) {
                    Message mm = mlist.get(j);
                    if (self) {
                        if (mm.getSend_uid().equals(UserUtil.getUid())) {
                            User user = DBHelper.getHelper().getTargetUser(UserUtil.getUid());
                            mm.setSend_avatar(user.getAvatar_path());
                            mm.setSend_name(user.getNick());
                            continue;
                        }
                        if (!mm.getSend_uid().equals(msg.getSend_uid())) {
                            continue;
                        }
                        if (!mm.getSend_avatar().equals(msg.getSend_avatar())) {
                            mm.setSend_avatar(msg.getSend_avatar());
                            mm.setSend_name(msg.getSend_name());
                        }
                    } else {
                        if (!mm.getSend_uid().equals(msg.getSend_uid())) {
                            continue;
                        }
                        if (mm.getSend_avatar().equals(msg.getSend_avatar())) {
                            break;
                        }
                        mm.setSend_avatar(msg.getSend_avatar());
                        mm.setSend_name(msg.getSend_name());
                    }
                }
                // A trailing "voice_temp" entry is the placeholder for a recording in progress, so
                // the new message goes just before it and the placeholder stays last. For example,
                // [a, b, temp] becomes [a, b, msg, temp]; in every other case the message is
                // appended at the end.
                if (mlist.size() > 0) {
                    if (mlist.get(mlist.size() - 1).getMsg_type().equals("voice_temp")) {
                        mlist.add(mlist.size() - 1, msg);
                    } else {
                        mlist.add(mlist.size(), msg);
                    }
                } else {
                    mlist.add(mlist.size(), msg);
                }
                adapter.notifyDataSetChanged();
                gotoLastItem();

                // Custom "ext" messages: a flower plays the intimacy and frame animations except
                // in mate mode, and a mutual-friend notice marks friend_flag and ends the
                // countdown. A body that does not parse is ignored after it has already been
                // appended.
                if (msg.getMsg_type().equals("ext")) {
                    CustomMsg customMsg = JsonParser.getObject(CustomMsg.class, msg.getContent());
                    if (customMsg == null) {
                        return;
                    }
                    if (customMsg.getType().equals("flower")) {
                        CustomIMMsgEntity customIMMsgEntity = CustomIMMsgEntity.parseMsg(msg);
                        if (customIMMsgEntity == null) {
                            return;
                        }
                        int flowNum = customIMMsgEntity.getFlower_num();
                        if (checkFromMate()) {
                            return;
                        }
                        intimacyView.startAnim(flowNum + "");
                        startFrameFlowerAnim();
                    } else if (customMsg.getType().equals("mate_each_other_friend")) {
                        friend_flag = EACH_OTHER_FRIEND;
                        stopMateTimer();
                    }
                }
            }

            @Override
            public void onMsgWithDraw(Message msg) {
                if (isFinishing()) {
                    return;
                }
                if (adapter == null) {
                    return;
                }
                List<Message> mlist = adapter.getLists();
                try {
                    for (int j = mlist.size() - 1; j >= 0; j--) {
                        Message mes = mlist.get(j);
                        if (mes.getClient_content_id() == msg.getClient_content_id()) {
                            mes.setMsg_type("withdraw_receive");
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                } catch (Exception e) {

                }
                BaseEvent baseEvent = new BaseEvent<>("im_withdraw_receive");
                EventBus.getDefault().post(baseEvent);
            }
        });
        presenter.addFamiliarity(friend_uid);
    }

    /**
     * Plays the "imFlower" frame sequence once, centred in its 200dp square. The guard mirrors the
     * one in init() that decides whether the surface view exists at all.
     */
    private void startFrameFlowerAnim() {
        if(Build.VERSION.SDK_INT < 21||!MaterialAnimationHelper.getInstance().getOpen()) {
            return;
        }
        frameAnimationSurfaceView.setVisibility(View.VISIBLE);
        frameAnimationSurfaceView.setRepeatMode(FrameAnimation.RepeatMode.ONCE);
        frameAnimationSurfaceView.setScaleType(FrameAnimation.ScaleType.FIT_CENTER);
        List<FrameAnimation.PathData> flower = MaterialAnimationHelper.getInstance().getSortPath("imFlower");
        frameAnimationSurfaceView.playAnimation(flower, 0);
    }

    /**
     * Switches the screen into match mode: it hides the intimacy view, add-friend bar and game
     * entry, closes an open game list, swaps the back icon for a close icon, and turns the
     * toolbar's right text into a report button.
     */
    private void initMateUI() {
        intimacyView.setVisibility(View.GONE);
        addFriendRl.setVisibility(View.GONE);
        listView.setPadding(0,0,0,0);
        timerHeadTv.setVisibility(View.VISIBLE);
        mainKeyboard.hideGameIv();
        IMGameListDialog gameListDialog = mainKeyboard.getIMGameListDialog();
        if (gameListDialog != null && gameListDialog.getShow()) {
            gameListDialog.dismiss();
        }
        getToolBar().getRightImageBtn().setVisibility(View.GONE);
        getToolBar().getBackBtn().setImageResource(R.mipmap.icon_nav_x);
        getToolBar().getTitleLeftIv().setVisibility(View.VISIBLE);
        getToolBar().getRightText().setText("举报");
        getToolBar().getRightText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("action", "word_match");
                intent.putExtra("report_uid", friend_uid);
                ReportActivity.start(self, intent, ReportActivity.class);
            }
        });

        // TIMER_TIME is parsed with Integer.valueOf, which throws NumberFormatException for
        // non-numeric text. An absent or empty extra keeps the current mate_time.
        String timer_time = currentIntent.getStringExtra(TIMER_TIME);
        if (timer_time != null && !timer_time.equals("")) {
            mate_time = Integer.valueOf(timer_time);
        }
        has_friend = currentIntent.getBooleanExtra(MATE_HAS_FRIEND,false);
        if (mateTimer != null) {
            mateTimer.cancel();
        }
        // Ticks every 1000 ms for mate_time seconds. For example, 300 gives 300000 ms, and the
        // title shows the remaining whole seconds such as "299s".
        mateTimer = new CountDownTimer(mate_time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // With the default 300 s: the header tip stays visible from 300 down to 295 and is
                // hidden from 294 to 61, the love button appears at 240 unless already friends,
                // and the icon turns red at 60 and below. Each tick recomputes these states, so
                // repeated show calls are expected.
                int timers = (int) (millisUntilFinished / 1000);
                if (timers > 60) {
                    getToolBar().getTitleLeftIv().setImageResource(R.mipmap.icon_mate_time_blue);
                } else {
                    getToolBar().getTitleLeftIv().setImageResource(R.mipmap.icon_mate_time_red);
                }
                setNavTitle(timers + "s");
                getToolBar().getToolBarTitle().getPaint().setFakeBoldText(true);
                if (timers >= 295) {
                    timerHeadTv.setVisibility(View.VISIBLE);
                } else {
                    if(timers > 60) {
                        timerHeadTv.setVisibility(View.GONE);
                    }
                    if (timers <= 240&&!has_friend) {
                        mateChattingLoveView.show();
                    } 
                    
                    String tag = (String) timerHeadTv.getTag();
                    if(tag==null){
                        tag = "";
                    }
                    // The view tag "1" marks that the 60-second warning has been shown, so it
                    // appears once per view even though onTick keeps firing every second. The
                    // posted runnable hides it again after 3 seconds.
                    if (timers <= 60 && timerHeadTv.getVisibility() != View.VISIBLE&&!tag.equals("1")) {
                        timerHeadTv.setTag("1");
                        timerHeadTv.setVisibility(View.VISIBLE);
                        timerHeadTv.setText("你们的时间只剩下60秒啦~");
                        timerHeadTv.setTextColor(Color.parseColor("#ff5771"));
                        timerHeadTv.setBackgroundColor(Color.parseColor("#ccffd9df"));
                        timerHeadTv.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(isFinishing()) {
                                    return;
                                }
                                timerHeadTv.setVisibility(View.GONE);
                            }
                        }, 3000);
                    } 
                }
            }

            @Override
            public void onFinish() {
                // When time runs out, asks for evaluation labels with ALL_LEAVE;
                // getEvaluateLabelSuccess then shows the dialog.
                presenter.getEvaluateLabel(EvaluateDialog.LeaveType.ALL_LEAVE);
            }
        };
        mateTimer.start();
        // Clicking the love button sends the add-friend request for match mode, and the answer
        // arrives in mateAddFriendSuccess.
        mateChattingLoveView.setLoveClickedListener(new MateChattingLoveView.LoveClickedListener() {
            @Override
            public void onClicked() {
                presenter.mateAddFriend("word",friend_uid);
            }
        });
    }

    /**
     * Ends the countdown display and restores the friend's nickname as the title. It expects
     * mateTimer and playerData to be set, which holds in match mode once the profile has loaded.
     */
    private void stopMateTimer() {
        mateTimer.cancel();
        getToolBar().getTitleLeftIv().setVisibility(View.GONE);
        setNavTitle(playerData.getNickname());
        mateChattingLoveView.hide();
        mainKeyboard.getPlayGameIv().setVisibility(View.VISIBLE);
    }

    /**
     * In match mode without a mutual friendship, asks for confirmation. Only on confirm does it
     * tell IMMatchHelper the chat is left and finish. friend_flag starts empty, so the dialog
     * shows until the mutual flag arrives; otherwise the screen simply finishes.
     */
    private void checkMateBack() {
        if(checkFromMate()&&!(friend_flag.equals(EACH_OTHER_FRIEND))) {
            CustomDialog dialog = new CustomDialog(self);
            dialog.showCusDialog(null, "确定要离开对面的小可爱吗？", "取消", "确定");
            dialog.setConfirmClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    IMMatchHelper.getInstance().leaveTextChatting(friend_uid);
                    LogUtil.i(TAG,"checkMateBack click");
                    finish();
                }
            });
        } else {
            finish();
        }
    }
    /**
     * Leaves the text match only when the screen is in match mode; ordinary chats are untouched.
     */
    public void leaveMatch(){
        if(checkFromMate()) {
            IMMatchHelper.getInstance().leaveTextChatting(friend_uid);
        }
    }
    @Override
    public void onBackPressed() {
        LogUtil.i(TAG, "onBackPressed");
        checkMateBack();
    }

    /**
     * Runs the actions queued in the intent once the profile shows the user is neither blocked nor
     * banned. It sends a preset text, opens the game list for OPEN_GAME, or fetches say-hello
     * quick replies for SAY_HELLO, and may also send a gift card.
     */
    private void checkAction(Intent intent) {
        String msg = intent.getStringExtra(SEND_MSG);
        if (msg != null && !msg.equals("")) {
            MsgHelper.getHelper().sendMsg(msg, "text", friend_uid, sendListener);
        }
        int action = intent.getIntExtra(ACTION, 0);
        if (action == OPEN_GAME) {
            mainKeyboard.onPlayGameViewClicked();
        } else if (action == SAY_HELLO) {
            UmengUtil.myfriend_nearby();
            presenter.getSayHelloFastReply();
        }
        String send_custom_msg = intent.getStringExtra(SEND_CUSTOM_MSG);
        if (!(send_custom_msg == null || send_custom_msg.equals(""))) {
            String title = intent.getStringExtra(SEND_CUSTOM_MSG_TITLE);
            // The card is sent only after the target's login version is reported as at least 239;
            // for lower versions nothing is sent.
            OldIMCheckHelper.getInstance().getTargetLoginVer(friend_uid, new OldIMCheckHelper.CheckVerListener() {
                @Override
                public void onSuccess(int ver) {
                    if(ver>=239) {
                        MsgHelper.getHelper().sendCustomMsg(title,send_custom_msg,friend_uid, "user_card_info",sendListener);
                    }
                }
            });
        }
    }

    /**
     * The order matters here: gVoiceHelper is created before initIntent so that adapters built
     * later receive it, and initIntent must run before the checkFromMate calls below, because they
     * read currentIntent.
     */
    @Override
    protected void init() {
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        initVoice();
        getToolBar().getBackBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While a voice recording wave is active, the toolbar back button does nothing, so
                // a recording is not cut off by leaving.
                if (mainKeyboard.getVoiceFragment().getWaveImg() != null && mainKeyboard.getVoiceFragment().getWaveImg().getStart()) {
                    return;
                }
                checkMateBack();
            }
        });
        initIntent(getIntent());
        mainKeyboard.setBoardListener(new IMKeyBoard.BoardListener() {
            @Override
            public void onContentClick() {
                gotoLastItem();
                fastReplyView.hide();
            }

            @Override
            public void onSendClick(String msg) {
                MsgHelper.getHelper().sendMsg(msg, "text", friend_uid, sendListener);
                mainKeyboard.clearInput();
            }
        });
        mainKeyboard.setEditTextClickListener(new IMKeyBoard.EditTextClickListener() {
            @Override
            public void onClicked() {
                fastReplyView.hide();
            }
        });
        // A touch outside the quick-reply strip hides it. Inside means screen x between 0 and the
        // strip's right edge and y between its top and bottom. Any touch or move also closes the
        // keyboard's open panels.
        imBoardLayout.setOnViewTouchListener(new IMBoardLayout.onViewTouchListener() {
            @Override
            public void onTouchDown(float x, float y) {
                int[] location = new int[2];
                fastReplyView.getLocationOnScreen(location);
                int view_x = location[0] + fastReplyView.getWidth();
                int view_Y = location[1] + fastReplyView.getHeight();
                if (x > 0 && x < view_x && y > location[1] && y < view_Y) {
                } else {
                    fastReplyView.hide();
                }
                mainKeyboard.closeAll();//关闭其他动画
                LogUtil.i(TAG, "location:rawX " + x + " rawY:" + y + " location:x " + location[0] + " y:" + location[1] + "  view_x:" + view_x + " view_Y:" + view_Y);
            }

            @Override
            public void onTouchMove(IMBoardLayout.MoveType type) {
                mainKeyboard.closeAll();//关闭其他动画
            }
        });
        imBoardLayout.bindImBoard(mainKeyboard);
        // Only ordinary chats get the "more" menu, which offers blocking, the friend's profile
        // page and deleting the friend; in match mode that toolbar slot was hidden.
        if(!checkFromMate()) {
            getToolBar().setRightImageBtn(R.mipmap.playerhome_more, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fastReplyView.hide();
                    if (mainKeyboard.getVoiceFragment().getWaveImg() != null && mainKeyboard.getVoiceFragment().getWaveImg().getStart()) {
                        //正在录音中
                        return;
                    }
                    addBlackDialog = new AddBlackDialog(self, new AddBlackDialog.ImDialogListener() {
                        @Override
                        public void addBlack() {
                            // Blocking needs a second confirmation from the dialog-package
                            // AddBlackDialog; confirming calls presenter.addBlack, which leads to
                            // addBlackSuccess.
                            new com.syroria.app.dialog.AddBlackDialog(self, new com.syroria.app.dialog.AddBlackDialog.ClickListener() {
                                @Override
                                public void onConfirm() {
                                    presenter.addBlack(friend_uid);
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                        }

                        @Override
                        public void goPlayerHome() {
                            PlayerActivity.start(self, friend_uid);
                        }

                        @Override
                        public void deleteTv() {
                            final CustomDialog dialog = new CustomDialog(self);
                            // The prompt uses currentUserName, which comes from the latest history
                            // page, so it is null until the first page has loaded.
                            dialog.showCusDialog(null,"确定要删除" + currentUserName + "吗？","取消", "确定");
                            dialog.setConfirmClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    presenter.deleteFriend(friend_uid);
                                    dialog.dismiss();
                                }
                            });
                        }

                    });

                    addBlackDialog.show(playerData);
                }
            });
        }

        // Sets the earpiece icon from the audio route that VoiceHelper currently reports.
        setSpeakerTheme();
        fastReplyView.setFastReplyListener(new FastReplyView.FastReplyListener() {
            @Override
            public void onFastReply(String content, FastReplyView.Type type) {
                fastReplyView.hide();
                // In say-hello mode, a quick-reply tap is also recorded through UmengUtil before
                // the text is sent like any typed message.
                if (currentIntent.getIntExtra(ACTION, 0) == SAY_HELLO) {
                    UmengUtil.myfriend_nearby_fast();
                }
                MsgHelper.getHelper().sendMsg(content, "text", friend_uid, sendListener);
            }

            @Override
            public void onMoreClicked() {
                mainKeyboard.closeAll();
            }

            // While quick replies show, the list keeps its current top padding and gains
            // fastReplyBottom at the bottom, then scrolls to the end after 500 ms so the newest
            // message sits above the strip. Hiding them drops only the bottom padding.
            @Override
            public void visibility(boolean show) {
                if (show) {
                    int top = listView.getPaddingTop();
                    listView.setPadding(0, top, 0, fastReplyBottom);
                    intimacyView.setPadding(0,top,0,0);
                    listView.setSelection(adapter.getLists().size() - 1);
                    LogUtil.i(TAG, " listView getTop:" + listView.getPaddingTop() + " bottom:" + listView.getPaddingBottom() + " fastReplyBottom" + fastReplyBottom);
                    gotoLastItem(500);
                } else {
                    int top = listView.getPaddingTop();
                    listView.setPadding(0, top, 0, 0);
                    intimacyView.setPadding(0,top,0,0);
                }
            }
        });
        mainKeyboard.setKeyBoardActionListener(new IMKeyBoard.KeyBoardActionListener() {
            @Override
            public void onGameClicked() {
                fastReplyView.hide();
            }
        });

        // Works only with network available. At maximum intimacy, the first click for each friend
        // shows the full-love dialog once, tracked by the "<uid>_intimate" preference that starts
        // at "1" and is set to "0"; later clicks, and clicks below the maximum, open
        // IntimateActivity.
        intimacyView.setOnClickedListener(new IMIntimacyView.onClickedListener() {
            @Override
            public void onClick() {
                if (CommonUtil.isNetworkAvailable(self)) {
                    if(intimacyView.getIntimate()>=IntimateActivity.MAX_INTIMATE) {
                        intimacyView.showFullLove();
                        if(SPUtil.getString(friend_uid+ "_intimate","1").equals("1")) {
                            IntimateDialog dialog = new IntimateDialog(self);
                            SPUtil.setString(friend_uid+ "_intimate","0");
                            dialog.getDialogIntimateCloseIv().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                        } else {
                            jumpIntimate();
                        }
                        
                    } else {
                        jumpIntimate();
                    }
                    
                } else {
                    ToastUtil.show(R.string.net_work_bad);
                }

            }
        });
        // Everything below adds the frame-animation surface, so this early return must stay the
        // last step of init(). The view is appended as the top child, a 200dp square centred in
        // the content.
        if(Build.VERSION.SDK_INT < 21||!MaterialAnimationHelper.getInstance().getOpen()) {
            return;
        }
        frameAnimationSurfaceView = new FrameAnimationSurfaceView(self);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(UiUtil.dp2Px(200),UiUtil.dp2Px(200));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        frameAnimationSurfaceView.setLayoutParams(layoutParams);
        contentRl.addView(frameAnimationSurfaceView,contentRl.getChildCount());
    }

    /**
     * Intimacy and avatar extras are added only when the profile has loaded; otherwise
     * IntimateActivity receives just the name and uid.
     */
    private void jumpIntimate() {
        Intent intent = new Intent();
        intent.putExtra(FRIEND_NAME,getNickName());
        intent.putExtra(FRIEND_UID,getFriendID());
        if(playerData!=null) {
            intent.putExtra("intimate",playerData.getIntimacyNum());
            intent.putExtra("avatar",playerData.getAvatar());
        }
        IntimateActivity.start(self, intent,IntimateActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.i(TAG, "onResume");
        getIntent().getStringExtra(FRIEND_UID);
    }

    /**
     * Anything other than "speaker" means earpiece playback, which shows the earpiece icon next to
     * the title.
     */
    private void setSpeakerTheme() {
        String speaker = VoiceHelper.getInstance().setSpeakerphoneStatus();
        if (speaker.equals("speaker")) {
            setVoiceSpeakerStatus(false);
        } else {
            setVoiceSpeakerStatus(true);
        }
    }

    /**
     * Initializes the voice engine with the application context and this activity; initError
     * repeats the same call when it has to re-initialize.
     */
    @Override
    protected void beforeInit() {
        GCloudVoiceEngine.getInstance().init(this.getApplicationContext(), this);
    }

    /**
     * The helper is tagged with ZHUOQU_IM and reports upload, download and error results to
     * voiceJSListener.
     */
    private void initVoice() {
        gVoiceHelper = new GVoiceHelper();
        gVoiceHelper.setFlag(ZHUOQU_IM);
        gVoiceHelper.init(voiceJSListener);
    }

    private void getPlayerData() {
        presenter.getPlayerData(friend_uid);

    }

    /**
     * The title is set from the name only outside match mode, where the countdown owns the title.
     * The intimacy view always receives the current uid and nickName.
     */
    private void setNavInfo(String name) {
        if (name != null && !name.equals("") && !checkFromMate()) {
            setNavTitle(name);
            nickName = name;
            getToolBar().getToolBarTitle().getPaint().setFakeBoldText(true);
        }
        intimacyView.setIntentData(friend_uid,nickName);

    }

    /**
     * Reads currentIntent, so it must not be called before initIntent has stored an intent.
     */
    public boolean checkFromMate() {
        return currentIntent.getIntExtra(ACTION, 0) == MATE;
    }

    /**
     * true shows the earpiece icon next to the title, and false hides it.
     */
    private void setVoiceSpeakerStatus(boolean show) {
        if (show) {
            getToolBar().getTitleRightIv().setVisibility(View.VISIBLE);
            getToolBar().getTitleRightIv().setImageResource(R.mipmap.icon_ear_phone);
        } else {
            getToolBar().getTitleRightIv().setVisibility(View.GONE);
        }
    }

    private void gotoLastItem() {
        gotoLastItem(0);
    }

    /**
     * Posted rather than run directly, so the selection happens after the list has laid out its
     * new items. The -1500 px offset from the top pushes the last row down to the bottom edge.
     * Nothing happens if the screen is finishing or the list is empty.
     */
    private void gotoLastItem(long milliseconds) {
        listView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(isFinishing()) {
                    return;
                }
                if (adapter == null || adapter.getLists().size() == 0 || listView == null) {
                    return;
                }
                listView.setSelectionFromTop(adapter.getLists().size() - 1, -1500);
            }
        }, milliseconds);
    }

    /**
     * Receives results from GVoiceHelper. Uploads that succeed are turned into voice messages, and
     * failures remove the recording placeholder or show toasts.
     */
    private GVoiceHelper.VoiceJSListener voiceJSListener = new GVoiceHelper.VoiceJSListener() {

        @Override
        public void onUploadFile(int code, String path, String fileID, long useTime) {
            if(isFinishing()) {
                return;
            }
            if (code == 11) { //发送成功
                LogUtil.i(TAG, "语音上传成功:" + path + "fileid:" + fileID + "usertime:" + useTime);
                // The voice body is JSON holding the file id, an unread status of "0" and the
                // recorded duration; autoPlayNextVoice later looks for that "0" status.
                Voice voice = new Voice();
                voice.setFileID(fileID);
                voice.setRead_status("0");
                voice.setVoice_time(useTime);
                MsgHelper.getHelper().sendMsg(JsonParser.objectToString(voice), "voice", friend_uid, sendListener);
                setSpeakerTheme();
            } else {
                // On a failed upload, removes the "voice_temp" placeholder entries, refreshes,
                // scrolls to the end and shows the network toast.
                List<Message> mlist = adapter.getLists();
                for (int i = 0; i < mlist.size(); i++) {
                    if (mlist.get(i).getMsg_type().equals("voice_temp")) {
                        mlist.remove(i);
                    }
                }
                adapter.notifyDataSetChanged();
                gotoLastItem();
                ToastUtil.show(R.string.net_work_bad);
            }

        }

        @Override
        public void onStopRecord(String path) {

        }

        @Override
        public void onCancelRecord() {

        }

        @Override
        public void onApplyMessageKey(int code) {
            if (isFinishing()) {
                return;
            }
            if (code == 7) {//语音初始化成功
                LogUtil.i(TAG, "语音初始化成功");
            }

        }

        @Override
        public void onMicLevelChange(int level) {

        }

        @Override
        public void onDownLoadFile(int code, String path, String fileID) {
            LogUtil.i(TAG, "onDownLoadFile:" + path + "fileid:");
            if (isFinishing()) {
                return;
            }
            if (code == 13) { //下载并播放
                // Playback starts only after the download callback reports success with its code.
                gVoiceHelper.playRecord(path);
            } else {
                ToastUtil.show(R.string.net_work_bad);
            }
        }

        @Override
        public void onRecordStart() {

        }


        @Override
        public void onApplyMessageKeyError(int code) {
            if (isFinishing()) {
                return;
            }
            LogUtil.e(TAG, "申请key失败 code: " + code);
        }

        @Override
        public void initError(int code) {
            if (isFinishing()) {
                return;
            }
            // For this code the user sees a re-initializing toast and the engine is initialized
            // again with the same arguments as beforeInit.
            if (code == 4105) {
                ToastUtil.show("语音初始化未成功-重新初始化中");
                GCloudVoiceEngine.getInstance().init(getApplicationContext(), ChattingActivity.this);
            }
        }

        @Override
        public void micLessOneSec() {

        }

        @Override
        public void unVoiceUnPermission() {
            if (isFinishing()) {
                return;
            }
            ToastUtil.show(R.string.un_permission);
            // When microphone permission is missing, only the last entry is checked, and it is
            // dropped if it is the recording placeholder.
            List<Message> mlist = adapter.getLists();
            Message mm = mlist.get(mlist.size() - 1);
            if (mm.getMsg_type().equals("voice_temp")) {
                mlist.remove(mm);
                adapter.notifyDataSetChanged();
            }
        }
    };


    /**
     * Listeners and playback are stopped before super.onDestroy. leaveChatting reads the adapter's
     * list to cancel outstanding game invites, so it must run before adapter.clear() empties that
     * list.
     */
    @Override
    protected void onDestroy() {
        MsgHelper.getHelper().removeMsgListener();
        mateChattingLoveView.hide();
        gVoiceHelper.stopPlayRecord();
        gVoiceHelper.clear();
        mainKeyboard.onDestroy();
        intimacyView.onDestroy();
        if (mateTimer != null) {
            mateTimer.cancel();
        }
        if (adapter != null) {
            InviteGameControl.leaveChatting(adapter.getLists());//发送取消所有邀请
            adapter.clear();
        }
        super.onDestroy();
    }

    //==================================开始执行发送
    public SingleMsgListener sendListener = new SingleMsgListener() {

        @Override
        public void onStartInMain(Message msg, long cotent_id) {
            if(isFinishing()) {
                return;
            }
            if (adapter == null) {
                setAdapter(new ArrayList<Message>());
            }
            List<Message> mlist = adapter.getLists();
            mlist.add(mlist.size(), msg);
            adapter.notifyDataSetChanged();
            gotoLastItem();
        }

        @Override
        public void sendSuccess(String msgID, long cotent_id) {
            if(isFinishing()) {
                return;
            }
            adapter.notifySendStatus("1", cotent_id);
        }

        @Override
        public void sendFail(long cotent_id) {
            if(isFinishing()) {
                return;
            }
            adapter.notifySendStatus("2", cotent_id);
        }
    };

    /**
     * Uploads pictures one at a time. The head of currentImgList is the picture in flight; when it
     * succeeds or fails, it is removed and the next one starts. For example, with three paths
     * queued, the first result leaves two and sends the second.
     */
    ImgProgressListener imgProgressListener = new ImgProgressListener() {

        @Override
        public void onImgUpStart(Message msg, long cotent_id) {
            if(isFinishing()) {
                return;
            }
            if (adapter == null) {
                setAdapter(new ArrayList<Message>());
            }
            List<Message> mlist = adapter.getLists();
            mlist.add(mlist.size(), msg);
            Log.i(TAG, "lists:" + JsonParser.objectToString(mlist));
            adapter.notifyDataSetChanged();
            gotoLastItem();
        }

        @Override
        public void onImgUpFail(String msgId, long cotent_id) {
            if(isFinishing()) {
                return;
            }
            if (currentImgList.size() > 0) {
                currentImgList.remove(0);
                Log.i(TAG, "当前还有几张:" + currentImgList.size() + "json" + JsonParser.objectToString(currentImgList));
                if (currentImgList.size() > 0) {
                    ImgUpHelper.getHelper().sendPic(self, currentImgList.get(0), friend_uid, imgProgressListener);
                }
            }
            adapter.notifySendStatus("2", cotent_id);
        }

        @Override
        public void onImgUpOnSuccess(IMUpImgEntity imUpImgEntity, long cotent_id) {
            if(isFinishing()) {
                return;
            }
            if (currentImgList.size() > 0) {
                currentImgList.remove(0);
                Log.i(TAG, "当前还有几张:" + currentImgList.size() + "json" + JsonParser.objectToString(currentImgList));
                if (currentImgList.size() > 0) {
                    ImgUpHelper.getHelper().sendPic(self, currentImgList.get(0), friend_uid, imgProgressListener);
                }
            }
            adapter.notifySendStatus("1", cotent_id);
        }

        @Override
        public void onImgUpOnProgress(double current, double total, boolean isComplete, long cotent_id) {
            if(isFinishing()) {
                return;
            }
            // Progress is sent as status "0" with a whole-number percent; for example, 512 of 2048
            // bytes gives 25.
            adapter.notifySendStatus("0", cotent_id, (int) ((float) (current / total) * 100));
        }
    };

    /**
     * Queue of picture paths waiting to upload. While it is non-empty, imgSendCheck rejects new
     * selections.
     */
    private List<String> currentImgList = new ArrayList<>();//图片list


    /**
     * Deletes the game chance named by GAME_CHANCE_ID, but only when the chat was opened with FROM
     * set to GAME_CHANCE.
     */
    private void deleteChanceGame() {
        String from = currentIntent.getStringExtra(FROM);
        if (from != null && from.equals(GAME_CHANCE)) {
            String id = currentIntent.getStringExtra(GAME_CHANCE_ID);
            presenter.deleteGameChance(id);
        }

    }

    @Override
    protected IChattingPresenter getPresenter() {
        return new ChattingPresenterImpl(this);
    }

    /**
     * Send time of the oldest message in the last page received. onRefresh uses it as the cursor
     * when the adapter's list is empty.
     */
    private long sendTime = 0;

    /**
     * requestType 1 replaces the whole adapter; any other type prepends an older page. A failed
     * request shows a toast but still processes whatever list came back.
     */
    @Override
    public void onMessageNotify(List<Message> msgList, int requestType, boolean has_next, String onlineStatus, String currentUserName, boolean success) {
        if (isFinishing()) {
            return;
        }
        if (!success) {
            ToastUtil.show(R.string.net_work_bad);
        }
        if(msgList.size()>0) {
            sendTime = msgList.get(0).getSend_time();
        }
        String json = JsonParser.objectToString(msgList);
        this.has_next = has_next;
        setUserOnline(onlineStatus);
        setNavInfo(currentUserName);
        this.currentUserName = currentUserName;
        Log.i(TAG, "数据:" + json+"---------------------> has_next:"+has_next);
        if (requestType == 1) { //刷新
            setAdapter(msgList);
            listView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(isFinishing()) {
                        return;
                    }
                    gotoLastItem();
                    listView.setVisibility(View.VISIBLE);
                }
            }, 300);
        } else {
            // After prepending, selecting the count of new items keeps the previously first
            // message at the top. For example, 20 older messages added before 15 existing ones put
            // the old first message at index 20, which is selected.
            int position = msgList.size();
            adapter.getLists().addAll(0, msgList);
            adapter.notifyDataSetChanged();
            listView.setSelection(position);
        }
        // Ends the pull-to-refresh animation for both refresh and load-older results.
        listView.resetStatus();
    }

    /**
     * A fresh adapter is built each time and gets the current chat name and the voice helper
     * before it is attached, so its rows can play voice.
     */
    private void setAdapter(List<Message> msgList) {
        adapter = new ChattingAdapter(self, msgList);
        if (currentUserName != null) {
            adapter.setChattingName(currentUserName);
        }
        adapter.setGVoceHelper(gVoiceHelper);
        listView.setAdapter(adapter);
        adapter.setChattingListener(new ChattingAdapter.ChattingListener() {
            @Override
            public void onChangeClicked() {
                // Playback is stopped before switching between speaker and earpiece, then a tip
                // shows the new mode.
                gVoiceHelper.stopPlayRecord();
                String change = VoiceHelper.getInstance().changeSpeakerphoneOn();
                showVoiceTips(change);
            }

            // After confirmation, voice playback is stopped when the message is voice, and a
            // pending game invite gets a cancel message. The message is then removed locally, and
            // MsgHelper is handed the remaining list.
            @Override
            public void onDeletedClicked(final int position) {
                final CustomDialog dialog = new CustomDialog(self);
                dialog.showCusDialog(null,"是否删除此条消息？","取消", "确定");
                dialog.setConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        List<Message> mlist = adapter.getLists();
                        Message deleteMsg = mlist.get(position);
                        if (deleteMsg.getMsg_type().equals("voice")) {
                            adapter.clearCurrentPlayVoice();
                            gVoiceHelper.stopPlayRecord();
                        }
                        checkIsInviteMsg(deleteMsg);
                        mlist.remove(position);
                        MsgHelper.getHelper().removeMessage(deleteMsg, mlist, friend_uid);
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onFailMsgRestart(final Message failMsg) {
                final CustomDialog dialog = new CustomDialog(self);
                dialog.showCusDialog(null,"确定重发此消息？","取消", "确定");
                dialog.setConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Failed pictures are retried through the upload helper with
                        // imgProgressListener; every other type is resent through sendListener.
                        if (failMsg.getMsg_type().equals("img")) {
                            ImgUpHelper.getHelper().restartPic(failMsg, imgProgressListener);
                        } else {
                            MsgHelper.getHelper().restartMsg(failMsg, sendListener);
                        }
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public void onAvatarClicked(Message msg, ChattingAdapter.ChattingType type) {
                // In match mode, avatar taps do nothing instead of opening a profile page.
                if(checkFromMate()) {
                    return;
                }
                PlayerActivity.start(self, msg.getSend_uid());

            }

            @Override
            public void onVoiceFinish(Message msg, int position) {
                LogUtil.i(TAG, "message:" + position);
                autoPlayNextVoice(position);
            }

            // Asks the presenter for a new ice-breaker topic; getBreakTopicSuccess rewrites this
            // message at that position.
            @Override
            public void onBreakTopicChange(Message msg, int position) {
                presenter.getBreakTopic(msg, position);
            }
        });
    }


    /**
     * Only a custom entity with type 5 whose status is 10001 causes a cancel message to be sent to
     * the receiver; any other message, or one that does not parse, is left alone.
     */
    private void checkIsInviteMsg(Message msg) {
        CustomIMMsgEntity customIMMsgEntity = CustomIMMsgEntity.parseMsg(msg);
        if (customIMMsgEntity == null) {
            return;
        }
        if (customIMMsgEntity.getMsg_type() == 5) {
            if (customIMMsgEntity.getMsg_status() == 10001) {//发送了邀请发回一个 取消
                InviteGameControl.sendCancelMsg(msg.getReceive_uid(), customIMMsgEntity.getMsg_id());
            }
        }
    }

    /**
     * Scans forward from the message that just finished and plays the first voice message whose
     * read status is "0". Calling this again from onVoiceFinish plays consecutive unread voices in
     * order.
     */
    private void autoPlayNextVoice(int position) {
        List<Message> mlist = adapter.getLists();
        for (int i = position + 1; i < mlist.size(); i++) {
            Message msg = mlist.get(i);
            if (msg.getMsg_type().equals("voice")) {
                Voice voice = JsonParser.getObject(Voice.class, msg.getContent());
                if (voice.getRead_status().equals("0")) {
                    adapter.autoPlayVoice(msg, i);
                    break;
                }
            }
        }
    }

    /**
     * Stops any playing voice and clears the adapter's current-play state when the screen leaves
     * the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (adapter != null) {
            adapter.clearCurrentPlayVoice();
        }
        gVoiceHelper.stopPlayRecord();
    }

    /**
     * Shows the new playback mode for 2 seconds and updates the earpiece icon to match.
     */
    private void showVoiceTips(String change) {
        if (change.equals("speaker")) {
            UiUtil.setTextLeftDrawable(self, voiceChangeTipsTv, R.mipmap.icon_change_speacker);
            voiceChangeTipsTv.setText("当前为扬声器播放模式");
            setVoiceSpeakerStatus(false);
        } else {
            UiUtil.setTextLeftDrawable(self, voiceChangeTipsTv, R.mipmap.icon_change_ear_phone);
            voiceChangeTipsTv.setText("当前为听筒播放模式");
            setVoiceSpeakerStatus(true);
        }
        voiceChangeTipsTv.setVisibility(View.VISIBLE);
        voiceChangeTipsTv.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(isFinishing()) {
                    return;
                }
                voiceChangeTipsTv.setVisibility(View.GONE);
            }
        }, 2000);
    }

    /**
     * Online "1" outside match mode shows the online label and lifts the earpiece icon by 15dp to
     * make room. Anything else hides the label and removes that padding.
     */
    private void setUserOnline(String online) {
        if (online.equals("1") && !checkFromMate()) {
            getToolBar().getTitleDesTv().setVisibility(View.VISIBLE);
            getToolBar().getTitleDesTv().setText("在线");
            getToolBar().getTitleRightIv().setPadding(0, 0, 0, UiUtil.dp2Px(15));
        } else {
            getToolBar().getTitleDesTv().setVisibility(View.GONE);
            getToolBar().getTitleRightIv().setPadding(0, UiUtil.dp2Px(0), 0, 0);
        }
    }

    /**
     * true means a batch is still uploading: callers abort and the user sees a toast.
     */
    private boolean imgSendCheck() {
        if (currentImgList.size() > 0) {
            ToastUtil.show("当前有图片正在发送中，请稍后重试");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Handles camera shots and grid selections coming from "im_board". All three kinds become a
     * list of paths, and each is dropped if a batch is still uploading.
     */
    @Subscribe
    public void onEvent(PicSelectorEvent event) {
        Log.i(TAG, "event:" + event.getEvent());
        if (event.getEvent().equals("camera") && event.getFrom().equals("im_board")) {
            ImageFile file = event.getFile();
            List<String> paths = new ArrayList<>();
            paths.add(file.getPath());
            if (imgSendCheck()) {
                return;
            }
            sendPic(paths);
        } else if (event.getEvent().equals("grid_select") && event.getFrom().equals("im_board")) {
            List<ImageFile> imgs = event.getList();
            List<String> paths = new ArrayList<>();
            for (int i = 0; i < imgs.size(); i++) {
                paths.add(imgs.get(i).getPath());
            }
            if (imgSendCheck()) {
                return;
            }
            sendPic(paths);
        } else if (event.getEvent().equals("key_board_grid_select") && event.getFrom().equals("im_board")) {
            List<ImageFile> imgs = event.getList();
            List<String> paths = new ArrayList<>();
            for (int i = 0; i < imgs.size(); i++) {
                paths.add(imgs.get(i).getPath());
            }
            if (imgSendCheck()) {
                return;
            }
            sendPic(paths);
        }
    }


    /**
     * Handles app-wide events. These include gifts, voice recording start and stop, friend and
     * block changes, game results and the match-close signal.
     */
    @Subscribe
    public void onEvent(BaseEvent event) {
        LogUtil.i(TAG, "event:" + event.getEvent());
        if (event.getEvent().equals("send_flower")) {
            SendFlowerEvent sendFlowerEvent = (SendFlowerEvent) event.getObject();
            String target_id = sendFlowerEvent.getTarget_id();
            int num = sendFlowerEvent.getNum();
            // Builds the flower gift body and sends it as a custom "flower" message. In match
            // mode, the intimacy and frame animations are skipped.
            CustomIMMsgEntity entity = CustomIMMsgEntity.createEntity(2, 0);
            entity.setMsg_recipient_id(target_id);
            entity.setMsg_sender_id(UserUtil.getImUid());
            entity.setFlower_num(num);
            entity.setFromNewIm(true);
            LogUtil.i(TAG, "entity:" + JsonParser.objectToString(entity));
            MsgHelper.getHelper().sendCustomMsg("[鲜花]", JsonParser.objectToString(entity), friend_uid, "flower", sendListener);
            if(checkFromMate()) {
                return;
            }
            intimacyView.startAnim(num + "");
            startFrameFlowerAnim();
        } else if (event.getEvent().equals("voice_touch_down")) {
            adapter.clearCurrentPlayVoice();
            gVoiceHelper.stopPlayRecord();
            Message temp = IMRightVoicePlayView.createTempVoiceMessage();
            List<Message> mlist = adapter.getLists();
            mlist.add(mlist.size(), temp);
            adapter.notifyDataSetChanged();
            gotoLastItem();
        } else if (event.getEvent().equals("voice_touch_up")) {
            String duration = event.getValue();
            List<Message> messageList = adapter.getLists();
            Message mess = messageList.get(messageList.size() - 1);
            long sendTime = mess.getSend_time();
            messageList.remove(messageList.size() - 1);
            if (duration.equals("0")) {
                messageList.remove(mess);
                adapter.notifyDataSetChanged();
                gotoLastItem();
            } else {
                messageList.remove(mess);
            }
            adapter.clearRightVoiceAnim(sendTime);
        } else if (event.getEvent().equals("add_friend_notify_all") || event.getEvent().equals("add_friend_by_other")) {
            String uid = event.getValue();

            if (uid.equals(friend_uid)) {
                addFriendRl.setVisibility(View.GONE);
                listView.setPadding(0, 0, 0, 0);
                intimacyView.setPadding(0,0,0,0);
            }
        } else if (event.getEvent().equals("player_home_delete_friend")) {
            String uid = event.getValue();
            if (uid.equals(friend_uid)) {
                addFriendRl.setVisibility(View.VISIBLE);
                listView.setPadding(0,addFriendTop,0,0);
                intimacyView.setPadding(0,addFriendTop,0,0);
            }
        } else if (event.getEvent().equals("add_black_list")) {
            String uid = event.getValue();
            if (uid.equals(friend_uid)) {
                finish();
            }
        } else if (event.getEvent().equals("on_game_finish")) {
            GameInfoEvent gameInfoEvent = (GameInfoEvent) event.getObject();
            boolean close = false;
            if (friend_uid.equals(gameInfoEvent.getVictory_id()) || friend_uid.equals(gameInfoEvent.getFail_id())) {
                close = true;
            }
            if (close) {
                presenter.getFastReply(friend_uid, gameInfoEvent.getVictory_id(), gameInfoEvent.getStatus());
            }
        } else if (event.getEvent().equals("chatting_close")) {
            MateEntity.DataBean mateEntity =  (MateEntity.DataBean)event.getObject();
            if(evaluateDialog!=null) {
               return;
            }
            mateTimer.cancel();
            presenter.getEvaluateLabel(EvaluateDialog.LeaveType.SINGLE_LEAVE);
            ContactHelper.getHelper().removeTargetHistory(friend_uid, UserUtil.getUid());
        }
    }

    /**
     * Builds a local "add_friend" notice from the signed-in user, addressed by nickName and
     * stamped with the current time; addFriendSuccess appends it to the list.
     */
    private Message createAddFriendMsg() {
        Message message = new Message();
        message.setMsg_type("add_friend");
        message.setReceive_name(nickName);
        message.setSend_time(System.currentTimeMillis());
        message.setSend_uid(UserUtil.getUid());
        message.setSend_avatar(UserUtil.getAvatar());
        return message;
    }

    /**
     * Sends the pictures chosen on the preview screen, but only when that screen asks to finish
     * and came from "im_board".
     */
    @Subscribe
    public void onEvent(PicPreviewEndEvent event) {
        if (event.getEvent().equals("pic_selector_show")) {
            if (event.isNeedFinish() && event.getFrom().equals("im_board")) {
                List<ImageFile> imgs = event.getList();
                List<String> paths = new ArrayList<>();
                for (int i = 0; i < imgs.size(); i++) {
                    paths.add(imgs.get(i).getPath());
                }
                if (imgSendCheck()) {
                    return;
                }
                sendPic(paths);
            }
        }
    }

    /**
     * The keyboard's selected images are cleared through an event. The paths are queued, and the
     * first is uploaded; callers have already made sure the queue was empty, so this is the first
     * path of the new batch.
     */
    private void sendPic(List<String> paths) {
        EventBus.getDefault().post(new BaseEvent<>("key_board_clear_img"));
        currentImgList.addAll(paths);
        ImgUpHelper.getHelper().sendPic(self, currentImgList.get(0), friend_uid, imgProgressListener);
    }

    public String getFriendID() {
        return friend_uid;
    }

    /**
     * Loads older messages, using the oldest shown send time as the cursor and the next page
     * number. When the list is empty, it reuses page and sendTime from the last result.
     */
    @Override
    public void onRefresh() {
        if (!has_next) {
            listView.resetStatus();
            return;
        }
        if (adapter.getLists().size() > 0) {
            page++;
            long time = adapter.getLists().get(0).getSend_time();
            MsgHelper.getHelper().getChattingHistory(friend_uid, UserUtil.getUid(), page, time, ChattingActivity.this);
        } else if(adapter!=null&&adapter.getLists().size() == 0){
            MsgHelper.getHelper().getChattingHistory(friend_uid, UserUtil.getUid(), page, sendTime, ChattingActivity.this);
        }

    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Stores the profile and sets up the intimacy view. In match mode it also requests an
     * ice-breaker and quick replies. Queued intent actions run only when the user is neither
     * blocked nor banned, then the screen closes or sets the add-friend bar.
     */
    @Override
    public void getPlayerSuccess(PlayerHomeEntity.DataBean dataBean) {
        playerData = dataBean;
        intimacyView.setMaxIntimate(dataBean.getMaxIntimacyNum());
        intimacyView.setData(dataBean.getIntimacyNum());
        if(checkFromMate()) {
            sendBreakTopic();
            getMatingFastReply();
        }
        if (!dataBean.getIsBlack().equals("1") && !dataBean.isBan()) {
            checkAction(currentIntent); //PlayerData请求回来再做
        }
        // Blocked either way: the toast text depends on whether the chat came from the
        // nearby-appointment entry. The contact history is removed and the screen closes.
        if(dataBean.getIsBlack().equals("1")) {
            String from = currentIntent.getStringExtra(FROM);
            if(from!=null&&from.equals(APPOINT_NEAR)) {
                ToastUtil.show("你已被对方拉黑或拉黑了对方，无法约玩");
            } else {
                ToastUtil.show("你已被对方拉黑或拉黑了对方，无法聊天");
            }
            ContactHelper.getHelper().removeTargetHistory(friend_uid, UserUtil.getUid());
            finish();
        } else if (dataBean.isBan()) {
            ToastUtil.show("您当前已被禁言");
            finish();
        } else if (!TextUtils.isEmpty(dataBean.getIsFriend()) && dataBean.getIsFriend().equals("1") || checkFromMate()) {
            addFriendRl.setVisibility(View.GONE);
        } else {
            addFriendRl.setVisibility(View.VISIBLE);
            int bottom = 0;
            if(fastReplyView.getVisibility()==View.VISIBLE) {
                bottom = fastReplyBottom;
            }
            // The 46dp top padding equals addFriendTop, and the bottom padding is kept if quick
            // replies are already showing.
            listView.setPadding(0,UiUtil.dp2Px(46),0,bottom);
            intimacyView.setPadding(0,UiUtil.dp2Px(46),0,0);
        }

    }

    private void getMatingFastReply() {
        presenter.getMatingFastReply();//获取快捷回复
    }
    /**
     * Only the GET_BREAK_TOPIC marker asks for a random topic. The null message and -1 position
     * make getBreakTopicSuccess send it as a new message.
     */
    private void sendBreakTopic() {
        String breakTopic = currentIntent.getStringExtra(BREAK_TOPIC);
        if (breakTopic != null && breakTopic.equals(GET_BREAK_TOPIC)) { //随机获取
            presenter.getBreakTopic(null, -1);
        }
    }

    /**
     * Ignored while a voice recording wave is active; otherwise sends the friend request, which
     * leads to addFriendSuccess.
     */
    @OnClick({R.id.im_add_friend_rl})
    public void onAddFriendClicked() {
        if (mainKeyboard.getVoiceFragment().getWaveImg() != null && mainKeyboard.getVoiceFragment().getWaveImg().getStart()) {
            return;
        }
        presenter.addFriend(friend_uid);
    }

    /**
     * The user could not be found: an empty-state view replaces the chat and the conversation is
     * removed from the contact history.
     */
    @Override
    public void showEmpty() {
        showNoData(R.mipmap.bg_trends_empty, "该用户不存在");
        ContactHelper.getHelper().removeTargetHistory(friend_uid, UserUtil.getUid());
    }

    /**
     * Hides the bar and its top padding, appends the local add-friend notice, scrolls after 300 ms
     * and marks the cached profile as a friend.
     */
    @Override
    public void addFriendSuccess() {
        listView.setPadding(0,0,0,0);
        intimacyView.setPadding(0,0,0,0);
        addFriendRl.setVisibility(View.GONE);
        Message msg = createAddFriendMsg();
        adapter.getLists().add(msg);
        adapter.notifyDataSetChanged();
        gotoLastItem(300);
        playerData.setIsFriend("1");
    }

    /**
     * Posts add_black_list with this friend's uid. This activity receives it too through EventBus
     * and finishes itself, after the contact history is removed here.
     */
    @Override
    public void addBlackSuccess() {
        BaseEvent baseEvent = new BaseEvent<>("add_black_list");
        baseEvent.setValue(friend_uid);
        EventBus.getDefault().post(baseEvent);
        ContactHelper.getHelper().removeTargetHistory(friend_uid, UserUtil.getUid());

    }

    @Override
    public void getFastReplySuceess(List<String> data) {
        fastReplyView.setData(data);
    }

    /**
     * Empty until the match add-friend reply arrives; "0" means only this side has added, and
     * EACH_OTHER_FRIEND means both sides.
     */
    private String friend_flag="";
    /**
     * With the evaluation dialog open, only its friend status is updated. Otherwise a one-sided
     * add sends a "mate_add_friend" notice. A mutual add fills in the uids and avatars, sends them
     * as "mate_each_other_friend" and ends the countdown.
     */
    @Override
    public void mateAddFriendSuccess(MateAddFriendEntity.DataBean data) {
        playerData.setIsFriend("1");
        if(evaluateDialog !=null) {
            evaluateDialog.updateFriendStatus();
        } else {
            mateChattingLoveView.hide();
            has_friend = true;
            friend_flag = data.getFriend_flag();
            if(data.getFriend_flag().equals("0")) { //好友但对方没加
                MsgHelper.getHelper().sendCustomMsg("[来自5分钟CP速配]","MATE_ADD_FRIEND",friend_uid, "mate_add_friend",sendListener);
            } else { //对方也加好友了
                LogUtil.i(TAG,"playerData.getAvatar():"+playerData.getAvatar());
                data.setFriend_avatar_url(playerData.getAvatar());
                data.setReceive_uid(playerData.getUid());
                data.setSend_uid(UserUtil.getUid());
                data.setFrom("text");
                data.setSend_avatar_url(UserUtil.getAvatar());
                String msg = JsonParser.objectToString(data);
                MsgHelper.getHelper().sendCustomMsg("[来自5分钟CP速配]",msg,friend_uid, "mate_each_other_friend",sendListener);
                stopMateTimer();
            }
        }
    }

    /**
     * Shows the evaluation for the finished match. Both matching again and closing submit a
     * non-empty selection before finishing. Dismissing leaves the text match unless both sides
     * became friends.
     */
    @Override
    public void getEvaluateLabelSuccess(final EvaluateDialog.LeaveType type, final EvaluateLabelEntity.DataBean data) {
        evaluateDialog = new EvaluateDialog(self);
        evaluateDialog.show(playerData, data,type, EvaluateDialog.MateType.TEXT);
            evaluateDialog.setOnEvaluateListener(new EvaluateDialog.EvaluateListener() {
                @Override
                public void onMatch(String selection) {
                    if (!selection.equals("")) { //如果不为空则评价
                        presenter.evaluateUser(friend_uid,selection);
                    }
                    // When the guide page setting is on, the next match starts through an event
                    // carrying the labels; otherwise the guide screen opens with "text_start".
                    if(EvaluateDialog.checkMateGuidePageOpen()) {
                        BaseEvent baseEvent = new BaseEvent<>("text_start_match");
                        baseEvent.setObject(data);
                        EventBus.getDefault().post(baseEvent);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("action","text_start");
                        MateGuideActivity.start(self,intent,MateGuideActivity.class);
                    }
                    finishActivity();
                }

                @Override
                public void onClose(String selection) {
                    if (!selection.equals("")) { //如果不为空则评价
                        presenter.evaluateUser(friend_uid,selection);
                    }
                    evaluateDialog.dismiss();
                    finishActivity();
                }

                @Override
                public void onReport() {
                    Intent intent = new Intent();
                    intent.putExtra("action","word_match");
                    intent.putExtra("report_uid",friend_uid);
                    ReportActivity.start(self,intent,ReportActivity.class);
                }

                @Override
                public void onAddFriend() {
                    presenter.mateAddFriend("word",friend_uid);
                }

                @Override
                public void onDismiss() {
                    if(!friend_flag.equals(EACH_OTHER_FRIEND)) { //只要双方没有互加好友
                        IMMatchHelper.getInstance().leaveTextChatting(friend_uid);
                    }
                    
                }
            });
        
    }

    /**
     * A null message sends the topic as a new "break_topic" custom message. Otherwise the existing
     * message's body is rewritten with the new text, saved through updateMsg and redrawn in place.
     */
    @Override
    public void getBreakTopicSuccess(String msg, Message message, int position) {
        if (message == null) {
            MsgHelper.getHelper().sendCustomMsg("[破冰话题]", msg, friend_uid, "break_topic", sendListener);
        } else {
            CustomMsg customMsg = CustomMsg.parseMsg(message.getContent());
            customMsg.setContent(msg);
            message.setContent(JsonParser.objectToString(customMsg));
            MsgHelper.getHelper().updateMsg(message);
            adapter.notifyDataSetChanged();
        }


    }

    /**
     * Marks the cached profile as not a friend and shows the add-friend bar again, with its top
     * padding.
     */
    @Override
    public void deleteFriendSuccess(String delete) {
        playerData.setIsFriend("0");
        addFriendRl.setVisibility(View.VISIBLE);
        listView.setPadding(0,addFriendTop,0,0);
        intimacyView.setPadding(0,addFriendTop,0,0);
    }

    public IMKeyBoard getKeyBoard() {
        return mainKeyboard;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public GVoiceHelper getVoiceHelper() {
        return gVoiceHelper;
    }

    /**
     * Fetches messages received while offline and appends them after the current list, then
     * scrolls to the end; it expects the adapter to exist already.
     */
    public void checkOffLineMsg() {
        MsgHelper.getHelper().getOffLineMsg(friend_uid, UserUtil.getUid(), new OffLineListener() {
            @Override
            public void offLineList(List<Message> list) {
                List <Message> mlist = adapter.getLists();
                mlist.addAll(mlist.size(),list);
                adapter.notifyDataSetChanged();
                gotoLastItem();
            }
        });
    }

    public void hideFastReply() {
        fastReplyView.hide();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chatting;
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    /**
     * Presenter failures cause no change on this screen.
     */
    @Override
    public void onFail() {

    }
}
