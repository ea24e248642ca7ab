/*
 * Shows one user's posts in a paged, pull-to-refresh list inside PlayerHomeActivity and routes
 * each row action (comment, reply, like, flower, collect, delete, open detail, profile, label or
 * image) to the presenter or to another screen. getListAPI loads page one with an empty cursor.
 * onLoadMore asks for the next page using the last row's addtime as the cursor, and
 * getDynamicListSuccess either replaces or appends the adapter's list. The comment keyboard
 * belongs to the activity: showSoftInput sets onlyComment and INPUT_ACTION to 101, and the
 * keyboard's send callback then reads currentCommentEntity and comment_id, which onCommentClick or
 * onMsgItemTagClick set beforehand. Success callbacks edit the adapter's model objects in place
 * and post BaseEvents, and onEvent applies such events, including ones from other screens, to keep
 * rows in sync.
 */
package com.syroria.app.activity.playHome.version2.playerDynamic;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.perfectUserInfo.PerfectUserInfoActivity;
import com.syroria.app.activity.picSelect.PicPreviewActivity;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.activity.playHome.version2.PlayerHomeActivity;
import com.syroria.app.activity.playerPostDetail.PlayerPostDetailActivity;
import com.syroria.app.activity.postTrends.PostTrendsActivity;
import com.syroria.app.activity.tag.LabelActivity;
import com.syroria.app.dialog.CollectPopWindow;
import com.syroria.app.dialog.CustomDialog;
import com.syroria.app.dialog.TrendsSendFlowerDialog;
import com.syroria.app.entity.ImageEntity;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.entity.TrendsCommentEntity;
import com.syroria.app.entity.TrendsRoleEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.fragment.BaseFragment;
import com.syroria.app.presenter.ViewConfig;
import com.syroria.app.utils.CommentUtil;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.EmojiKeyBoardView;
import com.syroria.app.widget.LoadMoreRecyclerView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, the adapter's row-click listener and the list's load-more
 * listener, so network results and row events all come back to this one object.
 */
public class PlayerDynamicFragment extends BaseFragment<IPlayerDynamicFragmentPresenter>
        implements IPlayerDynamicFragmentView,
        LoadMoreRecyclerView.onLoadMoreListener,
        PlayerDynamicAdapter.onItemClickListener {

    public static final String TYPE = "label_type";
    private PlayerDynamicAdapter adapter;
    private EmojiKeyBoardView emojiKeyboard;
    /**
     * Paging cursor sent with each list request: empty for page one, otherwise the addtime of the
     * last row already shown.
     */
    private String last_id = "";
    /**
     * When true, the next page-one result scrolls the list back to position 0 and resets this flag
     * to false.
     */
    private boolean top = false;
    @BindView(R.id.recycler_view)
    LoadMoreRecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tag_top_btn)
    ImageView tagTopBtn;
    /**
     * Owner of the listed posts, read from the arguments. It also decides which empty state is
     * shown and whether the send layout is toggled with the keyboard.
     */
    private String user_id;

    @Override
    public IPlayerDynamicFragmentPresenter getPresenter() {
        // Returns a new presenter bound to this fragment as its view.
        return new PlayerDynamicFragmentPresenterImpl(this);
    }

    @Override
    protected boolean supportEventBus() {
        // Opts into EventBus delivery; onEvent below is the subscriber that keeps rows in sync.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_playerdynamic;
    }


    @Override
    protected void init() {
        // The fragment must be created with an arguments Bundle holding "user_id". A null Bundle
        // would throw here.
        user_id = getArguments().getString("user_id");
        // The list is set up before the first getListAPI call, because the results are written
        // into the adapter created there.
        initListView();
        initKeyboard();
        swipeRefreshLayout.setColorScheme(R.color.refresh_arrow_color);
        // Pull-to-refresh reloads page one. The spinner is stopped in getDynamicListSuccess once
        // the data arrives.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getListAPI();
            }
        });
        // Loaded here too: the player's data (and its "player_home_refresh") can come before the
        // pager first lays this tab out.
        getListAPI();
    }

    private void initListView() {
        // The adapter starts empty and owns the mutable list that every notify method below edits
        // in place.
        adapter = new PlayerDynamicAdapter(self, new ArrayList<PlayerHomeEntity.DataBean.DynamicBean.ListBeanX>());
        LinearLayoutManager manager = new LinearLayoutManager(self);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnLoadMoreListener(this);
        adapter.setOnMsgItemCLickListener(this);
        recyclerView.setOnScrollListener(new LoadMoreRecyclerView.onScrollListener() {
            @Override
            public void onScroll(int firstVisibleItem, int lastVisibleItem, int totalItemCount) {
                // The back-to-top button appears once the first visible index reaches 6. For
                // example, index 5 keeps it invisible and index 6 shows it.
                if (firstVisibleItem >= 6) {
                    tagTopBtn.setVisibility(View.VISIBLE);
                } else {
                    tagTopBtn.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onScrollChangeStatus(int status) {

            }
        });
    }


    @OnClick(R.id.tag_top_btn)
    public void onTopViewClicked() {
        // Jumps straight to the first row without a smooth scroll.
        recyclerView.scrollToPosition(0);
    }


    private void initKeyboard() {
        // The host must be a PlayerHomeActivity, or this cast throws. The keyboard view is shared
        // through the activity, not created per fragment.
        PlayerHomeActivity activity = (PlayerHomeActivity) this.getActivity();
        emojiKeyboard = activity.getEmojiKeyboard();
        emojiKeyboard.setEmojiKeyboardListener(new EmojiKeyBoardView.KeyboardListener() {
            @Override
            public void onSendClick() {
                // Because the keyboard is shared, send is handled here only when INPUT_ACTION is
                // 101, the value that showSoftInput in this fragment sets.
                if (PlayerHomeActivity.INPUT_ACTION != 101) {
                    return;
                }
                String realContent = emojiKeyboard.getEditText().getText().toString();
                // Only a zero-length text is rejected. Whitespace-only input is not trimmed and
                // still passes.
                if (realContent.length() == 0) {
                    ToastUtil.show(R.string.friend_circle_keyboard_content_empty);
                    return;
                }
                int currentItem = activity.getCurrentItem();
                // onlyComment picks between a top-level comment (empty parent id) and a reply to
                // comment_id. Both are sent against the post in currentCommentEntity, which must
                // already have been set.
                if (UserUtil.getInfoComplete()) {
                    if (onlyComment) {
                        LogUtil.i(TAG, "当前只是评论:" + currentItem);
                        presenter.comment(currentCommentEntity.getContent().getId(), "", realContent);
                        UmengUtil.player_home_comment();
                    } else {
                        LogUtil.i(TAG, "当前是回复:" + currentItem);
                        presenter.comment(currentCommentEntity.getContent().getId(), comment_id, realContent);
                        UmengUtil.player_home_reply();
                    }
                    ((PlayerHomeActivity) PlayerDynamicFragment.this.getActivity()).getAllLayout().
                            setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                } else {
                    // When the profile info is not complete, login() is called and nothing is
                    // sent.
                    login();
                }
            }

            @Override
            public void onKeyboardShowOrHide(boolean show) {
                // On another user's home, the activity's send layout is hidden while the keyboard
                // is up and shown again when it closes. On the user's own home it is left alone.
                if (!UserUtil.isSelf(user_id)) {
                    PlayerHomeActivity acti = (PlayerHomeActivity) PlayerDynamicFragment.this.getActivity();
                    if (show) {
                        acti.getSendLayout().setVisibility(View.INVISIBLE);
                    } else {
                        acti.getSendLayout().setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void getListAPI() {
        // Resets the presenter to page 1 and clears the cursor. SHOW_NOTHING keeps the presenter
        // quiet for this load, and getDynamicListSuccess restores SHOW_TOAST.
        presenter.setViewConfigModel(ViewConfig.Model.SHOW_NOTHING);
        presenter.setPage(1);
        last_id = "";
        presenter.getPlayerDynamicList(user_id, last_id);
    }


    /**
     * True for a plain comment on the post, false for a reply to a comment. It is set by
     * showSoftInput and read by the send callback.
     */
    private boolean onlyComment = false;

    /**
     * Id of the comment being replied to, set in onMsgItemTagClick.
     */
    private String comment_id;
    /**
     * 当前点击的回复的对象
     */
    private TrendsCommentEntity.ListBean commentChildEntity;

    /**
     * Post row that the open keyboard targets. It is set by onCommentClick or onMsgItemTagClick
     * and read by the send callback and both success callbacks.
     */
    private PlayerHomeEntity.DataBean.DynamicBean.ListBeanX currentCommentEntity;

    /**
     * Adapter position of currentCommentEntity, passed to setTargetCommentNum.
     */
    private int currentCommentPosition;


    @Override
    public void sendComment4DynamicSuccess(String events, String msg) {
        // A top-level comment is inserted at index 0. When the row already held 5 or more
        // comments, the adapter is also told about this position through setTargetCommentNum.
        TrendsCommentEntity.ListBean listBean =
                CommentUtil.createTempCommentBean4Trends(events, msg);
        List<TrendsCommentEntity.ListBean> list = currentCommentEntity.getComment().getList();
        if (list.size() >= 5) {
            list.add(0, listBean);
            adapter.setTargetCommentNum(currentCommentPosition);
        } else {
            list.add(0, listBean);
        }
        emojiKeyboard.clearInputText();
        emojiKeyboard.hideAll();
        TrendsRoleEntity contentBean = currentCommentEntity.getContent();

        // The count is stored as a string and parsed here, so a non-numeric value would throw. For
        // example, "12" becomes "13".
        int temp = Integer.valueOf(contentBean.getComment_num());
        contentBean.setComment_num(temp + 1 + "");
        adapter.notifyDataSetChanged();
        // onEvent here does not handle "send_comment_success_by_trends", so this post only reaches
        // other subscribers.
        EventBus.getDefault().post(new BaseEvent<>("send_comment_success_by_trends"));
        emojiKeyboard.clearInputText();
        emojiKeyboard.hideAll();
    }

    @Override
    public void sendComment4CommentSuccess(String events, String msg) {
        // A reply is appended at the end, not inserted at the front. It is built from
        // commentChildEntity's nickname and uid, and the post's comment_num is left unchanged.
        List<TrendsCommentEntity.ListBean> list = currentCommentEntity.getComment().getList();
        TrendsCommentEntity.ListBean listBeanTemp = CommentUtil.createTempCommentBean4Comment(
                events, commentChildEntity.getNickname(), commentChildEntity.getUid(), msg);
        if (list.size() >= 5) {
            list.add(listBeanTemp);
            adapter.setTargetCommentNum(currentCommentPosition);
        } else {
            list.add(listBeanTemp);
        }
        adapter.notifyDataSetChanged();
        EventBus.getDefault().post(new BaseEvent<>("send_comment_success_by_trends"));
        emojiKeyboard.clearInputText();
        emojiKeyboard.hideAll();
    }

    @Override
    public void praiseTrendsSuccess(String trends_id, int position,
                                    PlayerDynamicAdapter.Holder holder, TrendsRoleEntity trend) {
        // Rows are recycled, so the holder is updated only if its heart's Integer tag still equals
        // this position. When it matches, is_praise becomes true, so the "praise_trends" event
        // posted below finds the row already praised in notifyPraise. When it doesn't match, that
        // event's notifyPraise applies the increment instead.
        if ((Integer) holder.loveHeartIv.getTag() == position) {
            int praiseNum = Integer.valueOf(trend.getPraise_num());
            trend.setIs_praise(true);
            trend.setPraise_num(++praiseNum + "");
            holder.listItemFriendChildLikeTv.setText("" + praiseNum);
            startLikeAnim(holder);
        }
        BaseEvent<String> baseEvent = new BaseEvent<>("praise_trends");
        baseEvent.setValue(trends_id);
        EventBus.getDefault().post(baseEvent);
    }

    /**
     * Swaps the static heart for a one-shot frame animation, adds up the frame durations to find
     * when it ends, then swaps back to the red icon. For example, three frames of 50 ms give a 150
     * ms delay.
     */
    private void startLikeAnim(final PlayerDynamicAdapter.Holder holder) {
        holder.loveHeartIv.setVisibility(View.INVISIBLE);
        holder.loveHeartAnimIv.setVisibility(View.VISIBLE);
        holder.loveHeartAnimIv.setBackground(
                getResources().getDrawable(R.drawable.trends_like_frame));
        AnimationDrawable animationDrawable = (AnimationDrawable)
                holder.loveHeartAnimIv.getBackground();
        animationDrawable.setOneShot(true);
        animationDrawable.start();
        int animationDuration = 0;
        for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
            animationDuration += animationDrawable.getDuration(i);
        }
        holder.loveHeartIv.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delayed task can run after the fragment has left its activity, so it stops
                // when there is no activity or the activity is finishing.
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }
                holder.loveHeartIv.setImageResource(R.mipmap.icon_praise_red);
                holder.loveHeartIv.setVisibility(View.VISIBLE);
                holder.loveHeartAnimIv.setVisibility(View.INVISIBLE);
            }
        }, animationDuration);
    }


    @Subscribe
    public void onEvent(BaseEvent baseEvent) {
        // Removes the first row whose post id matches. deleteTrendsSuccess has already removed the
        // row and then posts this same event, so in that case nothing matches and only the
        // empty-list check below takes effect.
        if (baseEvent.getEvent().equals("delete_trends_success")) {
            String trendsId = baseEvent.getValue();
            List<PlayerHomeEntity.DataBean.DynamicBean.ListBeanX> list = adapter.getList();
            for (int i = 0; i < list.size(); i++) {
                PlayerHomeEntity.DataBean.DynamicBean.ListBeanX
                        listBeanX = list.get(i);
                TrendsRoleEntity trendsRoleEntity = listBeanX.getContent();
                if (trendsRoleEntity != null) {
                    String id = trendsRoleEntity.getId();
                    if (id.equals(trendsId)) {
                        list.remove(i);
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
            if (adapter.getList().size() == 0) {
                // With no rows left, the empty state offers to publish a post. A user with
                // incomplete profile info is sent to PerfectUserInfoActivity first.
                showNoData(R.mipmap.img_label_no_data_bg, "赶紧发布一条动态吧~", "发布动态", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!UserUtil.getInfoComplete()) {
                            PerfectUserInfoActivity.start(self, PerfectUserInfoActivity.class);
                            return;
                        }
                        PostTrendsActivity.start(self, PostTrendsActivity.class);
                    }
                });
            }
        } else if (baseEvent.getEvent().equals("login_success")
                || baseEvent.getEvent().equals("send_trends_success")
                || baseEvent.getEvent().equals("add_black_list")

                || baseEvent.getEvent().equals("add_friend_notify_top")
                || baseEvent.getEvent().equals("add_friend_by_other")
                || baseEvent.getEvent().equals("edit_user_info")
                || baseEvent.getEvent().equals("player_home_refresh")) {
            getListAPI();
        } else if (baseEvent.getEvent().equals("praise_trends")) {
            notifyPraise(baseEvent.getValue());
        } else if (baseEvent.getEvent().equals("player_home_delete_friend")) {
            String uid = baseEvent.getValue();
            notifyFriendStatus(uid, false);
        } else if (baseEvent.getEvent().equals("add_friend_notify_all")) {
            String uid = baseEvent.getValue();
            notifyFriendStatus(uid, true);
        } else if (baseEvent.getEvent().equals("trends_send_flower")) {
            notifyFlower(baseEvent.getValue(), baseEvent.getIntValue());
        } else if (baseEvent.getEvent().equals("dynamic_collect")) {
            // Flips is_collect on every row with this post id, without a break. Each event
            // therefore toggles the state once, not to a fixed value.
            String trendsId = baseEvent.getValue();
            List<PlayerHomeEntity.DataBean.DynamicBean.ListBeanX> list = adapter.getList();
            for (int i = 0; i < list.size(); i++) {
                PlayerHomeEntity.DataBean.DynamicBean.ListBeanX
                        listBeanX = list.get(i);
                TrendsRoleEntity trends = listBeanX.getContent();
                if (trends != null) {
                    String id = trends.getId();
                    if (id.equals(trendsId)) {
                        trends.setIs_collect(!trends.isIs_collect());
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Adds flowerNum to the post's string count and refreshes only that row. For example, "3" plus
     * 2 becomes "5". Only the first matching row changes.
     */
    private void notifyFlower(String trendsId, int flowerNum) {
        List<PlayerHomeEntity.DataBean.DynamicBean.ListBeanX> list = adapter.getList();
        for (int i = 0; i < list.size(); i++) {
            PlayerHomeEntity.DataBean.DynamicBean.ListBeanX
                    listBeanX = list.get(i);
            TrendsRoleEntity trendsRoleEntity = listBeanX.getContent();
            if (trendsRoleEntity != null) {
                String id = trendsRoleEntity.getId();
                if (id.equals(trendsId)) {
                    int count = Integer.valueOf(listBeanX.getContent().getFlower_num());
                    count += flowerNum;
                    listBeanX.getContent().setFlower_num(count + "");
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * Updates every row posted by uid, since one user can have many posts, then refreshes the
     * whole list.
     */
    private void notifyFriendStatus(String uid, boolean isFriend) {
        LogUtil.i(TAG, "adapter:" + adapter + "---->list:" + adapter.getList());
        List<PlayerHomeEntity.DataBean.DynamicBean.ListBeanX> list = adapter.getList();
        for (int i = 0; i < list.size(); i++) {
            PlayerHomeEntity.DataBean.DynamicBean.ListBeanX
                    listBeanX = list.get(i);
            TrendsRoleEntity trendsRoleEntity = listBeanX.getContent();
            if (trendsRoleEntity != null) {
                String id = trendsRoleEntity.getUid();
                if (id.equals(uid)) {
                    listBeanX.getContent().setIs_friends(isFriend);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Only rows not yet praised are counted, so a post already marked by praiseTrendsSuccess is
     * not incremented twice. Only the first matching row changes.
     */
    private void notifyPraise(String trends_id) {
        List<PlayerHomeEntity.DataBean.DynamicBean.ListBeanX> list = adapter.getList();
        for (int i = 0; i < list.size(); i++) {
            PlayerHomeEntity.DataBean.DynamicBean.ListBeanX
                    listBeanX = list.get(i);
            if (listBeanX == null) {
                continue;
            }
            TrendsRoleEntity trendsRoleEntity = listBeanX.getContent();
            if (trendsRoleEntity != null) {
                if (!trendsRoleEntity.isIs_praise()) {
                    String id = trendsRoleEntity.getId();
                    if (id.equals(trends_id)) {
                        int count = Integer.valueOf(listBeanX.getContent().getPraise_num());
                        listBeanX.getContent().setIs_praise(true);
                        listBeanX.getContent().setPraise_num((++count) + "");
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void deleteTrendsSuccess(int position, String trends_id) {
        // Removes by the position that onDeleteTrendsClick passed to the presenter. This assumes
        // the list has not shifted since the dialog was confirmed.
        adapter.getList().remove(position);
        adapter.notifyDataSetChanged();
        if (adapter.getList().size() == 0) {
            showNoData(R.mipmap.img_label_no_data_bg, "赶紧发布一条动态吧~", "发布动态", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!UserUtil.getInfoComplete()) {
                        PerfectUserInfoActivity.start(self, PerfectUserInfoActivity.class);
                        return;
                    }
                    PostTrendsActivity.start(self, PostTrendsActivity.class);
                }
            });
        }
        // Posted after the local removal, so other screens can drop the same post.
        BaseEvent<String> baseEvent = new BaseEvent<>("delete_trends_success");
        baseEvent.setValue(trends_id);
        EventBus.getDefault().post(baseEvent);
    }

    @Override
    public void addFriendByNormalListSuccess(int position, PlayerHomeEntity.DataBean.DynamicBean.ListBeanX listBeanX) {
        // No row changes here. The friend flag is updated when "add_friend_notify_all" reaches
        // onEvent, which calls notifyFriendStatus with true.
        String uid = listBeanX.getContent().getUid();
        BaseEvent<String> baseEvent = new BaseEvent<>("add_friend_notify_all");
        baseEvent.setValue(uid);
        EventBus.getDefault().post(baseEvent);
    }

    /**
     * Marks every row by uid as a friend, reading the adapter's raw getLists() and casting each
     * item to ListBeanX.
     */
    private void notify4AddFriend(String uid) {
        List lists = getAdapter().getLists();
        for (int i = 0; i < lists.size(); i++) {
            PlayerHomeEntity.DataBean.DynamicBean.ListBeanX
                    listBeanX = (PlayerHomeEntity.DataBean.DynamicBean.ListBeanX) lists.get(i);
            if (listBeanX.getContent().getUid().equals(uid)) {
                listBeanX.getContent().setIs_friends(true);
            }
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void getDynamicListSuccess(List<PlayerHomeEntity.DataBean.DynamicBean.ListBeanX>
                                              lists, String dynamic_total) {
        // The page number comes from the presenter. Only an empty first page shows the empty
        // state. An empty later page falls to the else branch and appends nothing.
        if (presenter.getPage() == 1 && lists.size() == 0) {
            if (UserUtil.isSelf(user_id)) {
                showNoData(R.mipmap.img_label_no_data_bg, "赶紧发布一条动态吧~", "发布动态", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!UserUtil.getInfoComplete()) {
                            PerfectUserInfoActivity.start(self, PerfectUserInfoActivity.class);
                            return;
                        }
                        PostTrendsActivity.start(self, PostTrendsActivity.class);
                    }
                });
            } else {
                showNoData(R.mipmap.img_label_no_data_bg, "TA还未发布动态哦~");
            }
            // The empty view gets 200 dp of bottom padding, and the load-more state and refresh
            // spinner are reset just as in the success branch.
            getNoDataLl().setPadding(0, 0, 0, UiUtil.dp2Px(200.0F));
            recyclerView.restStatus();
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        } else {
            hideNoData();
            if (presenter.getPage() == 1) {
                // Page one replaces the total and the list and resets the adapter's comment cache.
                // Later pages only append.
                adapter.setDynamicTotal(dynamic_total);
                adapter.setList(lists);
                adapter.initCacheComment();
                if (top) {
                    top = false;
                    recyclerView.scrollToPosition(0);
                }
            } else {
                adapter.addList(lists);
            }
            recyclerView.restStatus();
            // After the quiet load, the presenter goes back to showing toasts for the calls that
            // follow.
            presenter.setViewConfigModel(ViewConfig.Model.SHOW_TOAST);
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }

    }

    @Override
    public void onLoadMore() {
        LogUtil.i(TAG, "onLoadMore");
        // Requires at least one row in the list, because an empty list would make the index
        // size()-1 equal -1. The next request uses that last row's addtime as the cursor.
        if (presenter.hasNext()) {
            presenter.setPage(presenter.getPage() + 1);
            List<PlayerHomeEntity.DataBean.DynamicBean.ListBeanX>
                    list = adapter.getList();
            last_id = list.get(list.size() - 1).getContent().getAddtime();
            presenter.setViewConfigModel(ViewConfig.Model.SHOW_NOTHING);
            presenter.getPlayerDynamicList(user_id, last_id);
        } else {
            // With no further pages, the footer is shown.
            recyclerView.showFoot();
        }
    }

    /**
     * Sets the mode and hint, re-enables focus in the activity layout, caps input at 500
     * characters, clears old text and opens the emoji keyboard. INPUT_ACTION is set last so that
     * the send callback in initKeyboard accepts the next send.
     */
    private void showSoftInput(boolean isComment, String hint) {
        if (isComment) {
            //只是评论
            onlyComment = true;
            emojiKeyboard.setHint(hint);
        } else {
            //回复
            onlyComment = false;
            emojiKeyboard.setHint(hint);
        }
        ((PlayerHomeActivity) this.getActivity()).
                getAllLayout().
                setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        emojiKeyboard.setMaxLength(500);
        emojiKeyboard.clearInputText();
        emojiKeyboard.setEnableEmoji(true);
        emojiKeyboard.showKeyBoard();
        PlayerHomeActivity.INPUT_ACTION = 101;
    }

    private void hideJoinLabelBtn() {
        ((PlayerHomeActivity) this.getActivity()).getSendLayout().setVisibility(View.INVISIBLE);
    }

    @Override
    public void onMsgItemTagClick(int tag, String content,
                                  TrendsCommentEntity.ListBean listBean, int commentType,
                                  int currentCommentPositionChild, int currentCommentPosition) {
        // A user who is not logged in is sent to login(). A logged-in user with incomplete info
        // goes to PerfectUserInfoActivity. Neither case records a target.
        if (UserUtil.getLogin()) {
            if (!UserUtil.getInfoComplete()) {
                PerfectUserInfoActivity.start(self, PerfectUserInfoActivity.class);
                return;
            }
        } else {
            login();
            return;
        }
        // Records the target row and the tapped child comment for the send and success callbacks.
        this.currentCommentEntity = adapter.getList().get(currentCommentPosition);
        this.currentCommentPosition = currentCommentPosition;
        commentChildEntity =
                currentCommentEntity.getComment().getList().get(currentCommentPositionChild);
        LogUtil.i(TAG, "commentChildEntity:" + commentChildEntity);
        // Tapping the last name segment opens a reply, unless the comment is the user's own. For
        // example, with commentType 2, tag 1 replies and tag 0 opens the commenter's profile. With
        // commentType 3, tag 2 replies, tag 0 opens uid and tag 1 opens uidTo.
        if (tag + 1 == commentType) {
            if (!UserUtil.getUid().equals(commentChildEntity.getUid())) {
                String hintStr = "@" + commentChildEntity.getNickname();
                showSoftInput(false, hintStr);
                //回复的id
                comment_id = commentChildEntity.getId();
                hideJoinLabelBtn();
            }
        } else if (commentType == 2 && tag == 0) {
            //评论的名字
            String uid = commentChildEntity.getUid();
            PlayerActivity.start(self, uid);
        } else if (commentType == 3) {
            if (tag == 0) {
                String uid = commentChildEntity.getUid();
                PlayerActivity.start(self, uid);
            } else if (tag == 1) {
                String uid = commentChildEntity.getUidTo();
                PlayerActivity.start(self, uid);
            }
        }
    }


    @Override
    public void onMsgItemTagLongClick(final TrendsCommentEntity.ListBean listBean,
                                      final int title_clicked, final int position) {
        // Long presses on a comment whose id is "-999" are ignored.
        if (listBean.getId().equals("-999")) {
            return;
        }
        // Only the user's own comments offer deletion.
        if (listBean.getUid().equals(UserUtil.getUid())) {
            //现在是自己的
            final CustomDialog dialog = new CustomDialog(self);
            String way;
            // A comment with no uidTo, or with uidTo equal to its own uid, gets the comment label.
            // Any other gets the reply label. Only the comment label lowers comment_num.
            if (listBean.getUidTo() == null || listBean.getUidTo().equals("")) {
                way = "评论";
            } else if (listBean.getUid().equals(listBean.getUidTo())) {
                way = "评论";
            } else {
                way = "回复";
            }
            dialog.showCusDialog(null, "是否删除此条" + way + "？", "取消", "确定");
            final String finalWay = way;
            dialog.setConfirmClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The local list is changed right after the delete request, without waiting
                    // for its result. title_clicked indexes the row's comment list. For example, a
                    // comment_num of "7" becomes "6".
                    presenter.deleteComment(listBean.getId());

                    PlayerHomeEntity.DataBean.DynamicBean.ListBeanX
                            listBeanX = adapter.getList().get(position);
                    List<TrendsCommentEntity.ListBean> l = listBeanX.getComment().getList();
                    l.remove(title_clicked);
                    if (finalWay.equals("评论")) {
                        int count = Integer.valueOf(listBeanX.getContent().getComment_num());
                        listBeanX.getContent().setComment_num((--count) + "");
                    }
                    adapter.removeTargetCommentNum(position);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }


    @Override
    public void onAddFriendClick(int position, PlayerHomeEntity.DataBean.DynamicBean.ListBeanX
            content) {
    }

    @Override
    public void onAvatarRlClick(int position,
                                PlayerHomeEntity.DataBean.DynamicBean.ListBeanX listBeanX) {
        // Opens the post detail screen with the post id under "id" and records two analytics
        // calls, the same as onItemContentClick.
        Intent intent = new Intent();
        intent.putExtra("id", listBeanX.getContent().getId());
        UmengUtil.friendCircleDetail();
        PlayerPostDetailActivity.start(this.self, intent, PlayerPostDetailActivity.class);
        UmengUtil.player_home_detail();
    }

    @Override
    public void onItemContentClick(int position,
                                   PlayerHomeEntity.DataBean.DynamicBean.ListBeanX listBeanX) {
        Intent intent = new Intent();
        intent.putExtra("id", listBeanX.getContent().getId());
        UmengUtil.friendCircleDetail();
        PlayerPostDetailActivity.start(this.self, intent, PlayerPostDetailActivity.class);
        UmengUtil.player_home_detail();
    }

    @Override
    public void onAvatarClick(int position, PlayerHomeEntity.DataBean.DynamicBean.ListBeanX
            listBeanX) {
        PlayerActivity.start(self, listBeanX.getContent().getUid());
    }


    @Override
    public void onImageClick(String uid, int pos, List<String> picUrls, List<String> thumbUrls) {
        LogUtil.i(TAG, "");
        Bundle b = new Bundle();
        b.putInt("position", pos);
        b.putBoolean("has_edit", false);
        b.putBoolean("from_local", false);
        b.putString("pic_list", JsonParser.objectToString(new ImageEntity(ImageEntity.getPreviewImages(picUrls))));
        b.putString("thumb_list", JsonParser.objectToString(new ImageEntity(ImageEntity.getPreviewImages(thumbUrls))));
        PicPreviewActivity.start(self, b, true);
    }


    @Override
    public void onTrendsLikeClick(String trends_id, int position, PlayerDynamicAdapter.Holder
            holder, TrendsRoleEntity contentBean) {
        // Liking requires login. SHOW_NOTHING keeps the presenter quiet, and the holder travels
        // with the request so that praiseTrendsSuccess can animate the same view.
        if (!UserUtil.getLogin()) {
            login();
            return;
        }
        LogUtil.i(TAG, "onTrendsLikeClick");
        presenter.setViewConfigModel(ViewConfig.Model.SHOW_NOTHING);
        presenter.praiseTrends(trends_id, position, holder, contentBean);
        UmengUtil.player_home_praise();
    }

    @Override
    public void onSendFlowerClick(String trends_id, String trends_username, int position, TextView
            holder, String uid, final TrendsRoleEntity entity) {
        if (!UserUtil.getLogin()) {
            PlayerDynamicFragment.this.login();
            return;
        }
        // Sending flowers to oneself is refused with a toast. In this fragment, counts change only
        // when a "trends_send_flower" event reaches notifyFlower.
        if (UserUtil.getUid().equals(uid)) {
            ToastUtil.show("不能给自己送花哦~");
        } else {

            TrendsSendFlowerDialog sendFlowerDialog
                    = new TrendsSendFlowerDialog(self, new TrendsSendFlowerDialog.SendFlowerListener() {
                @Override
                public void onSendSuccess(int total) {
                }
            });
            sendFlowerDialog.show(trends_id, trends_username);
        }
    }

    @Override
    public void onCommentClick(TrendsRoleEntity contentBean, int position) {
        if (!UserUtil.getLogin()) {
            login();
            return;
        }
        // Both login and complete profile info are required before the comment keyboard opens. The
        // target row is recorded before any send can happen.
        if (!UserUtil.getInfoComplete()) {
            PerfectUserInfoActivity.start(self, PerfectUserInfoActivity.class);
            return;
        }
        hideJoinLabelBtn();
        showSoftInput(true, "说说你的想法吧");
        this.currentCommentEntity = adapter.getList().get(position);
        this.currentCommentPosition = position;
        UmengUtil.player_home_comment();
    }


    @Override
    public void onDeleteTrendsClick(final String trends_id, final int position) {
        if (!UserUtil.getLogin()) {
            login();
            return;
        }
        // The delete runs only after confirmation. Its result returns through deleteTrendsSuccess
        // with the same position.
        final CustomDialog dialog = new CustomDialog(self);
        dialog.showCusDialog(null, "确定要删除此条动态吗？", "取消", "确定");
        dialog.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                presenter.deleteTrends(trends_id, position);
            }
        });
    }

    @Override
    public void onNickNameClick(int position, PlayerHomeEntity.DataBean.DynamicBean.ListBeanX listBeanX) {
        PlayerActivity.start(self, listBeanX.getContent().getUid());
    }

    @Override
    public void onLabelClick(int position, PlayerHomeEntity.DataBean.DynamicBean.ListBeanX listBeanX) {
        Intent intent = new Intent();
        // Opens the label screen for the post's label_id.
        intent.putExtra("label_id", listBeanX.getContent().getLabel_id());
        LabelActivity.start(this.self, intent, LabelActivity.class);
    }


    @Override
    public void onCollectDynamic(final String dynamic_id, final int position, final boolean is_collect, View view) {
        // The collect popup is anchored to the tapped view with a -20 offset. Login is checked
        // only when collect is tapped. The row's state is flipped later by the "dynamic_collect"
        // event in onEvent.
        final CollectPopWindow collectPopWindow = new CollectPopWindow(self, view, is_collect);
        collectPopWindow.setAsDrop(-20);
        collectPopWindow.show();
        collectPopWindow.setOnTabCheckedListener(new CollectPopWindow.OnTabClickListener() {
            @Override
            public void OnDismiss() {
                collectPopWindow.dismiss();
            }

            @Override
            public void OnClickCollect() {
                collectPopWindow.dismiss();
                if (UserUtil.getLogin()) {
                    UmengUtil.trends_collect();
                    presenter.collect(dynamic_id, is_collect);
                } else {
                    PlayerDynamicFragment.this.login();
                }
            }
        });
    }
}
