/*
 * Shows the public square feed as a pull-to-refresh list, loading pages through the presenter and
 * drawing them with FriendCircleListAdapter. Adapter clicks either open another screen (post
 * detail, player home page, tag, picture preview) or start a presenter request (praise, comment,
 * delete, add friend). The matching success callbacks change currentList in place and then redraw
 * it. EventBus events from elsewhere trigger reloads or local praise updates. Commenting borrows
 * MainActivity's emoji keyboard: a click first stores the target trend and comment in fields, and
 * the keyboard's send button reads them later, so the click must always come first.
 */
package com.syroria.app.fragment.index.friend.childFragment.square;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.main.MainActivity;
import com.syroria.app.activity.perfectUserInfo.PerfectUserInfoActivity;
import com.syroria.app.activity.picSelect.PicPreviewActivity;
import com.syroria.app.activity.playHome.PlayerHomePageActivity;
import com.syroria.app.activity.playerPostDetail.PlayerPostDetailActivity;
import com.syroria.app.activity.tag.TagActivity;
import com.syroria.app.adapter.FriendCircleListAdapter;
import com.syroria.app.dialog.CustomDialog;
import com.syroria.app.dialog.TrendsSendFlowerDialog;
import com.syroria.app.entity.FriendCircleEntity;
import com.syroria.app.entity.ImageEntity;
import com.syroria.app.entity.ImageFile;
import com.syroria.app.entity.TrendsCommentEntity;
import com.syroria.app.entity.TrendsRoleEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.fragment.BaseFragment;
import com.syroria.app.fragment.index.friend.FriendFragment;
import com.syroria.app.helper.EmojiKeyboardStatusHelper;
import com.syroria.app.presenter.ViewConfig;
import com.syroria.app.utils.CommentUtil;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.EmojiKeyBoardView;
import com.syroria.app.widget.PullRefreshListView4MVP;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class PublicTrendsFragment extends BaseFragment<IPublicTrendsPresenter> implements FriendCircleListAdapter.onItemClickListener, PullRefreshListView4MVP.pullListMVPScrollListener, IPublicTrendsView, PullRefreshListView4MVP.IXListViewListener {

    @BindView(R.id.fragment_square_trends_list_view)
    PullRefreshListView4MVP fragmentSquareTrendsListView;
    /**
     * Not bound by ButterKnife; init takes it from MainActivity, so the host activity and other
     * screens share this same keyboard.
     */
    EmojiKeyBoardView keyBoardView;
    @BindView(R.id.trend_root_view)
    RelativeLayout trendRootView;
    @BindView(R.id.fragment_square_top_btn)
    ImageView fragmentSquareTopBtn;
    private FriendCircleListAdapter adapter;
    /**
     * Once the first page arrives, the adapter holds this very list object, so later loads must
     * clear or add into it; assigning a new list would leave the adapter showing the old one.
     */
    private List<FriendCircleEntity.DataBean.DynamicBean.ListBean> currentList = new ArrayList<>();
    /**
     * Id of the comment being replied to, set by onMsgItemTagClick; it is sent only when
     * onlyComment is false.
     */
    private String comment_id;
    private FrameLayout radioGroup;
    /**
     * Makes the friend_public_page_select event load the feed only the first time the page is
     * selected.
     */
    private boolean isInit = false;
    /**
     * The comment whose reply is in progress; sendComment4CommentSuccess reads its nickname and
     * uid to build the local reply row.
     */
    private TrendsCommentEntity.ListBean commentChildEntity;
    /**
     * Trend being commented on, set by a click before the keyboard opens; onSendClick and both
     * send-success callbacks read it.
     */
    private FriendCircleEntity.DataBean.DynamicBean.ListBean currentCommentEntity;
    /**
     * True for a comment on the trend itself, false for a reply to a comment; showSoftInput sets
     * it.
     */
    private boolean onlyComment;
    /**
     * Adapter row of currentCommentEntity, passed to setTargetCommentNum when that trend already
     * has five or more comments.
     */
    private int currentCommentPosition;
    /**
     * Paging cursor: an empty string for the first page, otherwise the addtime of the last loaded
     * trend.
     */
    private String last_id = "";

    /**
     * Sending needs a complete profile, the parent FriendFragment on item 1, and non-empty text.
     * Otherwise it opens the profile screen, does nothing, or shows a toast.
     */
    private EmojiKeyBoardView.KeyboardListener listener = new EmojiKeyBoardView.KeyboardListener() {
        @Override
        public void onSendClick() {
            String s = keyBoardView.getEditText().getText().toString();
            // The cast requires this fragment to live inside a FriendFragment.
            FriendFragment parentFragment = (FriendFragment) getParentFragment();
            if (!UserUtil.getInfoComplete()) {
                PerfectUserInfoActivity.start(self, PerfectUserInfoActivity.class);
            } else {
                if (parentFragment.getCurrentItem() == 1) {
                    if (s.length() == 0) {
                        ToastUtil.show(R.string.friend_circle_keyboard_content_empty);
                    } else {
                        if (onlyComment) {
                            // An empty parent id posts a comment on the trend itself; comment_id
                            // below posts a reply instead.
                            presenter.comment(currentCommentEntity.getContent().getId(), "", s);
                        } else {
                            presenter.comment(currentCommentEntity.getContent().getId(), comment_id, s);
                        }
                    }
                }
            }
        }

        @Override
        public void onKeyboardShowOrHide(boolean visibility) {

        }
    };

    @Override
    protected void init() {
        fragmentSquareTrendsListView.setPullListMVPScrollListener(this);
        fragmentSquareTrendsListView.setPullLoadEnable(true);
        fragmentSquareTrendsListView.setPullRefreshEnable(true);
        fragmentSquareTrendsListView.setXListViewListener(this);
        MainActivity activity = (MainActivity) getActivity();
        keyBoardView = activity.getKeyBoard();
        radioGroup = activity.getGroupParent();
        keyBoardView.setEmojiKeyboardListener(listener);
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    /**
     * Set by events that change the top of the feed. A page-1 reload with an existing adapter uses
     * it once to jump back to row 0.
     */
    private boolean needTop = false;

    @Subscribe
    public void onEvent(BaseEvent event) {
        if (event.getEvent().equals("login_success")) {
            onRefresh();
        } else if (event.getEvent().equals("friend_public_page_select")) {
            if (!isInit) {
                isInit = true;
                onRefresh();
            }
        } else if (event.getEvent().equals("send_trends_success")
                || event.getEvent().equals("add_friend_by_other")
                || event.getEvent().equals("delete_trends_success")
                || event.getEvent().equals("login_out")
                || event.getEvent().equals("add_friend_notify_top")) {
            needTop = true;
            onRefresh();
        } else if (event.getEvent().equals("add_friend_by_friend_circle")
                || event.getEvent().equals("add_friend_by_recommend_success")) {
            onRefresh();
        } else if (event.getEvent().equals("praise_trends")) {
            // This fragment posts praise_trends itself from praiseTrendsSuccess, so a successful
            // praise reaches the row through this branch.
            String id = event.getValue();
            notifyPraise(id);
        } else if (event.getEvent().equals("add_friend_notify_all")) {
            onRefresh();
        } else if (event.getEvent().equals("player_home_delete_friend")) {
            onRefresh();
        }
    }

    private void notify4AddFriendStatus(String uid) {
        for (int i = 0; i < currentList.size(); i++) {
            FriendCircleEntity.DataBean.DynamicBean.ListBean listBean = currentList.get(i);
            if (listBean.getContent().getUid().equals(uid)) {
                listBean.getContent().setIs_friends(true);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Updates only the first trend with a matching id. The count is stored as a string, so "7"
     * becomes "8"; a non-numeric count throws NumberFormatException.
     */
    private void notifyPraise(String id) {
        for (int i = 0; i < currentList.size(); i++) {
            FriendCircleEntity.DataBean.DynamicBean.ListBean listBean = currentList.get(i);
            if (listBean.getContent().getId().equals(id)) {
                int praiseNum = Integer.valueOf(listBean.getContent().getPraise_num());
                praiseNum++;
                listBean.getContent().setIs_praise(true);
                listBean.getContent().setPraise_num(praiseNum + "");
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    protected IPublicTrendsPresenter getPresenter() {
        return new PublicTrendsPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_square_trends;
    }

    @Override
    public void onMsgItemTagClick(int tag_click_position, String tag, final TrendsCommentEntity.ListBean listBean, int all_size, final int msg_list_position, final int list_position) {
        if (!UserUtil.getLogin()) {
            login();
        } else {
            currentCommentEntity = currentList.get(list_position);
            currentCommentPosition = list_position;
            TrendsCommentEntity comment = currentCommentEntity.getComment();
            commentChildEntity = comment.getList().get(msg_list_position);
            if (tag_click_position + 1 == all_size && !UserUtil.getUid().equals(commentChildEntity.getUid())) {
                if (!UserUtil.getInfoComplete()) {
                    PerfectUserInfoActivity.start(self, PerfectUserInfoActivity.class);
                } else {
                    // 需要评论此用户
                    showSoftInput(false, "@" + commentChildEntity.getNickname());
                    // Stored after the keyboard opens but before any send, so onSendClick sees the
                    // right target.
                    this.comment_id = commentChildEntity.getId();
                }
            } else if (all_size == 2 && tag_click_position == 0) {
                // 跳转到主页
                String uid = commentChildEntity.getUid();
                Intent intent = new Intent();
                intent.putExtra("user_id", uid);
                PlayerHomePageActivity.start(self, intent, PlayerHomePageActivity.class);
            } else if (all_size == 3) {
                if (tag_click_position == 0) {
                    String uid = commentChildEntity.getUid();
                    Intent intent = new Intent();
                    intent.putExtra("user_id", uid);
                    PlayerHomePageActivity.start(self, intent, PlayerHomePageActivity.class);
                } else if (tag_click_position == 1) {
                    // 回复其他人了
                    String uidTo = commentChildEntity.getUidTo();
                    Intent intent = new Intent();
                    intent.putExtra("user_id", uidTo);
                    PlayerHomePageActivity.start(self, intent, PlayerHomePageActivity.class);
                }
            }
        }
    }

    @Override
    public void onMsgItemTagLongClick(final TrendsCommentEntity.ListBean listBean, final int msg_position, final int list_position) {
        // The existing note marks id -999 as a temporary local comment, so such rows offer no
        // delete dialog.
        if (!listBean.getId().equals("-999")) {
            // 不是临时评论
            if (listBean.getUid().equals(UserUtil.getUid())) {
                // 评论人是自己
                final CustomDialog dialog = new CustomDialog(self);

                String uidTo = listBean.getUidTo();
                final String s;
                // A row counts as a reply only when uidTo is set and differs from the author;
                // otherwise it is a plain comment.
                if (uidTo == null || uidTo.equals("") || listBean.getUid().equals(listBean.getUidTo())) {
                    s = "评论";
                } else {
                    s = "回复";
                }
                dialog.showCusDialog(null, "是否删除此条" + s + "？", "取消", "确定");
                dialog.setConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // The row is removed locally right away, without waiting for the delete
                        // request to succeed.
                        presenter.deleteComment(listBean.getId());
                        FriendCircleEntity.DataBean.DynamicBean.ListBean trendsBean = currentList.get(list_position);
                        TrendsCommentEntity comment = trendsBean.getComment();
                        List<TrendsCommentEntity.ListBean> list = comment.getList();
                        list.remove(msg_position);

                        // 评论数减一
                        if (s.equals("评论")) {
                            int commentNum = Integer.valueOf(trendsBean.getContent().getComment_num());
                            commentNum--;
                            trendsBean.getContent().setComment_num(commentNum + "");
                        }
                        adapter.removeTargetCommentNum(list_position);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }
    }

    /**
     * Hides the bottom group so the keyboard can take its place, and clears any leftover text. The
     * stored onlyComment flag decides later how onSendClick posts.
     */
    private void showSoftInput(boolean onlyComment, String hint) {
        radioGroup.setVisibility(View.GONE);
        if (onlyComment) {
            this.onlyComment = true;
            keyBoardView.setHint(hint);
        } else {
            this.onlyComment = false;
            keyBoardView.setHint(hint);
        }
        keyBoardView.clearInputText();
        keyBoardView.showKeyBoard();
    }

    @Override
    public void onAvatarRlClick(TrendsRoleEntity entity) {
        // Hides the keyboard and restores the bottom group before leaving, so the bar is not left
        // hidden on return; the next three handlers do the same.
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
    public void onAvatarClick(TrendsRoleEntity entity) {
        keyBoardView.hideAll();
        radioGroup.setVisibility(View.VISIBLE);
        Intent intent = new Intent();
        intent.putExtra("user_id", entity.getUid());
        PlayerHomePageActivity.start(self, intent, PlayerHomePageActivity.class);
    }

    @Override
    public void onImageClick(String url, int position, List<String> pic_list, List<String> img_thumb) {
        keyBoardView.hideAll();
        radioGroup.setVisibility(View.VISIBLE);
        Bundle bundle = new Bundle();
        //  大图
        bundle.putInt("position", position);
        bundle.putBoolean("has_edit", false);
        bundle.putBoolean("from_local", false);
        // The preview gets the full-size url list as JSON inside an ImageEntity, opened at the
        // tapped position in read-only mode.
        bundle.putString("pic_list", JsonParser.objectToString(new ImageEntity(getPreviewImages(pic_list))));
        PicPreviewActivity.start(self, bundle, true);
    }

    /**
     * Wraps each url in an ImageFile with an empty second field and size 0L, keeping the order; an
     * empty list gives an empty result.
     */
    private List<ImageFile> getPreviewImages(List<String> pic_list) {
        List<ImageFile> list = new ArrayList<>();
        for (int i = 0; i < pic_list.size(); i++) {
            ImageFile imageFile = new ImageFile(pic_list.get(i), "", 0L);
            list.add(imageFile);
        }
        return list;
    }

    @Override
    public void onTrendsLikeClick(String entityId, int position, FriendCircleListAdapter.ViewHolder holder, TrendsRoleEntity entity) {
        // The holder and entity are not needed; only the id and position go to the request.
        onTrendsLikeClick(entityId, position);
    }

    public void onTrendsLikeClick(String trends_id, int position) {
        if (!UserUtil.getLogin()) {
            login();
        } else {
            UmengUtil.squarePraise();
            // Sets the view config to SHOW_NOTHING before the praise request starts.
            presenter.setViewConfigModel(ViewConfig.Model.SHOW_NOTHING);
            presenter.praiseTrends(trends_id, position);
        }
    }

    @Override
    public void onSendFlowerClick(String trendsId, String trendsUserName, int position, TextView send_flower_tv, String uid, TrendsRoleEntity entity) {
        if (!UserUtil.getLogin()) {
            login();
            return;
        }
        // Blocks sending flowers to one's own trend before the dialog opens.
        if (UserUtil.getUid().equals(uid)) {
            ToastUtil.show("不能给自己送花哦~");
            return;
        }
        new TrendsSendFlowerDialog(self, new TrendsSendFlowerDialog.SendFlowerListener() {
            // The success callback is empty, so the row's flower count is not updated here.
            @Override
            public void onSendSuccess(int flowerNum) {
            }
        }).show(trendsId, trendsUserName);
    }

    @Override
    public void onNoRecommendClick(String trendsId, ImageView imageView) {
        // The square list is built with setRecommendShow(false), so it has no recommend switch.
    }

    @Override
    public void onCollectDynamic(String moodId, int position, boolean pass, View collectIv) {
        // This square list has no collect request (IPublicTrendsPresenter offers none).
    }

    @Override
    public void onCommentClick(TrendsRoleEntity content, int position) {
        if (!UserUtil.getLogin()) {
            login();
        } else {
            if (!UserUtil.getInfoComplete()) {
                PerfectUserInfoActivity.start(self, PerfectUserInfoActivity.class);
            } else {
                showSoftInput(true, "说说你的想法吧");
                // The target is stored after the keyboard opens but before any send can happen.
                currentCommentEntity = currentList.get(position);
                currentCommentPosition = position;
            }
        }
    }

    @Override
    public void onDeleteTrendsClick(final String trends_id, final int position) {
        if (!UserUtil.getLogin()) {
            login();
        } else {
            final CustomDialog noTipDialog = new CustomDialog(self);
            noTipDialog.showCusDialog(null, "确定要删除此条动态吗？", "取消", "确定");
            noTipDialog.setConfirmClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    noTipDialog.dismiss();
                    // The row stays in the list until deleteTrendsSuccess returns this same
                    // position.
                    presenter.deleteTrends(trends_id, position);
                }
            });
        }
    }

    @Override
    public void onAddFriendClick(TrendsRoleEntity listBean) {
        if (!UserUtil.getLogin()) {
            login();
        } else {
            if (!UserUtil.getInfoComplete()) {
                PerfectUserInfoActivity.start(self, PerfectUserInfoActivity.class);
            } else {
                // 添加好友
                String uid = listBean.getUid();
                presenter.addFriend(uid);
            }
        }
    }

    @Override
    public void onNickNameClick(TrendsRoleEntity entity) {
        Intent intent = new Intent();
        intent.putExtra("user_id", entity.getUid());
        PlayerHomePageActivity.start(self, intent, PlayerHomePageActivity.class);
    }

    @Override
    public void onLabelClick(TrendsRoleEntity entity) {
        Intent intent = new Intent();
        UmengUtil.friendCircleTag();
        intent.putExtra("label_id", entity.getLabel_id());
        intent.putExtra("title", entity.getLabel_name());
        TagActivity.start(self, intent, TagActivity.class);
        UmengUtil.squareTag();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The back-to-top button shows once the first visible row index passes btnTopCountView.
        if (fragmentSquareTrendsListView.getFirstVisiblePosition() > btnTopCountView) {
            fragmentSquareTopBtn.setVisibility(View.VISIBLE);
        } else {
            fragmentSquareTopBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Scroll state 1 is AbsListView.SCROLL_STATE_TOUCH_SCROLL. If the system keyboard is up,
        // it is hidden first, the panel after 200 ms, and the bottom group returns after 350 ms so
        // they don't overlap. If only the emoji panel is visible, it hides at once and the group
        // returns after 200 ms.
        if (scrollState == 1 && EmojiKeyboardStatusHelper.getKeyBoardIsVisible(self)) {
            CommonUtil.hideSoftInput(self, keyBoardView.getEditText(), 50);
            keyBoardView.hide(200);
            radioGroup.postDelayed(new Runnable() {
                @Override
                public void run() {
                    radioGroup.setVisibility(View.VISIBLE);
                }
            }, 350);
        } else if (scrollState == 1 && keyBoardView != null && keyBoardView.getVisibility() == View.VISIBLE) {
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
        // Resets both page number and cursor before loading, then tells other screens the feed was
        // refreshed.
        presenter.setPage(1);
        last_id = "";
        presenter.getPublicTrendsList(last_id);
        EventBus.getDefault().post(new BaseEvent<>("public_trends_refresh"));
    }

    @Override
    public void onLoadMore() {
        if (presenter.hasNext()) {
            presenter.setPage(presenter.getPage() + 1);
            // Uses the last loaded trend's addtime as the cursor, so this needs a non-empty
            // currentList.
            last_id = currentList.get(currentList.size() - 1).getContent().getAddtime();
            presenter.getPublicTrendsList(last_id);
        } else {
            fragmentSquareTrendsListView.setFootNoMore();
        }
    }

    @Override
    public PullRefreshListView4MVP getListView() {
        return fragmentSquareTrendsListView;
    }

    @Override
    public void getPublicTrendsListSuccess(FriendCircleEntity.DataBean.DynamicBean data) {
        // The first page-1 result adopts the returned list and builds the adapter with the
        // recommend switch hidden. Later page-1 results replace the contents in place.
        if (presenter.getPage() == 1) {
            if (adapter == null) {
                currentList = data.getList();
                adapter = new FriendCircleListAdapter(self, currentList, false);
                adapter.setRecommendShow(false);
                fragmentSquareTrendsListView.setAdapter(adapter);
                adapter.setOnMsgItemCLickListener(this);
            } else {
                currentList.clear();
                currentList.addAll(data.getList());
                adapter.initCacheComment();
                adapter.notifyDataSetChanged();
                if (needTop) {
                    needTop = false;
                    fragmentSquareTrendsListView.setSelection(0);
                }
            }
        } else {
            // Later pages are appended to the same list.
            currentList.addAll(data.getList());
            adapter.initCacheComment();
            adapter.notifyDataSetChanged();
        }
        // Ends the refresh or load-more state in every case.
        fragmentSquareTrendsListView.resetStatus();
    }

    @Override
    public void deleteTrendsSuccess(final int position) {
        // position is the adapter row passed to onDeleteTrendsClick.
        currentList.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void praiseTrendsSuccess(String trends_id, int position) {
        // The row is not changed directly; the event comes back through onEvent into notifyPraise.
        BaseEvent event = new BaseEvent("praise_trends");
        event.setValue(trends_id);
        EventBus.getDefault().post(event);
    }

    @Override
    public void sendComment4DynamicSuccess(String content, String id) {
        UmengUtil.squareReply();
        TrendsCommentEntity.ListBean tempCommentBean = CommentUtil.createTempCommentBean4Trends(content, id);
        List<TrendsCommentEntity.ListBean> list = currentCommentEntity.getComment().getList();
        // Both branches put the new comment first. When the trend already has five or more
        // comments, setTargetCommentNum is also called for its row.
        if (list.size() >= 5) {
            list.add(0, tempCommentBean);
            adapter.setTargetCommentNum(currentCommentPosition);
        } else {
            list.add(0, tempCommentBean);
        }
        keyBoardView.clearInputText();
        keyBoardView.hideAll();
        TrendsRoleEntity roleEntity = currentCommentEntity.getContent();
        // comment_num is a numeric string, e.g. "3" becomes "4".
        int commentNum = Integer.valueOf(roleEntity.getComment_num());
        commentNum++;
        roleEntity.setComment_num(commentNum + "");
        radioGroup.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void sendComment4CommentSuccess(String content, String id) {
        UmengUtil.squareComment();
        // 添加数据
        List<TrendsCommentEntity.ListBean> list = currentCommentEntity.getComment().getList();
        // The reply row uses the author of the comment stored by onMsgItemTagClick.
        String nickname = commentChildEntity.getNickname();
        // 评论人的uid
        String uid = commentChildEntity.getUid();
        TrendsCommentEntity.ListBean tempCommentBean = CommentUtil.createTempCommentBean4Comment(content, nickname, uid, id);
        if (list.size() >= 5) {
            // Replies go at the end, unlike trend comments, which go at the front.
            list.add(tempCommentBean);
            adapter.setTargetCommentNum(currentCommentPosition);
        } else {
            list.add(tempCommentBean);
        }
        keyBoardView.clearInputText();
        keyBoardView.hideAll();
        radioGroup.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addFriendSuccess(String uid) {
        // Marks every trend by this uid, not just the clicked one.
        for (int i = 0; i < currentList.size(); i++) {
            FriendCircleEntity.DataBean.DynamicBean.ListBean listBean = currentList.get(i);
            if (listBean.getContent().getUid().equals(uid)) {
                listBean.getContent().setIs_friends(true);
            }
        }
        UmengUtil.friendCircleAddFriend();
        adapter.notifyDataSetChanged();
        UmengUtil.squareFriend();
        // Tells other screens about the new friend; onEvent here does not handle this name.
        EventBus.getDefault().post(new BaseEvent("add_friend_by_public_trends"));
    }

    @OnClick(R.id.fragment_square_top_btn)
    public void onViewClicked() {
        fragmentSquareTrendsListView.setSelection(0);
    }
}
