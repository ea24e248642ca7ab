/*
 * Runs the voice room screen: it fetches or reuses the room snapshot kept in the shared
 * VoiceRoomHelper, joins the audio channel through VoiceChatHelper, and draws the owner, the seat
 * grid and the chat list from that snapshot. Taps on seats, the mic, chat, flowers and owner
 * controls become CustomIMTribeMsgEntity messages passed to the presenter's sendChat. Room
 * commands handed to updateMsgUI edit the local seat and chat data in place and refresh the
 * adapters. positionClick carries the tapped seat from a tap to the later dialog or profile
 * callback: 0 is the owner, n is sitList element n-1. Mic button and speaking-ripple state are
 * routed through onMuteListener and onVoiceVolumeListener.
 */
package com.syroria.app.activity.voiceRoom;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraVoiceRoomBaseActivity;
import com.syroria.app.activity.buyZB.BuyZhuoBiActivity;
import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomTipDialog;
import com.syroria.app.activity.voiceRoom.setting.VoiceRoomSettingActivity;
import com.syroria.app.dialog.SendFlowerDialog;
import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.CustomIMTribeMsgEntity;
import com.syroria.app.event.VoiceRoomSendInviteEvent;
import com.syroria.app.helper.VoiceRoomHelper;
import com.syroria.app.helper.third.share.QQShareHelper;
import com.syroria.app.helper.third.share.WeiBoShareHelper;
import com.syroria.app.helper.voicechat.AudioVolumeDetailEntity;
import com.syroria.app.helper.voicechat.AudioVolumeEntity;
import com.syroria.app.helper.voicechat.OnVoiceRoomEventListener;
import com.syroria.app.helper.voicechat.VoiceChatHelper;
import com.syroria.app.im.helper.CustomTribeMsgHelper;
import com.syroria.app.service.VoiceRoomService;
import com.syroria.app.utils.ClickUtil;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.EmojiKeyBoardView;
import com.syroria.app.widget.EmojiKeyboardLayout;
import com.syroria.app.widget.NoScrollGridView;
import com.syroria.app.widget.VoiceRoomMoreView;

import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Acts as the view for its presenter and as the listener for the owner-control dialog, the
 * seat-info dialog, the more menu, the helper's mute updates, seat taps and audio-engine events.
 */
public class VoiceRoomActivity extends ExtraVoiceRoomBaseActivity<IVoiceRoomPresenter> implements IVoiceRoomView, VoiceRoomOwnerControlDialog.OnOwnerControlListener, VoiceRoomSitInfoDialog.OnSitInfoListener, VoiceRoomMoreView.OnMoreListener, VoiceRoomHelper.OnMuteListener, VoiceRoomSitListAdapter.OnSitItemListener, OnVoiceRoomEventListener {

    /**
     * Intent extra key that carries the room id from start() to init().
     */
    public static final String TRIBE_ID = "TRIBE_ID";
    public static final String IS_BAN = "is_ban";

    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.share_img)
    ImageView shareImg;
    @BindView(R.id.setting_img)
    ImageView settingImg;
    @BindView(R.id.voice_room_title_view)
    VoiceRoomTitleView titleView;
    @BindView(R.id.voice_room_owner_view)
    VoiceRoomOwnerView ownerView;
    @BindView(R.id.sit_grid_view)
    NoScrollGridView gridView;
    /**
     * Adapter for the seat grid; it is built over sitList, so every in-place change to a seat
     * needs a notifyDataSetChanged on this adapter before the grid shows it.
     */
    VoiceRoomSitListAdapter sitAdapter;
    /**
     * Seat data for the grid, excluding the owner. Element i is the seat whose position value is
     * i+1. getInfoSuccess replaces its contents, and the command handlers edit its elements in
     * place.
     */
    List<VoiceRoomSitBean> sitList = new ArrayList<>();
    @BindView(R.id.voice_room_mute_img)
    ImageView muteImg;
    @BindView(R.id.voice_room_flower_view)
    VoiceRoomFlowerView voiceRoomFlowerView;
    @BindView(R.id.voice_room_chat_img)
    ImageView chatImg;
    @BindView(R.id.voice_room_chat_shadow_view)
    View chatShadowView;
    @BindView(R.id.voice_room_chat_notify_view)
    VoiceRoomChatNotifyView chatNotifyView;
    @BindView(R.id.voice_room_quit_layout)
    View quitLayout;
    @BindView(R.id.speaker_btn)
    Button speakerBtn;
    @BindView(R.id.more_view)
    VoiceRoomMoreView moreView;
    @BindView(R.id.list_view)
    ListView listView;
    VoiceRoomChatListAdapter adapter;
    /**
     * Chat rows backing the list view; updateMsgUI appends to it directly, while other paths go
     * through adapter.getLists().
     */
    List<VoiceRoomChatBean> list;
    @BindView(R.id.voice_room_chat_emoji_keyboard)
    EmojiKeyBoardView emojiKeyboard;
    @BindView(R.id.voice_room_emoji_layout)
    EmojiKeyboardLayout emojiLayout;

    /**
     * Kept as a field so the nested insufficient-coin dialog callbacks can dismiss the flower
     * picker that opened them.
     */
    private SendFlowerDialog sendFlowerDialog;
    /**
     * Shared cursor between a tap and the callback that acts on it: 0 means the owner's head
     * image, n means sitList.get(n - 1). Each later dialog, profile result and command message
     * reads it, so a newer tap changes their target.
     */
    private int positionClick = 0;//记录点击的位置
    /**
     * Room id from the launching intent; compared with the helper's cached id on resume and
     * written back to the helper.
     */
    private String tribe_id;
    private QQShareHelper qqHelper;
    private WeiBoShareHelper weiBoShareHelper;
    /**
     * Set only when init triggered a fresh load; getInfoSuccess uses it to append its extra type-4
     * chat row once and then clears it.
     */
    private boolean isFirstLoad = false;


    /**
     * Puts the room id under TRIBE_ID and hands the intent to the base class launcher.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent();
        intent.putExtra(TRIBE_ID, id);
        start(context, intent, VoiceRoomActivity.class);
    }


    @Override
    protected void beforeInit() {
        super.beforeInit();
        // Full-screen mode is set here, before the base class runs init, so the layout is created
        // in that mode.
        setFullScreen(true);
    }

    @Override
    protected void init() {

        // The placeholder above the custom title is shown only when the toolbar config uses the
        // steep theme and the device runs Lollipop or later; otherwise it is removed from layout.
        if (getToolBarConfig().isHasSteepTheme() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            statusBarView.setVisibility(View.VISIBLE);
        } else {
            statusBarView.setVisibility(View.GONE);
        }

        // Both share helpers are created once and passed to every share bottom dialog that
        // getShareMsgSuccess opens.
        qqHelper = new QQShareHelper(self);
        weiBoShareHelper = new WeiBoShareHelper(self);

        tribe_id = getIntent().getStringExtra(TRIBE_ID);

        LogUtil.i(TAG, "切换房间：新房间 tribe_id:" + tribe_id + ",old tribe_id" + VoiceRoomHelper.getHelper().getTribeId() + "isReloadVoiceRoom" + VoiceRoomHelper.getHelper().isReloadVoiceRoom(tribe_id));

        // The adapter gets this activity as its seat-tap listener, so grid taps arrive in
        // onSitItemListener with a 0-based index.
        sitAdapter = new VoiceRoomSitListAdapter(self, sitList);
        sitAdapter.setOnSitItemListener(this);
        gridView.setAdapter(sitAdapter);

        // The chat list starts empty; getInfoSuccess fills it from the room snapshot.
        list = new ArrayList<>();
        adapter = new VoiceRoomChatListAdapter(self, list);
        listView.setAdapter(adapter);

        /**
         * 重新加载数据
         */
        if (VoiceRoomHelper.getHelper().isReloadVoiceRoom(tribe_id)) {
            // When the helper says this room must be reloaded, the old audio channel is left and
            // the title hidden until the presenter's getInfo answer reaches getInfoSuccess, which
            // rejoins. Without a reload, onResume redraws from the cached snapshot instead.
            VoiceChatHelper.getHelper().leaveChannel();
            titleView.setVisibility(View.GONE);
            presenter.getInfo(tribe_id);
            isFirstLoad = true;
        }
        // The more menu reports its choice codes to onMoreListener.
        moreView.setListener(this);

        ownerView.getHeadImg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Rapid repeat taps are dropped so only one profile request goes out.
                if (ClickUtil.isFast()) {
                    return;
                }


                // Marks the owner as the target before the profile request, so relateInfoSuccess
                // opens the owner's info dialog.
                positionClick = 0;

                // Nothing is requested until the snapshot and its owner seat exist, which they do
                // only after getInfoSuccess has stored them.
                VoiceRoomInfoBean infoBean = VoiceRoomHelper.getHelper().getInfoBean();
                if (infoBean == null) {
                    return;
                }

                VoiceRoomSitBean owner_sit_bean = infoBean.getOwner_sit_bean();
                if (owner_sit_bean == null) {
                    return;
                }
                // The answer arrives in relateInfoSuccess, which picks the dialog from
                // positionClick.
                presenter.relateInfo(owner_sit_bean.getUid());
            }
        });

        // 绑定跟链盘根布局
        emojiLayout.bindEmojiKeyboard(emojiKeyboard);

        // Any touch on the emoji layout resets the hint and collapses the keyboard; returning
        // false lets the touch still reach child views.
        emojiLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                emojiKeyboard.setHint("和大家说点什么");
                emojiKeyboard.hideAll();
                return false;
            }
        });

        initEmoji();

        // Caps a chat message at 30 characters as it is typed.
        emojiKeyboard.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});


        // The screen closes only after the helper reports that the quit succeeded; the isFinishing
        // check avoids a second finish.
        quitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                VoiceRoomHelper.getHelper().requestQuitWithDialog(self, new VoiceRoomHelper.OnRequestQuitListener() {
                    @Override
                    public void onRequestQuitSuccessListener() {
                        if (!isFinishing()) {
                            finish();
                        }
                    }
                });


            }
        });

        // Share asks the presenter for share content, and the answer arrives in
        // getShareMsgSuccess, which opens the share sheet.
        shareImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmengUtil.voiceRoomInvite();
                presenter.getShareMsg();
            }
        });

        // Starts the room service for this room id after all views and listeners are set up.
        VoiceRoomService.openService(self, tribe_id);
    }


    /**
     * Called at the end of getInfoSuccess so the mic button reflects the ban state and the local
     * mute preference.
     */
    private void initIsBanStatus() {
        openOrCloseSpeaking();
    }

    private void initTestFlower() {

        VoiceRoomChatBean testBean = new VoiceRoomChatBean();
        testBean.setHead_pic("");
        testBean.setUid("11111111");
        testBean.setNickname("111111");
        testBean.setTo_nickname("22222");
        testBean.setContent("1朵玫瑰花");
        voiceRoomFlowerView.setData(testBean);


        VoiceRoomChatBean testBean1 = new VoiceRoomChatBean();
        testBean1.setHead_pic("");
        testBean1.setUid("11111111");
        testBean1.setNickname("111111");
        testBean1.setTo_nickname("22222");
        testBean1.setContent("1朵玫瑰花");
        voiceRoomFlowerView.setData(testBean1);

        VoiceRoomChatBean testBean2 = new VoiceRoomChatBean();
        testBean2.setHead_pic("");
        testBean2.setUid("11111111");
        testBean2.setNickname("111111");
        testBean2.setTo_nickname("22222");
        testBean2.setContent("1朵玫瑰花");
        voiceRoomFlowerView.setData(testBean2);


        VoiceRoomChatBean testBean3 = new VoiceRoomChatBean();
        testBean3.setHead_pic("");
        testBean3.setUid("11111111");
        testBean3.setNickname("111111");
        testBean3.setTo_nickname("22222");
        testBean3.setContent("1朵玫瑰花");
        voiceRoomFlowerView.setData(testBean3);


        VoiceRoomChatBean testBean4 = new VoiceRoomChatBean();
        testBean4.setHead_pic("");
        testBean4.setUid("11111111");
        testBean4.setNickname("111111");
        testBean4.setTo_nickname("22222");
        testBean4.setContent("1朵玫瑰花");
        voiceRoomFlowerView.setData(testBean4);

        VoiceRoomChatBean testBean5 = new VoiceRoomChatBean();
        testBean5.setHead_pic("");
        testBean5.setUid("11111111");
        testBean5.setNickname("111111");
        testBean5.setTo_nickname("22222");
        testBean5.setContent("1朵玫瑰花");
        voiceRoomFlowerView.setData(testBean5);

        VoiceRoomChatBean testBean6 = new VoiceRoomChatBean();
        testBean6.setHead_pic("");
        testBean6.setUid("11111111");
        testBean6.setNickname("111111");
        testBean6.setTo_nickname("22222");
        testBean6.setContent("1朵玫瑰花");
        voiceRoomFlowerView.setData(testBean6);


        VoiceRoomChatBean testBean7 = new VoiceRoomChatBean();
        testBean7.setHead_pic("");
        testBean7.setUid("11111111");
        testBean7.setNickname("111111");
        testBean7.setTo_nickname("22222");
        testBean7.setContent("1朵玫瑰花");
        voiceRoomFlowerView.setData(testBean7);


        VoiceRoomChatBean testBean8 = new VoiceRoomChatBean();
        testBean8.setHead_pic("");
        testBean8.setUid("11111111");
        testBean8.setNickname("111111");
        testBean8.setTo_nickname("22222");
        testBean8.setContent("1朵玫瑰花");
        voiceRoomFlowerView.setData(testBean8);

        VoiceRoomChatBean testBean9 = new VoiceRoomChatBean();
        testBean9.setHead_pic("");
        testBean9.setUid("11111111");
        testBean9.setNickname("111111");
        testBean9.setTo_nickname("22222");
        testBean9.setContent("1朵玫瑰花");
        voiceRoomFlowerView.setData(testBean9);

        VoiceRoomChatBean testBean10 = new VoiceRoomChatBean();
        testBean10.setHead_pic("");
        testBean10.setUid("11111111");
        testBean10.setNickname("111111");
        testBean10.setTo_nickname("99999");
        testBean10.setContent("1朵玫瑰花");
        voiceRoomFlowerView.setData(testBean10);


        Observable.timer(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        VoiceRoomChatBean testBean = new VoiceRoomChatBean();
                        testBean.setHead_pic("");
                        testBean.setUid("11111111");
                        testBean.setNickname("111111");
                        testBean.setTo_nickname("22222");
                        testBean.setContent("100朵玫瑰花");
                        voiceRoomFlowerView.setData(testBean);


                    }
                });


        Observable.timer(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        VoiceRoomChatBean testBean = new VoiceRoomChatBean();
                        testBean.setHead_pic("");
                        testBean.setUid("11111111");
                        testBean.setNickname("111111");
                        testBean.setTo_nickname("22222");
                        testBean.setContent("1000朵玫瑰花");
                        voiceRoomFlowerView.setData(testBean);


                    }
                });


    }

    /**
     * Only the send action has a handler; keyboard show or hide events are ignored.
     */
    private void initEmoji() {

        emojiKeyboard.setEmojiKeyboardListener(new EmojiKeyBoardView.KeyboardListener() {


            @Override
            public void onKeyboardShowOrHide(boolean isShow) {

            }

            @Override
            public void onSendClick() {
                // Empty input shows a toast and sends nothing.
                String content = emojiKeyboard.getInputText();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.show("发送内容不能为空");
                    return;
                }

                // Builds a CHAT-type row with the user's nickname and wraps it through
                // CustomTribeMsgHelper; on success sendChatSuccess clears and hides the keyboard.
                VoiceRoomChatBean vrcb = new VoiceRoomChatBean();
                vrcb.setType(VoiceRoomChatTypeEnum.CHAT.getCode());
                vrcb.setContent(content);
                vrcb.setNickname(UserUtil.getNickName());
                presenter.sendChat(CustomTribeMsgHelper.getInstance().getChat(vrcb));

            }
        });

    }


    /**
     * Supplies the presenter the base class stores in presenter, with this activity as its view.
     */
    @Override
    protected IVoiceRoomPresenter getPresenter() {
        return new VoiceRoomPresenterImpl(this);
    }


    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected boolean hasVoiceRoomSteer() {
        return false;
    }

    @Override
    public boolean isOpenSoftInputMode() {
        return false;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_voice_room;
    }


    @OnClick(R.id.back_img)
    void backImg() {

        finish();
    }


    @OnClick(R.id.setting_txt)
    void settingTxt() {
        // Opens settings for the id the helper currently holds, which onResume sets to this
        // screen's tribe_id.
        String tid = VoiceRoomHelper.getHelper().getTribeId();
        VoiceRoomSettingActivity.start(self, tid);
    }


    @Override
    protected void onDestroy() {
        // The soft keyboard is hidden and the emoji view released before super.onDestroy tears
        // down the window.
        CommonUtil.hideSoftInput(self, emojiKeyboard.getEditText());
        emojiKeyboard.onDestroy();
        titleView = null;
        super.onDestroy();
    }


    @OnClick(R.id.speaker_btn)
    void speakerBtn() {
        // Toggles on the button's current label: while it shows the first label, a tap mutes all
        // remote audio and swaps the label; otherwise it unmutes and restores it.
        if ("扬声器".equals(speakerBtn.getText())) {
            speakerBtn.setText("关闭扬声器");
            VoiceChatHelper.getHelper().muteAllRemoteAudioStreams(true);
        } else {
            speakerBtn.setText("扬声器");
            VoiceChatHelper.getHelper().muteAllRemoteAudioStreams(false);
        }

    }


    @OnClick(R.id.voice_room_mute_img)
    void muteImg() {

        //被禁言了
        String is_ban = UserUtil.getIsBan();
        // A banned user only gets a toast; the ban flag is read from UserUtil, which the
        // SPEAKING_ALLOWED and SPEAKING_NOT_ALLOWED commands update.
        if (is_ban.equals("1")) {
            ToastUtil.show("你已被禁言");
            return;
        }

        // Only a user who holds a seat, as found by getSelfSitBean in the snapshot, can change
        // their mic.
        VoiceRoomInfoBean infoBean = VoiceRoomHelper.getHelper().getInfoBean();
        VoiceRoomSitBean sitBean = VoiceRoomHelper.getHelper().getSelfSitBean(infoBean);
        if (sitBean != null) {

            // The local preference flips only when the seat's own mute_status is 0. Example: seat
            // 0 and local 1 becomes local 0, opening the mic; with seat 1 the preference stays as
            // it was.
            if (sitBean.getMute_status() == 0) {//房主没有禁麦时候才改变状态

                if (infoBean.getMute_status_local() == 1) {//当前状态闭麦的时候
                    infoBean.setMute_status_local(0);
                } else {
                    infoBean.setMute_status_local(1);
                }

            }


            // Reapplied even when the preference did not flip, so the helper redraws the current
            // state through onMuteListener.
            VoiceRoomHelper.getHelper().updateMute(sitBean, infoBean.getMute_status_local(), this);
        }

    }

    @OnClick(R.id.voice_room_chat_img)
    void chatImg() {
        Log.i(TAG, "VoiceRoomHelper.getHelper().getTribeOpenChat()" + VoiceRoomHelper.getHelper().getTribeOpenChat());
        // The keyboard opens only when the room's open-chat flag is the string "1".
        if ("1".equals(VoiceRoomHelper.getHelper().getTribeOpenChat())) {
            emojiKeyboard.clearInputText();
            emojiKeyboard.showKeyBoard();
            emojiKeyboard.getEditText().setFocusable(true);
            emojiKeyboard.getEditText().requestFocus();
        }

    }


    @OnClick(R.id.voice_room_flower_img)
    void flowerImg() {

        UmengUtil.voiceRoomSendFlower();

        // The recipient here is always the owner; the owner gets a toast instead of a dialog,
        // since sending flowers to oneself is refused.
        VoiceRoomInfoBean infoBean = VoiceRoomHelper.getHelper().getInfoBean();
        if (infoBean == null) {
            return;
        }

        VoiceRoomSitBean owner_sit_bean = infoBean.getOwner_sit_bean();
        if (owner_sit_bean == null) {
            return;
        }

        if (owner_sit_bean.getUid().equals(UserUtil.getUid())) {

            ToastUtil.show("不能给自己送花哦~");
            return;
        }

        // Re-reads the owner seat from the helper to take the recipient's nickname for the picker
        // and the uid for sendFlower.
        VoiceRoomSitBean owner_sit_bean1 = VoiceRoomHelper.getHelper().getInfoBean().getOwner_sit_bean();
        String toName = owner_sit_bean1.getNickname();
        String to_uid = owner_sit_bean1.getUid();
        try {
            // The listener gets the chosen flower count; any exception while building or showing
            // the dialog is swallowed.
            sendFlowerDialog = new SendFlowerDialog(self, toName, new SendFlowerDialog.SendFlowerListener() {
                @Override
                public void sendFlower(int num) {
                    // The coin balance is held as a string and parsed per send. Example: balance
                    // "5" with num 10 opens the tip dialog; with num 3 the picker closes and the
                    // send goes out.
                    if (Integer.parseInt(UserUtil.getCoin()) < num) {
                        final VoiceRoomTipDialog dialog = new VoiceRoomTipDialog(self);
                        dialog.updateParam("你的金币不够买花啦，赶紧去充值~", "买金币", "放弃赠送");
                        dialog.getConfirmBtn().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Buying coins closes both dialogs and opens the purchase screen;
                                // giving up only closes both dialogs.
                                sendFlowerDialog.dismiss();
                                BuyZhuoBiActivity.start(self, BuyZhuoBiActivity.class);
                                dialog.dismiss();
                            }
                        });
                        dialog.getCancelBtn().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                sendFlowerDialog.dismiss();
                            }
                        });
                    } else {
                        // Enough coins: the picker closes first, then the presenter sends num
                        // flowers to the captured uid; the result lands in sendFlowerSuccess.
                        sendFlowerDialog.dismiss();
                        presenter.sendFlower(num, to_uid);
                    }
                }
            });

            sendFlowerDialog.show();
        } catch (Exception e) {

        }


    }


    @Override
    protected void onResume() {
        super.onResume();
        // Hides the emoji keyboard half a second after resume on the main thread, skipped if the
        // screen is closing by then.
        Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if (!isFinishing()) {
                    emojiKeyboard.hideAll();
                }
            }
        });

        // When the helper reports a cached room and its id matches this screen's id, the cached
        // snapshot is drawn right away, which is the path taken when init did not request a
        // reload.
        if (VoiceRoomHelper.getHelper().isExitVoiceRoom()) {
            String cache_tribe_id = VoiceRoomHelper.getHelper().getTribeId();
            LogUtil.i(TAG, "tribe_id：" + tribe_id + ",cache_tribe_id：" + cache_tribe_id);
            if (tribe_id.equals(cache_tribe_id)) {
                getInfoSuccess(VoiceRoomHelper.getHelper().getInfoBean());
            }
        }
        // Written after the comparison above, so that comparison still sees the previously cached
        // id.
        VoiceRoomHelper.getHelper().setTribe_id(tribe_id);
    }

    /**
     * Entry point for room snapshots, both from the presenter's getInfo and from onResume's cached
     * copy; a null snapshot changes nothing.
     */
    @Override
    public void getInfoSuccess(VoiceRoomInfoBean vrib) {

        if (vrib == null) {
            return;
        }

        LogUtil.i(TAG, "voice_id:" + vrib.getVoice_id());
        // Stored in the shared helper first, because every later handler reads the room through
        // VoiceRoomHelper rather than from this argument.
        VoiceRoomHelper.getHelper().setInfoBean(vrib);


        /** 语音控制 **/
        VoiceChatHelper.getHelper().enableAudioVolumeIndication(self, 1000, 9);
        // Registers this activity for volume and mute callbacks, then leaves any current channel
        // before joining the one for this snapshot's voice_id, so redrawing the same room still
        // ends in exactly one join.
        VoiceChatHelper.getHelper().setOnVoiceRoomEventListener(this);
        VoiceChatHelper.getHelper().leaveChannel();
        VoiceChatHelper.getHelper().joinChannel(vrib.getVoice_id() + "", UserUtil.getUid());

        // Title and owner views start hidden or unset until a snapshot arrives; setData(null)
        // makes them redraw from their own source.
        titleView.setVisibility(View.VISIBLE);
        titleView.setData(null);

        VoiceRoomSitBean owner_sit_bean = vrib.getOwner_sit_bean();

        ownerView.setVisibility(View.VISIBLE);
        ownerView.getRippleView().setVisibility(View.VISIBLE);
        ownerView.setData(null);

        // The settings icon is shown only to the owner.
        if (owner_sit_bean.getUid().equals(UserUtil.getUid())) {
            settingImg.setVisibility(View.VISIBLE);
        } else {
            settingImg.setVisibility(View.GONE);

        }

        // The mic button is set from the user's own seat, if any, and the local mute preference
        // before the seats are redrawn.
        VoiceRoomSitBean sitBean = VoiceRoomHelper.getHelper().getSelfSitBean(vrib);
        VoiceRoomHelper.getHelper().updateMute(sitBean, vrib.getMute_status_local(), this);

        // Replaces the grid contents with the snapshot's seats; addAll copies references, so
        // sitList and the snapshot's list share the same seat objects.
        List<VoiceRoomSitBean> seat_bean_list = vrib.getList();
        sitList.clear();
        sitList.addAll(seat_bean_list);
        sitAdapter.notifyDataSetChanged();

        chatShadowView.setVisibility(View.VISIBLE);


        List<VoiceRoomChatBean> chat_list = vrib.getChat_list();
        if (chat_list != null) {
            LogUtil.i(TAG, "chat size;" + chat_list.size() + " uid:" + vrib.getOwner_sit_bean().getUid());
            // The chat view is rebuilt from the snapshot only when it carries a chat list;
            // otherwise existing rows stay.
            adapter.getLists().clear();
            adapter.getLists().addAll(chat_list);

            String roomUid = vrib.getOwner_sit_bean().getUid();
            // On a freshly loaded room a non-owner gets one extra type-4 row with their nickname,
            // added both to the view and to the cached chat list, so a later redraw from cache
            // keeps it; clearing isFirstLoad stops repeats.
            if (isFirstLoad && !roomUid.equals(UserUtil.getUid())) {
                VoiceRoomChatBean entity = new VoiceRoomChatBean();
                entity.setNickname(UserUtil.getNickName() );
                entity.setType(4);
                adapter.getLists().add(entity);
                VoiceRoomHelper.getHelper().getInfoBean().getChat_list().add(entity);
                isFirstLoad = false;
            }

            adapter.notifyDataSetChanged();
            goListViewBotoom();
        }


        // The chat button is visible only when the snapshot's open_chat flag is "1".
        if ("1".equals(vrib.getOpen_chat())) {
            chatImg.setVisibility(View.VISIBLE);
        } else {
            chatImg.setVisibility(View.GONE);
        }

        initIsBanStatus();
    }

    /**
     * Only a successful send scrolls to the newest row and clears and collapses the input.
     */
    @Override
    public void sendChatSuccess(VoiceRoomSendChatEntity entity) {
        if (entity.isSuccess()) {
            goListViewBotoom();
            emojiKeyboard.clearInputText();
            emojiKeyboard.hideAll();
        }
    }

    @Override
    public void sendFlowerSuccess(BaseResponse response) {

        // The server message is shown as a toast whatever the response code.
        ToastUtil.show(response.getMessage() + "");
        if (response.getCode() != 10000) {
            return;
        }

    }


    /**
     * Handles the profile fetched after a tap on the owner or on an occupied seat; the target is
     * chosen from positionClick, not from the response.
     */
    @Override
    public void relateInfoSuccess(VoiceRoomRelateInfoEntity voiceRoomRelateInfoEntity) {
        VoiceRoomRelateInfoBean data = voiceRoomRelateInfoEntity.getData();
        if (data == null) {
            return;
        }
        //房间信息
        VoiceRoomInfoBean infoBean = VoiceRoomHelper.getHelper().getInfoBean();
        // Without a snapshot or an owner seat no dialog is opened.
        if (infoBean == null) {
            return;
        }

        VoiceRoomSitBean owner_sit_bean = infoBean.getOwner_sit_bean();
        if (owner_sit_bean == null) {
            return;
        }


        //房上房主
        if (positionClick == 0) {
            // positionClick 0 means the owner's head image was tapped, so the owner's seat is
            // shown with the fetched profile.
            VoiceRoomSitInfoDialog dialog = new VoiceRoomSitInfoDialog(self);
            dialog.updateParam(owner_sit_bean, this, owner_sit_bean.getUid(), data);
            return;
        }


        //点击的坐上的信息
        VoiceRoomSitBean entity = sitList.get(positionClick - 1);

        // The seat is read at callback time, so it reflects any seat commands applied since the
        // tap, which is why empty-seat branches exist below.
        if (entity == null) {
            return;
        }

        LogUtil.i(TAG, "entity:" + JsonParser.objectToString(entity));


        //当前用户是房主
        if (owner_sit_bean.getUid().equals(UserUtil.getUid())) {
            //操作房主和其他人
            //entity有数据
            if (entity.getUid() != null && !"".equals(entity.getUid())) {
                //判断是否房主
                if (owner_sit_bean.getUid().equals(entity.getUid())) {
                    // For the owner, any occupied seat, the owner's own or another's, opens the
                    // same info dialog; the dialog receives the owner uid to decide what it
                    // offers.
                    VoiceRoomSitInfoDialog dialog = new VoiceRoomSitInfoDialog(self);
                    dialog.updateParam(entity, this, owner_sit_bean.getUid(), data);
                } else {
                    if (entity != null) {
                        //操作别人，其他人
                        VoiceRoomSitInfoDialog dialog = new VoiceRoomSitInfoDialog(self);
                        dialog.updateParam(entity, this, owner_sit_bean.getUid(), data);
                    }
                }
            } else {
                //空座位，弹出房主控制框
                new VoiceRoomOwnerControlDialog(self).setParam(entity, this);
            }
        } else {
            //操作房主和其他人
            //entity有数据
            if (entity.getUid() != null && !"".equals(entity.getUid())) {
                //判断是否房主
                if (owner_sit_bean.getUid().equals(entity.getUid())) {
                    // For a non-owner, tapping the owner, themself or another occupant all open
                    // the info dialog with the same arguments.
                    VoiceRoomSitInfoDialog dialog = new VoiceRoomSitInfoDialog(self);
                    dialog.updateParam(entity, this, owner_sit_bean.getUid(), data);
                } else {
                    if (entity.getUid().equals(UserUtil.getUid())) {
                        //判断自己是否为这个人，如果是则可以下麦
                        VoiceRoomSitInfoDialog dialog = new VoiceRoomSitInfoDialog(self);
                        dialog.updateParam(entity, this, owner_sit_bean.getUid(), data);
                    } else {
                        //操作别人，其他人
                        VoiceRoomSitInfoDialog dialog = new VoiceRoomSitInfoDialog(self);
                        dialog.updateParam(entity, this, owner_sit_bean.getUid(), data);
                    }
                }
            } else {
                // A non-owner who finds the seat empty by now requests to sit only when its status
                // maps to NORMAL; other statuses do nothing.
                switch (VoiceRoomSitStatusEnum.getEnum(entity.getStatus())) {
                    case NORMAL:
                        // The SIT request carries the user's own nickname, avatar and uid, keeps
                        // the seat's current mute_status, and puts the 1-based position on both
                        // the seat and the outer message.
                        VoiceRoomSitBean vrsb = new VoiceRoomSitBean();
                        vrsb.setNickname(UserUtil.getNickName());
                        vrsb.setHead_pic(UserUtil.getAvatar());
                        vrsb.setStatus(VoiceRoomSitStatusEnum.SIT.getCode());
                        vrsb.setMute_status(entity.getMute_status());
                        vrsb.setPosition(positionClick);
                        vrsb.setUid(UserUtil.getUid());
                        CustomIMTribeMsgEntity customIMTribeMsgEntity = CustomTribeMsgHelper.getInstance().getSeat(VoiceRoomCommandEnum.SIT, vrsb);
                        customIMTribeMsgEntity.getVoice_room_bean().setPosition(positionClick);
                        presenter.sendChat(customIMTribeMsgEntity);
                        break;

                }
            }
        }
    }

    /**
     * Opens the share sheet only when the response, its data and its share block are all present;
     * otherwise nothing happens.
     */
    @Override
    public void getShareMsgSuccess(VoiceRoomShareEntity voiceRoomShareEntity) {
        if (voiceRoomShareEntity == null) {
            return;
        }
        VoiceRoomShareBean data = voiceRoomShareEntity.getData();

        if (data == null) {
            return;
        }

        VoiceRoomShareInfoBean share = data.getShare();
        if (share == null) {
            return;
        }


        new VoiceRoomShareBottomDialog(self, qqHelper, weiBoShareHelper).updateParam(share);

    }


    /**
     * Receives the owner's choice from the control dialog opened on an empty seat or, through
     * onSitInfoListener's MUTE cases, an occupied one; each case sends a seat command for
     * positionClick.
     */
    @Override
    public void onOwnerControlListener(VoiceRoomCommandEnum voiceRoomCommandEnum) {
        LogUtil.i(TAG, "onOwnerControlListener voiceRoomCommandEnum:" + voiceRoomCommandEnum.getMsg());

        switch (voiceRoomCommandEnum) {
            // Sealing sends a fresh seat with SEAL status and blank uid, nickname and avatar; the
            // grid changes only when the command comes back through updateMsgUI.
            case SEAL_OWNER: {


                int position = positionClick;
                VoiceRoomSitBean vrsb = new VoiceRoomSitBean();
                if (vrsb != null) {
                    vrsb.setStatus(VoiceRoomSitStatusEnum.SEAL.getCode());
                    vrsb.setHead_pic("");
                    vrsb.setNickname("");
                    vrsb.setUid("");
                    vrsb.setPosition(positionClick);
                }

                CustomIMTribeMsgEntity customIMTribeMsgEntity = CustomTribeMsgHelper.getInstance().getSeat(VoiceRoomCommandEnum.SEAL_OWNER, vrsb);
                customIMTribeMsgEntity.getVoice_room_bean().setPosition(positionClick);
                presenter.sendChat(customIMTribeMsgEntity);

            }
            break;

            // Unsealing is the same message with NORMAL status, reopening the seat.
            case SEAL_CLOSE_OWNER: {
                int position = positionClick;
                VoiceRoomSitBean vrsb = new VoiceRoomSitBean();
                if (vrsb != null) {
                    vrsb.setStatus(VoiceRoomSitStatusEnum.NORMAL.getCode());
                    vrsb.setHead_pic("");
                    vrsb.setNickname("");
                    vrsb.setUid("");
                    vrsb.setPosition(positionClick);
                }

                CustomIMTribeMsgEntity customIMTribeMsgEntity = CustomTribeMsgHelper.getInstance().getSeat(VoiceRoomCommandEnum.SEAL_CLOSE_OWNER, vrsb);
                customIMTribeMsgEntity.getVoice_room_bean().setPosition(positionClick);
                presenter.sendChat(customIMTribeMsgEntity);

            }
            break;
            // Mute sets mute_status 1 on the local seat object before sending, so the grid shows
            // it after the next refresh even before the echo arrives. Example: positionClick 3
            // edits sitList.get(2).
            case MUTE_OWNER: {
                int position = positionClick;
                VoiceRoomSitBean entity = sitList.get(position - 1);
                if (entity != null) {
                    entity.setMute_status(1);
                    entity.setPosition(position);
                }
                CustomIMTribeMsgEntity customIMTribeMsgEntity = CustomTribeMsgHelper.getInstance().getSeat(VoiceRoomCommandEnum.MUTE_OWNER, entity);
                customIMTribeMsgEntity.getVoice_room_bean().setPosition(positionClick);
                presenter.sendChat(customIMTribeMsgEntity);
            }
            break;

            // Same as mute but sets mute_status 0.
            case MUTE_CLOSE_OWNER: {
                int position = positionClick;
                VoiceRoomSitBean entity = sitList.get(position - 1);
                if (entity != null) {
                    entity.setMute_status(0);
                    entity.setPosition(position);
                }
                CustomIMTribeMsgEntity customIMTribeMsgEntity = CustomTribeMsgHelper.getInstance().getSeat(VoiceRoomCommandEnum.MUTE_CLOSE_OWNER, entity);
                customIMTribeMsgEntity.getVoice_room_bean().setPosition(positionClick);
                presenter.sendChat(customIMTribeMsgEntity);
            }
            break;
        }


    }


    /**
     * Receives the action picked in the seat-info dialog; every case but FLOWER_SEND acts on
     * sitList.get(positionClick - 1).
     */
    @Override
    public void onSitInfoListener(VoiceRoomCommandEnum voiceRoomCommandEnum) {
        switch (voiceRoomCommandEnum) {
            case MUTE_OWNER: {
                int position = positionClick;
                VoiceRoomSitBean entity = sitList.get(position - 1);
                if (entity != null) {
                    entity.setMute_status(1);
                    entity.setPosition(position);
                }
                CustomIMTribeMsgEntity customIMTribeMsgEntity = CustomTribeMsgHelper.getInstance().getSeat(VoiceRoomCommandEnum.MUTE_OWNER, entity);
                customIMTribeMsgEntity.getVoice_room_bean().setPosition(positionClick);
                presenter.sendChat(customIMTribeMsgEntity);
            }
            break;

            case MUTE_CLOSE_OWNER: {
                int position = positionClick;
                VoiceRoomSitBean entity = sitList.get(position - 1);
                if (entity != null) {
                    entity.setMute_status(0);
                    entity.setPosition(position);
                }
                CustomIMTribeMsgEntity customIMTribeMsgEntity = CustomTribeMsgHelper.getInstance().getSeat(VoiceRoomCommandEnum.MUTE_CLOSE_OWNER, entity);
                customIMTribeMsgEntity.getVoice_room_bean().setPosition(positionClick);
                presenter.sendChat(customIMTribeMsgEntity);

            }
            break;

            // Force-stand blanks the occupant's uid, nickname and avatar on the local seat in
            // place and sends that seat; its status and mute are left unchanged.
            case FORCE_STAND_OWNER: {

                int position = positionClick;
                VoiceRoomSitBean entity = sitList.get(position - 1);
                if (entity != null) {
                    entity.setHead_pic("");
                    entity.setNickname("");
                    entity.setUid("");
                    entity.setPosition(position);
                }
                CustomIMTribeMsgEntity customIMTribeMsgEntity = CustomTribeMsgHelper.getInstance().getSeat(VoiceRoomCommandEnum.FORCE_STAND_OWNER, entity);
                customIMTribeMsgEntity.getVoice_room_bean().setPosition(positionClick);
                presenter.sendChat(customIMTribeMsgEntity);
            }
            break;

            // Standing up sends a fresh NORMAL seat with blank identity but keeps the seat's
            // mute_status, so a seat muted by the owner stays muted for the next occupant.
            case STAND: {
                int position = positionClick;
                VoiceRoomSitBean entity = sitList.get(position - 1);


                VoiceRoomSitBean vrsb = new VoiceRoomSitBean();
                if (vrsb != null) {
                    vrsb.setHead_pic("");
                    vrsb.setNickname("");
                    vrsb.setUid("");
                    vrsb.setPosition(position);
                    vrsb.setMute_status(entity.getMute_status());
                    vrsb.setStatus(VoiceRoomSitStatusEnum.NORMAL.getCode());
                }

                CustomIMTribeMsgEntity customIMTribeMsgEntity = CustomTribeMsgHelper.getInstance().getSeat(VoiceRoomCommandEnum.STAND, vrsb);
                customIMTribeMsgEntity.getVoice_room_bean().setPosition(positionClick);
                presenter.sendChat(customIMTribeMsgEntity);
            }
            break;

            // Flower sending from the info dialog targets the owner when positionClick is 0,
            // otherwise the seat at positionClick - 1.
            case FLOWER_SEND:
                UmengUtil.voiceRoomSendFlower();

                VoiceRoomInfoBean infoBean = VoiceRoomHelper.getHelper().getInfoBean();
                if (infoBean == null) {
                    return;
                }
                //房主
                VoiceRoomSitBean roomOwner = infoBean.getOwner_sit_bean();
                VoiceRoomSitBean sit_bean = roomOwner;
                // The seat is taken from the snapshot's list, which after getInfoSuccess holds the
                // same seat objects as sitList.
                if (positionClick > 0) {
                    //坐下的人
                    sit_bean = infoBean.getList().get(positionClick - 1);

                }
                String toName = sit_bean.getNickname();

                String to_uid = sit_bean.getUid();

                try {
                    // Same picker and coin check as flowerImg, but addressed to the seat chosen
                    // above.
                    sendFlowerDialog = new SendFlowerDialog(self, toName, new SendFlowerDialog.SendFlowerListener() {
                        @Override
                        public void sendFlower(int num) {
                            if (Integer.parseInt(UserUtil.getCoin()) < num) {
                                final VoiceRoomTipDialog dialog = new VoiceRoomTipDialog(self);
                                dialog.updateParam("你的金币不够买花啦，赶紧去充值~", "买金币", "放弃赠送");
                                dialog.getConfirmBtn().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        sendFlowerDialog.dismiss();
                                        BuyZhuoBiActivity.start(self, BuyZhuoBiActivity.class);
                                        dialog.dismiss();
                                    }
                                });
                                dialog.getCancelBtn().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                        sendFlowerDialog.dismiss();
                                    }
                                });
                            } else {
                                sendFlowerDialog.dismiss();
                                presenter.sendFlower(num, to_uid);
                            }
                        }
                    });
                    sendFlowerDialog.show();
                } catch (Exception e) {

                }

                break;
        }


    }


    /**
     * Applies one room command message to the local seat, owner and chat state; a null message is
     * ignored.
     */
    public void updateMsgUI(VoiceRoomTribeMsgBean vrtmb) {
        if (vrtmb == null) {
            return;
        }

        //房间信息
        VoiceRoomInfoBean infoBean = VoiceRoomHelper.getHelper().getInfoBean();
        if (vrtmb == null) {
            return;
        }


        // Every command refreshes the title view first, whatever its type.
        titleView.setData(null);


        switch (VoiceRoomCommandEnum.getEnum(vrtmb.getCommand())) {


            // Seal and unseal copy only status and mute from the message onto the matching local
            // seat; an out-of-range position yields null and only the refresh runs.
            case SEAL_OWNER: {
                VoiceRoomSitBean sit_bean = vrtmb.getSit_bean();
                if (sit_bean == null) {
                    return;
                }


                int position = sit_bean.getPosition();
                VoiceRoomSitBean entity = getSitAtPosition(position);

                if (entity != null) {
                    entity.setStatus(sit_bean.getStatus());
                    entity.setMute_status(sit_bean.getMute_status());
                }
                sitAdapter.notifyDataSetChanged();
            }
            break;
            case SEAL_CLOSE_OWNER: {
                VoiceRoomSitBean sit_bean = vrtmb.getSit_bean();
                if (sit_bean == null) {
                    return;
                }

                int position = sit_bean.getPosition();
                VoiceRoomSitBean entity = getSitAtPosition(position);
                if (entity != null) {
                    entity.setStatus(sit_bean.getStatus());
                    entity.setMute_status(sit_bean.getMute_status());
                }
                sitAdapter.notifyDataSetChanged();
            }
            break;

            // If the muted seat belongs to the current user, the mic button switches to closed
            // before the seat's fields are overwritten.
            case MUTE_OWNER: {
                VoiceRoomSitBean sit_bean = vrtmb.getSit_bean();
                if (sit_bean == null) {
                    return;
                }

                int position = sit_bean.getPosition();
                VoiceRoomSitBean entity = getSitAtPosition(position);
                if (entity != null) {
                    if (UserUtil.getUid().equals(entity.getUid())) {
                        onMuteListener(1);

                    }
                    entity.setStatus(sit_bean.getStatus());
                    entity.setMute_status(sit_bean.getMute_status());

                }
                sitAdapter.notifyDataSetChanged();
            }
            break;

            // When the owner unmutes the user's seat, the mic follows the user's own preference:
            // local 1 keeps it closed, anything else opens it.
            case MUTE_CLOSE_OWNER: {
                VoiceRoomSitBean sit_bean = vrtmb.getSit_bean();
                if (sit_bean == null) {
                    return;
                }

                int position = sit_bean.getPosition();
                VoiceRoomSitBean entity = getSitAtPosition(position);
                if (entity != null) {
                    if (UserUtil.getUid().equals(entity.getUid())) {
                        if (infoBean.getMute_status_local() == 1) {
                            onMuteListener(1);
                        } else {
                            onMuteListener(0);
                        }
                    }
                    entity.setStatus(sit_bean.getStatus());
                    entity.setMute_status(sit_bean.getMute_status());

                }
                sitAdapter.notifyDataSetChanged();
            }
            break;


            // After a force stand the mic button is hidden only if getSelfSitBean no longer finds
            // the user in the snapshot; this case does not edit sitList.
            case FORCE_STAND_OWNER:

                // Reads the current user's seat from the stored snapshot with the helper's lookup.
                VoiceRoomSitBean boomItself = VoiceRoomHelper.getHelper().getSelfSitBean(infoBean);


                if (boomItself == null) {
                    onMuteListener(2);
                }
                sitAdapter.notifyDataSetChanged();

                break;

            case STAND:

                VoiceRoomSitBean standSitBean = vrtmb.getSit_bean();
                if (standSitBean == null) {
                    return;
                }
                int position = standSitBean.getPosition();
                VoiceRoomSitBean entity = getSitAtPosition(position);
                // The check runs before the seat is cleared, because clearing blanks the uid it
                // compares against; either the message's uid or the seat's current occupant
                // matching the user hides the mic.
                if (UserUtil.getUid().equals(standSitBean.getUid())
                        || (entity != null && UserUtil.getUid().equals(entity.getUid()))) {
                    onMuteListener(2);
                }
                if (entity != null) {

                    entity.setHead_pic("");
                    entity.setNickname("");
                    entity.setUid("");
                    // The freed seat becomes NORMAL with blank identity and takes its mute state
                    // from the message.
                    entity.setStatus(VoiceRoomSitStatusEnum.NORMAL.getCode());
                    entity.setMute_status(standSitBean.getMute_status());

                }
                sitAdapter.notifyDataSetChanged();

                break;

            case FLOWER_SEND:
                VoiceRoomChatBean chat_bean = vrtmb.getChat_bean();
                if (chat_bean == null) {
                    return;
                }
                // Only FLOWER rows are appended and animated; other chat types under this command
                // are ignored. This path does not scroll the list.
                switch (VoiceRoomChatTypeEnum.getEnum(chat_bean.getType())) {
                    case FLOWER:
                        this.list.add(chat_bean);
                        adapter.notifyDataSetChanged();

                        voiceRoomFlowerView.setData(chat_bean);
                        break;
                }


                break;

            case CHAT:
                chat_bean = vrtmb.getChat_bean();
                if (chat_bean == null) {
                    return;
                }
                // Ordinary chat, system and notice rows are appended and the list scrolls to the
                // end.
                switch (VoiceRoomChatTypeEnum.getEnum(chat_bean.getType())) {
                    case CHAT:
                    case SYSTEM:
                    case NOTICE:
                        this.list.add(chat_bean);
                        adapter.notifyDataSetChanged();
                        goListViewBotoom();
                        break;

                    case NOFIY:

                        // Appending "" turns a null uid into the text null, so the comparison
                        // cannot throw; the banner is shown only for messages from other users,
                        // while the row is added either way.
                        String uid = chat_bean.getUid() + "";
                        if (!uid.equals(UserUtil.getUid())) {
                            chatNotifyView.setData(chat_bean);
                        }

                        this.list.add(chat_bean);
                        adapter.notifyDataSetChanged();
                        goListViewBotoom();
                        break;
                }

                break;


            // Copies the new occupant's identity, status and mute onto the local seat, then, if
            // that occupant is the current user, sets the mic button.
            case SIT: {
                VoiceRoomSitBean sit_bean = vrtmb.getSit_bean();
                if (sit_bean == null) {
                    return;
                }

                int sitPosition = sit_bean.getPosition();
                VoiceRoomSitBean sitEntity = getSitAtPosition(sitPosition);
                if (sitEntity != null) {
                    sitEntity.setHead_pic(sit_bean.getHead_pic());
                    sitEntity.setNickname(sit_bean.getNickname());
                    sitEntity.setStatus(sit_bean.getStatus());
                    sitEntity.setMute_status(sit_bean.getMute_status());
                    sitEntity.setUid(sit_bean.getUid());
                }
                sitAdapter.notifyDataSetChanged();


                if (sit_bean.getUid().equals(UserUtil.getUid())) {
                    // Owner mute wins: seat mute 1 closes the mic. Otherwise the local preference
                    // decides: local 1 closes it, and local 0 uses the seat value 0, opening it.
                    if (sit_bean.getMute_status() == 1) {
                        onMuteListener(sit_bean.getMute_status());
                    } else {
                        if (infoBean.getMute_status_local() == 1) {
                            onMuteListener(1);
                        } else {
                            onMuteListener(sit_bean.getMute_status());
                        }
                    }

                }

            }
            break;
            // Compares the snapshot's seat list with sitList index by index, so both must have the
            // same order and length; a seat empty in the snapshot but occupied locally is cleared
            // to NORMAL.
            case FORCE_QUIT_OWNER:

                List<VoiceRoomSitBean> sitListRel = infoBean.getList();
                for (int i = 0; i < sitListRel.size(); i++) {
                    VoiceRoomSitBean entityRel = sitListRel.get(i);
                    if (entityRel == null) {
                        continue;
                    }

                    if (TextUtils.isEmpty(entityRel.getUid())) {
                        VoiceRoomSitBean entityLocal = sitList.get(i);

                        if (!TextUtils.isEmpty(entityLocal.getUid())) {
                            entityLocal.setStatus(VoiceRoomSitStatusEnum.NORMAL.getCode());
                            entityLocal.setNickname("");
                            entityLocal.setUid("");
                            entityLocal.setHead_pic("");
                        }
                    }

                }

                sitAdapter.notifyDataSetChanged();

                break;

            // Owner handover: the new owner's old seat, at the message's position, is blanked with
            // status 0, then the new owner's identity is copied onto the snapshot's owner seat.
            case OWNER_UPDATE:
                int position2 = vrtmb.getPosition();

                VoiceRoomSitBean entity2 = getSitAtPosition(position2);
                if (entity2 != null) {
                    entity2.setUid("");
                    entity2.setNickname("");
                    entity2.setHead_pic("");
                    entity2.setStatus(0);
                }
                sitAdapter.notifyDataSetChanged();

                VoiceRoomSitBean nowLeftOwner = vrtmb.getSit_bean();
                if (nowLeftOwner == null) {
                    return;
                }
                VoiceRoomSitBean oldownerSit = VoiceRoomHelper.getHelper().getInfoBean().getOwner_sit_bean();

                oldownerSit.setHead_pic(nowLeftOwner.getHead_pic());
                oldownerSit.setNickname(nowLeftOwner.getNickname());
                oldownerSit.setUid(nowLeftOwner.getUid());
                ownerView.setData(oldownerSit);

                // The settings icon follows ownership; a new owner whose local preference is 0
                // gets the open-mic button.
                if (oldownerSit.getUid().equals(UserUtil.getUid())) {
                    settingImg.setVisibility(View.VISIBLE);
                    if (VoiceRoomHelper.getHelper().getInfoBean().getMute_status_local() == 0) {
                        onMuteListener(0);
                    }
                } else {
                    settingImg.setVisibility(View.GONE);
                }


                // The handover notice is appended without scrolling; no chat bean means nothing is
                // added.
                VoiceRoomChatBean voiceRoomChatBean = vrtmb.getChat_bean();
                if (voiceRoomChatBean == null) {
                    return;
                }
                this.list.add(voiceRoomChatBean);
                adapter.notifyDataSetChanged();


                break;


            // A room rename refreshes the title and appends its notice row when present.
            case SETTING_ROOM_NAME:

                titleView.setData(null);

                chat_bean = vrtmb.getChat_bean();
                if (chat_bean == null) {
                    return;
                }
                this.list.add(chat_bean);
                adapter.notifyDataSetChanged();
                break;

            // Closing chat disables the keyboard's confirm button and hides the chat icon; the
            // notice row is appended and scrolled into view.
            case SETTING_CHAT_CLOSE:
                emojiKeyboard.getKeyBoardConfirmTv().setEnabled(false);
                chatImg.setVisibility(View.GONE);


                VoiceRoomChatBean chatBean = vrtmb.getChat_bean();
                if (chatBean != null) {
                    adapter.getLists().add(chatBean);
                    adapter.notifyDataSetChanged();
                    goListViewBotoom();
                }

                break;

            // Reopening chat re-enables confirm and shows the chat icon again.
            case SETTING_CHAT_OPEN:

                emojiKeyboard.getKeyBoardConfirmTv().setEnabled(true);
                chatImg.setVisibility(View.VISIBLE);
                VoiceRoomChatBean chatOpenBean = vrtmb.getChat_bean();
                if (chatOpenBean != null) {
                    adapter.getLists().add(chatOpenBean);
                    adapter.notifyDataSetChanged();
                    goListViewBotoom();
                }

                break;

            // Redraws owner, settings icon, seats and chat from data already held; the message
            // itself supplies nothing here.
            case FREEZE_ACCOUT:

                //房上房主
                VoiceRoomSitBean freezeSit = VoiceRoomHelper.getHelper().getInfoBean().getOwner_sit_bean();
                ownerView.setData(freezeSit);
                if (freezeSit.getUid().equals(UserUtil.getUid())) {
                    settingImg.setVisibility(View.VISIBLE);
                } else {
                    settingImg.setVisibility(View.GONE);
                }

                //坐下
                sitAdapter.notifyDataSetChanged();

                //发言
                adapter.notifyDataSetChanged();

                break;


            // When CustomTribeMsgHelper's check on the message's member list passes, the ban flag
            // is set to "0", then the mic state is recomputed.
            case SPEAKING_ALLOWED:
                if (CustomTribeMsgHelper.getInstance().checkAllowedIsSameUID(vrtmb.getOther_bean().getMenber_list())) {
                    UserUtil.setIsBan("0");
                    openOrCloseSpeaking();
                }
                break;
            // Same check, but sets the ban flag to "1" before recomputing the mic state.
            case SPEAKING_NOT_ALLOWED:
                if (CustomTribeMsgHelper.getInstance().checkAllowedIsSameUID(vrtmb.getOther_bean().getMenber_list())) {
                    UserUtil.setIsBan("1");
                    openOrCloseSpeaking();
                }
                break;

        }


    }

    /**
     * Recomputes the mic button from the user's seat in the snapshot and the local preference; the
     * helper reports back through onMuteListener.
     */
    private void openOrCloseSpeaking() {
        //房间信息
        VoiceRoomInfoBean infoBean = VoiceRoomHelper.getHelper().getInfoBean();
        VoiceRoomSitBean sitBean = VoiceRoomHelper.getHelper().getSelfSitBean(infoBean);
        VoiceRoomHelper.getHelper().updateMute(sitBean, infoBean.getMute_status_local(), this);
    }

    /**
     * Converts a 1-based seat position to the sitList element, returning null outside 1 to size.
     * Example: with 8 seats, position 1 gives index 0, while 0 or 9 give null.
     */
    private VoiceRoomSitBean getSitAtPosition(int position) {
        if (position < 1 || position > sitList.size()) {
            return null;
        }
        return sitList.get(position - 1);
    }


    /**
     * Menu codes: 1001 requests share content, 2001 runs the same confirm-and-quit flow as the
     * quit layout; other codes do nothing.
     */
    @Override
    public void onMoreListener(int type) {
        switch (type) {
            case 1001:
                UmengUtil.voiceRoomInvite();
                presenter.getShareMsg();
                break;

            case 2001:

                VoiceRoomHelper.getHelper().requestQuitWithDialog(self, new VoiceRoomHelper.OnRequestQuitListener() {
                    @Override
                    public void onRequestQuitSuccessListener() {
                        if (!isFinishing()) {
                            finish();
                        }
                    }
                });

                break;
        }
    }

    /**
     * Builds an invite from the current user to the event's uid for the helper's current room and
     * sends it as a chat message.
     */
    @Subscribe
    public void onEvent(VoiceRoomSendInviteEvent voiceRoomSendInviteEvent) {
        if (voiceRoomSendInviteEvent == null) {
            return;
        }

        VoiceRoomInviteBean voiceRoomInviteBean = new VoiceRoomInviteBean();
        voiceRoomInviteBean.setUid(UserUtil.getUid());
        voiceRoomInviteBean.setTribe_id(VoiceRoomHelper.getHelper().getTribeId());
        voiceRoomInviteBean.setTribe_name(VoiceRoomHelper.getHelper().getInfoBean().getTribe_name());
        // Appending "" turns the event's uid into a string whatever its type.
        voiceRoomInviteBean.setTo_uid(voiceRoomSendInviteEvent.getUid() + "");

        CustomIMTribeMsgEntity customIMTribeMsgEntity = CustomTribeMsgHelper.getInstance().getInvite(VoiceRoomCommandEnum.INVITE, voiceRoomInviteBean);
        // The position stamped on the invite is whatever seat was last tapped.
        customIMTribeMsgEntity.getVoice_room_bean().setPosition(positionClick);

        presenter.sendChat(customIMTribeMsgEntity);
    }


    /**
     * @param muteType 1代表关闭麦 0 代表开麦 其他值隐藏麦克风按钮
     */
    @Override
    public void onMuteListener(int muteType) {
        // Mic button first: 1 shows the closed icon, 0 the open icon, any other value hides the
        // button.
        LogUtil.i(TAG, "onMuteListener " + muteType);


        if (muteType == 1) {
            muteImg.setVisibility(View.VISIBLE);
            muteImg.setImageResource(R.mipmap.img_voice_room_mute_close);
        } else if (muteType == 0) {
            muteImg.setVisibility(View.VISIBLE);
            muteImg.setImageResource(R.mipmap.img_voice_room_mute_open);
        } else {
            muteImg.setVisibility(View.GONE);
        }


        //房主
        VoiceRoomSitBean ownerSit = VoiceRoomHelper.getHelper().getInfoBean().getOwner_sit_bean();

        // A non-owner's ripple is set on their own seat object; only the first seat with their uid
        // is updated, after which the grid refreshes and the method returns.
        if (!ownerSit.getUid().equals(UserUtil.getUid())) {


            for (int i = 0; i < sitList.size(); i++) {
                VoiceRoomSitBean entity = sitList.get(i);
                if (entity != null) {
                    if (UserUtil.getUid().equals(entity.getUid())) {
                        if (muteType == 1) {
                            entity.setClose_ripple(true);
                        } else {
                            entity.setClose_ripple(false);
                        }

                        sitAdapter.notifyDataSetChanged();
                        // If the user holds no seat the loop ends without touching the grid.
                        return;
                    }
                }
            }

        } else {

            // For the owner the ripple lives on the owner view: hidden when muted (1), shown for
            // any other value.
            if (muteType == 1) {
                ownerView.getRippleView().setVisibility(View.GONE);
            } else {
                ownerView.getRippleView().setVisibility(View.VISIBLE);
            }

        }

    }


    /**
     * Selects the last row at once and again after 500 ms on the main thread, so rows added just
     * before also end up in view; the delayed step is skipped when the screen is closing.
     */
    public void goListViewBotoom() {
        listView.setSelection(adapter.getLists().size() - 1);
        Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if (!isFinishing()) {
                    listView.setSelection(adapter.getLists().size() - 1);
                }
            }
        });
    }


    /**
     * Volume callback from the audio engine: marks the owner and each seat as speaking or not
     * using the helper's getVolumne lookup for each uid.
     */
    @Override
    public void onVoiceVolumeListener(AudioVolumeEntity audioVolumeEntity) {
        if (isFinishing()) {
            return;
        }

        if (audioVolumeEntity == null) {
            return;
        }
        List<AudioVolumeDetailEntity> volumeDetailEntities = audioVolumeEntity.getList();

        // An empty report, or a helper that reports no current room, changes nothing.
        if (volumeDetailEntities.isEmpty()) {
            return;
        }


        if (!VoiceRoomHelper.getHelper().isExitVoiceRoom()) {
            return;
        }

        VoiceRoomSitBean owner_sit_bean = VoiceRoomHelper.getHelper().getInfoBean().getOwner_sit_bean();

        // The owner's ripple animation starts or stops directly on the owner view.
        VoiceRoomVolumeBean ownerVolume = VoiceRoomHelper.getHelper().getVolumne(volumeDetailEntities, owner_sit_bean.getUid());

        if (ownerVolume.isRipple()) {
            ownerView.getRippleView().startRipple();
        } else {
            ownerView.getRippleView().stopRipple();
        }

        // Seat ripple flags are only set on the seat objects here; the single notifyDataSetChanged
        // after the loop redraws them all at once.
        for (int i = 0; i < sitList.size(); i++) {
            VoiceRoomSitBean entity = sitList.get(i);

            if (entity == null) {
                continue;
            }

            VoiceRoomVolumeBean volumneEntity = VoiceRoomHelper.getHelper().getVolumne(volumeDetailEntities, entity.getUid());
            if (volumneEntity.isRipple()) {
                entity.setRipple(true);
            } else {
                entity.setRipple(false);

            }

        }
        sitAdapter.notifyDataSetChanged();
    }

    /**
     * Per-user mute events from the audio engine are only logged.
     */
    @Override
    public void onUserMuteListener(int uid, boolean muted) {
        LogUtil.i(TAG, "onUserMuteListener uid:" + uid + ",muted:" + muted);
    }


    /**
     * Receives a grid tap with a 0-based index; the seat is read before any null snapshot checks.
     */
    @Override
    public void onSitItemListener(int position) {

        VoiceRoomSitBean entity = sitList.get(position);

        if (entity == null) {
            return;
        }

        LogUtil.i(TAG, "entity:" + JsonParser.objectToString(entity));

        // Stores the tap as a 1-based position for the dialogs and messages that follow. Example:
        // tapping the first seat gives positionClick 1.
        positionClick = position + 1;

        VoiceRoomInfoBean infoBean = VoiceRoomHelper.getHelper().getInfoBean();
        if (infoBean == null) {
            return;
        }

        VoiceRoomSitBean owner_sit_bean = infoBean.getOwner_sit_bean();
        if (owner_sit_bean == null) {
            return;
        }
        LogUtil.i(TAG, "当前操作uid:" + UserUtil.getUid() + ",房主uid：" + owner_sit_bean.getUid() + ",座位上uid：" + entity.getUid());
        // A non-owner tapping an occupied seat fetches that occupant's profile for
        // relateInfoSuccess.
        if (!owner_sit_bean.getUid().equals(UserUtil.getUid())) {
            //操作别人，其他人
            //entity有数据
            if (entity.getUid() != null && !"".equals(entity.getUid())) {
                presenter.relateInfo(entity.getUid());
            } else {
                // A non-owner tapping an empty seat requests to sit only when its status is
                // NORMAL; sealed or other statuses give no response.
                switch (VoiceRoomSitStatusEnum.getEnum(entity.getStatus())) {
                    case NORMAL:
                        VoiceRoomSitBean vrsb = new VoiceRoomSitBean();
                        vrsb.setNickname(UserUtil.getNickName());
                        vrsb.setHead_pic(UserUtil.getAvatar());
                        vrsb.setStatus(VoiceRoomSitStatusEnum.SIT.getCode());
                        vrsb.setMute_status(entity.getMute_status());
                        vrsb.setPosition(positionClick);
                        vrsb.setUid(UserUtil.getUid());
                        // The SIT request carries the user's identity and the seat's current mute
                        // state; the grid changes when the SIT command comes back through
                        // updateMsgUI.
                        CustomIMTribeMsgEntity customIMTribeMsgEntity = CustomTribeMsgHelper.getInstance().getSeat(VoiceRoomCommandEnum.SIT, vrsb);
                        customIMTribeMsgEntity.getVoice_room_bean().setPosition(positionClick);
                        presenter.sendChat(customIMTribeMsgEntity);
                        break;

                }
            }
        } else {
            //entity有数据
            if (entity.getUid() != null && !"".equals(entity.getUid())) {
                // The owner gets the occupant's profile for an occupied seat and the seal and mute
                // control dialog for an empty one.
                presenter.relateInfo(entity.getUid());
            } else {
                //空座位，弹出房主控制框
                new VoiceRoomOwnerControlDialog(self).setParam(entity, this);
            }
        }
    }

}
