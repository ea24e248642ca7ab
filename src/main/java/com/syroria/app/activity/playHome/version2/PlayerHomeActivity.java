/*
 * Shows one user's profile page. init reads the user id from the launching Intent, asks the
 * presenter for profile data, and sets up three tab fragments under a collapsing AppBarLayout.
 * getPlayerSuccess then fills the header with the nickname, sex/age badge, avatar, counts, rank
 * tags and photo cards. A bullet-comment strip loads only when the user has cards and the viewer
 * is logged in, and text from the shared emoji keyboard is sent through the presenter. Presenter
 * callbacks and many EventBus events call getPlayerData again, so actions on this page or on other
 * screens reload the header.
 */
package com.syroria.app.activity.playHome.version2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.buyZB.BuyZhuoBiActivity;
import com.syroria.app.activity.danmu.DanMuManageActivity;
import com.syroria.app.activity.intimacy.IntimacyActivity;
import com.syroria.app.activity.perfectUserInfo.PerfectUserInfoActivity;
import com.syroria.app.activity.playHome.PlayerHomePraiseView;
import com.syroria.app.activity.playHome.praise.PlayerHomePraiseActivity;
import com.syroria.app.activity.playerFriendList.ta.fans.TAFansActivity;
import com.syroria.app.activity.playerFriendList.ta.fans.friend.TAFriendActivity;
import com.syroria.app.activity.userInfo.UserInfoActivity;
import com.syroria.app.activity.web.WebActivity;
import com.syroria.app.adapter.BaseFragmentAdapter;
import com.syroria.app.adapter.UserCardAdapter;
import com.syroria.app.callback.BaseCallBack;
import com.syroria.app.dialog.CustomDialog;
import com.syroria.app.dialog.PlayerHomeDialog;
import com.syroria.app.dialog.SendFlowerDialog;
import com.syroria.app.entity.APIEntity;
import com.syroria.app.entity.DanMuListEntity;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.entity.UserInfoEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.event.RankPraiseEvent;
import com.syroria.app.fragment.FragmentFactory;
import com.syroria.app.helper.ActionHelper;
import com.syroria.app.helper.UrlFactory;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.im.acitivity.chatting.ChattingActivity;
import com.syroria.app.im.acitivity.friendList.FriendListActivity;
import com.syroria.app.listener.BaseListener;
import com.syroria.app.presenter.IBasePresenter;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.SPUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.AppBarStateChangeListener;
import com.syroria.app.widget.EmojiKeyBoardView;
import com.syroria.app.widget.EmojiKeyboardLayout;
import com.syroria.app.widget.PhotoViewPager;
import com.syroria.app.widget.PullRefreshListView4MVP;
import com.syroria.app.widget.SimpleIndicator;
import com.syroria.app.widget.SteepToolBar;
import com.syroria.app.widget.ToolBar;
import com.syroria.app.widget.TripleCollapsingTab;
import com.syroria.app.widget.danmu.DanMuAdapter;
import com.syroria.app.widget.danmu.DanMuKuView;
import com.syroria.app.widget.pageCard.DanMuOpenView;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * View half of an MVP pair. The presenter from getPresenter runs the requests and reports back
 * through the IPlayerHomeActivityView callbacks below. Many click handlers read entity, which
 * stays null until the first successful page-1 load that is not blacklisted.
 */
public class PlayerHomeActivity extends ExtraBaseActivity<IPlayerHomeActivityPresenter> implements IPlayerHomeActivityView {

    @BindView(R.id.playerhome_back)
    ImageView playerhomeBack;
    @BindView(R.id.playerhome_nav_title_tv)
    TextView playerhomeNavTitleTv;
    @BindView(R.id.playerhome_right_btn)
    ImageButton playerhomeRightBtn;
    @BindView(R.id.playerhome_toolbar)
    Toolbar playerhomeToolbar;
    /**
     * Square background image that shows the big avatar when the user has no photo cards.
     */
    @BindView(R.id.holder_player_home_bg_iv)
    ImageView holder_player_home_bg_iv;
    /**
     * Pager of photo cards, resized in init to a square as wide as the device; its adapter is
     * created on the first non-empty card list.
     */
    @BindView(R.id.holder_player_home_viewpager)
    PhotoViewPager holderPlayerHomeViewpager;
    /**
     * Dot indicator, rebound to the card pager after every card refresh in getPlayerSuccess.
     */
    @BindView(R.id.indicator)
    SimpleIndicator simpleIndicator;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsing_tab)
    TripleCollapsingTab collapsingTab;
    /**
     * Holds the three tab fragments; position 0, 1 and 2 follow the TITLE order.
     */
    @BindView(R.id.player_home_tab_viewpager)
    ViewPager playerHomeTabViewpager;
    /**
     * 输入键盘
     */
    @BindView(R.id.emoji_layout)
    EmojiKeyboardLayout emojiLayout;
    @BindView(R.id.emoji_keyboard)
    EmojiKeyBoardView emojiKeyboard;
    /**
     * Bar for sending, toggling and managing bullet comments; checkLoadDanMu and
     * getDanMuListSuccess decide whether it is visible.
     */
    @BindView(R.id.danmu_open_view)
    DanMuOpenView danMuOpenView;
    /**
     * Bottom gradient whose height setGodTag switches between 111dp with the tag row and 89dp
     * without it.
     */
    @BindView(R.id.holder_player_bottom_gradient)
    View gradient;
    @BindView(R.id.user_escape_rl)
    RelativeLayout escapeRl;
    // 男魅力
    @BindView(R.id.user_man_rank_rl)
    RelativeLayout userManRankrl;
    // 女魅力
    @BindView(R.id.user_woman_rank_rl)
    RelativeLayout userWomanRankrl;
    // 人气王
    @BindView(R.id.user_flower_rank_rl)
    RelativeLayout flowerRankRl;
    /**
     * Row holding the escape, male, female and flower rank tags; setGodTag shows it when any tag
     * or the online flag applies.
     */
    @BindView(R.id.user_tag_ll)
    LinearLayout userTagll;

    @BindView(R.id.user_escape_animation1)
    LottieAnimationView useRescapeAnimation;
    @BindView(R.id.user_man_rank_animation1)
    LottieAnimationView manRankAnimation;
    @BindView(R.id.user_woman_rank_animation1)
    LottieAnimationView womanRankAnimation;
    @BindView(R.id.user_flower_rank_animation1)
    LottieAnimationView userFlowerRankAnimation;
    /**
     * Praise counter view; it gets lifecycle calls from onPause/onResume and a local +1 from
     * praiseCardSuccess.
     */
    @BindView(R.id.player_home_praise_view)
    PlayerHomePraiseView playerHomePraiseView;
    // 送花god
    @BindView(R.id.flower_god_iv)
    ImageView flowerGodIv;

    @BindView(R.id.player_home_fans_ll)
    LinearLayout playerHomeFansLl;
    @BindView(R.id.player_home_friend_ll)
    LinearLayout playerHomeFriendLl;
    @BindView(R.id.player_home_friend_fans_ll)
    RelativeLayout playerHomeFriendFansLl;
    @BindView(R.id.player_home_flower_ll)
    LinearLayout flowerLl;
    @BindView(R.id.age_sex_ll)
    LinearLayout ageSexLl;
    @BindView(R.id.linear_sex_iv)
    ImageView linearSexIv;
    @BindView(R.id.list_item_card_like_age_sex_tv)
    TextView ageTv;
    //在线的话显示
    @BindView(R.id.player_home_on_line_tv)
    TextView onLineTv;
    @BindView(R.id.holder_player_friend_num_tv)
    TextView holderPlayerFriendNumTv;
    @BindView(R.id.holder_player_fans_num_tv)
    TextView holderPlayerFansNumTv;
    @BindView(R.id.holder_player_home_ta_info_tv)
    TextView holderPlayerHomeTaInfoTv;
    @BindView(R.id.holder_player_nick_sex_iv)
    ImageView holderPlayerNickSexIv;
    @BindView(R.id.holder_player_nick_tv)
    EmojiconTextView holderPlayerNickTv;
    @BindView(R.id.holder_player_sendMsg_iv)
    ImageView holderPlayerSendMsgIv;
    @BindView(R.id.holder_player_sendMsg_tv)
    TextView holderPlayerSendMsgTv;
    @BindView(R.id.player_home_send_flower_ll)
    LinearLayout playerHomeSendFlowerLL;

    @BindView(R.id.holder_player_edit_tv)
    TextView holderPlayerEditTv;
    @BindView(R.id.holder_player_appiont_btn)
    ImageView holderPlayerAppiontBtn;
    @BindView(R.id.holder_player_appoint_ll)
    LinearLayout holderPlayerAppointLL;
    @BindView(R.id.holder_player_flower_num_tv)
    TextView flowerNumTv;
    /**
     * Bottom bar with send-message, appointment and flower actions; hidden on the user's own page
     * and, in GAME mode, hidden for friends.
     */
    @BindView(R.id.send_layout)
    LinearLayout sendLayout;
    @BindView(R.id.player_home_all_ll)
    LinearLayout player_home_all_ll;
    /**
     * Scrolling bullet-comment view; addDanMuSuccess adds to it directly only while it is VISIBLE.
     */
    @BindView(R.id.dan_mu_ku_view)
    DanMuKuView danMuKuView;
    @BindView(R.id.player_home_avatar_iv)
    ImageView player_home_avatar_iv;
    /**
     * 亲密度
     */
    @BindView(R.id.player_home_intimacy)
    TextView player_home_intimacy;
    /**
     * Created lazily on the first showSendDialog and reused after that, so it keeps the nickname
     * that entity held at creation time.
     */
    private SendFlowerDialog sendFlowerDialog;

    /**
     * NAME, AVATAR and SEX are prefixes for SPUtil keys; saveNameSexAvatar appends the uid, giving
     * keys like NAME + "42".
     */
    public static final String NAME = "PlayerHomeActivity_NAME";
    public static final String AVATAR = "PlayerHomeActivity_AVATAR";
    public static final String SEX = "PlayerHomeActivity_SEX";
    /**
     * Intent extra key read into ways; when its value equals GAME, the fans and friend lists are
     * refused with a toast, and the bottom bar and more button follow the friend status.
     */
    public static final String WAYS = "ways";
    public static final int GAME = 1000;

    private MediaPlayer mediaPlayer;
    /**
     * Static and mutable, so it is shared by every instance of this page. showBoard sets it to
     * INPUT_HOME, and onSendClick switches on it; only INPUT_HOME sends a bullet comment, while
     * INPUT_TRENDS does nothing here.
     */
    public static int INPUT_ACTION = 100;
    public static final int INPUT_HOME = 100;
    public static final int INPUT_TRENDS = 101;

    /**
     * Created hidden in init and shown only by setBlackUI, where it takes over from the normal
     * toolbar.
     */
    private SteepToolBar steepToolBar;
    /**
     * Set from getIsFriend() in getPlayerSuccess for other users' pages, and passed to
     * PlayerHomeDialog when the more button is clicked.
     */
    private boolean isFriend;
    /**
     * Bullet-comment display flag from the server: "1" shows the strip. onDanMuStatusChange
     * requests the opposite value, and setDanMuOpenSuccess stores the result.
     */
    private String user_flag;
    /**
     * Last bullet-comment list from getDanMuListSuccess. addDanMuSuccess prepends to it while the
     * strip is hidden, and toggling the strip on sends this list to build the new adapter.
     */
    private List<DanMuListEntity.DataBean.ListBean> danMuList;

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void setMediaPlayer(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }
    /**
     * Tab titles; their order must match the position checks in onPageSelected.
     */
    private String[] TITLE = new String[]{"主页", "动态", "最美声音"};

    public static final String USER_ID = "user_id";
    private String userId;
    private int ways;

    /**
     * Paging cursor passed to every getPlayerData call; nothing in this class reassigns it from
     * "".
     */
    private String last_id = "";
    /**
     * Backing list handed to UserCardAdapter. It is cleared and refilled in place so the adapter
     * keeps seeing the same list object.
     */
    private ArrayList<PlayerHomeEntity.DataBean.UserCardBean> userCardList = new ArrayList<>();
    private PlayerHomeEntity.DataBean entity;
    private UserCardAdapter userCardAdapter;
    private boolean frameShow = false;

    /**
     * Creates a new presenter bound to this activity as its view.
     */
    @Override
    public IPlayerHomeActivityPresenter getPresenter() {
        return new PlayerHomeActivityPresenterImpl(this);
    }

    /**
     * Builds an Intent carrying only USER_ID; the target class is supplied separately by the base
     * start helper.
     */
    public static Intent createIntent(final String userId) {
        Intent intent = new Intent();
        intent.putExtra(USER_ID, userId);
        return intent;
    }

    /**
     * Opens the profile page of userId through createIntent and the base-class start helper.
     */
    public static void start(Context context, String userId) {
        start(context, createIntent(userId), PlayerHomeActivity.class);
        Intent intent = new Intent();
        intent.putExtra(USER_ID, userId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_playerhome;
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    /**
     * Forwards pause and resume to the praise view, which has its own onPause/onResume hooks.
     */
    @Override
    protected void onPause() {
        super.onPause();
        playerHomePraiseView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        playerHomePraiseView.onResume();
    }

    /**
     * Lets the emoji keyboard clean up before the base class tears down; the null check covers a
     * view that was never bound.
     */
    @Override
    protected void onDestroy() {
        if (emojiKeyboard != null) {
            emojiKeyboard.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * 通过动态跳过来的
     */
    private int current = 0;

    /**
     * Runs once at setup: reads the extras, fires the profile request, builds the tabs and wires
     * the keyboard and app-bar listeners. The profile request is only issued here; the header is
     * filled later in getPlayerSuccess when the response arrives.
     */
    @Override
    protected void init() {
        UmengUtil.playerHomeClick();
        ways = getIntent().getIntExtra(WAYS, 0);
        LogUtil.i(TAG,"ways:" + ways);
        userId = getIntent().getStringExtra(USER_ID);
        // The bundle carries userId to each tab fragment built by BaseFragmentAdapter.
        Bundle bundle = new Bundle();
        bundle.putString(USER_ID, userId);
        Intent i = getIntent();
        if (i != null) {
            current = i.getIntExtra("show_dynamic", 0);
        }
        // Asynchronous request; the header stays unfilled until getPlayerSuccess, and the
        // presenter decides the page number checked there.
        presenter.getPlayerData(userId, last_id);
        steepToolBar = new SteepToolBar(self);
        steepToolBar.setVisibility(View.GONE);
        // A limit of 3 keeps both neighbours of any of the three tabs alive, so no tab fragment is
        // rebuilt when switching.
        playerHomeTabViewpager.setOffscreenPageLimit(3);
        // Only the owner of the page gets the bullet-comment manage icon. getLogin is checked
        // first, so getUid is compared only for a logged-in viewer.
        if (UserUtil.getLogin() && UserUtil.getUid().equals(userId)) {
             danMuOpenView.showDanManageIcon(true);
        }
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), TITLE, FragmentFactory.Type.PLAYER_HOME_TAB,bundle);
        playerHomeTabViewpager.setAdapter(adapter);

        // On every tab change, a visible keyboard is closed before the analytics call for the new
        // position.
        collapsingTab.bindViewPager(playerHomeTabViewpager, new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Both the system input and the emoji panel are hidden, so the keyboard does not
                // stay over a tab it was not opened for.
                if (emojiKeyboard.getVisibility() == View.VISIBLE) {
                    CommonUtil.hideSoftInput(self, emojiKeyboard.getEditText());
                    emojiKeyboard.hide(200);
                }
                if (position == 0) {
                    UmengUtil.player_home_index();
                } else if (position == 1) {
                    UmengUtil.player_home_friend_circle();
                } else if (position == 2) {
                    UmengUtil.player_home_beautiful_voice();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        emojiLayout.bindEmojiKeyboard(emojiKeyboard);
        // Touching down anywhere in the layout closes the keyboard and its panels.
        emojiLayout.setOnViewTouchListener(new PullRefreshListView4MVP.onViewTouchListener() {
            @Override
            public void onTouchDown() {
                emojiKeyboard.hideAll();
            }
        });
        emojiKeyboard.setEmojiKeyboardListener(new EmojiKeyBoardView.KeyboardListener() {
            @Override
            public void onKeyboardShowOrHide(boolean show) {

            }

            @Override
            public void onSendClick() {
                // Routes the send button by the static INPUT_ACTION; showBoard sets INPUT_HOME
                // before opening the keyboard.
                switch (INPUT_ACTION) {
                    case INPUT_HOME:
                        String inputText = emojiKeyboard.getInputText();
                        LogUtil.i(TAG, "inputText:" + inputText);
                        UmengUtil.playerhome_barrage();
                        // Posts the typed text as a bullet comment on this user's page; success
                        // comes back in addDanMuSuccess, which clears and hides the keyboard.
                        presenter.addDanMu(inputText,userId);
                        break;
                    case INPUT_TRENDS:
                        break;
                }
            }
        });
        // Called after setAdapter, so the tab index from "show_dynamic" is applied to a populated
        // pager.
        playerHomeTabViewpager.setCurrentItem(current);
        // When fully expanded, white icons sit over the photo and the title is hidden. In the
        // collapsed and in-between states, the dark icons are used and the nickname title is
        // shown.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {

                if (state == State.EXPANDED) {
                    // 返回白色
                    playerhomeBack.setImageResource(R.mipmap.back_white);
                    playerhomeRightBtn.setImageResource(R.mipmap.more_white);
                    playerhomeNavTitleTv.setVisibility(View.INVISIBLE);
                    //展开状态
                } else if (state == State.COLLAPSED) {
                    playerhomeNavTitleTv.setVisibility(View.VISIBLE);
                    playerhomeBack.setImageResource(R.mipmap.back);
                    playerhomeRightBtn.setImageResource(R.mipmap.playerhome_more);
                    //折叠状态
                } else {
                    playerhomeNavTitleTv.setVisibility(View.VISIBLE);
                    playerhomeBack.setImageResource(R.mipmap.back);
                    playerhomeRightBtn.setImageResource(R.mipmap.playerhome_more);
                    //中间状态
                }
            }
        });

        // Makes the card pager a square: on a 1080px-wide device it becomes 1080x1080.
        ViewGroup.LayoutParams layoutParams = holderPlayerHomeViewpager.getLayoutParams();
        layoutParams.width = UiUtil.getDeviceWidth();
        layoutParams.height = UiUtil.getDeviceWidth();
        holderPlayerHomeViewpager.setLayoutParams(layoutParams);

        // Gives the fallback background the same square as the card pager, so the header height is
        // the same with or without cards.
        ViewGroup.LayoutParams layoutParams2 = holder_player_home_bg_iv.getLayoutParams();
        layoutParams2.width = UiUtil.getDeviceWidth();
        layoutParams2.height = UiUtil.getDeviceWidth();
        holder_player_home_bg_iv.setLayoutParams(layoutParams2);
    }

    public EmojiKeyBoardView getEmojiKeyboard() {
        return emojiKeyboard;
    }

    public int getCurrentItem() {
        return playerHomeTabViewpager.getCurrentItem();
    }

    public LinearLayout getAllLayout() {
        return player_home_all_ll;
    }
    public LinearLayout getSendLayout() {
        return sendLayout;
    }
    /**
     * Hands the steep-theme toolbar field to the base toolbar setup.
     */
    @Override
    protected ToolBar.ToolBarConfig getToolBarConfig() {
        return new ToolBar.ToolBarConfig().setSteepToolBar(steepToolBar).setHasSteepTheme(true);
    }

    /**
     * Called after the delete chosen in PlayerHomeDialog. It reloads the page so the buttons
     * switch to add-friend. "player_home_delete_friend" is also in onEvent's reload list, so a
     * registered instance reloads once more from the event.
     */
    @Override
    public void deleteFriendSuccess(String friend_uid) {
        if (presenter != null) {
            presenter.getPlayerData(friend_uid, last_id);
        }
        BaseEvent baseEvent = new BaseEvent("player_home_delete_friend");
        baseEvent.setValue(friend_uid);
        EventBus.getDefault().post(baseEvent);
    }

    @Override
    public void addFriendSuccess(String friend_uid) {
        // No direct reload here; "add_friend_notify_all" is in onEvent's reload list, so the
        // refresh arrives through EventBus along with other listeners.
        BaseEvent baseEvent = new BaseEvent("add_friend_notify_all");
        baseEvent.setValue(userId);
        EventBus.getDefault().post(baseEvent);
    }

    @Override
    public void showEmptyView() {
        showNoData(R.mipmap.bg_trends_empty, "该用户不存在");
    }

    /**
     * Flowers are paid with coins. If the cached coin string parsed as an int is below num, a
     * buy-coins prompt appears; otherwise the presenter sends. Example: coins "30" with num 50
     * shows the prompt, and num 20 calls sendFlower(20, uid). Requires entity to be loaded,
     * because the nickname and uid are read from it.
     */
    @Override
    public void showSendDialog() {
        if (sendFlowerDialog == null) {
            sendFlowerDialog = new SendFlowerDialog(self, entity.getNickname(), new SendFlowerDialog.SendFlowerListener() {
                @Override
                public void sendFlower(int num) {
                    UmengUtil.player_home_send_flower();
                    // getCoin must hold a decimal integer string, because Integer.parseInt throws
                    // NumberFormatException otherwise.
                    if (Integer.parseInt(UserUtil.getCoin()) < num) {
                        final CustomDialog dialog = new CustomDialog(self);
                        dialog.showCusDialog(null, "你的金币不够买花啦，赶紧去充值~", "放弃赠送", "买金币");
                        dialog.getCancelBtn().setTextColor(Color.parseColor("#babcc8"));
                        // Both buttons dismiss the prompt and the flower dialog. After a purchase,
                        // onEvent's payment branch refreshes the user info and reopens this
                        // dialog.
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
                        presenter.sendFlower(num, entity.getUid());
                    }
                    LogUtil.i(TAG, "num==" + num);
                }
            });
        }
        sendFlowerDialog.show();
    }

    /**
     * Reloads the profile so the flower count updates, and refreshes the cached user info so the
     * spent coins are reflected in later checks.
     */
    @Override
    public void sendFlowerSuccess() {
        sendFlowerDialog.dismiss();
        ToastUtil.show("赠送成功");
        if (presenter != null) {
            presenter.getPlayerData(userId, last_id);
        }
        UserUtil.refreshUserInfo();
    }

    /**
     * Replaces the content with the blacklist view at once. "add_black_list" is also in onEvent's
     * reload list, and the reload then takes the isBlack branch of getPlayerSuccess.
     */
    @Override
    public void addBlackSuccess() {
        setBlackUI(entity.getNickname());
        BaseEvent baseEvent = new BaseEvent("add_black_list");
        baseEvent.setValue(userId);
        EventBus.getDefault().post(baseEvent);
    }

    /**
     * Caches nickname, avatar and sex under uid-suffixed keys. The plain String event it posts
     * does not match this class's onEvent(BaseEvent) signature.
     */
    private void saveNameSexAvatar() {
        SPUtil.setString(NAME + entity.getUid(), entity.getNickname());
        SPUtil.setString(AVATAR + entity.getUid(), entity.getAvatar());
        SPUtil.setString(SEX + entity.getUid(), entity.getSex());
        EventBus.getDefault().post("playerhome_refresh_info");
    }

    /**
     * The bullet-comment views appear only when the user has at least one card and the viewer is
     * logged in; an empty card list hides them. Showing them here is provisional, because
     * getDanMuListSuccess may hide them again when is_open is "0".
     */
    private void checkLoadDanMu(List<PlayerHomeEntity.DataBean.UserCardBean> list){
        if (list.size() > 0 && UserUtil.getLogin()) {
            presenter.getDanMuList(userId);
            danMuOpenView.setVisibility(View.VISIBLE);
            danMuKuView.setVisibility(View.VISIBLE);
        } else {
            danMuOpenView.setVisibility(View.GONE);
            danMuKuView.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * The tag row appears when the user is escape master, flower god or online, when getIsGod() is
     * null, or when the god info marks male or female god. With null god info, the three rank rows
     * keep whatever visibility they had before. The online label is only updated inside the shown
     * branch.
     */
    private void setGodTag(final PlayerHomeEntity.DataBean entity) {
        ViewGroup.LayoutParams layoutParams = gradient.getLayoutParams();
        // Example: a user who is only online gets the 111dp gradient and the tag row; a user with
        // none of the flags and non-null god info gets 89dp with the row hidden.
        if (entity.isEscapeMaster() || entity.isFlowerGod() || entity.isOnline() || (entity.getIsGod() == null || entity.getIsGod().isMale_god() || entity.getIsGod().isGoddess())) {
            layoutParams.height = UiUtil.dp2Px(111.0F);
            userTagll.setVisibility(View.VISIBLE);
            if (entity.isEscapeMaster()) {
                escapeRl.setVisibility(View.VISIBLE);
                useRescapeAnimation.playAnimation();
            } else {
                escapeRl.setVisibility(View.GONE);
            }
            if (entity.getIsGod() != null) {
                PlayerHomeEntity.DataBean.RankTagEntity god = entity.getIsGod();
                // This row uses isFlower_god() from the god info, which is a different flag from
                // the isFlowerGod() checked in the outer condition.
                if (god.isFlower_god()) {
                    flowerRankRl.setVisibility(View.VISIBLE);
                    flowerGodIv.setVisibility(View.VISIBLE);
                    userFlowerRankAnimation.playAnimation();
                } else {
                    flowerRankRl.setVisibility(View.GONE);
                    flowerGodIv.setVisibility(View.GONE);
                }
                if (god.isGoddess()) {
                    userWomanRankrl.setVisibility(View.VISIBLE);
                    womanRankAnimation.playAnimation();
                } else {
                    userWomanRankrl.setVisibility(View.GONE);
                }
                if (god.isMale_god()) {
                    userManRankrl.setVisibility(View.VISIBLE);
                    manRankAnimation.playAnimation();
                } else {
                    userManRankrl.setVisibility(View.GONE);
                }
            }
            setOnLine(entity.isOnline());
        } else {
            layoutParams.height = UiUtil.dp2Px(89.0F);
            userTagll.setVisibility(View.GONE);
        }
        gradient.setLayoutParams(layoutParams);
    }

    private void setPraise(PlayerHomeEntity.DataBean dataBean) {
        playerHomePraiseView.setData(dataBean, userId);
    }
    /**
     * The online label appears only on other users' pages; on your own page it is hidden even when
     * online.
     */
    private void setOnLine(boolean isOnLine) {
        if (isOnLine && !UserUtil.getUid().equals(userId)) {
            onLineTv.setVisibility(View.VISIBLE);
        } else {
            onLineTv.setVisibility(View.GONE);
        }
    }

    /**
     * Reacts to EventBus events in three groups. Events from actions that change profile, friend,
     * trend or card data reload the page. Payment events refresh coins and then reopen the flower
     * dialog. A deleted bullet comment reloads the list on the owner's page.
     */
    @Subscribe
    public void onEvent(BaseEvent event) {
        if (event.getEvent().equals("delete_trends_success")
                || event.getEvent().equals("add_friend_notify_all")
                || event.getEvent().equals("record_voice_complete")
                || event.getEvent().equals("player_home_delete_friend")
                || event.getEvent().equals("go_fans_activity")
                || event.getEvent().equals("login_success")
                || event.getEvent().equals("send_trends_success")
                || event.getEvent().equals("add_black_list")
                || event.getEvent().equals("add_friend_notify_top")
                || event.getEvent().equals("add_friend_by_other")
                || event.getEvent().equals("edit_user_info")
                || event.getEvent().equals("add_friend_notify_ui")
                || event.getEvent().equals("praise_trends")
                || event.getEvent().equals("voice_like")
                || event.getEvent().equals("voice_send_flower")
                || event.getEvent().equals("user_info_change_card_success")
                || event.getEvent().equals("delete_user_card")
                || event.getEvent().equals("send_comment_success_by_trends")
                || event.getEvent().equals("trends_send_flower")) {
            LogUtil.i(TAG, "event.getEvent()==" + event.getEvent());
            if (presenter != null) {
                // Page-1 results repaint the header in getPlayerSuccess; results for other pages
                // are ignored there.
                presenter.getPlayerData(userId, last_id);
            }
        } else if (event.getEvent().equals("buy_coin_success") || event.getEvent().equals("wx_pay_success") || event.getEvent().equals("qq_pay_success")) {
            // Waits for the fresh coin balance before reopening the dialog, so the coin check in
            // showSendDialog uses the new value.
            UserUtil.refreshUserInfo(new BaseCallBack<UserInfoEntity>() {
                @Override
                public void onSuccess(UserInfoEntity entity) {
                    showSendDialog();
                }
            }, null);
        } else if (event.getEvent().equals("dan_mu_delete_call")) {
            // Only the page owner reloads the bullet-comment list, matching the owner-only manage
            // icon set in init.
            if (presenter != null && userId .equals(UserUtil.getUid())) {
                presenter.getDanMuList(userId);
            }
        }
    }
    /**
     * An empty age shows the small sex icon next to the nickname. Otherwise a pill with the age
     * appears, using the "1" or "2" icon and background, and any other sex hides whichever badge
     * was chosen. Example: sex "2" with age "23" shows the pill with the second icon set and "23".
     */
    private void setSex(String sex,String age) {
        if(age.equals("")){
            holderPlayerNickSexIv.setVisibility(View.VISIBLE);
            ageSexLl.setVisibility(View.GONE);
            if (sex.equals("1")) {//男
                holderPlayerNickSexIv.setImageResource(R.mipmap.icon_boy);
            } else if (sex.equals("2")) {//女
                holderPlayerNickSexIv.setImageResource(R.mipmap.icon_girl);
            } else {//未设置
                holderPlayerNickSexIv.setVisibility(View.GONE);
            }
        }else{
            holderPlayerNickSexIv.setVisibility(View.GONE);
            ageSexLl.setVisibility(View.VISIBLE);
            ageTv.setText(age);
            if (sex.equals("1")) {//男
                linearSexIv.setImageResource(R.mipmap.find_friend_boy);
                ageSexLl.setBackground(getResources().getDrawable(R.drawable.cir_30_5791eb_bg));
            } else if (sex.equals("2")) {//女
                linearSexIv.setImageResource(R.mipmap.find_friend_girl);
                ageSexLl.setBackground(getResources().getDrawable(R.drawable.cir_30_ff7471_bg));
            } else {//未设置
                ageSexLl.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Repaints the whole header from one profile response. A blacklisted user gets only the
     * blacklist view and entity stays unchanged. Otherwise, only page-1 results are applied:
     * entity is replaced, the header, cards and buttons are refilled, and "player_home_refresh" is
     * posted.
     */
    @Override
    public void getPlayerSuccess(PlayerHomeEntity response) {
        final PlayerHomeEntity.DataBean data = response.getData();
        if("1".equals(data.getIsBlack())){
            setBlackUI(data.getNickname());
        }else {
            if (presenter != null && presenter.getPage() == 1) {
                this.entity = response.getData();
                playerhomeToolbar.setVisibility(View.VISIBLE);
                String name = entity.getNickname();
                // Shows at most 12 characters: a 15-character nickname shows its first 12, and a
                // 12-character one is unchanged. The collapsed toolbar title still gets the full
                // name.
                if (name.length() >= 12) {
                    name = name.substring(0, 12);
                }
                holderPlayerNickTv.setText(name);
                setSex(entity.getSex(), entity.getAge());
                setPraise(entity);
                ImageHelper.getInstance().loadCirImage(entity.getAvatar(), player_home_avatar_iv);
                saveNameSexAvatar();
                setGodTag(entity);
                holderPlayerFriendNumTv.setText(entity.getFriendsNum());
                holderPlayerFansNumTv.setText(entity.getFansNum());
                flowerNumTv.setText(entity.getFlower());

                LogUtil.i(TAG, "cardList==" + data.getList());
                checkLoadDanMu(data.getList());
                // First non-empty list: the shared list is filled and the adapter created. Later
                // lists are swapped in place and the adapter notified. Either way the indicator is
                // rebound and the pager returns to the first card.
                if (data.getList().size() != 0) {
                    if (userCardAdapter == null) {
                        userCardList.addAll(data.getList());
                        userCardAdapter = new UserCardAdapter(self, userCardList, userId);
                        holderPlayerHomeViewpager.setAdapter(userCardAdapter);
                    } else {
                        userCardList.clear();
                        userCardList.addAll(data.getList());
                        userCardAdapter.notifyDataSetChanged();
                    }
                    simpleIndicator.bindViewPager(holderPlayerHomeViewpager);
                    holderPlayerHomeViewpager.setCurrentItem(0);
                } else {
                    // No cards: the pager is emptied and the big avatar fills the square
                    // background instead.
                    userCardList.clear();
                    if (userCardAdapter != null) {
                        userCardAdapter.notifyDataSetChanged();
                    }
                    ImageHelper.getInstance().load(data.getAvatarBig(), holder_player_home_bg_iv);
                }

                // Your own page has no more button or bottom bar, shows the edit label, and uses a
                // self-directed intimacy label without a number.
                if (UserUtil.isSelf(entity.getUid())) {
                    playerhomeRightBtn.setVisibility(View.GONE);
                    sendLayout.setVisibility(View.GONE);
                    holderPlayerEditTv.setVisibility(View.VISIBLE);
                    playerHomeSendFlowerLL.setVisibility(View.GONE);
                    player_home_intimacy.setText("谁跟我亲密");
                } else {
                    sendLayout.setVisibility(View.VISIBLE);
                    playerhomeRightBtn.setVisibility(View.VISIBLE);
                    // "1" marks a friend; the bottom bar then offers chat plus the appointment
                    // action, and non-friends get an add-friend action with no appointment.
                    isFriend = response.getData().getIsFriend().equals("1") ? true : false;

                    if (response.getData().getIsFriend().equals("1")) {
                        holderPlayerSendMsgIv.setImageResource(R.mipmap.player_home_send_message);
                        holderPlayerSendMsgTv.setText("发消息");
                        holderPlayerAppointLL.setVisibility(View.VISIBLE);
                    } else {
                        holderPlayerSendMsgIv.setImageResource(R.mipmap.player_home_add_friend);
                        holderPlayerSendMsgTv.setText("加好友");
                        holderPlayerAppointLL.setVisibility(View.GONE);
                    }
                    playerHomeSendFlowerLL.setVisibility(View.VISIBLE);
                    holderPlayerEditTv.setVisibility(View.GONE);
                    player_home_intimacy.setText("亲密度 " + entity.getIntimacyNum());
                }
                // The intimacy label is set in both branches above, but it is shown only to
                // logged-in viewers.
                if (UserUtil.getLogin()) {
                    player_home_intimacy.setVisibility(View.VISIBLE);
                } else {
                    player_home_intimacy.setVisibility(View.GONE);
                }
                playerhomeNavTitleTv.setText(response.getData().getNickname());
                // GAME mode runs after the general setup and overrides it for other users' pages:
                // friends keep the more button but lose the bottom bar, and non-friends get the
                // reverse.
                if(ways == GAME && !UserUtil.isSelf(entity.getUid())){
                    if(data.getIsFriend().equals("1")){
                        playerhomeRightBtn.setVisibility(View.VISIBLE);
                        sendLayout.setVisibility(View.GONE);
                    }else{
                        playerhomeRightBtn.setVisibility(View.GONE);
                        sendLayout.setVisibility(View.VISIBLE);
                    }
                }
                // "player_home_refresh" is not in this class's reload list, so posting it does not
                // trigger another reload here.
                EventBus.getDefault().post(new BaseEvent("player_home_refresh"));
            }
        }
    }

    /**
     * Updates the counts locally without reloading. The praise view adds one, and the intimacy
     * label shows the loaded value plus one: "7" becomes 8. entity is not changed, so another
     * praise before a reload shows the same number.
     */
    @Override
    public void praiseCardSuccess() {
        playerHomePraiseView.praiseAddOne(userId);
        Integer intimacyNum = Integer.valueOf(entity.getIntimacyNum()) + 1;
        player_home_intimacy.setText("亲密度 " + intimacyNum);

        String sex = getIntent().getStringExtra("sex");
        String index = getIntent().getStringExtra("index");
        String type = getIntent().getStringExtra("type");
        boolean isHolder = getIntent().getBooleanExtra("isHolder", false);
        // The rank_praise event is posted only when the launching Intent carried non-empty sex,
        // index and type extras; isHolder defaults to false.
        if (!TextUtils.isEmpty(sex) && !TextUtils.isEmpty(index) && !TextUtils.isEmpty(type)) {

            BaseEvent event = new BaseEvent<>("rank_praise");
            RankPraiseEvent rankPraiseEvent = new RankPraiseEvent(sex, index, type, isHolder, userId);
            event.setObject(rankPraiseEvent);
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void getDanMuListSuccess(DanMuListEntity entity) {
        // The response is asynchronous and may arrive after the page started closing, so it
        // returns before touching any views.
        if (isFinishing()) {
            return;
        }
        user_flag = entity.getData().getUser_flag();
        // is_open "0" hides both bullet-comment views, undoing the visibility set in
        // checkLoadDanMu.
        if (entity.getData().getIs_open().equals("0")) {
            danMuOpenView.setVisibility(View.GONE);
            danMuKuView.setVisibility(View.INVISIBLE);
        } else {
            danMuOpenView.setData(user_flag);
            danMuList = entity.getData().getList();
            // With user_flag "1", the strip is shown with a fresh adapter over the loaded list;
            // any other value hides it but keeps the list for a later toggle.
            if (user_flag.equals("1")) {
                danMuKuView.setVisibility(View.VISIBLE);
                DanMuAdapter adapter = new DanMuAdapter(self, danMuList);
                danMuKuView.setAdapter(adapter);
            } else {
                danMuKuView.setVisibility(View.INVISIBLE);
            }
            danMuOpenView.setDanMuOpenListener(new DanMuOpenView.DanMuOpenListener() {
                @Override
                public void onDanMuSendClicked() {
                    showBoard();
                }

                @Override
                public void onDanMuManage() {
                    DanMuManageActivity.start(PlayerHomeActivity.this, DanMuManageActivity.class);
                }

                // Requests the opposite of the current flag and passes the current list along, so
                // setDanMuOpenSuccess can rebuild the strip from it.
                @Override
                public void onDanMuStatusChange() {
                    if (user_flag.equals("1")) {
                        presenter.setDanMuOpen("0", danMuList);
                    } else {
                        presenter.setDanMuOpen("1", danMuList);
                    }
                }
            });
        }
    }

    /**
     * Sets INPUT_ACTION first so onSendClick routes the text to addDanMu. It then opens an
     * emoji-free keyboard limited to 15 characters with the previous text cleared.
     */
    private void showBoard(){
        INPUT_ACTION = INPUT_HOME;
        getEmojiKeyboard().setMaxLength(15);
        getEmojiKeyboard().setHint("说说你对Ta的感觉吧~");
        getEmojiKeyboard().clearInputText();
        getEmojiKeyboard().setEnableEmoji(false);
        getEmojiKeyboard().showKeyBoard();
    }

    /**
     * Stores the confirmed flag and broadcasts it as "danmu_open_flag". It then rebuilds the strip
     * from the list that was sent with the request, or hides it.
     */
    @Override
    public void setDanMuOpenSuccess(String flag, List<DanMuListEntity.DataBean.ListBean> list) {
        danMuOpenView.setData(flag);
        user_flag = flag;
        BaseEvent event = new BaseEvent("danmu_open_flag");
        event.setValue(user_flag);
        EventBus.getDefault().post(event);
        if (flag.equals("1")) {
            danMuKuView.setVisibility(View.VISIBLE);
            DanMuAdapter adapter = new DanMuAdapter(self, list);
            danMuKuView.setAdapter(adapter);
        } else {
            danMuKuView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Builds the new entry from the current user's cached profile instead of reloading. A visible
     * strip shows it at once; otherwise it goes to the front of danMuList, where the adapter picks
     * it up when the strip is toggled on.
     */
    @Override
    public void addDanMuSuccess(String content) {
        DanMuListEntity.DataBean.ListBean listBean = new DanMuListEntity.DataBean.ListBean();
        listBean.setAvatar(UserUtil.getAvatar());
        listBean.setNickname(UserUtil.getNickName());
        listBean.setContent(content);
        listBean.setUid(UserUtil.getUid());
        if (danMuKuView.getVisibility() == View.VISIBLE) {
            danMuKuView.addDanMu(listBean);
        } else {
            danMuList.add(0,listBean);
        }
        getEmojiKeyboard().clearInputText();
        getEmojiKeyboard().hideAll();
    }

    /**
     * Shows the blacklist empty view with the steep toolbar, titled with the nickname and without
     * the more button, so no further actions are offered.
     */
    private void setBlackUI(String content) {
        showNoData(R.mipmap.playerhome_black_default, R.string.holder_playerHome_black_default);
        steepToolBar.setVisibility(View.VISIBLE);
        steepToolBar.getRightImageBtn().setVisibility(View.GONE);
        steepToolBar.getCustomActionbarTitle().setText(content);
        steepToolBar.getBackButton().setImageResource(R.mipmap.back);
    }

    /**
     * The base error view replaces the content, and the page toolbar is hidden so it does not sit
     * over it; the isFinishing guard skips a page that is closing.
     */
    @Override
    public void showNoWifi(APIEntity entity, IBasePresenter presenter, BaseListener baseListener) {
        if (isFinishing()){
            return;
        }
        super.showNoWifi(entity, presenter, baseListener);
        playerhomeToolbar.setVisibility(View.GONE);
    }

    /**
     * Fans and friends are refused in GAME mode, and your own friends open the full friend list
     * instead of the TA view. Intimacy opens in every mode. player_home_friend_fans_ll is bound
     * but has no case, so it falls to default and does nothing.
     */
    @OnClick({R.id.player_home_fans_ll, R.id.player_home_friend_ll,
            R.id.player_home_intimacy, R.id.player_home_friend_fans_ll})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.player_home_fans_ll:
                intent = new Intent();
                if (ways == GAME) {
                    ToastUtil.show("游戏中无法操作");
                    return;
                }
                intent.putExtra(USER_ID, entity.getUid());
                TAFansActivity.start(self, intent, TAFansActivity.class);
                break;
            case R.id.player_home_friend_ll:
                if (ways == GAME) {
                    ToastUtil.show("游戏中无法操作");
                    return;
                }
                if (UserUtil.isSelf(entity.getUid())) {
                    FriendListActivity.start(self, FriendListActivity.class);
                } else {
                    intent = new Intent();
                    intent.putExtra(USER_ID, entity.getUid());
                    TAFriendActivity.start(self, intent, TAFriendActivity.class);
                }
                break;
            case R.id.player_home_intimacy:
                intent = new Intent();
                intent.putExtra("uid", entity.getUid());
                intent.putExtra("name", entity.getNickname());
                IntimacyActivity.start(self, intent, IntimacyActivity.class);
                UmengUtil.player_home_close();
                break;
            default:
                break;
        }
    }

    /**
     * Logged-out viewers are sent to login. The owner opens the list of who praised them and
     * clears the unread count, and other viewers send a praise whose success reaches
     * praiseCardSuccess.
     */
    @OnClick(R.id.player_home_praise_view)
    public void onPlayerHomePraiseViewClicked() {
        if(!UserUtil.getLogin()) {
            login();
            return;
        }
        if(UserUtil.getUid().equals(userId)){
            playerHomePraiseView.clearUnReadNum();
            PlayerHomePraiseActivity.start(self,PlayerHomePraiseActivity.class);
        }else{
            presenter.praiseCard(userId);
            UmengUtil.player_home_praise();
        }
    }

    /**
     * Opens chat with the "action" extra set to 1; the entity check skips the click until the
     * profile has loaded.
     */
    @OnClick(R.id.holder_player_appiont_btn)
    public void onHolderPlayerAppointBtnClicked() {
        if (entity == null) {
            LogUtil.i(TAG,"entity==null");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("friend_name", entity.getNickname());
        intent.putExtra("friend_uid", entity.getUid());
        intent.putExtra("action", 1);
        ChattingActivity.start(self, intent, ChattingActivity.class);
        UmengUtil.playerHomeAppiontClick();
    }
    /**
     * Both cases open the same flower page; another user's page adds their uid, so userId "42"
     * gives go2MyFlowers() + "?uid=42".
     */
    @OnClick(R.id.player_home_flower_ll)
    public void onPlayHomeFlowerLlClicked() {
        if(userId.equals(UserUtil.getUid())){
            WebActivity.start(self, ActionHelper.createUrlIntent(UrlFactory.go2MyFlowers(), "我收到的鲜花"), WebActivity.class);
        }else {
            Intent intent = ActionHelper.createUrlIntent(UrlFactory.go2MyFlowers()+"?uid=" +userId, "TA收到的鲜花");
            WebActivity.start(self, intent, WebActivity.class);
        }
    }
    /**
     * Friends go straight to chat. Adding a friend requires login first and then completed profile
     * info, and success comes back in addFriendSuccess.
     */
    @OnClick(R.id.holder_player_sendMsg_iv)
    void onHolderPlayerSendBtn() {
        if (entity == null) {
            LogUtil.i(TAG,"entity==null");
            return;
        }
        if (entity.getIsFriend().equals("1")) {
            ChattingActivity.start(self, entity.getUid(), entity.getNickname());
            UmengUtil.playerHomeSendMsgClick();
        } else {
            if (!UserUtil.getLogin()) {
                presenter.login();
                return;
            }
            if(!UserUtil.getInfoComplete()){
                PerfectUserInfoActivity.start(self, PerfectUserInfoActivity.class);
                return;
            }
            presenter.addFriend(entity.getUid());
            UmengUtil.playerHomeAddFriendClick();
        }
    }

    /**
     * Only on your own page does the nickname open the profile editor; other users' nicknames do
     * nothing.
     */
    @OnClick(R.id.holder_player_nick_tv)
    void onNickViewClicked() {
        if (UserUtil.isSelf(entity.getUid())) {
            UserInfoActivity.start(self, UserInfoActivity.class);
            UmengUtil.myInfoCLick();
        }
    }

    /**
     * Goes through the presenter instead of showing the dialog directly; logged-out viewers are
     * sent to login.
     */
    @OnClick(R.id.player_home_send_flower_ll)
    void onSendFlowersClick() {
        if (UserUtil.getLogin()) {
            presenter.showSendDialog();
        } else {
            presenter.login();
        }
    }
    /**
     * Back closes the page. The more button builds a PlayerHomeDialog with the current isFriend;
     * blacklisting ends in addBlackSuccess and deleting ends in deleteFriendSuccess.
     */
    @OnClick({R.id.playerhome_back, R.id.playerhome_right_btn})
    public void onToolbarClicked(View view) {
        switch (view.getId()) {
            case R.id.playerhome_back:
                finish();
                break;
            case R.id.playerhome_right_btn:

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
                break;
        }
    }
}
