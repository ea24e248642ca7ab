/*
 * Shows one tab of a feed of posts in a paged list with pull-to-refresh and load-more, handing
 * every network request to the presenter and taking results back through the ISquareChildView
 * callbacks. EventBus events either reload the first page or change posts in the adapter's list in
 * place, such as praise, collect and friend flags. Comment entry uses the emoji keyboard and
 * bottom bar owned by MainActivity: a tap on comment or on a reply records the target post, its
 * list index and whether it is a plain comment or a reply. The send button then reads that state,
 * and the success callbacks add a temporary comment locally. Scroll callbacks also count browsed
 * items toward a browse task kept in preferences.
 */
package com.syroria.app.fragment.index.friend.childFragment.square.child;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.main.MainActivity;
import com.syroria.app.activity.perfectUserInfo.PerfectUserInfoActivity;
import com.syroria.app.activity.picSelect.PicPreviewActivity;
import com.syroria.app.activity.playHome.version2.PlayerHomeActivity;
import com.syroria.app.activity.playerPostDetail.PlayerPostDetailActivity;
import com.syroria.app.activity.tag.LabelActivity;
import com.syroria.app.activity.tag.LabelAdapter;
import com.syroria.app.dialog.CollectPopWindow;
import com.syroria.app.dialog.CustomDialog;
import com.syroria.app.entity.FriendCircleEntity;
import com.syroria.app.entity.ImageEntity;
import com.syroria.app.entity.ImageFile;
import com.syroria.app.entity.TrendsCommentEntity;
import com.syroria.app.entity.TrendsRoleEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.fragment.BaseFragment;
import com.syroria.app.fragment.index.friend.childFragment.square.SquareFragment;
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
import com.syroria.app.widget.LoadMoreRecyclerView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the list's load-more listener and the LabelAdapter's click listener, and implements
 * ISquareChildView so the presenter built in getPresenter can report results back here.
 */
public class SquareChildFragment extends BaseFragment<ISquareChildPresenter> implements LoadMoreRecyclerView.onLoadMoreListener, LabelAdapter.onItemClickListener
        , ISquareChildView {
    public static final String PUBLISH = "publish";
    public static final String RESPONSE = "response";
    /**
     * Argument key read in init into currentType, which is passed with both list requests; the
     * values PUBLISH and RESPONSE also decide which parent tab must be current before onSendClick
     * sends.
     */
    public static final String TYPE = "type";
    @BindView(R.id.square_recycler_view)
    LoadMoreRecyclerView squareRecyclerView;
    @BindView(R.id.square_swipe_refresh_layout)
    SwipeRefreshLayout squareSwipeRefreshLayout;
    /**
     * Bottom bar container of the host activity; it is hidden while the keyboard is open and set
     * visible again when the keyboard closes or the user leaves for another screen.
     */
    private FrameLayout radioGroup;
    /**
     * Keyboard view shared through MainActivity, so onSendClick checks the parent's current tab
     * before it sends anything.
     */
    private EmojiKeyBoardView keyBoardView;
    @BindView(R.id.square_tag_top_btn)
    ImageView squareTagTopBtn;

    /**
     * Paging cursor: empty for a first-page request, otherwise the addtime of the last loaded post
     * (set in onLoadMore).
     */
    private String last_id = "";
    private LinearLayoutManager linearLayoutManager;
    private String currentType;
    /**
     * Id of the comment being replied to, set in onMsgItemTagClick and sent only when onlyComment
     * is false.
     */
    private String comment_id;
    /**
     * True until the first browse count; that first count covers every item visible at once, and
     * later counts go one at a time.
     */
    private boolean isFirst = true;
    /**
     * Set by showSoftInput: true for a comment on the post itself, false for a reply to
     * commentChildEntity.
     */
    private boolean onlyComment = false;
    /**
     * Comment being replied to; its nickname and uid label the local reply built in
     * sendComment4CommentSuccess.
     */
    private TrendsCommentEntity.ListBean commentChildEntity;
    private LabelAdapter adapter;
    /**
     * Last visible adapter position seen by the scroll listener; the next browse count is added
     * only when it changes.
     */
    private int lastVisibleItemPosition;

    /**
     * Set by events that change the top of the feed; the next page-1 result scrolls to position 0
     * and clears it.
     */
    private boolean needTop = false;
    /**
     * Makes friend_public_page_select trigger a refresh only once per fragment instance.
     */
    private boolean isInit = false;
    private boolean lock = false;
    /**
     * Index in the adapter list of the post the open keyboard targets, used by the success
     * callbacks for setTargetCommentNum.
     */
    private int currentCommentPosition;
    /**
     * Post the keyboard targets; onSendClick does nothing while it is null, which is the case
     * until a comment or reply tap.
     */
    private FriendCircleEntity.DataBean.DynamicBean.ListBean currentCommentEntity;

    /**
     * Once the first visible item index reaches this value the back-to-top button appears, e.g.
     * index 4 keeps it invisible and index 5 shows it.
     */
    private static final int TOP_COUNT = 5;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_square_child;
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected void init() {
        currentType = getArguments().getString(TYPE);
        // The adapter starts with an empty list; the first page is put in by
        // getPublicTrendsListSuccess.
        adapter = new LabelAdapter(self, new ArrayList<FriendCircleEntity.DataBean.DynamicBean.ListBean>());
        linearLayoutManager = new LinearLayoutManager(self);
        squareRecyclerView.setLayoutManager(linearLayoutManager);
        squareRecyclerView.setAdapter(adapter);
        squareRecyclerView.setOnLoadMoreListener(this);
        adapter.setOnMsgItemCLickListener(this);
        // The cast ties this fragment to MainActivity, which supplies both the keyboard view and
        // the bottom bar.
        MainActivity activity = (MainActivity) getActivity();
        keyBoardView = activity.getKeyBoard();
        radioGroup = activity.getGroupParent();
        squareRecyclerView.setOnScrollListener(new LoadMoreRecyclerView.onScrollListener() {
            @Override
            public void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (firstVisibleItem + 0 >= TOP_COUNT) {
                    squareTagTopBtn.setVisibility(View.VISIBLE);
                } else {
                    squareTagTopBtn.setVisibility(View.INVISIBLE);
                }
                //完成浏览任务的代码
                LogUtil.i(TAG,"Scroll:" + firstVisibleItem + "type:" + currentType);
                // Browse counting needs the layout manager for the visible range and stops early
                // for guests.
                if (linearLayoutManager == null) {
                    return;
                }
                if(!UserUtil.getLogin()){
                    return;
                }
                // When both the browse part and the whole task are complete there is nothing left
                // to count.
                if(DynamicTaskSharePreferences.getInstance().browseIsCompleted() && DynamicTaskSharePreferences.getInstance().isCompleted()) {
                    return;
                }
                // Browse part done but task not: posts a dynamic_task event and stops counting.
                if(DynamicTaskSharePreferences.getInstance().browseIsCompleted()) {
                    BaseEvent event = new BaseEvent("dynamic_task");
                    EventBus.getDefault().post(event);
                    return;
                }
                if(!isFirst){
                    // Only inequality is tested, so any change of the last visible position adds
                    // one, e.g. 6 to 7 adds 1, and scrolling back from 7 to 6 adds another.
                    if(lastVisibleItemPosition != linearLayoutManager.findLastVisibleItemPosition()) {
                        lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                        DynamicTaskSharePreferences.getInstance().updateBrowseNums(1);
                    }
                }else{
                        // First count adds last minus first visible position, e.g. items 0 to 4 on
                        // screen add 4, and stores the last position as the baseline.
                        int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                        int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                        DynamicTaskSharePreferences.getInstance().updateBrowseNums(lastItemPosition - firstItemPosition);
                        lastVisibleItemPosition = lastItemPosition;
                        isFirst = false;
                    }
                }

                @Override
                public void onScrollChangeStatus ( int status){
                    // A drag start collapses the keyboard through hideBoardCheck.
                    hideBoardCheck(status);
                }
            });
            squareSwipeRefreshLayout.setColorScheme(R.color.refresh_arrow_color);
            squareSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // The view config mode is set to SHOW_NOTHING for the refresh;
                    // getPublicTrendsListSuccess switches it back to SHOW_TOAST.
                    presenter.setViewConfigModel(ViewConfig.Model.SHOW_NOTHING);
                    onPageRefresh();
                }
            });
            keyBoardView.setEmojiKeyboardListener(new EmojiKeyBoardView.KeyboardListener() {
                @Override
                public void onSendClick() {
                    LogUtil.i(TAG, "onSendClick :" + currentCommentEntity);
                    // Without a target post from onCommentClick or onMsgItemTagClick the send tap
                    // is ignored.
                    if (currentCommentEntity == null) {
                        return;
                    }
                    String content = keyBoardView.getEditText().getText().toString();
                    SquareFragment parentFragment = (SquareFragment) getParentFragment();
                    // Users with an incomplete profile are sent to profile completion instead of
                    // posting.
                    if (!UserUtil.getInfoComplete()) {
                        PerfectUserInfoActivity.start(self, PerfectUserInfoActivity.class);
                        return;
                    }
                    // RESPONSE must be parent tab 0 and PUBLISH tab 1, so only the fragment of the
                    // shown tab sends from the shared keyboard; any other type skips this check.
                    if (currentType.equals(RESPONSE)) {
                        if (parentFragment.getCurrentItem() != 0) {
                            return;
                        }
                    } else if (currentType.equals(PUBLISH)) {
                        if (parentFragment.getCurrentItem() != 1) {
                            return;
                        }
                    }
                    // Empty text shows a toast and sends nothing.
                    if (content.length() == 0) {
                        ToastUtil.show(R.string.friend_circle_keyboard_content_empty);
                        return;
                    }
                    // A plain comment sends an empty comment id; a reply sends comment_id set in
                    // onMsgItemTagClick.
                    if (onlyComment) {
                        presenter.comment(currentCommentEntity.getContent().getId(), "", content);
                    } else {
                        presenter.comment(currentCommentEntity.getContent().getId(), comment_id, content);
                    }
                }

                @Override
                public void onKeyboardShowOrHide(boolean isVisible) {

                }
            });
        }

    /**
     * 自动收起评论框
     * @param status
     */
    private void hideBoardCheck(int status) {
        // Acts only when a drag starts. If the soft input is showing, it hides it and the keyboard
        // view and restores the bar after 350 ms; if only the keyboard view is visible, it hides
        // it and restores the bar after 200 ms.
        if (status == RecyclerView.SCROLL_STATE_DRAGGING
                && EmojiKeyboardStatusHelper.getKeyBoardIsVisible(self)) {
            CommonUtil.hideSoftInput(self, keyBoardView.getEditText(), 50);
            keyBoardView.hide(200);
            radioGroup.postDelayed(new Runnable() {

                @Override
                public void run() {
                    radioGroup.setVisibility(View.VISIBLE);
                }
            }, 350);
        } else if (status == RecyclerView.SCROLL_STATE_DRAGGING
                && keyBoardView != null && keyBoardView.getVisibility() == View.VISIBLE) {
            keyBoardView.hide();
            radioGroup.postDelayed(new Runnable() {

                @Override
                public void run() {
                    radioGroup.setVisibility(View.VISIBLE);
                }
            }, 200);
        }
    }

    private void onPageRefresh () {
        // Page 1 and an empty cursor make getPublicTrendsListSuccess replace the list rather than
        // append to it.
        presenter.setPage(1);
        last_id = "";
        getListAPI();
    }

    @Override
    public void getListAPI() {
        presenter.getPublicTrendsList(last_id, currentType);
    }

    @Subscribe
    public void onEvent(BaseEvent event) {
        String eventName = event.getEvent();
        LogUtil.i(TAG, "event==" + eventName);
        // These events, and the two later refresh-only branches, reload the first page without
        // forcing a scroll to the top.
        if (eventName.equals("login_success")
                || eventName.equals("friend_square_tab_response")
                || eventName.equals("player_home_delete_friend")
                || eventName.equals("add_friend_by_public_trends")) {
            onPageRefresh();
        } else if (eventName.equals("friend_public_page_select") && !isInit) {
            isInit = true;
            onPageRefresh();
        } else if (eventName.equals("send_trends_success")
                || eventName.equals("add_friend_by_other")
                || eventName.equals("delete_trends_success")
                || eventName.equals("login_out")
                || eventName.equals("add_friend_notify_top")) {
            // Events that change the top of the feed also scroll back to position 0 when page 1
            // arrives.
            needTop = true;
            onPageRefresh();
        } else if (eventName.equals("add_friend_by_friend_circle")
                || eventName.equals("add_friend_by_recommend_success")) {
            onPageRefresh();
        } else if (eventName.equals("praise_trends")) {
            // The event value is the praised post id; praiseTrendsSuccess posts this event, so
            // this list is updated through the bus too.
            notifyPraise(event.getValue());
        } else if (eventName.equals("add_friend_notify_all")
                || eventName.equals("add_friend_notify_ui")) {
            onPageRefresh();
        } else if (event.getEvent().equals("dynamic_collect")) {
            List<FriendCircleEntity.DataBean.DynamicBean.ListBean> list = adapter.getList();
            // Every post with the given id has its collect flag flipped, without stopping at the
            // first; posts with no content are skipped.
            for (int index = 0; index < list.size(); index++) {
                FriendCircleEntity.DataBean.DynamicBean.ListBean listBean = list.get(index);
                if (listBean.getContent() != null && listBean.getContent().getId().equals(event.getValue())) {
                    listBean.getContent().setIs_collect(!listBean.getContent().isIs_collect());
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Updates only the first post whose id matches, adding one to the praise count kept as a
     * string, e.g. "12" becomes "13", and marks it praised.
     */
    private void notifyPraise(String trendsId) {
        List<FriendCircleEntity.DataBean.DynamicBean.ListBean> list = adapter.getList();
        for (int index = 0; index < list.size(); index++) {
            FriendCircleEntity.DataBean.DynamicBean.ListBean listBean = list.get(index);
            if (listBean.getContent().getId().equals(trendsId)) {
                int curPraiseNum = Integer.valueOf(listBean.getContent().getPraise_num()) + 1;
                listBean.getContent().setIs_praise(true);
                listBean.getContent().setPraise_num(curPraiseNum + "");
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    protected ISquareChildPresenter getPresenter() {
        return new SquareChildPresenterImpl(this);
    }

    @OnClick(R.id.square_tag_top_btn)
    public void onViewClicked() {
        squareRecyclerView.scrollToPosition(0);
    }

    //为列表加载更多
    @Override
    public void onLoadMore() {
        // With no further page the footer is shown instead of a request.
        if (presenter.hasNext()) {
            presenter.setViewConfigModel(ViewConfig.Model.SHOW_NOTHING);
            // The page number rises and the cursor becomes the addtime of the last loaded post, so
            // the next request continues after it.
            presenter.setPage(presenter.getPage() + 1);
            List<FriendCircleEntity.DataBean.DynamicBean.ListBean> list = adapter.getList();
            last_id = list.get(list.size() - 1).getContent().getAddtime();
            presenter.getPublicTrendsList(last_id, currentType);
        } else {
            squareRecyclerView.showFoot();
        }
    }

    /**
     * 显示软键盘
     *
     * @param type
     * @param title
     */
    private void showSoftInput(boolean type, String title) {
        // Hides the bottom bar to make room for the keyboard.
        radioGroup.setVisibility(View.GONE);
        if (type) {
            onlyComment = true;
            keyBoardView.setHint(title);
        } else {
            onlyComment = false;

            keyBoardView.setHint(title);
        }
        // Clears text typed for an earlier target before the keyboard opens.
        keyBoardView.clearInputText();
        keyBoardView.showKeyBoard();
        keyBoardView.postDelayed(new Runnable() {
            @Override
            public void run() {
                lock = false;
            }
        },1500);
    }
    @Override
    public void onPause() {
        LogUtil.i(TAG,"onPause:");
        super.onPause();
    }

    @Override
    public void onResume() {
        LogUtil.i(TAG,"onResume:");
        super.onResume();
    }

    @Override
    public void onMsgItemTagClick(int position, String currentCommentId, TrendsCommentEntity.ListBean listBean, int msgCount
            , int list_position, int currentCommentPosition) {
        // Guests are sent to login before any target is recorded.
        if (!UserUtil.getLogin()) {
            login();
            return;
        }
        // Here currentCommentPosition indexes the adapter's posts and list_position indexes
        // comments within that post.
        currentCommentEntity = adapter.getList().get(currentCommentPosition);
            LogUtil.i(TAG, "currentCommentEntity==" + currentCommentEntity);
            this.currentCommentPosition = currentCommentPosition;
            commentChildEntity = currentCommentEntity.getComment().getList().get(list_position);
        // position and msgCount describe the tapped segment of a comment line: the last segment of
        // another user's comment opens a reply; in a two-segment line segment 0 opens the
        // commenter's home; in a three-segment line segment 0 opens the commenter and segment 1
        // opens uidTo. E.g. msgCount 3, position 2 on someone else's comment starts a reply.
        if (position + 1 == msgCount && !UserUtil.getUid().equals(commentChildEntity.getUid())) {
            //回复评论
            if (!UserUtil.getInfoComplete()) {
                PerfectUserInfoActivity.start(self, PerfectUserInfoActivity.class);
                return;
            }
            showSoftInput(false, "@" + commentChildEntity.getNickname());
            // comment_id is read only when send is tapped.
            this.comment_id = commentChildEntity.getId();

        } else if (msgCount == 2 && position == 0) {
            //查看userId详情
                String user_id = commentChildEntity.getUid();
                Intent intent = new Intent();
                intent.putExtra("user_id", user_id);

                PlayerHomeActivity.start(self, intent, PlayerHomeActivity.class);
        } else if (msgCount == 3) {
            if (position == 0) {
                //查看userId详情
                String user_id = commentChildEntity.getUid();
                Intent intent = new Intent();
                intent.putExtra("user_id", user_id);

                PlayerHomeActivity.start(self, intent, PlayerHomeActivity.class);
            } else if (position == 1) {
                //查看userId详情
                String user_id = commentChildEntity.getUidTo();
                Intent intent = new Intent();
                intent.putExtra("user_id", user_id);

                PlayerHomeActivity.start(self, intent, PlayerHomeActivity.class);
            }
        }
    }

    @Override
    public void onMsgItemTagLongClick(final TrendsCommentEntity.ListBean listBean, final int msg_position, final int list_position) {
        // Comments with id "-999" get no delete dialog.
        if (listBean.getId().equals("-999")) {
            return;
        }
        // Only the current user's own comments can be deleted.
        if (listBean.getUid().equals(UserUtil.getUid())) {
            final CustomDialog dialog = new CustomDialog(self);
            // A comment with a non-empty uidTo that differs from its uid is worded as a reply,
            // otherwise as a comment; only comments lower comment_num.
            final String way = listBean.getUidTo() != null && (!listBean.getUidTo().equals(""))
                    && !listBean.getUid().equals(listBean.getUidTo()) ? "回复" : "评论";
            dialog.showCusDialog(null, "是否删除此条" + way + "？", "取消", "确定");
            dialog.setConfirmClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // The local list is changed right after the delete request is made, not in a
                    // success callback.
                    presenter.deleteComment(listBean.getId());
                    // In this callback list_position indexes the posts and msg_position the
                    // comments, unlike onMsgItemTagClick.
                    FriendCircleEntity.DataBean.DynamicBean.ListBean bean = adapter.getList().get(list_position);
                    bean.getComment().getList().remove(msg_position);
                    if (way.equals("评论")) {
                        //删除的是评论，则评论数量-1
                        int count = Integer.valueOf(bean.getContent().getComment_num()) - 1;
                        bean.getContent().setComment_num(count + "");
                    }
                    adapter.removeTargetCommentNum(list_position);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void onAvatarRlClick(int position, FriendCircleEntity.DataBean.DynamicBean.ListBean listBean) {
        // Closes the keyboard and restores the bar before opening the post detail.
        keyBoardView.hideAll();
        radioGroup.setVisibility(View.VISIBLE);
        Intent intent = new Intent();
        intent.putExtra("id", listBean.getContent().getId());
        UmengUtil.squareTrendsDetail();
        PlayerPostDetailActivity.start(self, intent, PlayerPostDetailActivity.class);
    }

    @Override
    public void onItemContentClick(int position, FriendCircleEntity.DataBean.DynamicBean.ListBean listBean) {
        keyBoardView.hideAll();
        radioGroup.setVisibility(View.VISIBLE);
        Intent intent = new Intent();
        intent.putExtra("id", listBean.getContent().getId());
        UmengUtil.squareTrendsDetail();
        PlayerPostDetailActivity.start(self, intent, PlayerPostDetailActivity.class);
    }

    @Override
    public void onAvatarClick(int pos, FriendCircleEntity.DataBean.DynamicBean.ListBean listBean) {
        keyBoardView.hideAll();
        radioGroup.setVisibility(View.VISIBLE);

        Intent intent = new Intent();
        intent.putExtra("user_id", listBean.getContent().getUid());
        PlayerHomeActivity.start(self, intent, PlayerHomeActivity.class);
    }

    /**
     * Wraps each remote URL in an ImageFile for the preview JSON, leaving the other two fields as
     * "" and 0.
     */
    private List<ImageFile> getPreviewImages(List<String> images) {
        List<ImageFile> previewImages = new ArrayList<>();
        for(int index = 0; index < images.size(); index++) {
            previewImages.add(new ImageFile(images.get(index), "", 0L));
        }
        return previewImages;
    }

    @Override
    public void onImageClick(String url, int pos, List<String> imageList, List<String> thumbnailList) {
        keyBoardView.hideAll();
        radioGroup.setVisibility(View.VISIBLE);
        Bundle bundle = new Bundle();
        bundle.putInt("position", pos);
        bundle.putBoolean("has_edit", false);
        bundle.putBoolean("from_local", false);
        // The full-size list goes to the preview as JSON, with pos as the starting image.
        bundle.putString("pic_list", JsonParser.objectToString(new ImageEntity(getPreviewImages(imageList))));
        PicPreviewActivity.start(self,bundle, true);
    }

    @Override
    public void onTrendsLikeClick(String trendsId, int position, LabelAdapter.Holder holder, TrendsRoleEntity trendsRoleEntity) {
        if (!UserUtil.getLogin()) {
            login();
            return;
        }
        UmengUtil.squarePraise();
        // The result arrives in praiseTrendsSuccess, which broadcasts it rather than changing the
        // list directly.
        presenter.setViewConfigModel(ViewConfig.Model.SHOW_NOTHING);
        presenter.praiseTrends(trendsId, position);
    }

    @Override
    public void onCommentClick(TrendsRoleEntity trendsRoleEntity,int currentCommentPosition) {
        if (!UserUtil.getLogin()) {
            login();
            return;
        }
        if (!UserUtil.getInfoComplete()) {
            PerfectUserInfoActivity.start(self, PerfectUserInfoActivity.class);
            return;
        }
            // Keyboard opens in plain-comment mode and the target post is recorded before any send
            // can happen.
            showSoftInput(true, "说说你的想法吧");
            currentCommentEntity = adapter.getList().get(currentCommentPosition);
            LogUtil.i(TAG, "currentCommentEntity==" + currentCommentEntity);
            this.currentCommentPosition = currentCommentPosition;
    }

    @Override
    public void onSendFlowerClick(String user_id, String toast, int flowerNum, TextView flowerBtn, String trendsId,  TrendsRoleEntity trendsRoleEntity) {

    }

    @Override
    public void onDeleteTrendsClick(final String trends_id, final int position) {
        if (!UserUtil.getLogin()) {
            login();
            return;
        }
        final CustomDialog dialog = new CustomDialog(self);
        // Deletion happens only after confirm; deleteTrendsSuccess then removes the item at the
        // same position.
        dialog.showCusDialog(null, "确定要删除此条" + "动态" + "吗？", "取消", "确定");
        dialog.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                presenter.deleteTrends(trends_id, position);
            }
        });
    }

    @Override
    public void onAddFriendClick(int position,FriendCircleEntity.DataBean.DynamicBean.ListBean listBean) {
        if (!UserUtil.getLogin()) {
            login();
            return;
        }
        if (!UserUtil.getInfoComplete()) {
            PerfectUserInfoActivity.start(self, PerfectUserInfoActivity.class);
            return;
        }
        String uid = listBean.getContent().getUid();
        // On success addFriendSuccess marks every post by this uid and posts
        // add_friend_by_public_trends, which onEvent answers by reloading the first page.
        presenter.addFriend(uid);
    }

    @Override
    public void onNickNameClick(int pos, FriendCircleEntity.DataBean.DynamicBean.ListBean listBean) {
        Intent intent = new Intent();
        intent.putExtra("user_id", listBean.getContent().getUid());

        PlayerHomeActivity.start(self, intent, PlayerHomeActivity.class);
    }

    @Override
    public void onLabelClick(int pos, FriendCircleEntity.DataBean.DynamicBean.ListBean listBean) {
        Intent intent = new Intent();
        UmengUtil.friendCircleTag();
        intent.putExtra("label_id", listBean.getContent().getLabel_id());
        LabelActivity.start(self, intent, LabelActivity.class);
        UmengUtil.squareTag();
    }

    @Override
    public void getPublicTrendsListSuccess(FriendCircleEntity.DataBean.DynamicBean data) {
        LogUtil.i(TAG, "--getPublicTrendsListSuccess");

        // Page 1 replaces the list and may scroll to the top; later pages append. Both rebuild the
        // adapter's comment cache before redrawing.
        if (presenter.getPage() == 1) {
            adapter.setList(data.getList());
            adapter.initCacheComment();
            adapter.notifyDataSetChanged();
            if (needTop) {
                needTop = false;
                squareRecyclerView.scrollToPosition(0);
            }
        } else {
            adapter.addList(data.getList());
            adapter.initCacheComment();
            adapter.notifyDataSetChanged();

        }
        // Restores toast mode after the SHOW_NOTHING used by refresh and load-more.
        presenter.setViewConfigModel(ViewConfig.Model.SHOW_TOAST);

        // Resets the load-more state so the next bottom scroll can request again, and stops the
        // refresh spinner if one is running.
        squareRecyclerView.restStatus();
        if (squareSwipeRefreshLayout.isRefreshing()) {
            squareSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void deleteTrendsSuccess(int position) {
        // Position is the one passed to deleteTrends from onDeleteTrendsClick.
        adapter.getList().remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void praiseTrendsSuccess(String trendsId, int position) {
        // Broadcasting lets every subscribed list update its own copy through notifyPraise.
        BaseEvent event = new BaseEvent("praise_trends");
        event.setValue(trendsId);
        EventBus.getDefault().post(event);
    }

    @Override
    public void sendComment4DynamicSuccess(String comment, String commentId) {
        UmengUtil.squareReply();
        // The temporary comment is put first; if the post already shows 5 or more, e.g. 5 becoming
        // 6, setTargetCommentNum is called for the post. The comment count rises by one, e.g. "3"
        // to "4".
        TrendsCommentEntity.ListBean listBean = CommentUtil.createTempCommentBean4Trends(comment, commentId);
        List<TrendsCommentEntity.ListBean> list = currentCommentEntity.getComment().getList();
        if (list.size() >= 5) {
            list.add(0, listBean);
            adapter.setTargetCommentNum(currentCommentPosition);
        } else {
            list.add(0, listBean);
        }
        keyBoardView.clearInputText();
        keyBoardView.hideAll();
        TrendsRoleEntity bean = currentCommentEntity.getContent();
        int currentCommentNum = Integer.valueOf(bean.getComment_num()) + 1;
        bean.setComment_num(currentCommentNum + "");
        radioGroup.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void sendComment4CommentSuccess(String comment, String commentId) {
        UmengUtil.squareComment();
        List<TrendsCommentEntity.ListBean> list = currentCommentEntity.getComment().getList();

        // The reply is appended at the end and labeled with the replied-to user; unlike a comment,
        // comment_num stays the same, in line with the delete rule.
        TrendsCommentEntity.ListBean listBean = CommentUtil.createTempCommentBean4Comment(comment, commentChildEntity.getNickname(), commentChildEntity.getUid(), commentId);
        if (list.size() >= 5) {
            list.add(listBean);
            adapter.setTargetCommentNum(currentCommentPosition);
        } else {
            list.add(listBean);
        }
        keyBoardView.clearInputText();
        keyBoardView.hideAll();
        radioGroup.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addFriendSuccess(String uid) {
        List<FriendCircleEntity.DataBean.DynamicBean.ListBean> list = adapter.getList();
        for(int index = 0; index < list.size(); index++) {
            FriendCircleEntity.DataBean.DynamicBean.ListBean listBean = list.get(index);
            if(listBean.getContent().getUid().equals(uid)) {
                listBean.getContent().setIs_friends(true);
            }
        }
        UmengUtil.friendCircleAddFriend();
        adapter.notifyDataSetChanged();
        UmengUtil.squareFriend();
        EventBus.getDefault().post(new BaseEvent<>("add_friend_by_public_trends"));
    }

    @Override
    public void onCollectDynamic(String dynamicId, int position,boolean collected, View view) {
        // Popup is anchored at the tapped view with a -20 drop offset; login is checked only when
        // collect is tapped.
        final CollectPopWindow collectPopWindow = new CollectPopWindow(self, view, collected);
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
                if(!UserUtil.getLogin()){
                    login();
                }else {
                    presenter.collect(dynamicId, collected);
                }
            }
        });
    }
}
