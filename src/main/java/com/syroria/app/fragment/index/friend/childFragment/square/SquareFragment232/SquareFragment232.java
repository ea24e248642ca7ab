/*
 * Drives a paged, pull-to-refresh feed of posts in three modes (RESPONSE, TRENDS, RECOMMEND), with
 * a label header that repeats the mode tabs and a pinned copy of those tabs that appears once the
 * header scrolls away. Each refresh or tab switch resets paging and asks the presenter for a page.
 * The presenter calls back into getPublicTrendsListSuccess, which replaces the adapter's list on
 * page 1 and appends to it otherwise. The needTop and hide_head flags are set before a refresh and
 * used up by the next page-1 result. Comment state (currentCommentEntity, comment_id, onlyComment)
 * is set when the shared emoji keyboard opens and read when Send is pressed or a comment succeeds.
 * EventBus events either reload the feed or patch rows in place, and a browse counter plus a
 * 15-second countdown report a task to the presenter.
 */
package com.syroria.app.fragment.index.friend.childFragment.square.SquareFragment232;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syroria.app.R;
import com.syroria.app.activity.main.MainActivity;
import com.syroria.app.activity.perfectUserInfo.PerfectUserInfoActivity;
import com.syroria.app.activity.picSelect.PicPreviewActivity;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.activity.playerPostDetail.PlayerPostDetailActivity;
import com.syroria.app.activity.tag.LabelActivity;
import com.syroria.app.adapter.FriendCircleListAdapter;
import com.syroria.app.dialog.CollectPopWindow;
import com.syroria.app.dialog.CustomDialog;
import com.syroria.app.dialog.TrendsSendFlowerDialog;
import com.syroria.app.entity.AddTagEntity;
import com.syroria.app.entity.FriendCircleEntity;
import com.syroria.app.entity.ImageEntity;
import com.syroria.app.entity.ImageFile;
import com.syroria.app.entity.TrendsCommentEntity;
import com.syroria.app.entity.TrendsRoleEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.fragment.BaseFragment;
import com.syroria.app.fragment.index.friend.FriendFragment;
import com.syroria.app.fragment.index.friend.childFragment.square.SortPop;
import com.syroria.app.helper.EmojiKeyboardStatusHelper;
import com.syroria.app.presenter.ViewConfig;
import com.syroria.app.utils.CommentUtil;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.utils.preference.DynamicTaskSharePreferences;
import com.syroria.app.widget.EmojiKeyBoardView;
import com.syroria.app.widget.PullRefreshListView4MVP;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, the list's scroll and refresh listener, and the adapter's
 * row-click listener, so every user action on a row comes back to a method here.
 */
public class SquareFragment232 extends BaseFragment<ISquare232Presenter> implements ISquare232View, PullRefreshListView4MVP.pullListMVPScrollListener, PullRefreshListView4MVP.IXListViewListener, FriendCircleListAdapter.onItemClickListener {
    /**
     * Feed modes, passed as-is to presenter.getPublicTrendsList and matched by setTvSelected and
     * the tab click handlers.
     */
    public static final int RESPONSE = 0;
    public static final int TRENDS = 1;
    public static final int RECOMMEND = 2;

    @BindView(R.id.list_view)
    PullRefreshListView4MVP listView;
    @BindView(R.id.square_all_tv)
    TextView squareAllTv;
    @BindView(R.id.square_all_line)
    View squareAllLine;
    @BindView(R.id.square_all_rl)
    RelativeLayout squareAllRl;

    @BindView(R.id.square_recommend_tv)
    TextView squareRecommendTv;
    @BindView(R.id.square_recommend_line)
    View squareRecommendLine;
    @BindView(R.id.square_recommend_rl)
    RelativeLayout squareRecommendRl;

    @BindView(R.id.square_sort_tv)
    TextView squareSortTv;
    @BindView(R.id.square_arrow)
    ImageView squareArrowDown;
    @BindView(R.id.fragment_tag_ll)
    RelativeLayout tagLl;
    @BindView(R.id.fragment_square_top_btn)
    ImageView topBtn;

    Unbinder unbinder;
    /**
     * Mode of the feed being shown; every refresh and load-more sends it to the presenter, and the
     * tab handlers return early when the clicked mode equals it.
     */
    private int currentType = RESPONSE;
    /**
     * Set by the tab and sort clicks; the next page-1 result reads it to scroll the list so the
     * header is mostly off screen, then clears it.
     */
    private boolean hide_head;

    /**
     * True when the keyboard was opened to comment on a post, false when it was opened to reply to
     * a comment; onSendClick picks the presenter arguments from it.
     */
    private boolean onlyComment;
    /**
     * Paging cursor. It is empty for page 1; onLoadMore sets it to the addtime of the last loaded
     * post.
     */
    private String last_id = "";
    /**
     * Post the open keyboard targets, and its adapter index. Both are set in onCommentClick or
     * onMsgItemTagClick and read by onSendClick and the two comment-success callbacks.
     */
    private FriendCircleEntity.DataBean.DynamicBean.ListBean currentCommentEntity;
    private int currentCommentPosition;
    /**
     * Id of the comment being replied to, and that comment's entry, both set in onMsgItemTagClick;
     * sendComment4CommentSuccess reads the nickname and uid from the entry.
     */
    private String comment_id;
    private TrendsCommentEntity.ListBean commentChildEntity;
    EmojiKeyBoardView keyBoardView;
    private FrameLayout radioGroup;

    private FriendCircleListAdapter adapter;
    /**
     * Browse counting state for onScroll: the first callback counts a whole screen of rows, and
     * later callbacks count one row each time the last visible position changes.
     */
    private boolean isListItemVisibleFirst = true;
    private int lastVisibleItemPosition;
    private Handler mHandler;

    /**
     * Seconds left in the dwell countdown; the runnable lowers it once per second and
     * postTaskFinished puts it back to 15.
     */
    private int countDownTime = 15;


    private SortPop sortPop;
    /**
     * Set when a refresh should land at the very top; the next page-1 result applies it before
     * hide_head is considered.
     */
    private boolean needTop = false;
    private HotLabelHolder hotLabelHolder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_square_232;
    }

    @Override
    protected ISquare232Presenter getPresenter() {
        return new Square232PresenterImpl(this);
    }


    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected void init() {
        hotLabelHolder = new HotLabelHolder(self, presenter);
        listView.addHeaderView(hotLabelHolder.getContentView());
        listView.setPullListMVPScrollListener(this);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        // The adapter starts with a null list; its rows arrive in getPublicTrendsListSuccess.
        adapter = new FriendCircleListAdapter(self, null, false);
        listView.setAdapter(adapter);
        MainActivity mainActivity = ((MainActivity) getActivity());
        keyBoardView = mainActivity.getKeyBoard();
        radioGroup = mainActivity.getGroupParent();
        // The keyboard belongs to the activity and is shared, so this listener has to check which
        // tab is showing before it sends anything.
        keyBoardView.setEmojiKeyboardListener(new EmojiKeyBoardView.KeyboardListener() {

            @Override
            public void onKeyboardShowOrHide(boolean isShow) {
            }

            @Override
            public void onSendClick() {
                int currentMainFragmentTag = ((MainActivity) (getActivity())).getCurrentTab();
                LogUtil.i(TAG, " SquareFragment232 onSendClick  tab " + currentMainFragmentTag);
                // only handle sends while the friend tab is shown
                if (currentMainFragmentTag != 2) {
                    return;
                }

                //发送评论
                if (currentCommentEntity != null) {
                    // The completeness check comes before the empty-text check, so a user with
                    // incomplete info is sent to PerfectUserInfoActivity even when nothing was
                    // typed.
                    String content = keyBoardView.getEditText().getText().toString();
                    if (UserUtil.getInfoComplete()) {
                        if (content.length() == 0) {
                            ToastUtil.show(R.string.friend_circle_keyboard_content_empty);
                            return;
                        }
                        int currentFriendFragmentTag = ((FriendFragment) (getParentFragment())).getCurrentItem();
                        // only handle sends while the square page is shown
                        if (currentFriendFragmentTag != 1) {
                            return;
                        }
                        // A comment on a post passes an empty parent id; a reply passes the id
                        // saved in onMsgItemTagClick.
                        if (onlyComment) {
                            presenter.comment(currentCommentEntity.getContent().getId(), "", content);
                        } else {
                            presenter.comment(currentCommentEntity.getContent().getId(), comment_id, content);
                        }
                    } else {
                        PerfectUserInfoActivity.start(self, PerfectUserInfoActivity.class);
                    }
                }

            }
        });

        // A mode change from the header scrolls to the top (needTop), unlike the pinned tabs,
        // which set hide_head.
        hotLabelHolder.setLabelChangeListener(new HotLabelHolder.LabelChangeListener() {
            @Override
            public void onLabelChange(int type) {
                currentType = type;
                needTop = true;
                setTvSelected(currentType);
                onRefresh();
            }
        });

        // Both tab rows are put on RESPONSE so they agree with currentType's starting value before
        // the first request.
        setTvSelected(RESPONSE);
        hotLabelHolder.setTvSelected(RESPONSE);
        hotLabelHolder.setCurrentType(RESPONSE);
        getListAPI();
    }



    @Override
    public void getListAPI() {
        presenter.getPublicTrendsList(last_id, currentType);
    }

    @Override
    public PullRefreshListView4MVP getListView() {
        return listView;
    }

    @OnClick(R.id.fragment_square_top_btn)
    public void onTopBtnClicked() {
        listView.setSelection(0);
    }

    @Subscribe
    public void onEvent(BaseEvent event) {
        String name = event.getEvent();
        LogUtil.i(TAG, "event==" + name);
        if (name.equals("login_success") || name.equals("friend_square_tab_response") || name.equals("player_home_delete_friend") || name.equals("add_friend_by_public_trends")) {
            onRefresh();
        } else if (name.equals("send_trends_success")
                || name.equals("add_friend_by_other")
                || name.equals("delete_trends_success")
                || name.equals("login_out")
                || name.equals("add_friend_notify_top")) {
            // These events set needTop, so the reload lands at the very top and not in its
            // previous position.
            needTop = true;
            onRefresh();
        } else if (name.equals("add_friend_by_friend_circle") || name.equals("add_friend_by_recommend_success")) {
            onRefresh();
        } else if (name.equals("praise_trends")) {
            notifyPraise(event.getValue());
        } else if (name.equals("add_friend_notify_all") || name.equals("add_friend_notify_ui")) {
            onRefresh();
        } else if (event.getEvent().equals("dynamic_task")) {
            // The stored first-run flag is cleared before dynamicTask runs, so repeated
            // dynamic_task events (onScroll posts one on every scroll callback once browsing is
            // done) start the countdown only once.
            if (presenter != null && DynamicTaskSharePreferences.getInstance().getIsRunnableFirst()) {
                DynamicTaskSharePreferences.getInstance().isRunnableFirst(false);
                dynamicTask();
            }
        } else if (event.getEvent().equals("trends_send_flower")) {
            notifyFlower(event.getValue(), event.getIntValue());
        } else if (event.getEvent().equals("dynamic_collect")) {
            // Flips is_collect on every row whose post id matches, without stopping at the first
            // match, then redraws once.
            List<FriendCircleEntity.DataBean.DynamicBean.ListBean> lists;
            lists = adapter.getLists();
            for (int i = 0; i < lists.size(); i++) {
                FriendCircleEntity.DataBean.DynamicBean.ListBean listBean = lists.get(i);
                if (listBean.getContent() != null) {
                    if (listBean.getContent().getId().equals(event.getValue())) {
                        listBean.getContent().setIs_collect(!listBean.getContent().isIs_collect());
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Adds num to the first matching post's flower count, which is kept as a string: "12" with num
     * 3 becomes "15". A count that is not a number makes Integer.valueOf throw
     * NumberFormatException.
     */
    private void notifyFlower(String dynamicId, int num) {
        List<FriendCircleEntity.DataBean.DynamicBean.ListBean> lists;
        lists = adapter.getLists();
        for (int i = 0; i < lists.size(); i++) {
            FriendCircleEntity.DataBean.DynamicBean.ListBean listBean = lists.get(i);
            if (listBean.getContent() != null) {
                if (listBean.getContent().getId().equals(dynamicId)) {
                    int flower = Integer.valueOf(listBean.getContent().getFlower_num()) + num;
                    listBean.getContent().setFlower_num("" + flower);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Starts the one-second countdown only when the user is logged in, browsing is complete, the
     * fragment is visible and the task is not yet complete; any failed check returns without
     * posting.
     */
    private void dynamicTask() {
        if (!UserUtil.getLogin()) {
            return;
        }
        if (DynamicTaskSharePreferences.getInstance().browseIsCompleted()) {
            if (!isVisible()) {
                return;
            }
            if (DynamicTaskSharePreferences.getInstance().isCompleted()) {
                return;
            }
            if (mHandler == null) {
                mHandler = new Handler();
            }
            mHandler.postDelayed(runnable, 1000);
        }
    }


    /**
     * Each tick lowers countDownTime and posts itself again. Starting from 15, the value reaches 0
     * on the fifteenth tick, about 15 seconds in, and the finished task is then reported instead
     * of posting another tick.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            countDownTime--;
            if (countDownTime < 1) {
                presenter.postTaskFinished("208");
            } else {
                mHandler.postDelayed(runnable, 1000);
            }
        }
    };

    /**
     * Adds one praise only if the matching post is not already marked praised, so a repeated
     * praise_trends event for the same post does not count twice. The loop stops at the first
     * matching id either way.
     */
    private void notifyPraise(String contentId) {
        List<FriendCircleEntity.DataBean.DynamicBean.ListBean> lists;
        lists = adapter.getLists();

        for (int i = 0; i < lists.size(); i++) {
            FriendCircleEntity.DataBean.DynamicBean.ListBean listBean = lists.get(i);
            if (listBean.getContent() != null) {
                if (listBean.getContent().getId().equals(contentId)) {
                    if (!listBean.getContent().isIs_praise()) {
                        int praise = Integer.valueOf(listBean.getContent().getPraise_num()) + 1;
                        listBean.getContent().setIs_praise(true);
                        listBean.getContent().setPraise_num("" + praise);
                        adapter.notifyDataSetChanged();

                    }
                    break;
                }
            }
        }

    }

    @Override
    public void getPublicTrendsListSuccess(FriendCircleEntity.DataBean.DynamicBean data, int currentType) {
        LogUtil.i(TAG, "getPublicTrendsListSuccess");

        adapter.setCurrentType(currentType);
        // The recommend flag on the adapter follows the mode that came back with the result, not
        // the mode the fragment is now in.
        if (presenter.getPage() == 1) {
            List<AddTagEntity.DataBean.ListBean> labelList = data.getLabelList();
            if (labelList != null) {
                hotLabelHolder.refreshView(labelList);
            }
            adapter.clearTextOpenStatus();
            if (currentType == RECOMMEND) {
                adapter.setRecommendShow(true);
            } else {
                adapter.setRecommendShow(false);
            }
            adapter.setLists(data.getList());
            adapter.initCacheComment();
            adapter.setOnMsgItemCLickListener(SquareFragment232.this);

            // needTop wins when both flags are set. hide_head then stays true and is applied on a
            // later page-1 result.
            if (needTop) {
                needTop = false;
                listView.setSelection(0);
            } else if (hide_head) {
                hide_head = false;
                // Puts position 1 so its top sits (header height − tab height) pixels above the
                // list top. With a 300px header and a 50px tab strip the offset is −250, which
                // leaves 50px of the header showing.
                listView.setSelectionFromTop(1, 0 - (hotLabelHolder.getContentView().getHeight() - hotLabelHolder.getTabHeight()));
            }
        } else {
            // Appended pages go through initCacheComment before addLists, the reverse of the
            // page-1 order.
            adapter.initCacheComment();
            adapter.addLists(data.getList());

        }
        listView.resetStatus();
    }

    @Override
    public void deleteTrendsSuccess(int position) {
        adapter.getLists().remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void praiseTrendsSuccess(final String trends_id, final int position, final FriendCircleListAdapter.ViewHolder holder, TrendsRoleEntity contentEntity) {
        LogUtil.i(TAG, "trends_id:" + trends_id);
        Integer tag = (Integer) holder.loveHeartIv.getTag();
        if (tag == position) {
            int praise = Integer.valueOf(contentEntity.getPraise_num()) + 1;
            contentEntity.setIs_praise(true);
            contentEntity.setPraise_num("" + praise);
            holder.listItemFriendChildLikeTv.setText("" + praise);
            startLikeAnim(holder);
        }
        //在好友列表刷新点赞数
        BaseEvent event = new BaseEvent("praise_trends");
        event.setValue(trends_id);
        EventBus.getDefault().post(event);
    }

    /**
     * Shows the frame animation in place of the heart for exactly one pass, then switches back to
     * the static red icon. The delay is the sum of all frame durations: ten 40ms frames give
     * 400ms.
     */
    private void startLikeAnim(final FriendCircleListAdapter.ViewHolder holder) {
        holder.loveHeartIv.setVisibility(View.INVISIBLE);
        holder.loveHeartAnimIv.setVisibility(View.VISIBLE);
        holder.loveHeartAnimIv.setBackground(getResources().getDrawable(R.drawable.trends_like_frame));

        final AnimationDrawable drawable = (AnimationDrawable) holder.loveHeartAnimIv.getBackground();
        drawable.setOneShot(true);
        drawable.start();
        int duration = 0;
        for (int i = 0; i < drawable.getNumberOfFrames(); i++) {
            duration += drawable.getDuration(i);
        }
        holder.loveHeartIv.postDelayed(new Runnable() {

            @Override
            public void run() {
                // The delayed callback can run after the screen has gone, so it returns without
                // touching views when there is no activity or the activity is finishing.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                holder.loveHeartIv.setImageResource(R.mipmap.icon_praise_red);
                holder.loveHeartIv.setVisibility(View.VISIBLE);
                holder.loveHeartAnimIv.setVisibility(View.INVISIBLE);
            }
        }, duration);
    }

    @Override
    public void sendComment4DynamicSuccess(String id, String content) {
        UmengUtil.squareReply();

        TrendsCommentEntity.ListBean data4Trends = CommentUtil.createTempCommentBean4Trends(id, content);
        List<TrendsCommentEntity.ListBean> commentList = currentCommentEntity.getComment().getList();
        if (commentList.size() >= 5) { //评论大于等于5条
            commentList.add(0, data4Trends);
            adapter.setTargetCommentNum(currentCommentPosition);
        } else
            commentList.add(0, data4Trends);

        keyBoardView.clearInputText();
        keyBoardView.hideAll();
        TrendsRoleEntity contentEntity = currentCommentEntity.getContent();
        String comment_num = contentEntity.getComment_num();
        // comment_num is a numeric string; a value that is not a number makes Integer.valueOf
        // throw.
        int num = Integer.valueOf(comment_num) + 1;
        contentEntity.setComment_num(num + "");

        radioGroup.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void sendComment4CommentSuccess(String id, String content) {
        UmengUtil.squareComment();

        List<TrendsCommentEntity.ListBean> commentList = currentCommentEntity.getComment().getList();
        // The reply is credited to the nickname and uid of commentChildEntity, which
        // onMsgItemTagClick must have set first.
        TrendsCommentEntity.ListBean commentNestedEntity = CommentUtil.createTempCommentBean4Comment(id, commentChildEntity.getNickname(), commentChildEntity.getUid(), content);
        if (commentList.size() >= 5) { //评论大于等于5条
            commentList.add(commentNestedEntity);
            adapter.setTargetCommentNum(currentCommentPosition);
        } else
            commentList.add(commentNestedEntity);
        keyBoardView.clearInputText();
        keyBoardView.hideAll();

        radioGroup.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addFriendSuccess(String uid) {
        List<FriendCircleEntity.DataBean.DynamicBean.ListBean> lists;
        lists = adapter.getLists();
        for (int i = 0; i < lists.size(); i++) {
            FriendCircleEntity.DataBean.DynamicBean.ListBean listBean = lists.get(i);
            if (listBean.getContent() != null) {
                if (listBean.getContent().getUid().equals(uid)) {
                    listBean.getContent().setIs_friends(true);
                }
            }
        }
        UmengUtil.friendCircleAddFriend();
        adapter.notifyDataSetChanged();
        UmengUtil.squareFriend();
        EventBus.getDefault().post(new BaseEvent("add_friend_by_public_trends"));
    }

    @Override
    public void onNoRecommendClick(String uid, ImageView heartIv) {

    }

    @OnClick(R.id.square_recommend_rl)
    public void recommendRlClicked() {
        if (currentType == RECOMMEND) {
            return;
        }
        setTvSelected(RECOMMEND);
        currentType = RECOMMEND;
        hotLabelHolder.setTvSelected(RECOMMEND);
        hotLabelHolder.setCurrentType(RECOMMEND);
        hide_head = true;
        onRefresh();
    }

    @OnClick(R.id.square_sort_ll)
    public void onSquareSortLlClicked() {
        if (sortPop != null && sortPop.getShow()) {
            sortPop.dismiss();
            return;
        }
        // The popup is opened with the current mode; picking the same mode returns early, and any
        // other choice updates both tab rows and reloads with hide_head set.
        sortPop = new SortPop(self, squareSortTv);
        sortPop.show(currentType);
        sortPop.setSortItemClickListener(new SortPop.onSortItemClickListener() {
            @Override
            public void onClicked(int type) {
                if (currentType == type) {
                    return;
                }
                setTvSelected(type);
                currentType = type;
                hotLabelHolder.setTvSelected(type);
                hotLabelHolder.setCurrentType(type);
                hide_head = true;
                onRefresh();
            }
        });
    }

    @OnClick(R.id.square_all_rl)
    public void squareAllRlClicked() {
        if (currentType == RESPONSE) {
            return;
        }
        setTvSelected(RESPONSE);
        currentType = RESPONSE;
        hotLabelHolder.setTvSelected(RESPONSE);
        hotLabelHolder.setCurrentType(RESPONSE);
        hide_head = true;
        onRefresh();
    }

    /**
     * Styles the pinned tab row for a mode. RESPONSE and TRENDS bold the first tab and show the
     * sort label and arrow with different texts; RECOMMEND bolds the second tab and hides the sort
     * controls. Any other value changes nothing.
     */
    private void setTvSelected(int selected) {
        switch (selected) {
            case RESPONSE:
                squareAllLine.setVisibility(View.GONE);
                squareAllTv.getPaint().setFakeBoldText(true);
                squareAllTv.setTextColor(Color.parseColor("#2bb0f8"));
                squareRecommendLine.setVisibility(View.GONE);
                squareRecommendTv.getPaint().setFakeBoldText(false);
                squareRecommendTv.setTextColor(Color.parseColor("#34353a"));
                squareSortTv.setVisibility(View.VISIBLE);
                squareArrowDown.setVisibility(View.VISIBLE);
                squareSortTv.setText("最新回复");
                break;
            case RECOMMEND:
                squareAllLine.setVisibility(View.GONE);
                squareAllTv.getPaint().setFakeBoldText(false);
                squareAllTv.setTextColor(Color.parseColor("#34353a"));
                squareRecommendLine.setVisibility(View.GONE);
                squareRecommendTv.getPaint().setFakeBoldText(true);
                squareRecommendTv.setTextColor(Color.parseColor("#2bb0f8"));
                squareSortTv.setVisibility(View.GONE);
                squareArrowDown.setVisibility(View.GONE);
                break;
            case TRENDS:
                squareSortTv.setText("最新发布");
                squareAllLine.setVisibility(View.GONE);
                squareAllTv.getPaint().setFakeBoldText(true);
                squareAllTv.setTextColor(Color.parseColor("#2bb0f8"));
                squareRecommendLine.setVisibility(View.GONE);
                squareRecommendTv.getPaint().setFakeBoldText(false);
                squareRecommendTv.setTextColor(Color.parseColor("#34353a"));
                squareSortTv.setVisibility(View.VISIBLE);
                squareArrowDown.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // btnTopCountView is the threshold: the button shows only when the first visible position
        // is beyond it.
        if (listView.getFirstVisiblePosition() > (btnTopCountView)) {
            topBtn.setVisibility(View.VISIBLE);
        } else {
            topBtn.setVisibility(View.GONE);
        }

        subTab(firstVisibleItem, totalItemCount);

        if (!UserUtil.getLogin()) {
            return;
        }

        // With both parts complete nothing more is counted or posted.
        if (DynamicTaskSharePreferences.getInstance().browseIsCompleted() && DynamicTaskSharePreferences.getInstance().isCompleted()) {
            return;
        }

        if (!DynamicTaskSharePreferences.getInstance().browseIsCompleted()) {
            // The first callback counts every row on screen: first visible 0 and last visible 4
            // give 5.
            if (isListItemVisibleFirst) {
                int lastItemPosition = view.getLastVisiblePosition();
                int firstItemPosition = view.getFirstVisiblePosition();
                int numberOfDisplay = lastItemPosition - firstItemPosition + 1;
                DynamicTaskSharePreferences.getInstance().updateBrowseNums(numberOfDisplay);
                lastVisibleItemPosition = lastItemPosition;
                isListItemVisibleFirst = false;
            } else if (lastVisibleItemPosition != view.getLastVisiblePosition()) {
                lastVisibleItemPosition = view.getLastVisiblePosition();
                DynamicTaskSharePreferences.getInstance().updateBrowseNums(1);
            }

        } else {
            // Once browsing is complete this event is posted on every callback; the first-run flag
            // in onEvent makes sure it starts the countdown only once.
            BaseEvent event = new BaseEvent("dynamic_task");
            EventBus.getDefault().post(event);
        }

    }

    /**
     * Shows the pinned tabs once the header has scrolled up by at least its height minus its tab
     * strip. With a 300px header and a 50px strip that is 250px, so a header top of −260 shows
     * them. Otherwise the first visible position decides: above 1 shows them, 0 or 1 hides them.
     */
    private void subTab(int firstVisibleItem, int totalItemCount) {
        LogUtil.i(TAG, "top:" + hotLabelHolder.getContentView().getTop() + "height:" + hotLabelHolder.getContentView().getHeight());
        int subHeight = hotLabelHolder.getContentView().getHeight() - hotLabelHolder.getTabHeight();
        if (Math.abs(hotLabelHolder.getContentView().getTop()) >= subHeight) {
            tagLl.setVisibility(View.VISIBLE);
        } else {
            Log.i(TAG, "firstVisibleItem:" + firstVisibleItem);
            if (firstVisibleItem > 1)
                tagLl.setVisibility(View.VISIBLE);
            else
                tagLl.setVisibility(View.GONE);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        Log.i(TAG, "onScrollStateChanged" + scrollState);
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL && EmojiKeyboardStatusHelper.getKeyBoardIsVisible(self)) {
            CommonUtil.hideSoftInput(self, keyBoardView.getEditText(), 50);
            keyBoardView.hide(200);
            radioGroup.postDelayed(new Runnable() {
                @Override
                public void run() {
                    radioGroup.setVisibility(View.VISIBLE);
                }
            }, 350);
        } else if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL && keyBoardView != null && keyBoardView.getVisibility() == View.VISIBLE) {
            keyBoardView.hide();
            radioGroup.postDelayed(new Runnable() {
                @Override
                public void run() {
                    radioGroup.setVisibility(View.VISIBLE);
                }
            }, 200);
        }
    }

    @Override
    public void onRefresh() {
        // Any refresh restarts from page 1 with the cursor cleared.
        presenter.setPage(1);
        last_id = "";
        presenter.getPublicTrendsList(last_id, currentType);
    }

    @Override
    public void onLoadMore() {
        if (presenter.hasNext()) {

            presenter.setPage(presenter.getPage() + 1);

            List<FriendCircleEntity.DataBean.DynamicBean.ListBean> lists = adapter.getLists();
            // The cursor comes from the last loaded post, so this presumes the adapter holds at
            // least one row and that its content is not null.
            last_id = lists.get(lists.size() - 1).getContent().getAddtime();
            presenter.getPublicTrendsList(last_id, currentType);
        } else {
            listView.setFootNoMore();
        }


    }

    /**
     * Hides the bottom bar while typing. Every place that closes the keyboard again sets the bar
     * visible.
     */
    private void showSoftInput(boolean only_comment, String commentHint) {
        radioGroup.setVisibility(View.GONE);
        if (only_comment) {//评论动态
            onlyComment = true;
            keyBoardView.setHint(commentHint);

        } else {//回复评论
            onlyComment = false;
            keyBoardView.setHint(commentHint);
        }
        keyBoardView.clearInputText();
        keyBoardView.showKeyBoard();
    }

    @Override
    public void onMsgItemTagClick(int childPosition, String comment_id, TrendsCommentEntity.ListBean entity, int type, int parent_position, int currentCommentPosition) {
        if (!UserUtil.getLogin()) {
            login();
            return;
        }
        // Both indexes come from the adapter row, so they refer to lists as they are at tap time.
        currentCommentEntity = adapter.getLists().get(currentCommentPosition);
        LogUtil.i(TAG, "currentCommentEntity==" + currentCommentEntity);
        this.currentCommentPosition = currentCommentPosition;
        commentChildEntity = currentCommentEntity.getComment().getList().get(parent_position);
        // A user's own comment fails this check, so tapping its reply spot falls through to the
        // branches below and does nothing.
        if ((childPosition + 1 == type) && (!UserUtil.getUid().equals(commentChildEntity.getUid()))) {//回复层主

            if (UserUtil.getInfoComplete()) {
                showSoftInput(false, "@" + commentChildEntity.getNickname());
                this.comment_id = commentChildEntity.getId();

            } else {
                PerfectUserInfoActivity.start(self, PerfectUserInfoActivity.class);
            }


        } else if (type == 2 && childPosition == 0) {
            String uid = commentChildEntity.getUid();
            PlayerActivity.start(self, uid);

        } else if (type == 3) {
            if (childPosition == 0) {
                String uid = commentChildEntity.getUid();
                PlayerActivity.start(self, uid);
            } else if (childPosition == 1) {
                String uid = commentChildEntity.getUidTo();
                PlayerActivity.start(self, uid);
            }
        }
    }

    @Override
    public void onMsgItemTagLongClick(final TrendsCommentEntity.ListBean listBean, final int msg_position, final int list_position) {
        if (listBean.getId().equals("-999")) {
            return;
        }
        if (!listBean.getUid().equals(UserUtil.getUid())) {
            return;
        }
        final CustomDialog dialog = new CustomDialog(self);
        String reply_or_comment;
        // An empty or null uidTo, or a uidTo equal to the author's uid, counts as a top-level
        // comment; anything else is a reply. Only a top-level comment lowers comment_num when
        // deleted.
        if (listBean.getUidTo() == null || listBean.getUidTo().equals("") || listBean.getUid().equals(listBean.getUidTo())) {
            reply_or_comment = "评论";
        } else {
            reply_or_comment = "回复";
        }
        dialog.showCusDialog(null, "是否删除此条" + reply_or_comment + "？", "取消", "确定");
        final String finalReply_or_comment = reply_or_comment;
        dialog.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                presenter.deleteComment(listBean.getId());
                FriendCircleEntity.DataBean.DynamicBean.ListBean listBean1 = adapter.getLists().get(list_position);
                listBean1.getComment().getList().remove(msg_position);
                if (finalReply_or_comment.equals("评论")) {
                    int num = Integer.valueOf(listBean1.getContent().getComment_num());
                    listBean1.getContent().setComment_num("" + (num - 1));
                }
                adapter.removeTargetCommentNum(list_position);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onAvatarRlClick(TrendsRoleEntity entity) {
        keyBoardView.hideAll();
        radioGroup.setVisibility(View.VISIBLE);
        Intent intent = new Intent();
        intent.putExtra("id", entity.getId());
        UmengUtil.squareTrendsDetail();
        PlayerPostDetailActivity.start(self, intent, PlayerPostDetailActivity.class);
    }


    @Override
    public void onItemContentClick(TrendsRoleEntity entity) {
        keyBoardView.hideAll();
        radioGroup.setVisibility(View.VISIBLE);
        Intent intent = new Intent();
        intent.putExtra("id", entity.getId());
        UmengUtil.squareTrendsDetail();
        PlayerPostDetailActivity.start(self, intent, PlayerPostDetailActivity.class);
    }

    @Override
    public void onAvatarClick(TrendsRoleEntity contentEntity) {
        keyBoardView.hideAll();
        radioGroup.setVisibility(View.VISIBLE);
        PlayerActivity.start(self, contentEntity.getUid());
    }

    @Override
    public void onImageClick(String path, int position, List<String> imageList, List<String> thumbList) {
        keyBoardView.hideAll();
        radioGroup.setVisibility(View.VISIBLE);
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);  //  当前点的位置
        bundle.putBoolean("has_edit", false);
        bundle.putBoolean("from_local", false);
        String json_list = JsonParser.objectToString(new ImageEntity(getPreviewImages(imageList)));//图片列表
        bundle.putString("pic_list", json_list);
        PicPreviewActivity.start(self, bundle, true);
    }

    /**
     * Wraps each path in an ImageFile with an empty second field and 0L; an empty list gives an
     * empty result.
     */
    private List<ImageFile> getPreviewImages(List<String> pics) {
        List<ImageFile> previewList = new ArrayList<>();
        for (int i = 0; i < pics.size(); i++) {
            ImageFile imageFile = new ImageFile(pics.get(i), "", 0L);
            previewList.add(imageFile);
        }
        return previewList;
    }

    @Override
    public void onTrendsLikeClick(String trends_id, int position, FriendCircleListAdapter.ViewHolder viewHolder, TrendsRoleEntity entity) {
        if (!UserUtil.getLogin()) {
            login();
            return;
        }
        UmengUtil.squarePraise();
        presenter.setViewConfigModel(ViewConfig.Model.SHOW_NOTHING);
        presenter.praiseTrends(trends_id, position, viewHolder, entity);
    }

    @Override
    public void onSendFlowerClick(String trendsId, String trendsUid, int positionPostion, TextView view, String uid, TrendsRoleEntity entity) {
        if (!UserUtil.getLogin()) {
            login();
            return;
        }
        if (UserUtil.getUid().equals(uid)) {
            ToastUtil.show("不能给自己送花哦~");
            return;
        }
        TrendsSendFlowerDialog dialog = new TrendsSendFlowerDialog(
                self,
                new TrendsSendFlowerDialog.SendFlowerListener() {
                    @Override
                    public void onSendSuccess(int flowerNum) {
                    }
                });
        dialog.show(trendsId, trendsUid);
    }

    @Override
    public void onCommentClick(TrendsRoleEntity contentEntity, int currentCommentPosition) {
        if (!UserUtil.getLogin()) {
            login();
            return;
        }
        if (UserUtil.getInfoComplete()) {
            showSoftInput(true, "说说你的想法吧");

            currentCommentEntity = adapter.getLists().get(currentCommentPosition);
            LogUtil.i(TAG, "currentCommentEntity==" + currentCommentEntity);
            this.currentCommentPosition = currentCommentPosition;
        } else {
            PerfectUserInfoActivity.start(self, PerfectUserInfoActivity.class);
        }
    }

    @Override
    public void onDeleteTrendsClick(final String trends_id, final int position) {
        if (!UserUtil.getLogin()) {
            login();
            return;
        }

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
    public void onAddFriendClick(TrendsRoleEntity role) {
        if (!UserUtil.getLogin()) {
            login();
            return;
        }
        if (!UserUtil.getInfoComplete()) {
            PerfectUserInfoActivity.start(self, PerfectUserInfoActivity.class);
            return;
        }
        String uid = role.getUid();
        presenter.addFriend(uid);
    }

    @Override
    public void onNickNameClick(TrendsRoleEntity role) {
        String uid = role.getUid();
        PlayerActivity.start(self, uid);
    }

    @Override
    public void onLabelClick(TrendsRoleEntity role) {
        Intent intent = new Intent();
        UmengUtil.friendCircleTag();
        intent.putExtra("label_id", role.getLabel_id());
        LabelActivity.start(self, intent, LabelActivity.class);
        UmengUtil.squareTag();
    }


    @Override
    public void onCollectDynamic(final String dynamicId, final int position, final boolean collect, View view) {
        final CollectPopWindow collectPopWindow = new CollectPopWindow(self, view, collect);
        collectPopWindow.setAsDrop(-14);
        collectPopWindow.show();
        collectPopWindow.setOnTabCheckedListener(new CollectPopWindow.OnTabClickListener() {
            @Override
            public void OnDismiss() {

                collectPopWindow.dismiss();

            }

            @Override
            public void OnClickCollect() {

                collectPopWindow.dismiss();
                if (!UserUtil.getLogin()) {
                    login();
                    return;
                }
                presenter.collect(dynamicId, collect);
            }
        });
    }

    @Override
    public void postTaskFinished(String message) {
        countDownTime = 15;
        Log.i(TAG, "message: " + message);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        removeHandler();
    }

    private void removeHandler() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

}
