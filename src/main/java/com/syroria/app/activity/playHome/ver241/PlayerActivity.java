/*
 * Shows one user's profile page, built from a scroll view with a photo banner, a head view and
 * several section views. init reads the user id, sizes the views, asks the presenter for the
 * profile and wires the scroll, touch and keyboard listeners. Data comes back through the
 * IPlayerView callbacks: getPlayerSuccess stores the profile in entity and hands it to every
 * section view. Scroll position drives the toolbar fade and the danmu fade, which read entity,
 * danMuListEntity and no_card. Event-bus events either reload the profile or patch friend, danmu,
 * combat and voice state in place.
 */
package com.syroria.app.activity.playHome.ver241;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.buyZB.BuyZhuoBiActivity;
import com.syroria.app.activity.intimacy.IntimacyActivity;
import com.syroria.app.activity.perfectUserInfo.PerfectUserInfoActivity;
import com.syroria.app.activity.playHome.version2.PlayerHomeActivity;
import com.syroria.app.activity.qrcode.MyQrCodeActivity;
import com.syroria.app.adapter.UserCardAdapter;
import com.syroria.app.callback.BaseCallBack;
import com.syroria.app.dialog.CustomDialog;
import com.syroria.app.dialog.PlayerHomeDialog;
import com.syroria.app.dialog.SendFlowerDialog;
import com.syroria.app.entity.DanMuListEntity;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.entity.UserInfoEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.event.RankPraiseEvent;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.im.acitivity.chatting.ChattingActivity;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.EmojiKeyBoardView;
import com.syroria.app.widget.EmojiKeyboardLayout;
import com.syroria.app.widget.PhotoViewPager;
import com.syroria.app.widget.ToolBar;
import com.syroria.app.widget.danmu.DanMuKuView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.List;

public class PlayerActivity extends ExtraBaseActivity<IPlayerPresenter> implements IPlayerView {
    /**
     * Intent extra key that init reads the profile's user id from; createIntent writes it.
     */
    public static final String USER_ID = "user_id";
    /**
     * Fraction of the head view's height the page scrolls to after its first layout; a 1404px head
     * opens scrolled to 702px.
     */
    public static final float INTO_PAGE_SCALE = 0.5f;
    /**
     * Scroll-to-head-height ratio below which danmu stay visible; alpha is 1 - 2 * ratio, so at
     * 0.45 it is 0.1, and from there on it drops to 0.
     */
    public static final float DANMUKU_ANIM_START = 0.45f;
    //背景图要占的比例
    public static final float BACK_GROUND_PIC_BANNER_HEIGHT_SCALE = 1.5f;
    public static final String WAYS = "ways";
    public static final int INPUT_HOME = 100;
    public static final int INPUT_TRENDS = 101;
    public static final int GAME = 1000;
    //头部View的比列
    private static final float PLAYER_HEAD_VIEW_SCALE = 1.3f;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.scroll_view)
    CustomScrollView scrollView;
    @BindView(R.id.banner_view)
    BannerView bannerView;
    @BindView(R.id.photo_view_pager)
    PhotoViewPager photoViewPager;
    @BindView(R.id.player_head_view)
    PlayerHeadView playerHeadView;
    @BindView(R.id.player_last_game_view)
    PlayerLastGameView playerLastGameView;
    @BindView(R.id.player_info_view)
    PlayerInfoView playerInfoView;
    @BindView(R.id.player_voice_view)
    PlayerVoiceView playerVoiceView;
    @BindView(R.id.player_combat_view)
    PlayerCombatView playerCombatView;
    @BindView(R.id.player_dynamic_view)
    PlayerDynamicView playerDynamicView;
    @BindView(R.id.player_evaluate_view)
    PlayerEvaluateView playerEvaluateView;
    @BindView(R.id.player_home_intimacy)
    TextView playerHomeIntimacy;
    @BindView(R.id.tool_bar_qr_iv)
    ImageView toolBarQrIv;
    @BindView(R.id.tool_bar_rl)
    RelativeLayout toolBarRl;
    @BindView(R.id.tool_bar_shadow)
    ImageView toolBarShadow;
    @BindView(R.id.tool_bar_avatar_iv)
    ImageView toolBarAvatarIv;
    @BindView(R.id.dan_mu_ku_view)
    DanMuKuView danMuKuView;//弹幕
    @BindView(R.id.key_board_layout)
    EmojiKeyboardLayout keyBoardLayout;
    @BindView(R.id.keyboard_view)
    EmojiKeyBoardView keyboardView;
    @BindView(R.id.player_add_rl)
    RelativeLayout playerAddRl;
    @BindView(R.id.player_add_bg_ll)
    LinearLayout playerAddBgLl;
    @BindView(R.id.player_add_iv)
    ImageView playerAddIv;
    @BindView(R.id.player_add_tv)
    TextView playerAddTv;
    /**
     * Created on the first setUserPhoto call and reused, with a new list, on every later reload.
     */
    private UserCardAdapter userCardAdapter;
    /**
     * Built lazily by showSendDialog and kept, so later calls show the same dialog;
     * sendFlowerSuccess dismisses it.
     */
    private SendFlowerDialog sendFlowerDialog;
    /**
     * Stays null until getDanMuListSuccess runs; while null, danMuKuAnim hides the danmu toggle
     * view.
     */
    private DanMuListEntity danMuListEntity;
    /**
     * Profile owner's id from the intent; passed to the presenter calls and matched against event
     * values.
     */
    private String userId;
    /**
     * 是否没有相册
     */
    private boolean no_card = false;
    /**
     * Latest profile from getPlayerSuccess, null before the first response and replaced on each
     * reload.
     */
    private PlayerHomeEntity entity;
    private MediaPlayer mediaPlayer;

    /**
     * Opens PlayerHomeActivity through its own start method with the same user id, not this class.
     */
    public static void start(Context context, String userId) {
        PlayerHomeActivity.start(context, userId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_player_240;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    /**
     * Carries only the user id extra and no target component, so the caller must set the class to
     * open.
     */
    public static Intent createIntent(String userId) {
        Intent intent = new Intent();
        intent.putExtra(USER_ID, userId);
        return intent;
    }

    @Override
    protected void init() {
        userId = getIntent().getStringExtra(USER_ID);
        initViewParams();
        // Requested before the listeners are wired; the answer arrives through getPlayerSuccess or
        // showEmptyView.
        getPlayerData();
        // Every scroll step updates the toolbar and danmu fades, and closes an open keyboard.
        // Closing it brings back the add/message button, but only on someone else's profile.
        scrollView.setScrollListener(new CustomScrollView.ScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                tooBarAnim(scrollY);
                danMuKuAnim(scrollY);
                if (keyboardView.getVisibility() == View.VISIBLE) {
                    keyboardView.hideAll();
                    if (UserUtil.isSelf(entity.getData().getUid())) {
                        playerAddRl.setVisibility(View.GONE);
                    } else {
                        playerAddRl.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // The head view's height is known only after layout, so the initial scroll waits for it.
        // The listener removes itself first, which makes the scrollTo run once, not on every
        // relayout.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                //初始化完毕后移动到相应的位置
                scrollView.scrollTo(0, (int) (playerHeadView.getHeight() * INTO_PAGE_SCALE));
            }
        });
        // A touch-down closes the keyboard the same way a scroll does, so the button reappears
        // even without scrolling.
        scrollView.setMotionEventListener(new CustomScrollView.MotionEventListener() {
            @Override
            public void onMotionDown() {
                if (keyboardView.getVisibility() == View.VISIBLE) {
                    keyboardView.hideAll();
                    if (UserUtil.isSelf(entity.getData().getUid())) {
                        playerAddRl.setVisibility(View.GONE);
                    } else {
                        playerAddRl.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // The head view's send action opens the input keyboard through showBoard.
        playerHeadView.setOnDanMuListener(new PlayerHeadView.DanMuListener() {
            @Override
            public void onSendClicked() {
                showBoard();
            }
        });
        // Links the keyboard to its layout and links the info and voice views both ways.
        keyBoardLayout.bindEmojiKeyboard(keyboardView);
        playerInfoView.bindVoiceView(playerVoiceView);
        playerVoiceView.bindPlayerInfoView(playerInfoView);
        keyboardView.setEmojiKeyboardListener(new EmojiKeyBoardView.KeyboardListener() {
            @Override
            public void onSendClick() {
                String inputText = keyboardView.getInputText();
                UmengUtil.playerhome_barrage();
                // Text goes to the presenter as it is; addDanMuSuccess clears and hides the
                // keyboard afterwards.
                presenter.addDanMu(inputText, userId);
            }

            @Override
            public void onKeyboardShowOrHide(boolean visibility) {
                Log.i(TAG, "visibility" + visibility);
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Child views release their resources before the base activity is torn down.
        playerInfoView.onDestroy();
        playerVoiceView.onDestroy();
        super.onDestroy();
    }

    /**
     * Sets up the keyboard for a danmu: at most 15 characters, emoji off, input cleared. The
     * add/message button is hidden while typing; the scroll and touch handlers restore it.
     */
    private void showBoard() {
        keyboardView.setMaxLength(15);
        keyboardView.setHint("说说你对Ta的感觉吧~");
        keyboardView.clearInputText();
        keyboardView.setEnableEmoji(false);
        keyboardView.showKeyBoard();
        playerAddRl.setVisibility(View.GONE);
    }

    /**
     * Fades danmu against scroll. With a 1000px head and scrollY 200, the ratio is 0.2, alpha is
     * 0.6 and loading starts. At scrollY 500 the ratio is 0.5, so the toggle hides and alpha
     * becomes 0. startLoadDanMu is called on every scroll event below the threshold.
     */
    private void danMuKuAnim(int scrollY) {
        if (danMuListEntity == null) {
            playerHeadView.danmuOpenView.setVisibility(View.GONE);
            return;
        }
        Log.i(TAG, "size:" + entity.getData().getList().size());
        // A profile with no album shows only a placeholder photo, so danmu stay hidden.
        if (no_card) {
            playerHeadView.danmuOpenView.setVisibility(View.GONE);
            return;
        }
        float i = (scrollY * 1.0f / (playerHeadView.getHeight() * 1.0f));
        Log.i(TAG, "i:" + i);
        if (i < DANMUKU_ANIM_START) {
            danMuKuView.setAlpha(1.0f - (i * 2.0f));
            playerHeadView.danmuOpenView.setVisibility(View.VISIBLE);
            playerHeadView.startLoadDanMu();
        } else {
            playerHeadView.danmuOpenView.setVisibility(View.GONE);
            danMuKuView.setAlpha(0);
        }
    }

    /**
     * Switches the toolbar between a transparent look and a white look as the head scrolls under
     * it. With a 1000px head and a 204px toolbar, y up to 796 stays transparent with white icons.
     * y = 898 gives a ratio of (1000 - 898) / 204 = 0.5, so alpha is 0.5. From y = 1000 on, alpha
     * is 1.
     */
    private void tooBarAnim(int y) {
        Log.i(TAG, "y:" + y + " height:" + playerHeadView.getHeight());
        // Strict comparison: the white look starts only once the toolbar's bottom passes the
        // head's bottom edge.
        if (y + toolBarRl.getHeight() > playerHeadView.getHeight()) {
            if (y < playerHeadView.getHeight()) {
                //当头部往上滑动的时候,透明度切换
                float i = (playerHeadView.getHeight() - y) * 1.0f / ((toolBarRl.getHeight()) * 1.0f);
                Log.i(TAG, "scale:" + i);
                toolBarRl.setBackgroundColor(getResources().getColor(R.color.white));
                toolBarRl.setAlpha(1.0f - i);
            } else {
                //当透明度已经滑动到底部的时候
                toolBarRl.setAlpha(1.0f);
            }
            toolBarAvatarIv.setVisibility(View.VISIBLE);
            backBtn.setImageResource(R.mipmap.icon_nav_back);
            // Before the profile loads, the QR icon shows by default; afterwards, other users'
            // pages show the "more" icon.
            if (entity != null) {
                if (UserUtil.isSelf(entity.getData().getUid())) {
                    toolBarQrIv.setImageResource(R.mipmap.icon_index_qrcode);
                } else {
                    toolBarQrIv.setImageResource(R.mipmap.playerhome_more);
                }
            } else {
                toolBarQrIv.setImageResource(R.mipmap.icon_index_qrcode);
            }
            toolBarShadow.setVisibility(View.VISIBLE);
        } else {
            toolBarRl.setBackgroundColor(getResources().getColor(R.color.transparent));
            toolBarRl.setAlpha(1.0f);
            backBtn.setImageResource(R.mipmap.back_white);
            if (entity != null) {
                if (UserUtil.isSelf(entity.getData().getUid())) {
                    toolBarQrIv.setImageResource(R.mipmap.icon_qr_code_white);
                } else {
                    toolBarQrIv.setImageResource(R.mipmap.more_white);
                }
            } else {
                toolBarQrIv.setImageResource(R.mipmap.icon_qr_code_white);
            }
            toolBarAvatarIv.setVisibility(View.INVISIBLE);
            toolBarShadow.setVisibility(View.INVISIBLE);
        }
    }

    private void getPlayerData() {
        presenter.getPlayerInfo(userId);
    }

    @Override
    protected ToolBar.ToolBarConfig getToolBarConfig() {
        ToolBar.ToolBarConfig toolBarConfig = new ToolBar.ToolBarConfig().setHasSteepTheme(true);
        return toolBarConfig;
    }

    /**
     * True on API 21 and above, where the toolbar is made taller with top padding.
     */
    public boolean isMore21Version() {
        if (Build.VERSION.SDK_INT >= 21) {
            return true;
        }
        return false;
    }

    /**
     * Banner is screen-wide and 1.5 screens tall; the head is 1.3 screens tall. On a 1080px screen
     * that gives 1620px and 1404px. On API 21+, the toolbar grows to 68dp with a 20dp top padding,
     * and the intimacy label moves down 68dp to match getToolBarHeight.
     */
    private void initViewParams() {
        ViewGroup.LayoutParams layoutParams = bannerView.getLayoutParams();
        int screenWidth = UiUtil.getDeviceWidth();
        layoutParams.width = screenWidth;
        //背景图高度为屏幕宽度的1.5倍
        layoutParams.height = (int) (screenWidth * BACK_GROUND_PIC_BANNER_HEIGHT_SCALE);
        bannerView.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams params = playerHeadView.getLayoutParams();
        params.width = screenWidth;
        params.height = (int) (screenWidth * PLAYER_HEAD_VIEW_SCALE);
        playerHeadView.setLayoutParams(params);
        // The scroll view and banner are bound only after their sizes are set, so they see the
        // final head and banner dimensions.
        scrollView.bindHeadView(playerHeadView);
        bannerView.bindScroll(scrollView);
        if (isMore21Version()) {
            ViewGroup.LayoutParams tooBarLayoutParams = toolBarRl.getLayoutParams();
            tooBarLayoutParams.height = UiUtil.dp2Px(68);
            toolBarRl.setLayoutParams(tooBarLayoutParams);
            toolBarRl.setPadding(0, UiUtil.dp2Px(20), 0, 0);
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) playerHomeIntimacy.getLayoutParams();
            marginLayoutParams.topMargin = UiUtil.dp2Px(68);
            playerHomeIntimacy.setLayoutParams(marginLayoutParams);
        }
        playerHeadView.setPresenter(presenter);
    }

    @Override
    protected IPlayerPresenter getPresenter() {
        return new PlayerPresenterImpl(this);
    }

    @Override
    public void getPlayerSuccess(final PlayerHomeEntity entity) {
        this.entity = entity;
        if (this.entity.getData().getIsBlack().equals("1")) {
            setBlackUI(entity.getData().getNickname());
            return;
        }
        setUserPhoto(entity.getData());
        playerHeadView.setData(entity, userId);
        playerInfoView.setInfo(entity, getIntent());
        playerLastGameView.setData(entity);
        playerCombatView.setData(entity, presenter);
        playerDynamicView.setData(entity);
        playerVoiceView.setData(entity, presenter);
        playerEvaluateView.setData(entity);
        setIntimacy(entity.getData());
        setAddShowOrHide(entity.getData());
        setToolBarInfo(entity.getData());
        ImageHelper.getInstance().loadCirImage(entity.getData().getAvatar(), toolBarAvatarIv);
    }

    /**
     * Reapplies the scroll-based toolbar state at the current position. The icon choice depends on
     * entity, which was null during earlier scroll calls.
     */
    private void setToolBarInfo(PlayerHomeEntity.DataBean data) {
        //判断当前状态
        tooBarAnim(scrollView.getScrollY());
        toolBarQrIv.setVisibility(View.VISIBLE);
    }

    /**
     * Hidden on the viewer's own profile. For others, isFriend "1" styles the button as
     * send-message; any other value styles it as add-friend with white text.
     */
    private void setAddShowOrHide(PlayerHomeEntity.DataBean data) {
        if (UserUtil.isSelf(data.getUid())) {
            playerAddRl.setVisibility(View.GONE);
            return;
        } else {
            playerAddRl.setVisibility(View.VISIBLE);
        }
        if (!data.getIsFriend().equals("1")) {
            playerAddBgLl.setBackground(getResources().getDrawable(R.drawable.player_home_add_bg));
            playerAddIv.setImageResource(R.mipmap.icon_player_add_241);
            playerAddTv.setText("加好友");
            playerAddTv.setTextColor(getResources().getColor(R.color.white));
        } else {
            playerAddBgLl.setBackground(getResources().getDrawable(R.drawable.player_home_send_bg));
            playerAddIv.setImageResource(R.mipmap.icon_player_send_msg);
            playerAddTv.setText("发消息");
        }
    }

    /**
     * Shown only to logged-in viewers: their own page gets the "who is close to me" text, and
     * others' pages get the intimacy count.
     */
    private void setIntimacy(PlayerHomeEntity.DataBean data) {
        if (UserUtil.getLogin()) {
            playerHomeIntimacy.setVisibility(View.VISIBLE);
            if (UserUtil.isSelf(data.getUid())) {
                playerHomeIntimacy.setText("谁跟我亲密");
            } else {
                playerHomeIntimacy.setText("亲密度 " + data.getIntimacyNum());
            }
        } else {
            playerHomeIntimacy.setVisibility(View.GONE);
        }
    }

    /**
     * All three child views pause, but onResume resumes only the head view.
     */
    @Override
    protected void onPause() {
        super.onPause();
        playerHeadView.onPause();
        playerInfoView.onPause();
        playerVoiceView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        playerHeadView.onResume();
    }

    /**
     * An empty album gets one placeholder card built from the big avatar. It is added to the
     * profile's own list, which then has size 1, and no_card is set. The indicator is rebound and
     * the pager reset to the first page after each update.
     */
    private void setUserPhoto(PlayerHomeEntity.DataBean data) {
        List<PlayerHomeEntity.DataBean.UserCardBean> list = data.getList();
        if (data.getList().size() == 0) {
            PlayerHomeEntity.DataBean.UserCardBean cardBean = new PlayerHomeEntity.DataBean.UserCardBean();
            cardBean.setImg(data.getAvatarBig());
            list.add(cardBean);
            no_card = true;
        } else {
            no_card = false;
        }
        if (userCardAdapter == null) {
            userCardAdapter = new UserCardAdapter(self, list, userId);
            photoViewPager.setAdapter(userCardAdapter);
        } else {
            userCardAdapter.setList(list);
            userCardAdapter.notifyDataSetChanged();
        }
        playerHeadView.getSimpleIndicator().bindViewPager(photoViewPager);
        photoViewPager.setCurrentItem(0);
    }

    @Override
    public void showEmptyView() {
        showNoData(R.mipmap.bg_trends_empty, "该用户不存在");
    }

    /**
     * Bumps the praise count in the head view first. The rank_praise event is posted only when the
     * launching intent carried non-empty sex, index and type extras; isHolder defaults to false.
     */
    @Override
    public void praiseCardSuccess() {
        playerHeadView.praiseAddOne(userId, playerHomeIntimacy);
        String sex = getIntent().getStringExtra("sex");
        String index = getIntent().getStringExtra("index");
        String type = getIntent().getStringExtra("type");
        boolean isHolder = getIntent().getBooleanExtra("isHolder", false);
        if (TextUtils.isEmpty(sex) || TextUtils.isEmpty(index) || TextUtils.isEmpty(type)) {
            return;
        }
        BaseEvent baseEvent = new BaseEvent("rank_praise");
        baseEvent.setObject(new RankPraiseEvent(sex, index, type, isHolder, userId));
        EventBus.getDefault().post(baseEvent);
    }

    /**
     * Storing the list is what enables danMuKuAnim; a response that arrives while finishing is
     * dropped.
     */
    @Override
    public void getDanMuListSuccess(DanMuListEntity entity) {
        if (isFinishing()) {
            return;
        }
        this.danMuListEntity = entity;
        playerHeadView.setDanMuInfo(entity, danMuKuView);
    }

    @Override
    public void setDanMuOpenSuccess(String status, List<DanMuListEntity.DataBean.ListBean> list) {
        playerHeadView.updateDanMuInfo(status, list);
    }


    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finishActivity();
    }

    /**
     * The posted event also reaches this activity's onEvent, which matches userId, sets isFriend
     * to "1" and restyles the button.
     */
    @Override
    public void addFriendSuccess(String status) {
        BaseEvent baseEvent = new BaseEvent("add_friend_notify_all");
        baseEvent.setValue(userId);
        EventBus.getDefault().post(baseEvent);
    }

    @Override
    public void sendFlowerSuccess(int flowerNum) {
        sendFlowerDialog.dismiss();
        ToastUtil.show("赠送成功");
        playerInfoView.updateFlower(flowerNum);
        UserUtil.refreshUserInfo();
    }

    @Override
    public void showSendFlower() {
        showSendDialog();
    }

    /**
     * Goes through the same event loop as adding a friend: onEvent matches the value to userId,
     * sets isFriend to "0" and restyles the button.
     */
    @Override
    public void deleteFriendSuccess(String params) {
        if (isFinishing()) {
            return;
        }
        BaseEvent baseEvent = new BaseEvent("player_home_delete_friend");
        baseEvent.setValue(params);
        EventBus.getDefault().post(baseEvent);
    }

    /**
     * Switches to the blacklist screen at once. The posted add_black_list event is also in
     * onEvent's reload list, so this page requests the profile again.
     */
    @Override
    public void addBlackSuccess() {
        setBlackUI(entity.getData().getNickname());
        BaseEvent baseEvent = new BaseEvent("add_black_list");
        baseEvent.setValue(userId);
        EventBus.getDefault().post(baseEvent);
    }

    @Override
    public void addDanMuSuccess(String content) {
        playerHeadView.addDanMuSuccess(content);
        keyboardView.clearInputText();
        keyboardView.hideAll();
    }

    @Override
    public void removeVoiceID(String id) {
        playerVoiceView.removeVoiceID(id);
    }

    /**
     * Places the empty view directly below the toolbar, makes the toolbar solid white and hides
     * the QR/more icon so its menu can't be opened.
     */
    private void setBlackUI(String nickname) {
        showNoData(R.mipmap.playerhome_black_default, R.string.holder_playerHome_black_default);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getNoDataView().getLayoutParams();
        layoutParams.topMargin = getToolBarHeight();
        getNoDataView().setLayoutParams(layoutParams);
        backBtn.setImageResource(R.mipmap.icon_nav_back);
        getNoDataView().setBackgroundColor(getResources().getColor(R.color.white));
        toolBarRl.setBackgroundColor(getResources().getColor(R.color.white));
        toolBarRl.setAlpha(1.0f);
        toolBarQrIv.setVisibility(View.GONE);
    }

    /**
     * Same 68dp/48dp split that initViewParams applies to the toolbar.
     */
    public int getToolBarHeight() {
        if (isMore21Version()) {
            return UiUtil.dp2Px(68);
        }
        return UiUtil.dp2Px(48);
    }

    /**
     * Opens the intimacy page for this profile's uid and nickname, read from entity.
     */
    @OnClick(R.id.player_home_intimacy)
    public void onIntimacyViewClicked() {
        Intent intent = new Intent();
        intent.putExtra("uid", entity.getData().getUid());
        intent.putExtra("name", entity.getData().getNickname());
        IntimacyActivity.start(self, intent, IntimacyActivity.class);
        UmengUtil.player_home_close();
    }

    /**
     * Binding a listener makes the toolbar clickable, so the toolbar consumes taps that land on
     * it.
     */
    @OnClick({R.id.tool_bar_rl})
    public void onTooBarViewClicked() {

    }

    /**
     * The viewer's own page opens the QR page. Other pages open a menu built with the current
     * friend flag, whose actions go to the presenter; results return through addBlackSuccess and
     * deleteFriendSuccess.
     */
    @OnClick(R.id.tool_bar_qr_iv)
    public void onQrViewClicked() {
        if (UserUtil.isSelf(entity.getData().getUid())) {
            MyQrCodeActivity.start(self, MyQrCodeActivity.class);
        } else {
            boolean isFriend = entity.getData().getIsFriend().equals("1");
            new PlayerHomeDialog(self, isFriend, new PlayerHomeDialog.PlayerHomeDialogListener() {
                @Override
                public void addBlack() {
                    UmengUtil.player_home_add_black();
                    presenter.addBlack(userId);
                }

                @Override
                public void deleteFriend() {
                    presenter.deleteFriend(userId);
                }
            });
        }
    }

    /**
     * Friends go straight to chat. Adding a friend needs a login first, then a complete profile;
     * each missing step is started and the tap ends there.
     */
    @OnClick(R.id.player_add_rl)
    public void onAddViewClicked() {
        if (entity == null) {
            return;
        }
        PlayerHomeEntity.DataBean dataBean = entity.getData();
        if (dataBean.getIsFriend().equals("1")) {
            ChattingActivity.start(self, dataBean.getUid(), dataBean.getNickname());
            UmengUtil.playerHomeSendMsgClick();
        } else {
            if (!UserUtil.getLogin()) {
                presenter.login();
                return;
            }
            if (!UserUtil.getInfoComplete()) {
                PerfectUserInfoActivity.start(self, PerfectUserInfoActivity.class);
                return;
            }
            presenter.addFriend(dataBean.getUid());
            UmengUtil.playerHomeAddFriendClick();
        }
    }

    /**
     * Events fall into groups: a long list that reloads the whole profile, and payment events that
     * refresh the user's info and reopen the flower dialog. Others apply targeted updates: danmu
     * reload, friend flag, combat settings, voice removal.
     */
    @Subscribe
    public void onEvent(BaseEvent baseEvent) {
        if (baseEvent.getEvent().equals("delete_trends_success")
                || baseEvent.getEvent().equals("from_player_send_trends")
                || baseEvent.getEvent().equals("record_voice_complete")
                || baseEvent.getEvent().equals("go_fans_activity")
                || baseEvent.getEvent().equals("login_success")
                || baseEvent.getEvent().equals("send_trends_success")
                || baseEvent.getEvent().equals("add_black_list")
                || baseEvent.getEvent().equals("add_friend_notify_top")
                || baseEvent.getEvent().equals("add_friend_by_other")
                || baseEvent.getEvent().equals("edit_user_info")
                || baseEvent.getEvent().equals("add_friend_notify_ui")
                || baseEvent.getEvent().equals("praise_trends")
                || baseEvent.getEvent().equals("voice_like")
                || baseEvent.getEvent().equals("voice_send_flower")
                || baseEvent.getEvent().equals("user_info_change_card_success")
                || baseEvent.getEvent().equals("delete_user_card")
                || baseEvent.getEvent().equals("send_comment_success_by_trends")
                || baseEvent.getEvent().equals("trends_send_flower")) {
            LogUtil.i(TAG, "event.getEvent()==" + baseEvent.getEvent());
            if (presenter != null) {
                presenter.getPlayerInfo(userId);
            }
        } else if (baseEvent.getEvent().equals("buy_coin_success")
                || baseEvent.getEvent().equals("wx_pay_success")
                || baseEvent.getEvent().equals("qq_pay_success")) {
            // Reopening only after the refresh succeeds means the balance check in the flower
            // dialog sees the new coin count.
            UserUtil.refreshUserInfo(new BaseCallBack<UserInfoEntity>() {
                @Override
                public void onSuccess(UserInfoEntity baseEntity) {
                    showSendDialog();
                }
            }, null);
        } else if (baseEvent.getEvent().equals("dan_mu_delete_call")) {
            // The danmu list is reloaded only when this is the viewer's own profile.
            if (presenter != null && userId.equals(UserUtil.getUid())) {
                presenter.getDanMuList(userId);
            }
        } else if (baseEvent.getEvent().equals("player_home_delete_friend")) {
            // Events for another user's id are ignored; only this profile's button changes.
            if (baseEvent.getValue().equals(userId)) {
                entity.getData().setIsFriend("0");
                setAddShowOrHide(entity.getData());
            }
        } else if (baseEvent.getEvent().equals("add_friend_notify_all")) {
            if (baseEvent.getValue().equals(userId)) {
                entity.getData().setIsFriend("1");
                setAddShowOrHide(entity.getData());
            }
        } else if (baseEvent.getEvent().equals("combat_setting_update")) {
            // Combat settings are updated in place only on the viewer's own page.
            if (userId.equals(UserUtil.getUid())) {
                playerCombatView.update(baseEvent.getValue());
            }
        } else if (baseEvent.getEvent().equals("delete_voice")) {
            String delete_voice = baseEvent.getValue();
            // Unlike the other targeted events, this one is applied without checking whose profile
            // is open.
            playerVoiceView.removeVoiceID(delete_voice);
        }
    }

    /**
     * The dialog is built once with the nickname and uid from the entity present at that time.
     * When the coin balance, parsed from a string, is below the chosen number, a top-up prompt
     * appears instead of sending. Buying opens the purchase page and closes both dialogs; after
     * payment, onEvent reopens this dialog.
     */
    private void showSendDialog() {
        if (sendFlowerDialog == null) {
            final PlayerHomeEntity.DataBean dataBean = entity.getData();
            sendFlowerDialog = new SendFlowerDialog(self, dataBean.getNickname(), new SendFlowerDialog.SendFlowerListener() {
                @Override
                public void sendFlower(int num) {
                    UmengUtil.player_home_send_flower();
                    if (Integer.parseInt(UserUtil.getCoin()) < num) {
                        final CustomDialog dialog = new CustomDialog(self);
                        dialog.showCusDialog(null, "你的金币不够买花啦，赶紧去充值~", "放弃赠送", "买金币");
                        // Greys the "give up" button so it reads as the secondary choice.
                        dialog.getCancelBtn().setTextColor(Color.parseColor("#babcc8"));
                        dialog.setConfirmClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                BuyZhuoBiActivity.start(self, BuyZhuoBiActivity.class);
                                dialog.dismiss();
                                sendFlowerDialog.dismiss();
                            }
                        });
                        dialog.getCancelBtn().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                sendFlowerDialog.dismiss();
                            }
                        });
                    } else {
                        // On success, sendFlowerSuccess dismisses this dialog, updates the flower
                        // count and refreshes the user's info.
                        presenter.sendFlower(num, dataBean.getUid());
                    }
                }
            });
        }
        sendFlowerDialog.show();
    }

}
