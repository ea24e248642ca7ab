package com.syroria.app.activity.main;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.gameDetails.version212.AllGamesActivity;
import com.syroria.app.dialog.MainBannerDialog;
import com.syroria.app.entity.AdEntity;
import com.syroria.app.entity.BannerEntity;
import com.syroria.app.entity.CustomIMMsgEntity;
import com.syroria.app.entity.TableScreenEntity;
import com.syroria.app.fragment.index.card.DanMuGuideView;
import com.syroria.app.fragment.index.card.FirstSlideGuideView;
import com.syroria.app.fragment.index.card.LikeNotifyView;
import com.syroria.app.fragment.index.card.PageCardFragment;
import com.syroria.app.fragment.index.friend.FriendFragment;
import com.syroria.app.fragment.index.index.IndexFragment;
import com.syroria.app.fragment.index.mine.MineFragment;
import com.syroria.app.fragment.index.topList.TopListFragment;
import com.syroria.app.helper.ActionHelper;
import com.syroria.app.helper.AppVerHelper;
import com.syroria.app.helper.BannerActionHelper;
import com.syroria.app.im.acitivity.message.PrivateMessageActivity;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.SPUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.EmojiKeyBoardView;
import com.syroria.app.widget.EmojiKeyboardLayout;
import com.syroria.app.widget.FindFriendFirstGuideView;
import com.syroria.app.widget.pageCard.PageCardView;

import java.util.List;

/**
 * The home screen: five tabs (index 0, friend cards 1, friend circle 2, top list 3, mine 4) over
 * one container, the emoji keyboard the tab pages share, and the guide overlays of the card tab.
 * Other screens open it with an "action" extra (ActionHelper's codes).
 */
public class MainActivity extends ExtraBaseActivity<IMainPresenter> implements IMainView, RadioGroup.OnCheckedChangeListener {

    /**
     * The running home screen, or null once it is destroyed.
     */
    public static MainActivity activity;

    public static final int TAB_INDEX = 0;
    public static final int TAB_CARD = 1;
    public static final int TAB_FRIEND_CIRCLE = 2;
    public static final int TAB_TOP_LIST = 3;
    public static final int TAB_MINE = 4;

    @BindView(R.id.emoji_layout)
    EmojiKeyboardLayout emojiLayout;
    @BindView(R.id.main_container)
    FrameLayout mainContainer;
    @BindView(R.id.tab_rb_index)
    RadioButton tabRbIndex;
    @BindView(R.id.tab_rb_appoint)
    RadioButton tabRbAppoint;
    @BindView(R.id.tab_rb_friend_circle)
    RadioButton tabRbFriendCircle;
    @BindView(R.id.tab_postTrends)
    ImageView tab_postTrends;
    @BindView(R.id.tab_rb_top_list)
    RadioButton tabRbTopList;
    @BindView(R.id.tab_rb_mine)
    RadioButton tabRbMine;
    @BindView(R.id.main_radio_group)
    RadioGroup mainRadioGroup;
    @BindView(R.id.main_keyboard)
    EmojiKeyBoardView mainKeyboard;
    @BindView(R.id.message_circle_tips_tv)
    TextView messageCircleTipsTv;
    @BindView(R.id.mine_circle_tips_tv)
    TextView mineCircleTipsTv;
    @BindView(R.id.group_parent)
    FrameLayout groupParent;
    @BindView(R.id.card_first_guide_view)
    FindFriendFirstGuideView firstGuideView;
    @BindView(R.id.card_like_notify_view)
    LikeNotifyView likeNotifyView;
    @BindView(R.id.card_first_slide_guide_view)
    FirstSlideGuideView firstSlideGuideView;
    @BindView(R.id.danmu_guide_view)
    DanMuGuideView danMuGuideView;

    private final Fragment[] fragments = new Fragment[5];
    private int currentTab = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected IMainPresenter getPresenter() {
        return new MainPresenterImpl(this);
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected void init() {
        activity = this;
        emojiLayout.bindEmojiKeyboard(mainKeyboard);
        mainRadioGroup.setOnCheckedChangeListener(this);
        showTab(TAB_INDEX);
        presenter.getBanner();
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * "action" is one of ActionHelper's codes, with "action_value" as its argument: the home
     * codes pick a tab, LOGIN opens the sign-in flow, the splash's entry opens its game, a game
     * invite notification opens its invite dialog, a chat notification opens the chat, and
     * the codes of things to do after sign-in go to ActionHelper.afterLogin. The after-sign-in
     * invites and the daily-task win that only bring the home screen up need nothing more.
     */
    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        int action = intent.getIntExtra(ActionHelper.ACTION, -1);
        LogUtil.i(TAG, "action:" + action);
        switch (action) {
            case -1:
            case ActionHelper.LOGIN_ACTION_OUT_INVITE_GAME:
            case ActionHelper.LOGIN_ACTION_OUT_INVITE_VOICEROOM:
            case ActionHelper.DAILY_TASK_DOUBLE_WIN:
                break;
            case ActionHelper.INDEX:
                setCurrentTab(TAB_INDEX);
                break;
            case ActionHelper.GAME_LIST:
                setCurrentTab(TAB_INDEX);
                AllGamesActivity.start(self, AllGamesActivity.class);
                break;
            case ActionHelper.FRIEND_SQUARE:
            case ActionHelper.INDEX_DYNAMIC:
                setCurrentTab(TAB_FRIEND_CIRCLE);
                break;
            case ActionHelper.MINE:
                setCurrentTab(TAB_MINE);
                break;
            case ActionHelper.LOGIN:
                ActionHelper.login(self, intent.getIntExtra(ActionHelper.ACTION_VALUE, ActionHelper.DEFAULT_LOGIN_ACTION));
                break;
            case ActionHelper.OPEN_FLOWER_BANK:
                if (UserUtil.getLogin()) {
                    ActionHelper.afterLogin(self, ActionHelper.LOGIN_ACTION_FLOWER);
                } else {
                    ActionHelper.login(self, ActionHelper.LOGIN_ACTION_FLOWER);
                }
                break;
            case ActionHelper.NOTIFY_INTENT_GAME_INVITE:
                CustomIMMsgEntity invite = JsonParser.getObject(CustomIMMsgEntity.class, intent.getStringExtra(ActionHelper.ACTION_VALUE));
                if (invite != null) {
                    showInviteNotifyDialog(invite);
                }
                break;
            case ActionHelper.SPLASH_ACTION:
                // The splash hands over its start-up entry as JSON; ActionHelper opens the entry's game by its flag.
                TableScreenEntity.DataBean.StartupBean startup = JsonParser.getObject(TableScreenEntity.DataBean.StartupBean.class, intent.getStringExtra(ActionHelper.ACTION_VALUE));
                if (startup != null) {
                    intent.putExtra(ActionHelper.ACTION_VALUE, startup.getFlag());
                    ActionHelper.afterLogin(self, intent, action);
                }
                break;
            case ActionHelper.IM_MSG:
                Intent chat = new Intent();
                chat.putExtra(ActionHelper.ACTION, PrivateMessageActivity.ACTION_OPEN_CHAT);
                chat.putExtra(ActionHelper.ACTION_VALUE, intent.getStringExtra(ActionHelper.ACTION_VALUE));
                PrivateMessageActivity.start(self, chat, PrivateMessageActivity.class);
                break;
            default:
                ActionHelper.afterLogin(self, intent, action);
                break;
        }
        // An action is handled once; a re-created screen must not repeat it.
        intent.removeExtra(ActionHelper.ACTION);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.tab_rb_index) {
            showTab(TAB_INDEX);
        } else if (checkedId == R.id.tab_rb_appoint) {
            showTab(TAB_CARD);
        } else if (checkedId == R.id.tab_rb_friend_circle) {
            showTab(TAB_FRIEND_CIRCLE);
        } else if (checkedId == R.id.tab_rb_top_list) {
            showTab(TAB_TOP_LIST);
        } else if (checkedId == R.id.tab_rb_mine) {
            showTab(TAB_MINE);
        }
    }

    /**
     * Checks the tab's radio button, which shows its page through onCheckedChanged.
     */
    public void setCurrentTab(int tab) {
        RadioButton[] buttons = {tabRbIndex, tabRbAppoint, tabRbFriendCircle, tabRbTopList, tabRbMine};
        if (tab < 0 || tab >= buttons.length) {
            return;
        }
        if (buttons[tab].isChecked()) {
            showTab(tab);
        } else {
            buttons[tab].setChecked(true);
        }
    }

    private Fragment createFragment(int tab) {
        switch (tab) {
            case TAB_CARD:
                return new PageCardFragment();
            case TAB_FRIEND_CIRCLE:
                return new FriendFragment();
            case TAB_TOP_LIST:
                return new TopListFragment();
            case TAB_MINE:
                return new MineFragment();
            default:
                return new IndexFragment();
        }
    }

    private void showTab(int tab) {
        if (tab == currentTab) {
            return;
        }
        // The shared keyboard belongs to the page that opened it: switching tabs closes it.
        if (mainKeyboard.getVisibility() == View.VISIBLE) {
            mainKeyboard.hideAll();
            groupParent.setVisibility(View.VISIBLE);
        }
        // Set before the transaction, so the shown page's onResume reads the new tab.
        int old = currentTab;
        currentTab = tab;
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (old >= 0 && fragments[old] != null) {
            transaction.hide(fragments[old]);
            fragments[old].onPause();
        } else if (old < 0) {
            // A re-created screen's manager already holds the restored pages: take them back, hidden.
            for (int i = 0; i < fragments.length; i++) {
                fragments[i] = manager.findFragmentByTag("main_tab_" + i);
                if (fragments[i] != null && i != tab) {
                    transaction.hide(fragments[i]);
                }
            }
        }
        if (fragments[tab] == null) {
            fragments[tab] = createFragment(tab);
            transaction.add(R.id.main_container, fragments[tab], "main_tab_" + tab);
        } else {
            transaction.show(fragments[tab]);
            // A page taken back from a re-created screen has no view yet: its manager resumes it.
            if (old >= 0) {
                fragments[tab].onResume();
            }
        }
        transaction.commitAllowingStateLoss();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public EmojiKeyBoardView getKeyBoard() {
        return mainKeyboard;
    }

    /**
     * The bottom bar (tabs and post button), hidden while the shared keyboard is up.
     */
    public FrameLayout getGroupParent() {
        return groupParent;
    }

    public void checkCardFirstGuide() {
        firstGuideView.start();
    }

    public void showLikeNotify(String avatar, String nickname, String uid, String randomDes, String playgame) {
        likeNotifyView.showGuide(avatar, nickname, uid, randomDes, playgame);
    }

    public void checkFirstSlideGuide(PageCardView.Slide slide, String avatar, FirstSlideGuideView.onGuideListener listener) {
        firstSlideGuideView.checkShow(slide, avatar, listener);
    }

    public void checkDanMuGuide(View view, int offsetX, int offsetY) {
        danMuGuideView.check(view, offsetX, offsetY);
    }

    @OnClick(R.id.tab_postTrends)
    public void onPostTrendsClick() {
        if (UserUtil.getLogin()) {
            ActionHelper.afterLogin(self, ActionHelper.LOGIN_ACTION_POST_TRENDS);
        } else {
            ActionHelper.login(self, ActionHelper.LOGIN_ACTION_POST_TRENDS);
        }
    }

    /**
     * Shows the first-install ad on the first launch and the daily ad otherwise, then checks for
     * a new version.
     */
    @Override
    public void getBannerSuccess(AdEntity entity) {
        if (entity != null && entity.getData() != null && !isFinishing()) {
            boolean firstLaunch = SPUtil.getInt("sp_first_install_count", 0) <= 1;
            List<BannerEntity.DataBean.ListBean> list = firstLaunch ? entity.getData().getFirst_install() : entity.getData().getEveryday();
            if (list != null && !list.isEmpty()) {
                final BannerEntity.DataBean.ListBean banner = list.get(0);
                new MainBannerDialog(self).show(banner, new MainBannerDialog.onItemClickListener() {
                    @Override
                    public void onImageClick() {
                        BannerActionHelper.startAction(self, banner);
                    }
                });
            }
        }
        checkVer();
    }

    @Override
    public void checkVer() {
        AppVerHelper.getInstance().checkVer(self);
    }

    @Override
    public void onBackPressed() {
        if (mainKeyboard.getVisibility() == View.VISIBLE) {
            mainKeyboard.hideAll();
            groupParent.setVisibility(View.VISIBLE);
            return;
        }
        // The home screen goes to the background instead of closing.
        moveTaskToBack(true);
    }

    @Override
    protected void onDestroy() {
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }
}
