/*
 * Shows the square's public post feed in a pull-to-refresh list and handles praising, commenting,
 * replying, deleting posts and comments, and adding friends from it. User taps arrive through the
 * adapter's click interface and become presenter calls. The presenter answers through the
 * ISquarePublishView success methods, which patch currentList and redraw the adapter. Commenting
 * takes two steps: a click records the target post, its row and any reply id, then opens the emoji
 * keyboard borrowed from MainActivity; its send button later issues the request from that recorded
 * state. Events received in onEvent trigger refreshes, a jump to the top, or local praise updates.
 */
package com.syroria.app.fragment.index.friend.childFragment.square.publish;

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
import com.syroria.app.activity.playHome.version2.PlayerHomeActivity;
import com.syroria.app.activity.playerPostDetail.PlayerPostDetailActivity;
import com.syroria.app.activity.tag.LabelActivity;
import com.syroria.app.adapter.FriendCircleListAdapter;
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
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.EmojiKeyBoardView;
import com.syroria.app.widget.PullRefreshListView4MVP;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class SquarePublishFragment extends BaseFragment<ISquarePublishPresenter>
        implements FriendCircleListAdapter.onItemClickListener,
        PullRefreshListView4MVP.pullListMVPScrollListener,
        ISquarePublishView,
        PullRefreshListView4MVP.IXListViewListener{

    @BindView(R.id.fragment_square_trends_list_view)
    PullRefreshListView4MVP fragmentSquarePublishListView;

    @BindView(R.id.trend_root_view)
    RelativeLayout trendRootView;
    @BindView(R.id.fragment_square_top_btn)
    ImageView fragmentSquareTopBtn;

    private FriendCircleListAdapter adapter;
    /**
     * Backing list of feed rows. After the first page it is the same list object the adapter
     * holds, so it must be changed in place with clear, addAll or remove rather than reassigned.
     */
    private List<FriendCircleEntity.DataBean.DynamicBean.ListBean> currentList = new ArrayList<>();
    /**
     * Guards the lazy first load: it is set when friend_public_page_select first arrives, so later
     * selections of the page do not fetch again.
     */
    private boolean isInit = false;

    /**
     * Id of the comment being replied to. It is set when a reply tag is tapped and sent as the
     * second argument of presenter.comment when onlyComment is false.
     */
    private String comment_id;
    EmojiKeyBoardView keyBoardView;
    private FrameLayout radioGroup;
    /**
     * Post the open keyboard is commenting on. It is set by onCommentClick and onMsgItemTagClick
     * and read by the send and success callbacks, which expect it to be set.
     */
    private FriendCircleEntity.DataBean.DynamicBean.ListBean currentCommentEntity;
    /**
     * Comment being replied to; its nickname and uid label the reply that
     * sendComment4CommentSuccess inserts.
     */
    private TrendsCommentEntity.ListBean commentChildEntity;
    /**
     * True for a comment on the post itself, false for a reply to comment_id; only showSoftInput
     * sets it.
     */
    private boolean onlyComment;
    /**
     * Paging cursor: empty for the first page, otherwise the addtime of the last loaded post.
     */
    private String last_id = "";

    /**
     * Wires the list's scroll and refresh callbacks to this fragment and borrows MainActivity's
     * emoji keyboard and bottom bar. The cast requires the host activity to be MainActivity, and
     * the keyboard's send button is routed to listener.
     */
    @Override
    protected void init() {
        UmengUtil.publicPost();
        fragmentSquarePublishListView.setPullListMVPScrollListener(this);
        fragmentSquarePublishListView.setPullLoadEnable(true);
        fragmentSquarePublishListView.setPullRefreshEnable(true);
        fragmentSquarePublishListView.setXListViewListener(this);

        MainActivity activity = (MainActivity) getActivity();
        keyBoardView = activity.getKeyBoard();
        radioGroup = activity.getGroupParent();

        keyBoardView.setEmojiKeyboardListener(listener);
    }

    /**
     * Listener set on the shared keyboard; onSendClick turns the typed text into a comment or
     * reply on currentCommentEntity.
     */
    private EmojiKeyBoardView.KeyboardListener listener = new EmojiKeyBoardView.KeyboardListener() {
        @Override
        public void onKeyboardShowOrHide(boolean show) {

        }

        @Override
        public void onSendClick() {
            String content = keyBoardView.getEditText().getText().toString();
            // The parent must be a SquareFragment. Because the keyboard belongs to MainActivity, a
            // send is acted on only while that parent shows page 1. An incomplete profile is
            // checked before that and opens the profile screen instead.
            SquareFragment fragment = (SquareFragment) getParentFragment();
            if (!UserUtil.getInfoComplete()){
                PerfectUserInfoActivity.start(self, PerfectUserInfoActivity.class);
                return;
            }
            if (fragment.getCurrentItem() != 1){
                return;
            }
            if (content.length() == 0) {
                ToastUtil.show(R.string.friend_circle_keyboard_content_empty);
                return;
            }

            // onlyComment picks the target: a comment on the post goes out with an empty comment
            // id, while a reply carries the comment_id recorded by onMsgItemTagClick.
            if (onlyComment) {
                presenter.comment(currentCommentEntity.getContent().getId(), "", content);
            } else {
                String commnetId = currentCommentEntity.getContent().getId();
                String commentChildId = comment_id;
                presenter.comment(commnetId, commentChildId, content);
            }
        }

    };

    /**
     * Set by events that should bring the list back to the top. The next page-one result clears
     * it, but only when the adapter already exists.
     */
    private boolean needTop = false;

    /**
     * Dispatches on the event name. friend_public_page_select loads only once, through isInit.
     * Post, delete, logout and add_friend_notify_top also set needTop, so the refreshed list jumps
     * to the first row. praise_trends bumps one post's praise count locally without a refresh.
     * Each other listed name only triggers a refresh.
     */
    @Subscribe
    public void onEvent(BaseEvent baseEvent) {
        if (baseEvent.getEvent().equals("login_success") || baseEvent.getEvent().equals("add_friend_by_public_trends")) {
            onRefresh();
        } else if (baseEvent.getEvent().equals("friend_public_page_select")) {
            if (!isInit){
                isInit = true;
                onRefresh();
            }
        } else if (baseEvent.getEvent().equals("send_trends_success") || baseEvent.getEvent().equals("add_friend_by_other")
                || baseEvent.getEvent().equals("delete_trends_success") || baseEvent.getEvent().equals("login_out")
                || baseEvent.getEvent().equals("add_friend_notify_top")){
            needTop = true;
            onRefresh();
        }else if(baseEvent.getEvent().equals("add_friend_by_friend_circle")
                || baseEvent.getEvent().equals("add_friend_by_recommend_success")){
            onRefresh();
        }else if (baseEvent.getEvent().equals("praise_trends")){
            String id = baseEvent.getValue();
            notifyPraise(id);
        }else if (baseEvent.getEvent().equals("add_friend_notify_all") || baseEvent.getEvent().equals("add_friend_notify_ui")){
            onRefresh();
        }else if(baseEvent.getEvent().equals("player_home_delete_friend")){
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
     * Finds the first post with the given id, marks it praised and adds one to its string praise
     * count, so "4" becomes "5", then stops. An id that is not in the list changes nothing.
     */
    private void notifyPraise(String trendsId) {
        for (int i = 0; i < currentList.size(); i++) {
            FriendCircleEntity.DataBean.DynamicBean.ListBean listBean = currentList.get(i);
            if (listBean.getContent().getId().equals(trendsId)) {
                int praise_num = Integer.valueOf(listBean.getContent().getPraise_num());
                praise_num += 1;
                listBean.getContent().setIs_praise(true);
                listBean.getContent().setPraise_num(praise_num + "");
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_square_trends;
    }

    @Override
    protected ISquarePublishPresenter getPresenter() {
        // Creates the presenter bound to this fragment as its view.
        return new SquarePublishPresenterImpl(this);
    }

    /**
     * Row index of currentCommentEntity. It is passed to the adapter when a new comment or reply
     * lands on a post whose comment list already holds five or more.
     */
    private int currentCommentPosition;

    /**
     * Handles a tap on one tag of a comment line: size is the tag count and clickPosition the
     * tapped tag. With two tags the first is the author; with three, the second is the user
     * replied to. For example, size 3 with click 1 opens uidTo's home page. Tapping the last tag
     * of one's own comment matches no branch, so nothing happens. The target post, row and comment
     * are recorded before branching, whatever the tap then does.
     */
    @Override
    public void onMsgItemTagClick(int clickPosition, String clickText, TrendsCommentEntity.ListBean listBean, int size, int position, int listPosition) {

        if (!UserUtil.getLogin()){
            login();
            return;
        }

        currentCommentEntity = currentList.get(listPosition);
        currentCommentPosition = listPosition;
        commentChildEntity = currentCommentEntity.getComment().getList().get(position);
        // The last tag replies to the comment; the name tags open the user's home page
        if (clickPosition + 1 == size && !UserUtil.getUid().equals(commentChildEntity.getUid())) {
            if (!UserUtil.getInfoComplete()){
                PerfectUserInfoActivity.start(self, PerfectUserInfoActivity.class);
                return;
            }
            String nickname = commentChildEntity.getNickname();
            // false selects reply mode, and the hint names the user being answered.
            showSoftInput(false, "@" + nickname);
            comment_id = commentChildEntity.getId();
        }else if (size == 2 && clickPosition == 0){
            String uid = commentChildEntity.getUid();
            Intent intent = new Intent();
            intent.putExtra("user_id", uid);
            PlayerHomeActivity.start(self, intent, PlayerHomeActivity.class);
        }else if (size == 3){
            if (clickPosition == 0){
                String uid = commentChildEntity.getUid();
                Intent intent = new Intent();
                intent.putExtra("user_id", uid);
                PlayerHomeActivity.start(self, intent, PlayerHomeActivity.class);
            }else if (clickPosition == 1){
                String uidTo = commentChildEntity.getUidTo();
                Intent intent = new Intent();
                intent.putExtra("user_id", uidTo);
                PlayerHomeActivity.start(self, intent, PlayerHomeActivity.class);
            }
        }
    }

    /**
     * Offers deletion only for the user's own comments, and rows with id "-999" are ignored. A row
     * counts as a reply when uidTo is set and differs from uid, otherwise as a comment; this picks
     * the dialog wording.
     */
    @Override
    public void onMsgItemTagLongClick(final TrendsCommentEntity.ListBean listBean, final int msgPosition, final int listPosition) {
        if (listBean.getId().equals("-999")){
            return;
        }
        if (listBean.getUid().equals(UserUtil.getUid())){
            final CustomDialog dialog = new CustomDialog(self);
            String type = "评论";
            if (listBean.getUidTo() != null && !listBean.getUidTo().equals("") && !listBean.getUid().equals(listBean.getUidTo())) {
                type = "回复";
            }
            dialog.showCusDialog(null, "是否删除此条" + type + "？", "取消", "确定");
            final String finalType = type;
            dialog.setConfirmClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    String commentId = listBean.getId();
                    // The row is removed locally right after the delete request is sent, without
                    // waiting for its result. Only a top-level comment lowers the post's
                    // comment_num, for example "3" to "2". This matches
                    // sendComment4CommentSuccess, which does not raise the count for replies.
                    presenter.deleteComment(commentId);
                    FriendCircleEntity.DataBean.DynamicBean.ListBean currentListBean = currentList.get(listPosition);
                    currentListBean.getComment().getList().remove(msgPosition);
                    if (finalType.equals("评论")){
                        int comment_num = Integer.valueOf(currentListBean.getContent().getComment_num());
                        comment_num = comment_num - 1;
                        currentListBean.getContent().setComment_num(comment_num + "");
                    }
                    adapter.removeTargetCommentNum(listPosition);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Hides the bottom bar, then sets comment mode (true) or reply mode (false) with the given
     * hint. It clears earlier text and opens the keyboard; the flag set here decides what
     * onSendClick sends.
     */
    private void showSoftInput(boolean bool, String hint) {
        radioGroup.setVisibility(View.GONE);
        if (bool){
            onlyComment = true;
            keyBoardView.setHint(hint);
        }else {
            onlyComment = false;
            keyBoardView.setHint(hint);
        }
        keyBoardView.clearInputText();
        keyBoardView.showKeyBoard();
    }

    @Override
    public void onNoRecommendClick(String id, ImageView noRecommendView) {

    }

    @Override
    public void onSendFlowerClick(String id, String uid, int age, TextView giveFlowerTv, String role, TrendsRoleEntity roleEntity) {

    }

    /**
     * Closes the keyboard and restores the bottom bar before opening the post detail for this post
     * id; onItemContentClick does the same.
     */
    @Override
    public void onAvatarRlClick(TrendsRoleEntity trendsListBean) {
        keyBoardView.hideAll();
        radioGroup.setVisibility(View.VISIBLE);
        String id = trendsListBean.getId();
        Intent intent = new Intent();
        intent.putExtra("id", id);
        UmengUtil.squareTrendsDetail();
        PlayerPostDetailActivity.start(self, intent, PlayerPostDetailActivity.class);
    }

    @Override
    public void onItemContentClick(TrendsRoleEntity trendsListBean) {
        keyBoardView.hideAll();
        radioGroup.setVisibility(View.VISIBLE);
        String id = trendsListBean.getId();
        Intent intent = new Intent();
        intent.putExtra("id", id);
        UmengUtil.squareTrendsDetail();
        PlayerPostDetailActivity.start(self, intent, PlayerPostDetailActivity.class);
    }

    @Override
    public void onAvatarClick(TrendsRoleEntity trendsListBean) {
        keyBoardView.hideAll();
        radioGroup.setVisibility(View.VISIBLE);
        String uid = trendsListBean.getUid();
        Intent intent = new Intent();
        intent.putExtra("user_id", uid);
        PlayerHomeActivity.start(self, intent, PlayerHomeActivity.class);
    }

    /**
     * Opens the viewer at the tapped index with editing off and remote sources. The image list is
     * built from small_urls and passed as JSON under pic_list.
     */
    @Override
    public void onImageClick(String id, int position, List<String> small_urls, List<String> big_urls) {
        keyBoardView.hideAll();
        radioGroup.setVisibility(View.VISIBLE);

        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putBoolean("has_edit", false);
        bundle.putBoolean("from_local", false);
        ImageEntity entity = new ImageEntity(getPreviewImages(small_urls));
        String json = JsonParser.objectToString(entity);
        bundle.putString("pic_list", json);
        PicPreviewActivity.start(self, bundle, true);
    }

    /**
     * Wraps each URL in an ImageFile in list order, so positions in the preview match positions in
     * small_urls; an empty list gives an empty preview.
     */
    private List<ImageFile> getPreviewImages(List<String> small_urls) {
        List<ImageFile> images = new ArrayList<>();
        for (int i = 0; i < small_urls.size(); i++) {
            ImageFile imageFile = new ImageFile(small_urls.get(i), "", 0L);
            images.add(imageFile);
        }
        return images;
    }

    /**
     * Needs login. The praise is sent with the presenter set to SHOW_NOTHING, and the count update
     * comes later through praiseTrendsSuccess.
     */
    @Override
    public void onTrendsLikeClick(String id, int position, FriendCircleListAdapter.ViewHolder holder, TrendsRoleEntity bean) {
        if (!UserUtil.getLogin()){
            login();
            return;
        }
        UmengUtil.squarePraise();
        presenter.setViewConfigModel(ViewConfig.Model.SHOW_NOTHING);
        presenter.praiseTrends(id, position);
    }

    @Override
    public void onCollectDynamic(String id, int position, boolean whetherCollect, View collectTv) {

    }

    /**
     * After the login and profile checks, opens the keyboard in comment mode and records the post
     * and its row for onSendClick and sendComment4DynamicSuccess.
     */
    @Override
    public void onCommentClick(TrendsRoleEntity trendsListBean, int postion) {
        if (!UserUtil.getLogin()){
            login();
            return;
        }
        if (!UserUtil.getInfoComplete()){
            PerfectUserInfoActivity.start(self, PerfectUserInfoActivity.class);
            return;
        }
        showSoftInput(true, "说说你的想法吧");
        currentCommentEntity = currentList.get(postion);
        currentCommentPosition = postion;
    }

    /**
     * The post is removed from the list only in deleteTrendsSuccess, using the position captured
     * here.
     */
    @Override
    public void onDeleteTrendsClick(final String trends_id, final int position) {
        if (!UserUtil.getLogin()){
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

    /**
     * Sends a friend request for the post author's uid; addFriendSuccess then marks every loaded
     * post by that uid.
     */
    @Override
    public void onAddFriendClick(TrendsRoleEntity trendsListBean) {
        if (!UserUtil.getLogin()){
            login();
            return;
        }
        if (!UserUtil.getInfoComplete()){
            PerfectUserInfoActivity.start(self, PerfectUserInfoActivity.class);
            return;
        }
        String id = trendsListBean.getUid();
        presenter.addFriend(id);
    }

    @Override
    public void onNickNameClick(TrendsRoleEntity trendsListBean) {
        String uid = trendsListBean.getUid();
        Intent intent = new Intent();
        intent.putExtra("user_id", uid);
        PlayerHomeActivity.start(self, intent, PlayerHomeActivity.class);
    }

    @Override
    public void onLabelClick(TrendsRoleEntity trendsListBean) {
        Intent intent = new Intent();
        UmengUtil.friendCircleTag();
        intent.putExtra("label_id", trendsListBean.getLabel_id());
        LabelActivity.start(self, intent, LabelActivity.class);
        UmengUtil.squareTag();
    }

    /**
     * Shows the back-to-top button once the first visible row index exceeds btnTopCountView, and
     * hides it otherwise; this is rechecked on every scroll callback.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (fragmentSquarePublishListView.getFirstVisiblePosition() > btnTopCountView) {
            fragmentSquareTopBtn.setVisibility(View.VISIBLE);
        } else {
            fragmentSquareTopBtn.setVisibility(View.GONE);
        }

    }

    /**
     * A touch scroll closes whichever input is open. With the soft keyboard up, it hides the
     * system keyboard, then the emoji view with a 200 delay, and the bottom bar returns after 350
     * ms. With only the emoji view visible, that view is hidden at once and the bar returns after
     * 200 ms.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL
                && EmojiKeyboardStatusHelper.getKeyBoardIsVisible(self)) {
            CommonUtil.hideSoftInput(self, keyBoardView.getEditText(), 50);
            keyBoardView.hide(200);
            radioGroup.postDelayed(new Runnable() {
                @Override
                public void run() {
                    radioGroup.setVisibility(View.VISIBLE);
                }
            }, 350);
        }else if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL && keyBoardView != null
                && keyBoardView.getVisibility() == View.VISIBLE){
            keyBoardView.hide();
            radioGroup.postDelayed(new Runnable() {
                @Override
                public void run() {
                    radioGroup.setVisibility(View.VISIBLE);
                }
            }, 200);
        }
    }

    /**
     * Restarts paging at page 1 with an empty cursor, and does nothing while presenter is null.
     * Event handlers in onEvent call this as well.
     */
    @Override
    public void onRefresh() {
        if (presenter != null) {
            presenter.setPage(1);
            last_id = "";
            presenter.getPublicTrendsList(last_id);
        }
    }

    /**
     * Advances the page and uses the addtime of the last loaded post as the cursor, so it relies
     * on at least one loaded post. When there is no further page, it only shows the no-more
     * footer.
     */
    @Override
    public void onLoadMore() {
        if (presenter.hasNext()) {
            presenter.setPage(presenter.getPage() + 1);
            last_id = currentList.get(currentList.size() - 1).getContent().getAddtime();
            presenter.getPublicTrendsList(last_id);
        } else {
            fragmentSquarePublishListView.setFootNoMore();
        }
    }

    @Override
    public PullRefreshListView4MVP getListView() {
        return fragmentSquarePublishListView;
    }

    /**
     * On the first load, page one builds the adapter around the returned list. On later loads it
     * replaces currentList's contents in place and, if needTop is set, clears it and jumps to the
     * first row. Later pages are appended. initCacheComment runs before each redraw of a reused
     * adapter, and resetStatus ends the refresh or load state in every case.
     */
    @Override
    public void getPublicTrendsListSuccess(FriendCircleEntity.DataBean.DynamicBean data) {
        if (presenter.getPage() == 1) {
            if (adapter == null){
                currentList = data.getList();
                adapter = new FriendCircleListAdapter(self, currentList, false);
                adapter.setRecommendShow(false);
                fragmentSquarePublishListView.setAdapter(adapter);
                adapter.setOnMsgItemCLickListener(this);
            }else {
                currentList.clear();
                currentList.addAll(data.getList());
                adapter.initCacheComment();
                adapter.notifyDataSetChanged();
                if (needTop){
                    needTop = false;
                    fragmentSquarePublishListView.setSelection(0);
                }
            }
        } else {
            currentList.addAll(data.getList());
            adapter.initCacheComment();
            adapter.notifyDataSetChanged();
        }
        fragmentSquarePublishListView.resetStatus();
    }

    @Override
    public void deleteTrendsSuccess(int position) {
        currentList.remove(position);
        adapter.notifyDataSetChanged();
    }

    /**
     * Leaves the list untouched and posts praise_trends with the post id instead; onEvent applies
     * the count change through notifyPraise.
     */
    @Override
    public void praiseTrendsSuccess(String trendsId, int position) {
        BaseEvent baseEvent = new BaseEvent<>("praise_trends");
        baseEvent.setValue(trendsId);
        EventBus.getDefault().post(baseEvent);
    }

    /**
     * Inserts a placeholder comment at the top of the post's comment list and raises comment_num
     * by one, for example "7" to "8". When the list already held five or more, the adapter is also
     * told through setTargetCommentNum for this row. Closes the keyboard and restores the bottom
     * bar afterwards.
     */
    @Override
    public void sendComment4DynamicSuccess(String comment_id, String content) {
        UmengUtil.squareReply();
        TrendsCommentEntity.ListBean listBean = CommentUtil.createTempCommentBean4Trends(comment_id, content);
        List<TrendsCommentEntity.ListBean> list = currentCommentEntity.getComment().getList();
        if (list.size() >= 5) {
            list.add(0, listBean);
            adapter.setTargetCommentNum(currentCommentPosition);
        }else {
            list.add(0, listBean);
        }
        keyBoardView.clearInputText();
        keyBoardView.hideAll();
        TrendsRoleEntity trendsRoleEntity = currentCommentEntity.getContent();
        int comment_num = Integer.valueOf(trendsRoleEntity.getComment_num());
        comment_num = comment_num + 1;
        trendsRoleEntity.setComment_num(comment_num + "");
        radioGroup.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Appends the reply at the end of the comment list, labelled with the nickname and uid from
     * commentChildEntity, and leaves comment_num unchanged. The five-item rule for
     * setTargetCommentNum matches sendComment4DynamicSuccess.
     */
    @Override
    public void sendComment4CommentSuccess(String comment_id, String content) {
        UmengUtil.squareComment();
        List<TrendsCommentEntity.ListBean> list = currentCommentEntity.getComment().getList();
        TrendsCommentEntity.ListBean bean = CommentUtil.createTempCommentBean4Comment(comment_id, commentChildEntity.getNickname(), commentChildEntity.getUid(), content);
        if (list.size() >= 5) {
            list.add(bean);
            adapter.setTargetCommentNum(currentCommentPosition);
        }else {
            list.add(bean);
        }

        keyBoardView.clearInputText();
        keyBoardView.hideAll();
        radioGroup.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Marks every loaded post by that uid as a friend, not only the one tapped. It then posts
     * add_friend_by_public_trends, which onEvent answers with a refresh.
     */
    @Override
    public void addFriendSuccess(String id) {
        for (FriendCircleEntity.DataBean.DynamicBean.ListBean reference : currentList) {
            FriendCircleEntity.DataBean.DynamicBean.ListBean listBeanReference = reference;
            if (listBeanReference.getContent().getUid().equals(id)) {
                listBeanReference.getContent().setIs_friends(true);
            }
        }
        UmengUtil.friendCircleAddFriend();
        adapter.notifyDataSetChanged();
        UmengUtil.squareFriend();
        EventBus.getDefault().post(new BaseEvent<>("add_friend_by_public_trends"));
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    /**
     * Jumps straight to the first row.
     */
    @OnClick(R.id.fragment_square_top_btn)
    public void onViewClicked() {
        fragmentSquarePublishListView.setSelection(0);
    }
}
