/*
 * Shows the user's collected posts as a paged list and lets them like, comment on, reply to,
 * delete, collect and open posts. User actions go to the presenter built in getPresenter. The
 * presenter reports back through ICollectView callbacks such as getCollectSuccess and
 * praiseTrendsSuccess, which edit the adapter's list in place. Changes are also posted on
 * EventBus, and onEvent applies events from this and other screens to the same list by matching
 * post id or author uid. One emoji keyboard serves every comment; INPUT_ACTION, onlyComment,
 * currentCommentEntity and comment_id record where the next send goes, so a click handler must set
 * them before a send.
 */
package com.syroria.app.activity.collect;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.perfectUserInfo.PerfectUserInfoActivity;
import com.syroria.app.activity.picSelect.PicPreviewActivity;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.activity.playerPostDetail.PlayerPostDetailActivity;
import com.syroria.app.activity.postTrends.PostTrendsActivity;
import com.syroria.app.activity.tag.LabelActivity;
import com.syroria.app.dialog.CollectPopWindow;
import com.syroria.app.dialog.CustomDialog;
import com.syroria.app.dialog.TrendsSendFlowerDialog;
import com.syroria.app.entity.CollectIndexEntity;
import com.syroria.app.entity.ImageEntity;
import com.syroria.app.entity.TrendsCommentEntity;
import com.syroria.app.entity.TrendsRoleEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.presenter.ViewConfig;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.EmojiKeyBoardView;
import com.syroria.app.widget.EmojiKeyboardLayout;
import com.syroria.app.widget.LoadMoreRecyclerView;
import com.syroria.app.widget.PullRefreshListView4MVP;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态收藏
 */

public class CollectActivity extends ExtraBaseActivity<ICollectPrensenter> implements ICollectView, LoadMoreRecyclerView.onLoadMoreListener, CollectDynamicAdapter.onItemClickListener {

    /**
     * Holds the list that every notify method and callback edits in place; it is created in
     * initListView, so init must run before any presenter callback or event touches it.
     */
    private CollectDynamicAdapter adapter;
    @BindView(R.id.recycler_view)
    LoadMoreRecyclerView recyclerView;
    @BindView(R.id.player_home_all_ll)
    LinearLayout player_home_all_ll;
    @BindView(R.id.emoji_keyboard)
    EmojiKeyBoardView emojiKeyboard;
    @BindView(R.id.emoji_layout)
    EmojiKeyboardLayout emojiLayout;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.collect_top_btn)
    ImageView collectTopBtn;
    /**
     * INPUT_ACTION starts at INPUT_HOME and the send listeners branch on it; showSoftInput
     * switches it to INPUT_TRENDS and showBoard switches it back.
     */
    public static final int INPUT_HOME = 100;//首页输入框
    public static final int INPUT_TRENDS = 101;//动态输入框
    /**
     * Static, so its value is shared by every instance of this activity and outlives any single
     * one.
     */
    public static int INPUT_ACTION = INPUT_HOME;
    /**
     * Set to the addtime of the last loaded entry just before each next-page request in onLoadMore
     * and onNonetwork.
     */
    private String last_id = "";
    /**
     * Set to the logged-in uid in init; getCollectSuccess passes it to UserUtil.isSelf to choose
     * between the clickable and the plain empty state.
     */
    private String user_id;//编辑的页面用户的id
    /**
     * Post that the next send is attached to; onCommentClick and onMsgItemTagClick set it, and the
     * send handler dereferences it without a null check.
     */
    private CollectIndexEntity.DataBean.ListBeanX currentCommentEntity;
    private TrendsCommentEntity.ListBean commentChildEntity;
    /**
     * Id of the comment being answered; it is read only when onlyComment is false.
     */
    private String comment_id;
    public static final int GAME = 1000;
    /**
     * Index of currentCommentEntity in the adapter list, stored next to it by both click handlers.
     */
    private int currentCommentPosition;
    /**
     * When true, the next first-page result scrolls the list back to the top and then clears the
     * flag.
     */
    private boolean top = false;
    /**
     * True for a comment on the post itself and false for a reply to a comment; showSoftInput sets
     * it from its isComment argument.
     */
    private boolean onlyComment = false;//仅仅评论
    public static final String FROM = "from";
    public static final String MINE = "mine";
    public static final String OTHER = "other";

    /**
     * Releases the keyboard view before the base teardown; the null check covers a destroy that
     * runs before the view was bound.
     */
    @Override
    protected void onDestroy() {
        if (null != emojiKeyboard) {
            emojiKeyboard.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected ICollectPrensenter getPresenter() {
        return new CollectPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect_layout;
    }

    @Override
    protected void init() {
        // A missing extra counts as "not mine", so the trends analytics event is logged.
        String from = getIntent().getStringExtra(FROM);
        if (from != null && from.equals(MINE)) {
            UmengUtil.my_collect();
        } else {
            UmengUtil.trends_collect();
        }
        setNavTitle("动态收藏");
        user_id = UserUtil.getUid();
        initListView();
        initKeyboard();
        // The spinner only stops in getCollectSuccess, which checks isRefreshing and clears it.
        swipeRefreshLayout.setColorScheme(R.color.refresh_arrow_color);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
            }
        });

        // Binding lets the layout report touches, and a touch-down anywhere in it closes both the
        // soft keyboard and the emoji panel.
        emojiLayout.bindEmojiKeyboard(emojiKeyboard);
        emojiLayout.setOnViewTouchListener(new PullRefreshListView4MVP.onViewTouchListener() {
            @Override
            public void onTouchDown() {
                emojiKeyboard.hideAll();
            }
        });

        //右按钮点击弹出输入框，点发送时，获取输入框内容
        emojiKeyboard.setEmojiKeyboardListener(new EmojiKeyBoardView.KeyboardListener() {
            @Override
            public void onKeyboardShowOrHide(boolean isShow) {

            }

            @Override
            public void onSendClick() {
                // Under INPUT_HOME this listener only reads the input text and logs it; the
                // INPUT_TRENDS branch here does nothing.
                if (INPUT_ACTION == INPUT_TRENDS) {

                } else if (INPUT_ACTION == INPUT_HOME) {
                    String inputText = emojiKeyboard.getInputText();
                    LogUtil.i(TAG, "inputText:" + inputText);
                }
            }
        });

        //获取列表数据
        if (null != presenter) {
            // Requests the first page; the list is filled later in getCollectSuccess.
            presenter.getCollectList();
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The cast relies on the LinearLayoutManager set in initListView. The check runs
                // only when the scroll state changes: a first visible index of 11 shows the top
                // button, and 10 or less hides it.
                int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                if (firstVisibleItem > 10) {
                    if (null != collectTopBtn) {
                        collectTopBtn.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (null != collectTopBtn) {
                        collectTopBtn.setVisibility(View.GONE);
                    }
                }

                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Hides the button at once instead of waiting for the next scroll-state change, then jumps
     * straight to the first row without animation.
     */
    @OnClick(R.id.collect_top_btn)
    public void onTopBtnClicked() {
        if (null != collectTopBtn) {
            collectTopBtn.setVisibility(View.GONE);
        }
        recyclerView.scrollToPosition(0);
    }

    private void initListView() {
        // Starts empty; data arrives through setList or addList in getCollectSuccess.
        adapter = new CollectDynamicAdapter(self, new ArrayList<>());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(self);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // Reaching the end of the list calls onLoadMore in this activity; the adapter's item
        // clicks come to the onItemClickListener methods below.
        recyclerView.setOnLoadMoreListener(this);
        adapter.setOnMsgItemCLickListener(this);
        recyclerView.setOnScrollListener(new LoadMoreRecyclerView.onScrollListener() {

            @Override
            public void onScroll(int listViewTop, int first, int visibleCount) {

            }

            @Override
            public void onScrollChangeStatus(int scrollState) {
            }
        });
    }

    private void initKeyboard() {

        //右按钮点击弹出输入框，点发送时，获取输入框内容
        emojiKeyboard.setEmojiKeyboardListener(new EmojiKeyBoardView.KeyboardListener() {
            @Override
            public void onKeyboardShowOrHide(boolean isShow) {

            }

            @Override
            public void onSendClick() {
                // Trends send path: empty text shows a toast, an incomplete profile goes to login,
                // and otherwise onlyComment picks a post comment with an empty reply id or a reply
                // that carries comment_id.
                if (INPUT_ACTION == INPUT_HOME) {
                } else if (INPUT_ACTION == INPUT_TRENDS) {
                    String content = emojiKeyboard.getEditText().getText().toString();
                    if (content.length() == 0) {
                        ToastUtil.show(R.string.friend_circle_keyboard_content_empty);
                    } else {
                        if (!UserUtil.getInfoComplete()) {
                            login();
                            return;
                        } else {
                            if (onlyComment) {//仅评论
                                LogUtil.i(TAG, "当前只是评论:");
                                presenter.comment(currentCommentEntity.getContent().getId(), "", content);
                                UmengUtil.player_home_comment();
                            } else {//回复
                                LogUtil.i(TAG, "当前是回复:");
                                presenter.comment(currentCommentEntity.getContent().getId(), comment_id, content);
                                UmengUtil.player_home_reply();
                            }
                        }
                        // Undoes the FOCUS_AFTER_DESCENDANTS set in showSoftInput, so children of
                        // the root layout can no longer take focus after a send.
                        getAllLayout().setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                    }
                }
            }
        });
    }

    /**
     * Silent reload of page one; because the page is reset to 1, getCollectSuccess replaces the
     * list instead of appending. Many events in onEvent end up here.
     */
    @Override
    public void getListAPI() {
        presenter.setViewConfigModel(ViewConfig.Model.SHOW_NOTHING);
        presenter.setPage(1);
        presenter.getCollectList();
    }

    /**
     * 评论成功
     *
     * @param content
     */
    @Override
    public void sendComment4DynamicSuccess(String content, String id) {
        // This activity receives the same event in onEvent and calls getListAPI, so the new
        // comment shows up through a full first-page reload.
        EventBus.getDefault().post(new BaseEvent<>("send_comment_success_by_trends"));
        emojiKeyboard.clearInputText();
        emojiKeyboard.hideAll();
    }

    @Override
    public void sendComment4CommentSuccess(String content, String id) {
        // Handles a successful reply the same way as a post comment: the same event, then the
        // input is cleared and the keyboard closed.
        EventBus.getDefault().post(new BaseEvent<>("send_comment_success_by_trends"));
        emojiKeyboard.clearInputText();
        emojiKeyboard.hideAll();
    }

    /**
     * 点赞动态成功
     *
     * @param id
     */
    @Override
    public void praiseTrendsSuccess(String id, int position, CollectDynamicAdapter.Holder holder, TrendsRoleEntity content) {
        // The heart view's tag holds the position its holder was last bound to. If the holder was
        // recycled while the request ran (sent for row 3, now showing row 9), the tag differs and
        // the row is left alone, but the event below is still posted.
        int positionTag = (Integer) holder.loveHeartIv.getTag();
        if (positionTag == position) {
            // Counts are stored as strings, so "12" is parsed, raised to 13 and written back to
            // both the model and the text view.
            int praise_num = Integer.valueOf(content.getPraise_num()).intValue();
            praise_num++;
            content.setIs_praise(true);
            content.setPraise_num(praise_num + "");
            holder.listItemFriendChildLikeTv.setText(praise_num + "");
            startLikeAnim(holder);
        }

        // onEvent here also receives this event and calls notifyPraise, which skips entries
        // already marked as praised.
        BaseEvent event = new BaseEvent<>("praise_trends");
        event.setValue(id);
        EventBus.getDefault().post(event);
    }

    /**
     * 点赞动画
     */
    private void startLikeAnim(CollectDynamicAdapter.Holder holder) {
        // 让心不显示
        holder.loveHeartIv.setVisibility(View.INVISIBLE);
        // 让粉红色的心显示
        holder.loveHeartAnimIv.setVisibility(View.VISIBLE);
        // Setting the frame-list drawable as background makes getBackground return it as an
        // AnimationDrawable; one-shot mode stops it on the last frame.
        holder.loveHeartAnimIv.setBackground(getResources().getDrawable(R.drawable.trends_like_frame));
        AnimationDrawable frameAnim = (AnimationDrawable) holder.loveHeartAnimIv.getBackground();
        frameAnim.setOneShot(true);
        frameAnim.start();
        // 计算动画总时长，播完后换成红心
        int duration = 0;
        // Total play time is the sum of all frame durations, e.g. 8 frames of 50 ms give 400 ms,
        // after which the static red heart replaces the animation.
        for (int i = 0; i < frameAnim.getNumberOfFrames(); i++) {
            duration += frameAnim.getDuration(i);
        }

        holder.loveHeartIv.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delayed runnable can fire after the activity is closing; returning early
                // leaves its views untouched.
                if (CollectActivity.this.isFinishing()) {
                    return;
                }
                holder.loveHeartIv.setImageResource(R.mipmap.icon_praise_red);
                holder.loveHeartIv.setVisibility(View.VISIBLE);
                holder.loveHeartAnimIv.setVisibility(View.INVISIBLE);
            }
        }, duration);
    }

    /**
     * Events are matched by exact name; a payload travels in getValue, and trends_send_flower also
     * uses getIntValue.
     */
    @Subscribe
    public void onEvent(BaseEvent event) {
        // Removes the first entry whose post id matches and stops there; entries with null content
        // are skipped. If the list is then empty, the empty state goes to profile completion or to
        // posting.
        if (event.getEvent().equals("delete_trends_success")) {
            String trendsId = event.getValue();
            List<CollectIndexEntity.DataBean.ListBeanX> list = adapter.getList();
            for (int i = 0; i < list.size(); i++) {
                CollectIndexEntity.DataBean.ListBeanX entity = list.get(i);
                if (entity.getContent()!=null&&entity.getContent().getId().equals(trendsId)) {
                    list.remove(i);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }

            if (adapter.getList().size() == 0) {
                showNoData(R.mipmap.img_label_no_data_bg, "暂无收藏的动态哦~", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!UserUtil.getInfoComplete()) {
                            PerfectUserInfoActivity.start(CollectActivity.this, PerfectUserInfoActivity.class);
                        } else {
                            PostTrendsActivity.start(CollectActivity.this, PostTrendsActivity.class);
                        }
                    }
                });
            }
        } else if (event.getEvent().equals("login_success") || event.getEvent().equals("send_trends_success")
                || event.getEvent().equals("add_black_list") || event.getEvent().equals("add_friend_notify_top")
                || event.getEvent().equals("add_friend_by_other") || event.getEvent().equals("edit_user_info")
                || event.getEvent().equals("send_comment_success_by_trends") || event.getEvent().equals("player_home_refresh")) {
            // Each of these events can change friend status, comments or posts, so the first page
            // is reloaded silently.
            getListAPI();
        } else if (event.getEvent().equals("praise_trends")) {
            String trendsId = event.getValue();
            notifyPraise(trendsId);
        } else if (event.getEvent().equals("player_home_delete_friend")) {
            String uid = event.getValue();
            notifyFriendStatus(uid, false);
        } else if (event.getEvent().equals("add_friend_notify_all")) {
            String uid = event.getValue();
            notifyFriendStatus(uid, true);
        } else if (event.getEvent().equals("trends_send_flower")) {//赠送鲜花
            // The value is the post id and the int value is the number of flowers added.
            notifyFlower(event.getValue(), event.getIntValue());
        } else if (event.getEvent().equals("dynamic_collect")) {
            //动态收藏删除
            String trendsId = event.getValue();
            // Removes the post named in dynamic_collect the same way as above; the empty state
            // appears when one entry or none remains.
            List<CollectIndexEntity.DataBean.ListBeanX> list = adapter.getList();
            for (int i = 0; i < list.size(); i++) {
                CollectIndexEntity.DataBean.ListBeanX entity = list.get(i);
                if (entity.getContent()!=null&&entity.getContent().getId().equals(trendsId)) {
                    list.remove(i);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }

            if (adapter.getList().size() == 0 || adapter.getList().size() == 1) {
                showNoData(R.mipmap.img_label_no_data_bg, "暂无收藏的动态哦~", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!UserUtil.getInfoComplete()) {
                            PerfectUserInfoActivity.start(CollectActivity.this, PerfectUserInfoActivity.class);
                        } else {
                            PostTrendsActivity.start(CollectActivity.this, PostTrendsActivity.class);
                        }
                    }
                });
            }
        }
    }

    private void notifyFlower(String trendsId, int num) {
        // Adds num to the string flower count of the first matching post, e.g. "5" plus 3 becomes
        // "8", and redraws only that row. Integer.valueOf throws NumberFormatException if the
        // stored count is not numeric.
        List<CollectIndexEntity.DataBean.ListBeanX> list = adapter.getList();
        for (int i = 0; i < list.size(); i++) {
            CollectIndexEntity.DataBean.ListBeanX entity = list.get(i);
            if (entity.getContent()!=null&&entity.getContent().getId().equals(trendsId)) {
                int flower_num = Integer.valueOf(entity.getContent().getFlower_num()).intValue();
                flower_num += num;
                entity.getContent().setFlower_num(flower_num + "");
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * 点赞
     *
     * @param id
     */
    private void notifyPraise(String id) {
        // Null entries and posts already marked as praised are skipped, so a repeated
        // praise_trends event for the same post does not raise its count twice.
        List<CollectIndexEntity.DataBean.ListBeanX> list = adapter.getList();
        for (int i = 0; i < list.size(); i++) {
            CollectIndexEntity.DataBean.ListBeanX entity = list.get(i);
            if (entity==null||entity.getContent()==null) {
                continue;
            }
            if (entity.getContent().isIs_praise()) {
                //已点赞的跳过
                continue;
            }
            if (entity.getContent().getId().equals(id)) {
                String praise_num = entity.getContent().getPraise_num();
                int num = Integer.valueOf(praise_num).intValue();
                num++;
                entity.getContent().setIs_praise(true);
                entity.getContent().setPraise_num(num + "");
                adapter.notifyDataSetChanged();
                break;
            }
        }

    }

    /**
     * 通知动态是否切换了好友状态
     *
     * @param notifyId
     */
    private void notifyFriendStatus(String notifyId, boolean isAdd) {
        // Unlike the id lookups, this loop does not stop at the first match: every post by that
        // uid changes friend status, and one full refresh follows the loop.
        LogUtil.i(TAG, "adapter:" + adapter + "---->list:" + adapter.getList());
        List<CollectIndexEntity.DataBean.ListBeanX> list = adapter.getList();
        for (int i = 0; i < list.size(); i++) {
            CollectIndexEntity.DataBean.ListBeanX entity = list.get(i);
            if (entity.getContent()!=null&&entity.getContent().getUid().equals(notifyId)) {
                entity.getContent().setIs_friends(isAdd);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deleteTrendsSuccess(int position, String trendsId) {
        // Removes by the position captured when delete was clicked. The event posted below reaches
        // onEvent here as well, and by then the entry is already gone.
        adapter.getList().remove(position);
        adapter.notifyDataSetChanged();
        if (adapter.getList().size() == 0) {
            showNoData(R.mipmap.img_label_no_data_bg, "暂无收藏的动态哦~", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!UserUtil.getInfoComplete()) {
                        PerfectUserInfoActivity.start(self, PerfectUserInfoActivity.class);
                    } else {
                        PostTrendsActivity.start(self, PostTrendsActivity.class);
                    }
                }
            });
        }

        BaseEvent event = new BaseEvent<>("delete_trends_success");
        event.setValue(trendsId);
        EventBus.getDefault().post(event);
    }

    private void notify4AddFriend(String touid) {
        // Marks every entry by touid as a friend, reading the list through getAdapter().getLists()
        // and casting each raw element.
        List lists = getAdapter().getLists();

        for (int i = 0; i < lists.size(); i++) {
            CollectIndexEntity.DataBean.ListBeanX dataBean = (CollectIndexEntity.DataBean.ListBeanX) lists.get(i);
            if (dataBean.getContent().getUid().equals(touid)) {
                dataBean.getContent().setIs_friends(true);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addFriendByNormalListSuccess(int position, CollectIndexEntity.DataBean.ListBeanX data) {
        // Does not touch the list directly; onEvent receives add_friend_notify_all and calls
        // notifyFriendStatus with true.
        String touid = data.getContent().getUid();
        BaseEvent event = new BaseEvent<>("add_friend_notify_all");
        event.setValue(touid);
        EventBus.getDefault().post(event);
    }

    @Override
    public void addFriendSuccess(String touid) {
        // Updates every post by that uid locally, then posts add_friend_by_public_trends, an event
        // that onEvent here does not handle.
        List<CollectIndexEntity.DataBean.ListBeanX> list = adapter.getList();
        for (int i = 0; i < list.size(); i++) {
            CollectIndexEntity.DataBean.ListBeanX entity = list.get(i);
            if (entity.getContent()!=null&&entity.getContent().getUid().equals(touid)) {
                entity.getContent().setIs_friends(true);
            }
        }
        adapter.notifyDataSetChanged();

        EventBus.getDefault().post(new BaseEvent<>("add_friend_by_public_trends"));
    }

    @Override
    public void getCollectSuccess(List<CollectIndexEntity.DataBean.ListBeanX> listBeanXes) {
        LogUtil.i("LabelAdapter", "loadMore:" + 6666);
        // The empty state shows only for an empty first page; an empty later page takes the else
        // branch and appends nothing (page 2 with 0 items leaves the list as it was).
        if (presenter.getPage() == 1 && listBeanXes.size() == 0) {
            if (UserUtil.isSelf(user_id)) {
                showNoData(R.mipmap.img_label_no_data_bg, "暂无收藏的动态哦~", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!UserUtil.getInfoComplete()) {
                            PerfectUserInfoActivity.start(self, PerfectUserInfoActivity.class);
                        } else {
                            PostTrendsActivity.start(self, PostTrendsActivity.class);
                        }
                    }
                });
            } else {
                showNoData(R.mipmap.img_label_no_data_bg, "暂无收藏的动态哦~~");
            }
        } else {
            hideNoData();
            if (presenter.getPage() == 1) {
                // The first page replaces the list and resets the adapter's comment cache; later
                // pages are appended.
                adapter.setList(listBeanXes);
                adapter.initCacheComment();
                if (top) {
                    top = false;
                    recyclerView.scrollToPosition(0);
                }
            } else {
                adapter.addList(listBeanXes);
            }
            // Resets the load-more footer so the next scroll to the end can load again, and
            // returns the presenter to SHOW_TOAST after the silent SHOW_NOTHING loads.
            recyclerView.restStatus();
            presenter.setViewConfigModel(ViewConfig.Model.SHOW_TOAST);
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * With no network, the footer goes to its no-network state and the page stays unchanged.
     * Otherwise the page advances only when hasNext is true. Reading the last entry needs a
     * non-empty list, because get(-1) on an empty list throws.
     */
    @Override
    public void onLoadMore() {
        if (!CommonUtil.isNetworkAvailable(this)) {
            recyclerView.NoNetworkRestStatus();
            return;
        } else {
            if (presenter.hasNext()) {
                presenter.setPage(presenter.getPage() + 1);
                List<CollectIndexEntity.DataBean.ListBeanX> listBeanXes = adapter.getList();
                last_id = listBeanXes.get(listBeanXes.size() - 1).getContent().getAddtime();
                presenter.setViewConfigModel(ViewConfig.Model.SHOW_NOTHING);
                presenter.getCollectList();
            } else {
                recyclerView.showFoot();
            }
        }
    }

    /**
     * @param isComment 是否是评论
     * @param hint      输入框提示
     */
    private void showSoftInput(boolean isComment, String hint) {
        // Either way the hint is applied; the flag decides whether the send handler posts a
        // comment on the post or a reply with comment_id.
        if (isComment) {
            onlyComment = true;
            emojiKeyboard.setHint(hint);
        } else {
            onlyComment = false;
            emojiKeyboard.setHint(hint);
        }
        // Lets the keyboard's edit text take focus; the send handler blocks it again afterwards.
        getAllLayout().setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        emojiKeyboard.setMaxLength(500);
        emojiKeyboard.clearInputText();
        emojiKeyboard.setEnableEmoji(true);
        emojiKeyboard.showKeyBoard();

        // Set last so that the next send is handled by the trends branch.
        INPUT_ACTION = INPUT_TRENDS;
    }

    /**
     * 评论或者回复
     *
     * @param position
     * @param content
     */
    @Override
    public void onMsgItemTagClick(int position, String content, TrendsCommentEntity.ListBean listBean, int msg_type, int list_position, int msg_position) {
        // Login is checked first, then profile completion; only a complete profile reaches the
        // branch logic.
        if (!UserUtil.getLogin()) {
            login();
            return;
        }
        if (!UserUtil.getInfoComplete()) {
            PerfectUserInfoActivity.start(self, PerfectUserInfoActivity.class);
        } else {
            // msg_position selects the post and list_position selects the comment inside it; both
            // must be valid indexes or get throws.
            currentCommentEntity = adapter.getList().get(msg_position);//找到回复所在的动态
            currentCommentPosition = msg_position;
            commentChildEntity = currentCommentEntity.getComment().getList().get(list_position);//找到动态下所对应的回复
            LogUtil.i(TAG, "commentChildEntity:" + commentChildEntity);
            // Tapping the last name segment (position + 1 == msg_type) opens a reply unless the
            // comment is the user's own. For msg_type 1 that is position 0, for 2 position 1, for
            // 3 position 2. With msg_type 2, position 0 opens the commenter's profile; with
            // msg_type 3, position 0 opens the commenter and 1 opens the addressee.
            if (position + 1 == msg_type&&!UserUtil.getUid().equals(commentChildEntity.getUid())) {
                showSoftInput(false, "@" + commentChildEntity.getNickname());
                comment_id = commentChildEntity.getId();
                hideJoinLabelBtn();
            } else if (msg_type == 2 && position == 0) {
                String userId = commentChildEntity.getUid();
                PlayerActivity.start(self, userId);
            } else if (msg_type == 3) {//回复对回复
                if (position == 0) {
                    String userId = commentChildEntity.getUid();
                    PlayerActivity.start(self, userId);
                } else if (position == 1) {
                    String userId = commentChildEntity.getUidTo();
                    PlayerActivity.start(self, userId);
                }
            }
        }
    }

    /**
     * 长按删除自己的评论或回复
     *
     * @param msgBean      被长按的评论
     * @param positon      评论在动态评论列表中的位置
     * @param msg_position 动态在列表中的位置
     */
    @Override
    public void onMsgItemTagLongClick(TrendsCommentEntity.ListBean msgBean, int positon, int msg_position) {
        // Returns at once for this id, before the ownership check.
        if (msgBean.getId().equals("-999")) {
            return;
        }
        //是否是自己发布的评论，是则长按删除评论
        if (msgBean.getUid().equals(UserUtil.getUid())) {
            // Only the user's own comments open the delete dialog; long presses on other comments
            // do nothing.
            final CustomDialog dialog = new CustomDialog(self);
            String content = "评论";
            // Counts as a reply only when uidTo is set, not empty, and different from the author;
            // otherwise it is labelled a comment.
            if (msgBean.getUidTo() != null && !msgBean.getUidTo().equals("") && !msgBean.getUid().equals(msgBean.getUidTo())) {
                content = "回复";
            }
            dialog.showCusDialog(null, "是否删除此条" + content + "？", "取消", "确定");
            final String finalContent = content;
            dialog.setConfirmClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    //自己评论的评论列表
                    presenter.deleteComment(msgBean.getId());//删除评论
                    // The delete request is sent and the local entry removed at once, without
                    // waiting for the server result.
                    CollectIndexEntity.DataBean.ListBeanX currentCommentEntity = adapter.getList().get(msg_position);
                    currentCommentEntity.getComment().getList().remove(positon);//删除评论
                    if (finalContent.equals("评论")) {
                        // Only top-level comments lower the post's comment count, e.g. "4" becomes
                        // "3"; replies leave it unchanged.
                        int commentNum1 = Integer.valueOf(currentCommentEntity.getContent().getComment_num()).intValue();
                        commentNum1--;
                        currentCommentEntity.getContent().setComment_num(commentNum1 + "");
                    }
                    // Keeps the adapter's per-post comment count data in step with the shortened
                    // comment list before the redraw.
                    adapter.removeTargetCommentNum(msg_position);//删除评论后要更新TargetCommentNum的位置
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * 跳转到详情页
     *
     * @param position
     * @param data
     */
    @Override
    public void onAvatarRlClick(int position, CollectIndexEntity.DataBean.ListBeanX data) {
        // Opens the post detail screen with the post id under the key "id" and logs two analytics
        // events.
        Intent intent = new Intent();
        intent.putExtra("id", data.getContent().getId());
        UmengUtil.friendCircleDetail();
        PlayerPostDetailActivity.start(self, intent, PlayerPostDetailActivity.class);
        UmengUtil.player_home_detail();
    }

    /**
     * 跳转到详情页
     *
     * @param position
     * @param data
     */
    @Override
    public void onItemContentClick(int position, CollectIndexEntity.DataBean.ListBeanX data) {
        // Same handling as onAvatarRlClick: the post detail screen opens for the post's id.
        Intent intent = new Intent();
        intent.putExtra("id", data.getContent().getId());
        UmengUtil.friendCircleDetail();
        PlayerPostDetailActivity.start(self, intent, PlayerPostDetailActivity.class);
        UmengUtil.player_home_detail();
    }

    @Override
    public void onAvatarClick(int position, CollectIndexEntity.DataBean.ListBeanX data) {
        // The profile opens with the author's uid passed straight to PlayerActivity.start.
        Intent intent = new Intent();
        intent.putExtra("user_id", data.getContent().getUid());
        PlayerActivity.start(self, data.getContent().getUid());
    }

    @Override
    public void onImageClick(String url, int position, List<String> trendsPicUrls, List<String> trendsSmallPicUrls) {
        LogUtil.i(TAG, "");
        // The previewer gets the tapped index, read-only remote mode, and both full-size and
        // thumbnail URL lists serialized to JSON.
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putBoolean("has_edit", false);
        bundle.putBoolean("from_local", false);
        bundle.putString("pic_list", JsonParser.objectToString(new ImageEntity(ImageEntity.getPreviewImages(trendsPicUrls))));
        bundle.putString("thumb_list", JsonParser.objectToString(new ImageEntity(ImageEntity.getPreviewImages(trendsSmallPicUrls))));
        PicPreviewActivity.start(self, bundle, true);
    }

    @Override
    public void onTrendsLikeClick(String id, int currentLikePosition, CollectDynamicAdapter.Holder holder, TrendsRoleEntity data) {
        if (!UserUtil.getLogin()) {
            login();
            return;
        }
        LogUtil.i(TAG, "onTrendsLikeClick");
        // Runs the request silently; the result returns through praiseTrendsSuccess with the same
        // holder and position, which are used there to check for recycling.
        presenter.setViewConfigModel(ViewConfig.Model.SHOW_NOTHING);
        presenter.praiseTrends(id, currentLikePosition, holder, data);
        UmengUtil.player_home_praise();
    }

    @Override
    public void onSendFlowerClick(String trendsId, String nickname, int currentSendFlowerPosition, TextView sendFlowerTv, String uid, TrendsRoleEntity content) {
        if (!UserUtil.getLogin()) {
            login();
            return;
        }
        // Compares the logged-in uid with the author's uid to block sending flowers to oneself.
        if (UserUtil.getUid().equals(uid)) {
            ToastUtil.show("不能给自己送花哦~");
            return;
        }

        // The dialog's success callback is empty here; flower counts change only through the
        // trends_send_flower event.
        TrendsSendFlowerDialog sendFlowerDialog = new TrendsSendFlowerDialog(self, new TrendsSendFlowerDialog.SendFlowerListener() {
            @Override
            public void onSendSuccess(int flowerNum) {
            }
        });
        sendFlowerDialog.show(trendsId, nickname);
    }

    /**
     * 评论动态
     *
     * @param position
     */
    @Override
    public void onCommentClick(TrendsRoleEntity data, int position) {
        if (!UserUtil.getLogin()) {
            login();
            return;
        }
        if (!UserUtil.getInfoComplete()) {
            PerfectUserInfoActivity.start(self, PerfectUserInfoActivity.class);
        } else {
            // showSoftInput(true) marks the next send as a plain comment, and the post at position
            // becomes the target.
            hideJoinLabelBtn();
            showSoftInput(true, "说说你的想法吧");
            currentCommentEntity = adapter.getList().get(position);//找到评论所在的动态
            currentCommentPosition = position;
            UmengUtil.player_home_comment();
        }
    }

    @Override
    public void onDeleteTrendsClick(String id, int position) {
        if (!UserUtil.getLogin()) {
            login();
            return;
        }
        // Deletion runs only after confirmation; the presenter reports back through
        // deleteTrendsSuccess with the same position.
        final CustomDialog dialog = new CustomDialog(self);
        dialog.showCusDialog(null, "确定要删除此条动态吗？", "取消", "确定");
        dialog.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                presenter.deleteTrends(id, position);
            }
        });
    }

    /**
     * 加好友
     *
     * @param position
     * @param data
     */
    @Override
    public void onAddFriendClick(int position, CollectIndexEntity.DataBean.ListBeanX data) {
        if (!UserUtil.getLogin()) {
            login();
            return;
        }
        if (!UserUtil.getInfoComplete()) {
            PerfectUserInfoActivity.start(self, PerfectUserInfoActivity.class);
        } else {
            // Requires login and a complete profile; the presenter reports the result through the
            // add-friend view callbacks.
            String uid = data.getContent().getUid();
            presenter.addFriend(uid);
        }
    }

    @Override
    public void onNickNameClick(int position, CollectIndexEntity.DataBean.ListBeanX data) {
        Intent intent = new Intent();
        intent.putExtra("user_id", data.getContent().getUid());
        PlayerActivity.start(self, data.getContent().getUid());
    }

    @Override
    public void onLabelClick(int position, CollectIndexEntity.DataBean.ListBeanX data) {
        // Opens the tag screen for the post's label_id.
        Intent intent = new Intent();
        intent.putExtra("label_id", data.getContent().getLabel_id());
        LabelActivity.start(self, intent, LabelActivity.class);
    }

    @Override
    public void onCollectDynamic(final String dynamicId, int position, final boolean collect, View view) {
        // The popup is anchored to the tapped view with a -20 drop offset. The current collect
        // flag is passed to both the popup and the presenter, so the same action adds or removes
        // the post depending on that flag.
        final CollectPopWindow collectPopWindow = new CollectPopWindow(self, view, collect);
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
                UmengUtil.trends_collect();
                presenter.collect(dynamicId, collect);
            }
        });
    }

    @Override
    public void onNonetwork() {
        // Advances the page and requests it without checking the network first; like onLoadMore it
        // reads the last entry, so the list must not be empty.
        if (presenter.hasNext()) {
            presenter.setPage(presenter.getPage() + 1);
            List<CollectIndexEntity.DataBean.ListBeanX> listBeanXes = adapter.getList();
            last_id = listBeanXes.get(listBeanXes.size() - 1).getContent().getAddtime();
            presenter.setViewConfigModel(ViewConfig.Model.SHOW_NOTHING);
            presenter.getCollectList();
        } else {
            recyclerView.showFoot();
        }
    }

    public EmojiKeyBoardView getEmojiKeyboard() {
        return emojiKeyboard;
    }

    private void showBoard() {
        // Switches the shared keyboard to home mode: 15 characters, no emoji, and the home hint.
        INPUT_ACTION = INPUT_HOME;
        //右按钮点击弹出输入框，点发送时，获取输入框内容
        getEmojiKeyboard().setMaxLength(15);
        getEmojiKeyboard().setHint("说说你对Ta的感觉吧~");
        getEmojiKeyboard().clearInputText();
        getEmojiKeyboard().setEnableEmoji(false);
        getEmojiKeyboard().showKeyBoard();
    }

    /**
     * Root layout whose descendant focusability showSoftInput and the send handler switch.
     */
    public LinearLayout getAllLayout() {
        return player_home_all_ll;
    }


    /**
     * The body is empty, so calls from the comment and reply paths have no effect.
     */
    private void hideJoinLabelBtn() {

    }

    @Override
    protected boolean supportEventBus() {
        // Returning true opts into the base class's EventBus support, which onEvent relies on to
        // receive events.
        return true;
    }
}
