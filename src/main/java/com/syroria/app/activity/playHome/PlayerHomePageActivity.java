/*
 * Shows one user's profile page: a header with the user's details above a paged list of their
 * posts, each with praise and comment threads. init reads the user id and entry mode from the
 * intent and asks the presenter for page 1. The presenter calls back into getPlayerSuccess, which
 * rebuilds the header, toolbar, bottom bar and list on page 1 and appends on later pages. Comment,
 * praise, delete, flower and friend actions go through the presenter, whose success callbacks
 * patch currentList and usually reload page 1. EventBus events from other screens also trigger
 * reloads.
 */
package com.syroria.app.activity.playHome;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.buyZB.BuyZhuoBiActivity;
import com.syroria.app.activity.perfectUserInfo.PerfectUserInfoActivity;
import com.syroria.app.activity.picSelect.PicPreviewActivity;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.activity.playHome.version2.PlayerHomeActivity;
import com.syroria.app.activity.playerPostDetail.PlayerPostDetailActivity;
import com.syroria.app.activity.tag.LabelActivity;
import com.syroria.app.callback.BaseCallBack;
import com.syroria.app.dialog.CustomDialog;
import com.syroria.app.dialog.PlayerHomeDialog;
import com.syroria.app.dialog.SendFlowerDialog;
import com.syroria.app.dialog.TAInfoDialog;
import com.syroria.app.entity.APIEntity;
import com.syroria.app.entity.ImageEntity;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.entity.TrendsCommentEntity;
import com.syroria.app.entity.TrendsRoleEntity;
import com.syroria.app.entity.UserInfoEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.im.acitivity.chatting.ChattingActivity;
import com.syroria.app.listener.BaseListener;
import com.syroria.app.presenter.IBasePresenter;
import com.syroria.app.presenter.ViewConfig;
import com.syroria.app.utils.CommentUtil;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.EmojiKeyBoardView;
import com.syroria.app.widget.EmojiKeyboardLayout;
import com.syroria.app.widget.PullRefreshListView4MVP;
import com.syroria.app.widget.SteepToolBar;
import com.syroria.app.widget.ToolBar;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.List;

/**
 * 玩家主页
 */
@Deprecated
public class PlayerHomePageActivity extends ExtraBaseActivity<IPlayerHomePresenter> implements IPlayerHomeView,
        PullRefreshListView4MVP.IXListViewListener,
        PullRefreshListView4MVP.pullListMVPScrollListener,
        PlayerHomeAdapter.onItemClickListener,
        PullRefreshListView4MVP.PullAttachListener {
    /**
     * Header view that goes above the post list; it is also told about drag progress through
     * changeAlpha.
     */
    private PlayerHomeHeadHolder homeHeadHolder;

    @BindView(R.id.player_home_list_view)
    PullRefreshListView4MVP playerHomeListView;
    /**
     * Last page-1 response. It stays null until the first successful load, so the button handlers
     * guard against null before reading it.
     */
    private PlayerHomeEntity entity;
    private String userId;
    /**
     * Paging cursor sent to getPlayerData. It is empty for page 1; onLoadMore sets it to the
     * addtime of the last loaded post.
     */
    private String last_id = "";
    private SteepToolBar steepToolBar;
    /**
     * Comment being replied to. onMsgItemTagClick sets it, and sendComment4CommentSuccess reads
     * its nickname and uid.
     */
    private TrendsCommentEntity.ListBean commentChildEntity;
    private PlayerHomeAdapter adapter;
    @BindView(R.id.emoji_keyboard)
    EmojiKeyBoardView emojiKeyboard;
    @BindView(R.id.emoji_layout)
    EmojiKeyboardLayout emojiLayout;
    /**
     * When true, the next successful load scrolls the list back to the first row and then clears
     * the flag.
     */
    private boolean top = false;
    @BindView(R.id.send_layout)
    LinearLayout sendLayout;
    /**
     * True when the keyboard is composing a comment on a post itself, sent with an empty comment
     * id. False when it is a reply to the comment in comment_id.
     */
    private boolean onlyComment = false;
    @BindView(R.id.fragment_friend_child_top_btn)
    ImageView fragmentFriendChildTopBtn;
    SendFlowerDialog sendFlowerDialog;
    TAInfoDialog taInfoDialog;
    private String comment_id;
    /**
     * Post that the pending comment or reply belongs to, and its index in currentList. Both are
     * set before the keyboard is shown.
     */
    private PlayerHomeEntity.DataBean.DynamicBean.ListBeanX currentCommentEntity;
    private int currentCommentPosition;
    /**
     * Post list that the adapter was built from. Page-1 reloads refill it in place instead of
     * assigning a new list.
     */
    private List<PlayerHomeEntity.DataBean.DynamicBean.ListBeanX> currentList;
    @BindView(R.id.holder_player_sendMsg_iv)
    ImageView holderPlayerSendBtn;
    @BindView(R.id.holder_player_sendMsg_tv)
    TextView holderPlayerSendTv;
    @BindView(R.id.holder_player_appoint_ll)
    LinearLayout holderPlayerAppointLL;
    /**
     * Taken from the last page-1 response ("1" means friend). The toolbar menu reads it when it is
     * opened.
     */
    private boolean isFriend;
    private float det_y;
    /**
     * Drag origin for onMove. START_Y_INIT is the "no drag yet" marker that onMoveUp restores.
     */
    private float start_y = -10000;
    public static final int START_Y_INIT = -10000;
    public static final String WAYS = "ways";
    public static final String USER_ID = "user_id";
    /**
     * Value of the WAYS extra that marks an entry from a game. In that mode most list interactions
     * only show a toast.
     */
    public static final int GAME = 1000;
    private int ways;

    /**
     * Builds an intent that carries only the target user id under USER_ID.
     */
    public static Intent createIntent(String uid) {
        Intent intent = new Intent();
        intent.putExtra(PlayerHomePageActivity.USER_ID, uid);
        return intent;
    }

    public static void start(Context context, String uid) {
        // Opens the newer PlayerHomeActivity with the same user-id extra, not this activity.
        PlayerHomeActivity.start(context, createIntent(uid), PlayerHomeActivity.class);
        Intent intent = new Intent();
        intent.putExtra(PlayerHomePageActivity.USER_ID, uid);
    }

    /**
     * Events that only need fresh data reload page 1. The second group also scrolls to the top
     * once the data arrives. add_friend_notify_ui does the same, but only when its value matches
     * the shown user id.
     */
    @Subscribe
    public void onEvent(BaseEvent event) {
        if (event.getEvent().equals("delete_trends_success")
                || event.getEvent().equals("add_friend_notify_all")
                || event.getEvent().equals("record_voice_complete")
                || event.getEvent().equals("player_home_delete_friend")
                || event.getEvent().equals("go_fans_activity")
                ) {
            onRefresh();
        } else if (event.getEvent().equals("login_success")
                || event.getEvent().equals("send_trends_success")
                || event.getEvent().equals("add_black_list")
                || event.getEvent().equals("add_friend_notify_top")
                || event.getEvent().equals("add_friend_by_other")
                || event.getEvent().equals("edit_user_info")
                ) {
            top = true;
            onRefresh();
        } else if (event.getEvent().equals("praise_trends")) {
            notifyPraise(event.getValue());
        } else if (event.getEvent().equals("add_friend_notify_ui")) {
            if (userId.equals(event.getValue())) {
                top = true;
                onRefresh();
            }
        } else if (event.getEvent().equals("buy_coin_success")
                || event.getEvent().equals("wx_pay_success")
                || event.getEvent().equals("qq_pay_success")) {
            // After any coin purchase, the cached user info is reloaded so the flower dialog can
            // check the new balance. The dialog is reopened only if it was created earlier.
            UserUtil.refreshUserInfo(new BaseCallBack<UserInfoEntity>() {
                @Override
                public void onSuccess(UserInfoEntity entity) {
                    if (sendFlowerDialog != null) {
                        showSendDialog();
                    }
                }
            }, null);
        }
    }

    /**
     * Updates a praised post locally. It finds the first item whose content id matches, marks it
     * praised, and raises the string count by one ("7" becomes "8"). A non-numeric count makes
     * Integer.valueOf throw NumberFormatException.
     */
    private void notifyPraise(String id) {
        for (int i = 0; i < currentList.size(); i++) {
            PlayerHomeEntity.DataBean.DynamicBean.ListBeanX item = currentList.get(i);
            if (item.getContent().getId().equals(id)) {
                int praiseNum = Integer.valueOf(item.getContent().getPraise_num()) + 1;
                item.getContent().setIs_praise(true);
                item.getContent().setPraise_num("" + praiseNum);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * The user id must be read before the header holder, list and toolbar are set up, because each
     * of them checks whether the page belongs to the signed-in user.
     */
    @Override
    protected void init() {
        ways = getIntent().getIntExtra(WAYS, 0);
        UmengUtil.playerHomeClick();
        userId = getIntent().getStringExtra(USER_ID);
        homeHeadHolder = new PlayerHomeHeadHolder(self, presenter);
        homeHeadHolder.setIntent(getIntent());

        initListView();
        initToolBarAndLayout();
        presenter.getPlayerData(userId, last_id);
        initEmojiLayout();
    }

    /**
     * On another user's page the list uses pull-attach, which reports drags to onMove and
     * onMoveUp. On the user's own page it uses ordinary pull-to-refresh instead. Load-more starts
     * enabled; getPlayerSuccess turns it off when page 1 is empty.
     */
    private void initListView() {
        playerHomeListView.addHeaderView(homeHeadHolder.getContentView());
        playerHomeListView.setPullLoadEnable(true);
        playerHomeListView.setFootBaseHeight(UiUtil.dp2Px(50));
        if (!UserUtil.isSelf(userId)) {
            playerHomeListView.setPullAttach(true);
            playerHomeListView.setPullAttachListener(this);
        } else {
            playerHomeListView.setPullRefreshEnable(true);
        }
        playerHomeListView.setXListViewListener(this);
        playerHomeListView.setPullListMVPScrollListener(this);
    }

    private void initEmojiLayout() {
        emojiKeyboard.setEmojiKeyboardListener(new EmojiKeyBoardView.KeyboardListener() {
            @Override
            public void onSendClick() {
                // Empty text and incomplete profiles stop here. Otherwise onlyComment decides
                // between a direct post comment (empty comment id) and a reply to comment_id. In
                // both cases currentCommentEntity must already have been set by a click handler.
                String content = emojiKeyboard.getEditText().getText().toString();
                if (content.length() == 0) {
                    ToastUtil.show(R.string.friend_circle_keyboard_content_empty);
                    return;
                }
                if (!UserUtil.getInfoComplete()) {
                    login();
                    return;
                }
                if (onlyComment) {
                    presenter.comment(currentCommentEntity.getContent().getId(),
                            "", content);
                } else {
                    presenter.comment(currentCommentEntity.getContent().getId(),
                            comment_id, content);
                }
            }

            @Override
            public void onKeyboardShowOrHide(boolean isKeyboardShow) {
                // Only on another user's loaded page is the bottom send bar hidden while the
                // keyboard is up and shown again when it closes. The inner if has no braces, so it
                // runs only when this condition holds.
                if (entity != null&&!UserUtil.isSelf(entity.getData().getUid()))
                if (isKeyboardShow) {
                    sendLayout.setVisibility(View.INVISIBLE);
                } else {
                    sendLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        emojiLayout.bindEmojiKeyboard(emojiKeyboard);
        emojiLayout.setOnViewTouchListener(new PullRefreshListView4MVP.onViewTouchListener() {
            @Override
            public void onTouchDown() {
                // A tap outside the keyboard closes it and restores the default hint. Post-comment
                // mode survives only if it was already on and some text was typed; every other
                // case switches to reply mode.
                emojiKeyboard.setHint("说说你的想法吧");
                emojiKeyboard.hideAll();
                if (onlyComment) {
                    if (emojiKeyboard.getInputText().length()>0) {
                        onlyComment = true;
                    }else {
                        onlyComment = false;
                    }

                } else {
                    onlyComment = false;
                }
            }
        });
    }

    /**
     * Safe to call more than once: the toolbar and its "more" menu are built only on the first
     * call. Later calls just reapply the own-page versus other-page visibility of the menu button
     * and the send bar.
     */
    private void initToolBarAndLayout() {
        if (steepToolBar == null) {
            steepToolBar = new SteepToolBar(self);
            steepToolBar.setOnListScrollColor(getResources().getColor(R.color.white));
            steepToolBar.setTitle("");
            steepToolBar.getBackButton().setImageResource(R.mipmap.back_white);
            steepToolBar.setRightImageBtn(R.mipmap.more_white, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The menu dialog is created on each tap with the current isFriend value. Its
                    // callbacks block the user or delete the friend through the presenter.
                    new PlayerHomeDialog(self, isFriend, new PlayerHomeDialog.PlayerHomeDialogListener() {
                        @Override
                        public void addBlack() {
                            presenter.addBlack(userId);
                        }

                        @Override
                        public void deleteFriend() {
                            presenter.deleteFriend(userId);
                        }
                    });
                }
            });
        }
        steepToolBar.getCustomActionbarParent().setVisibility(View.VISIBLE);
        if (UserUtil.isSelf(userId)) {
            steepToolBar.setRightImageBtnVisibility(View.GONE);
            sendLayout.setVisibility(View.GONE);
        } else {
            sendLayout.setVisibility(View.VISIBLE);
            steepToolBar.setRightImageBtnVisibility(View.VISIBLE);
        }
    }

    @Override
    protected IPlayerHomePresenter getPresenter() {
        return new PlayerHomePresenterImpl(this);
    }

    @Override
    protected ToolBar.ToolBarConfig getToolBarConfig() {
        return new ToolBar.ToolBarConfig().setSteepToolBar(steepToolBar).setHasSteepTheme(true);
    }

    @Override
    public PullRefreshListView4MVP getListView() {
        return playerHomeListView;
    }

    @Override
    public void getPlayerSuccess(PlayerHomeEntity entity) {
        // A blocked user gets the blocked screen, and the header and list are left untouched.
        PlayerHomeEntity.DataBean data = entity.getData();
        if ("1".equals(data.getIsBlack())) {
            setBlackUI(data.getNickname());
            return;
        }
        // Page 1 replaces everything: header, friend flag, toolbar title and layout, list mode,
        // and the bottom bar. Any other page number only appends posts.
        if (presenter.getPage() == 1) {
            homeHeadHolder.refreshView(entity);
            //记录获取的实体对象
            this.entity = entity;
            //判断是否是好友
            isFriend = entity.getData().getIsFriend().equals("1");
            steepToolBar.setOnListScrollTitle(entity.getData().getNickname());
            initToolBarAndLayout();
            if (!UserUtil.isSelf(userId)) {
                playerHomeListView.setPullAttach(true);
                playerHomeListView.setPullAttachListener(this);
            } else {
                playerHomeListView.setPullAttach(false);
                playerHomeListView.setXListViewListener(this);
                playerHomeListView.setPullRefreshEnable(true);
            }
            // The bottom bar shows "send message" plus the appointment button for friends, and
            // "add friend" without that button for everyone else.
            if (entity.getData().getIsFriend().equals("1")) {
                holderPlayerSendBtn.setImageResource(R.mipmap.player_home_send_message);
                holderPlayerSendTv.setText("发消息");
                holderPlayerAppointLL.setVisibility(View.VISIBLE);
            } else {
                holderPlayerSendBtn.setImageResource(R.mipmap.player_home_add_friend);
                holderPlayerSendTv.setText("加好友");
                holderPlayerAppointLL.setVisibility(View.GONE);
            }
            // Entered from a game on someone else's page: friends get the menu but no send bar,
            // and non-friends get the send bar but no menu. This overrides what
            // initToolBarAndLayout just set.
            if (ways == GAME && !UserUtil.isSelf(this.entity.getData().getUid())) {
                if (data.getIsFriend().equals("1")) {
                    steepToolBar.setRightImageBtnVisibility(View.VISIBLE);
                    sendLayout.setVisibility(View.GONE);
                } else {
                    steepToolBar.setRightImageBtnVisibility(View.GONE);
                    sendLayout.setVisibility(View.VISIBLE);
                }
            }
            // An empty first page turns off load-more, so onLoadMore is not reached with an empty
            // list from here.
            if (entity.getData().getDynamic().getList().size() == 0) {
                playerHomeListView.setPullLoadEnable(false);
            } else {
                playerHomeListView.setPullLoadEnable(true);
            }

            // The adapter is created on the first load only. Later page-1 loads clear and refill
            // the same list, then reset the adapter's comment cache before redrawing.
            if (adapter == null) {
                currentList = entity.getData().getDynamic().getList();
                adapter = new PlayerHomeAdapter(self, currentList);
                adapter.setOnMsgItemCLickListener(this);
                playerHomeListView.setAdapter(adapter);
            } else {
                currentList.clear();
                currentList.addAll(entity.getData().getDynamic().getList());
                adapter.initCacheComment();
                adapter.notifyDataSetChanged();
            }
        } else {
            currentList.addAll(data.getDynamic().getList());
            adapter.notifyDataSetChanged();
        }
        if (top) {
            playerHomeListView.setSelection(0);
            top = false;
        }
        playerHomeListView.resetStatus();
    }

    /**
     * Shows the blocked placeholder, hides the menu button, and pins the toolbar fully opaque with
     * the nickname and a dark back arrow. This undoes the transparent scroll-driven style.
     */
    private void setBlackUI(String nickname) {
        showNoData(R.mipmap.playerhome_black_default, R.string.holder_playerHome_black_default);
        steepToolBar.getRightImageBtn().setVisibility(View.GONE);
        steepToolBar.getCustomActionbarParent().getBackground().setAlpha(255);
        steepToolBar.getCustomActionbarTitle().setText(nickname);
        steepToolBar.getCustomActionbarTitle().setAlpha(1.0F);
        steepToolBar.getBackButton().setImageResource(R.mipmap.back);
    }

    /**
     * Reloads this page and also broadcasts the removed uid, so other screens can update.
     */
    @Override
    public void deleteFriendSuccess(String uid) {
        onRefresh();
        BaseEvent event = new BaseEvent("player_home_delete_friend");
        event.setValue(uid);
        EventBus.getDefault().post(event);
    }

    @Override
    public void addFriendSuccess() {
        // Broadcasts the shown user id. This activity's own onEvent also reloads on
        // add_friend_notify_all.
        BaseEvent event = new BaseEvent("add_friend_notify_all");
        event.setValue(userId);
        EventBus.getDefault().post(event);
    }

    @Override
    public void showEmptyView() {
        showNoData(R.mipmap.bg_trends_empty, "该用户不存在");
    }

    /**
     * The praise count is not changed here. It is updated by the praise_trends event, which
     * onEvent passes to notifyPraise, and then page 1 is reloaded.
     */
    @Override
    public void praiseTrendsSuccess(String trendsId, int position) {
        BaseEvent event = new BaseEvent("praise_trends");
        event.setValue(trendsId);
        EventBus.getDefault().post(event);
        onRefresh();
    }

    /**
     * Removes the post at the given index. If that was the last post, page 1 is reloaded.
     */
    @Override
    public void deleteTrendsSuccess(int position) {
        currentList.remove(position);
        adapter.notifyDataSetChanged();
        if (currentList.size() == 0) {
            onRefresh();
        }
    }

    @Override
    public void sendComment4DynamicSuccess(String content, String extra) {
        //构造自己评论对象
        TrendsCommentEntity.ListBean tempBean = CommentUtil.createTempCommentBean4Trends(content, extra);
        // The new comment goes at the head of the post's comment list. When the list already held
        // five or more entries, the adapter is also told which post changed through
        // setTargetCommentNum.
        List<TrendsCommentEntity.ListBean> list = currentCommentEntity.getComment().getList();
        if (list.size() >= 5) {
            list.add(0, tempBean);
            adapter.setTargetCommentNum(currentCommentPosition);
        } else {
            list.add(0, tempBean);

        }
        emojiKeyboard.clearInputText();
        emojiKeyboard.hideAll();
        TrendsRoleEntity content1 = currentCommentEntity.getContent();
        // The post's string comment count goes up by one, for example "4" to "5", before redrawing
        // and reloading page 1.
        int comment_num = Integer.valueOf(content1.getComment_num());
        comment_num++;
        content1.setComment_num("" + comment_num);
        adapter.notifyDataSetChanged();
        onRefresh();
    }

    @Override
    public void sendComment4CommentSuccess(String content, String extra) {
        // The new reply is appended at the end of the list, using the replied comment's nickname
        // and uid. Unlike a post comment, it leaves the post's comment count unchanged.
        List<TrendsCommentEntity.ListBean> list = currentCommentEntity.getComment().getList();

        TrendsCommentEntity.ListBean tempBean = CommentUtil.createTempCommentBean4Comment(content, commentChildEntity.getNickname(), commentChildEntity.getUid(), extra);
        if (list.size() >= 5) {
            list.add(tempBean);
            adapter.setTargetCommentNum(currentCommentPosition);
        } else {
            list.add(tempBean);
        }
        emojiKeyboard.clearInputText();
        emojiKeyboard.hideAll();
        adapter.notifyDataSetChanged();
        onRefresh();
    }

    @Override
    public void showSendDialog() {
        // The dialog is built once, with the nickname from the current entity, so entity must
        // already be loaded. Later calls just show it again.
        if (sendFlowerDialog == null) {
            sendFlowerDialog = new SendFlowerDialog(self, entity.getData().getNickname(),
                    new SendFlowerDialog.SendFlowerListener() {
                        @Override
                        public void sendFlower(int num) {
                            // Compares the cached coin balance with the flower count. With a
                            // balance of "5" and num 10, a prompt to buy coins appears instead of
                            // a send request. The buy button opens the coin shop and closes both
                            // dialogs.
                            if (Integer.parseInt(UserUtil.getCoin()) < num) {
                                final CustomDialog dialog = new CustomDialog(self);
                                dialog.showCusDialog(null, "你的金币不够买花啦，赶紧去充值~", "放弃赠送", "买金币");
                                dialog.getCancelBtn().setTextColor(Color.parseColor("#babcc8"));
                                dialog.setConfirmClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        BuyZhuoBiActivity.start(self, BuyZhuoBiActivity.class);
                                        dialog.dismiss();
                                        sendFlowerDialog.dismiss();
                                    }
                                });
                            } else {
                                presenter.sendFlower(num, entity.getData().getUid());
                            }
                            LogUtil.i(TAG, "num==" + num);
                        }
                    });
        }
        sendFlowerDialog.show();
    }

    @Override
    public void sendFlowerSuccess() {
        // After a gift, the dialog closes, page 1 reloads and the cached user info is refreshed.
        sendFlowerDialog.dismiss();
        ToastUtil.show("赠送成功");
        onRefresh();
        UserUtil.refreshUserInfo();
    }

    @Override
    public void addBlackSuccess() {
        // Switches to the blocked screen at once, using the nickname from the last loaded page.
        setBlackUI(entity.getData().getNickname());
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 with an empty cursor. The presenter null check lets event handlers call
        // this before the presenter exists.
        if (presenter != null) {
            presenter.setPage(1);
            last_id = "";
            presenter.getPlayerData(userId, last_id);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page, using the last loaded post's addtime as the cursor. When the
        // presenter reports no next page, the footer shows "no more" instead.
        if (presenter.hasNext()) {
            presenter.setPage(presenter.getPage() + 1);
            last_id = currentList.get(currentList.size() - 1).getContent().getAddtime();
            presenter.getPlayerData(userId, last_id);
        } else {
            playerHomeListView.setFootNoMore();
        }

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Passes scrolling on to the toolbar so it can fade in. The back-to-top button appears
        // once the first visible row index exceeds btnTopCountView.
        steepToolBar.onScroll(view, firstVisibleItem, 0.5f);

        if (playerHomeListView.getFirstVisiblePosition() > btnTopCountView) {
            fragmentFriendChildTopBtn.setVisibility(View.VISIBLE);
        } else {
            fragmentFriendChildTopBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMsgItemTagClick(int tagPotition, String name, TrendsCommentEntity.ListBean listBean, int listSize, int position, int currentCommentPosition) {
        // Game mode, logged-out users and incomplete profiles are stopped first. Then the comment
        // at position in the post at currentCommentPosition becomes the reply target.
        if (ways == GAME) {
            ToastUtil.show("游戏中无法操作");
            return;
        }
        if (!UserUtil.getLogin()) {
            login();
            return;
        }
        if (!UserUtil.getInfoComplete()) {
            PerfectUserInfoActivity.start(self, PerfectUserInfoActivity.class);
            return;
        }
        currentCommentEntity = currentList.get(currentCommentPosition);
        this.currentCommentPosition = currentCommentPosition;
        commentChildEntity = currentCommentEntity.getComment().getList().get(position);

        // Tapping the last tag of someone else's comment opens the keyboard in reply mode and
        // stores that comment's id.
        if (tagPotition + 1 == listSize && !UserUtil.getUid().equals(commentChildEntity.getUid())) {
            //对评论回复进行回复
            showSoftInput(false, "@" + commentChildEntity.getNickname());
            comment_id = commentChildEntity.getId();
        } else {
            // Any other tag opens a profile. With two tags, tag 0 opens the commenter's page. With
            // three tags, tag 0 opens the commenter's page and tag 1 opens uidTo's page. Other
            // combinations do nothing.
            if (listSize == 2 && tagPotition == 0) {
                //跳转到对方主页
                String uid = commentChildEntity.getUid();
                PlayerActivity.start(self, uid);
            } else if (listSize == 3) {
                if (tagPotition == 0) {
                    //跳转到对方主页
                    String uid = commentChildEntity.getUid();
                    PlayerActivity.start(self, uid);
                } else if (tagPotition == 1) {
                    //跳转到对方主页
                    String uid = commentChildEntity.getUidTo();
                    PlayerActivity.start(self, uid);
                }
            }
        }
    }

    /**
     * Both branches set the hint. They differ only in the mode flag. The old input is cleared
     * before the keyboard opens.
     */
    private void showSoftInput(boolean isOnly, String hint) {
        if (isOnly) {
            onlyComment = true;
            emojiKeyboard.setHint(hint);
        } else {
            onlyComment = false;
            emojiKeyboard.setHint(hint);
        }
        emojiKeyboard.clearInputText();
        emojiKeyboard.showKeyBoard();
    }

    @Override
    public void onMsgItemTagLongClick(final TrendsCommentEntity.ListBean listBean, final int position, final int listPosition) {
        if (ways == GAME) {
            ToastUtil.show("游戏中无法操作");
            return;
        }
        // Entries with id "-999" ignore long presses. Only the signed-in user's own comments can
        // be deleted.
        if (listBean.getId().equals("-999")) {
            return;
        }
        if (listBean.getUid().equals(UserUtil.getUid())) {
            final CustomDialog dialog = new CustomDialog(self);
            String way = "评论";
            // A comment counts as a reply when uidTo is present, non-empty and differs from uid.
            // The prompt wording depends on this.
            if (listBean.getUidTo() != null && !listBean.getUidTo().equals("") && !listBean.getUid().equals(listBean.getUidTo())) {
                way = "回复";
            }
            dialog.showCusDialog(null, "是否删除此条" + way + "？", "取消", "确定");
            final String finalWay = way;
            dialog.setConfirmClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // The delete request is sent, and the entry is removed locally at once without
                    // waiting for a result. The post's comment count drops by one only for a plain
                    // comment, not for a reply.
                    presenter.deleteComment(listBean.getId());

                    PlayerHomeEntity.DataBean.DynamicBean.ListBeanX x = currentList.get(listPosition);
                    x.getComment().getList().remove(position);
                    if (finalWay.equals("评论")) {
                        int comment_num = Integer.valueOf(x.getContent().getComment_num()) - 1;
                        x.getContent().setComment_num("" + comment_num);
                    }
                    adapter.removeTargetCommentNum(listPosition);
                    adapter.notifyDataSetChanged();
                }
            });
        }


    }

    @Override
    public void onAvatarRlClick(int position, PlayerHomeEntity.DataBean.DynamicBean.ListBeanX item) {
        if (ways == GAME) {
            ToastUtil.show("游戏中无法操作");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("id", item.getContent().getId());
        PlayerPostDetailActivity.start(self, intent, PlayerPostDetailActivity.class);
    }

    @Override
    public void onItemContentClick(int position, PlayerHomeEntity.DataBean.DynamicBean.ListBeanX item) {
        if (ways == GAME) {
            ToastUtil.show("游戏中无法操作");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("id", item.getContent().getId());
        PlayerPostDetailActivity.start(self, intent, PlayerPostDetailActivity.class);
    }

    @Override
    public void onAvatarClick(int position, PlayerHomeEntity.DataBean.DynamicBean.ListBeanX item) {
        if (ways == GAME) {
            ToastUtil.show("游戏中无法操作");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("id", item.getContent().getId());
        PlayerPostDetailActivity.start(self, intent, PlayerPostDetailActivity.class);
    }

    @Override
    public void onImageClick(String uid, int position, List<String> picList, List<String> thumbList) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putBoolean("has_edit", false);
        bundle.putBoolean("from_local", false);
        bundle.putString("pic_list", JsonParser.objectToString(new ImageEntity(ImageEntity.getPreviewImages(picList))));
        String thumbJson = JsonParser.objectToString(new ImageEntity(ImageEntity.getPreviewImages(thumbList)));
        LogUtil.i(TAG, "thumb:" + thumbList.size());
        bundle.putString("thumb_list", thumbJson);
        PicPreviewActivity.start(self, bundle, true);

    }


    @Override
    public void onTrendsLikeClick(String trendsId, int position) {
        if (ways == GAME) {
            ToastUtil.show("游戏中无法操作");
            return;
        }
        if (!UserUtil.getLogin()) {
            login();
            return;
        }
        // The praise request runs without any loading indicator, so the list does not flash.
        presenter.setViewConfigModel(ViewConfig.Model.SHOW_NOTHING);
        presenter.praiseTrends(trendsId, position);

    }

    @Override
    public void onCommentClick(TrendsRoleEntity entity, int currentCommentPosition) {
        if (ways == GAME) {
            ToastUtil.show("游戏中无法操作");
            return;
        }
        if (!UserUtil.getLogin()) {
            login();
            return;
        }
        if (!UserUtil.getInfoComplete()) {
            PerfectUserInfoActivity.start(self, PerfectUserInfoActivity.class);
            return;
        }
        // Opens the keyboard for a direct comment on the post at currentCommentPosition and
        // remembers that post for onSendClick.
        showSoftInput(true, "说说你的想法吧");
        currentCommentEntity = currentList.get(currentCommentPosition);
        this.currentCommentPosition = currentCommentPosition;

    }

    @Override
    public void onDeleteTrendsClick(final String trends_id, final int position) {
        if (!UserUtil.getLogin()) {
            login();
            return;
        }

        // The post is deleted only after confirmation. deleteTrendsSuccess later removes it from
        // the list by the same position.
        final CustomDialog dialog = new CustomDialog(self);
        dialog.showCusDialog(null, "确定要删除此条动态吗？", "取消", "确定");
        dialog.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                presenter.deleteTrends(trends_id, position);
            }
        });

    }

    @Override
    public void onAddFriendClick(int position, PlayerHomeEntity.DataBean.DynamicBean.ListBeanX item) {
        // Unlike the other list handlers, this one does not check game mode or login. It only
        // requires a complete profile before sending a friend request to the post's author.
        if (!UserUtil.getInfoComplete()) {
            PerfectUserInfoActivity.start(self, PerfectUserInfoActivity.class);
            return;
        }
        presenter.addFriend(item.getContent().getUid());
    }

    @Override
    public void onNickNameClick(int position, final PlayerHomeEntity.DataBean.DynamicBean.ListBeanX item) {
        if (ways == GAME) {
            ToastUtil.show("游戏中无法操作");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("id", item.getContent().getId());
        PlayerPostDetailActivity.start(self, intent, PlayerPostDetailActivity.class);
    }

    @Override
    public void onLabelClick(int position, PlayerHomeEntity.DataBean.DynamicBean.ListBeanX item) {
        if (ways == GAME) {
            ToastUtil.show("游戏中无法操作");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("label_id", item.getContent().getLabel_id());
        LabelActivity.start(self, intent, LabelActivity.class);
    }

    @OnClick(R.id.fragment_friend_child_top_btn)
    public void onViewClicked() {
        // Scrolls back to the first row, the header.
        playerHomeListView.setSelection(0);
    }

    @OnClick(R.id.holder_player_appoint_ll)
    public void onHolderPlayerAppointBtnClicked() {
        // Does nothing until the first page has loaded.
        if (entity == null) {
            LogUtil.i(TAG, "entity==null");
            return;
        }
        //跳转聊天 action=1是预约
        Intent intent = new Intent();
        intent.putExtra("friend_name", entity.getData().getNickname());
        intent.putExtra("friend_uid", entity.getData().getUid());
        intent.putExtra("action", 1);
        ChattingActivity.start(self, intent, ChattingActivity.class);
        UmengUtil.playerHomeAppiontClick();
    }

    @OnClick(R.id.holder_player_sendMsg_iv)
    void onHolderPlayerSendBtn() {
        if (entity == null) {
            LogUtil.i(TAG, "entity==null");
            return;
        }
        // Friends go straight to chat. Others must be logged in (login goes through the presenter)
        // and have a complete profile before a friend request is sent.
        if (entity.getData().getIsFriend().equals("1")) {
            ChattingActivity.start(self, entity.getData().getUid(), entity.getData().getNickname());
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
            presenter.addFriend(entity.getData().getUid());
            UmengUtil.playerHomeAddFriendClick();
        }

    }


    @Override
    protected void onPause() {
        super.onPause();
        // The header holder is told to release its resources every time the activity pauses, not
        // only when it is destroyed.
        homeHeadHolder.onDestroy();
    }

    @Override
    public void onMove(float y) {
        // y is shifted by 300, and the first value of a drag becomes its origin. The fade is the
        // distance dragged divided by 400. For example, a first y of 100 sets start_y to 400; a
        // later y of 300 gives det_y 200 and alpha 0.5.
        float abs_y = y + 300;
        LogUtil.i(TAG, "onMove.abs_y==" + abs_y);
        if (start_y == START_Y_INIT) {
            start_y = abs_y;
        }
        det_y = abs_y - start_y;
        float alpha = det_y / 400;

        homeHeadHolder.changeAlpha(alpha);

    }

    @Override
    public void onMoveUp() {
        // A drag of at least 400 opens the user info dialog. It is created on first use and only
        // reshown when not already visible. Every release then resets the distance, header alpha
        // and drag origin.
        if (det_y >= 400 && entity != null) {
            if (taInfoDialog == null) {
                taInfoDialog = new TAInfoDialog(self, entity.getData());
                taInfoDialog.startAnimation();
            } else {
                if (!taInfoDialog.isShowing()) {
                    taInfoDialog.show();
                    taInfoDialog.startAnimation();
                }
            }


        }
        det_y = 0;
        homeHeadHolder.changeAlpha(0f);
        start_y = START_Y_INIT;
    }

    @Override
    public void showNoWifi(APIEntity entity, IBasePresenter presenter, BaseListener listener) {
        super.showNoWifi(entity, presenter, listener);
        // The toolbar bar is hidden while the no-network view is shown.
        steepToolBar.getCustomActionbarParent().setVisibility(View.INVISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_player_home_page;
    }

    @Override
    protected boolean supportEventBus() {
        // Returning true asks the base activity to deliver EventBus events to onEvent.
        return true;
    }

}
