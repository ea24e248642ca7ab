/*
 * Shows a pull-to-refresh list of public posts with inline commenting, praising, deleting and
 * adding friends, all driven through a presenter. onRefresh and onLoadMore ask the presenter for a
 * page keyed by the last_id cursor, and getPublicTrendsListSuccess either builds the adapter
 * around currentList or refills and extends that same list. Adapter clicks store the target post,
 * its index and the reply mode in fields, then open the emoji keyboard owned by MainActivity,
 * whose send callback calls presenter.comment; the success callbacks read those same fields to
 * insert a local comment. EventBus events from this and other screens trigger reloads or local
 * praise updates, and init must run before any keyboard use.
 */
package com.syroria.app.fragment.index.friend.childFragment.square.response;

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
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.EmojiKeyBoardView;
import com.syroria.app.widget.PullRefreshListView4MVP;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class SquareResponseFragment extends BaseFragment<ISquareResponsePresenter> implements
        FriendCircleListAdapter.onItemClickListener, PullRefreshListView4MVP.pullListMVPScrollListener,
        ISquareResponseView, PullRefreshListView4MVP.IXListViewListener {


    /**
     * Bound by SquareResponseFragment_ViewBinding, together with the two views below.
     */
    @BindView(R.id.fragment_square_trends_list_view)
    PullRefreshListView4MVP fragmentSquarePublishListView;
    @BindView(R.id.trend_root_view)
    RelativeLayout trendRootView;
    @BindView(R.id.fragment_square_top_btn)
    ImageView fragmentSquareTopBtn;
    /**
     * Null until the first page-1 response arrives; it is built around currentList and keeps
     * reading that list instance from then on.
     */
    private FriendCircleListAdapter adapter;
    /**
     * 当前的数据列表
     */
    private List<FriendCircleEntity.DataBean.DynamicBean.ListBean> currentList = new ArrayList<>();
    /**
     * The keyboard shared through MainActivity, fetched in init.
     */
    EmojiKeyBoardView keyBoardView;
    /**
     * The activity's bottom container; hidden while the keyboard is up and made visible again
     * whenever the keyboard is dismissed here.
     */
    private FrameLayout radioGroup;
    /**
     * True when commenting on the post itself, so the send sends an empty comment id; false when
     * replying to a comment, so comment_id is sent.
     */
    private boolean onlyComment;
    /**
     * Makes only the first "friend_public_page_select" event trigger a load.
     */
    private boolean isInit = false;
    /**
     * Paging cursor, set in onLoadMore to the addtime of the last loaded item. onRefresh
     * clears it before requesting page 1.
     */
    private String last_id = "";
    /**
     * Id of the comment being replied to, set in onMsgItemTagClick.
     */
    private String comment_id;
    /**
     * Post the keyboard's send targets; read again by both comment success callbacks.
     */
    private FriendCircleEntity.DataBean.DynamicBean.ListBean currentCommentEntity;
    /**
     * Index of that post in currentList, passed to the adapter when a comment list reaches five
     * entries.
     */
    private int currentCommentPosition;
    /**
     * Tapped comment; its nickname and uid go into the local reply built in
     * sendComment4CommentSuccess.
     */
    private TrendsCommentEntity.ListBean commentChildEntity;
    private EmojiKeyBoardView.KeyboardListener listener=new EmojiKeyBoardView.KeyboardListener() {
        @Override
        public void onKeyboardShowOrHide(boolean show) {
        }
        // Runs the send checks in order: a target post, complete user info, the parent's current
        // page index being 0, and non-empty text, before the presenter is called.
        @Override
        public void onSendClick() {
            // Nothing to send to until onCommentClick or onMsgItemTagClick has picked a post.
            if(currentCommentEntity==null){
                return;
            }else {
                String content = keyBoardView.getEditText().getText().toString();
                SquareFragment parentFragment= (SquareFragment) getParentFragment();
                if (!UserUtil.getInfoComplete()) {
                    PerfectUserInfoActivity.start(self, PerfectUserInfoActivity.class);
                    return;
                }
                // The keyboard belongs to the activity, so sends are ignored unless the parent
                // SquareFragment reports item 0 as current.
                if(parentFragment.getCurrentItem() !=0){
                    return;
                }
                if (content.length() == 0) {
                    ToastUtil.show(R.string.friend_circle_keyboard_content_empty);
                    return;
                }
                // onlyComment is set by showSoftInput, so the mode always matches the most recent
                // way the keyboard was opened.
                if(onlyComment){
                    presenter.comment(currentCommentEntity.getContent().getId(), "", content);
                }else{
                    presenter.comment(currentCommentEntity.getContent().getId(), comment_id, content);
                }
            }
        }
    };
    /**
     * Set by events that should bring the list back to the top; consumed by the next page-1 refill
     * of an existing adapter.
     */
    private boolean needTop=false;

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_square_trends;
    }

    /**
     * Wires the list's scroll, load and refresh callbacks to this fragment and registers the send
     * handler on the shared keyboard; the cast requires the host activity to be MainActivity.
     */
    @Override
    protected void init() {
        UmengUtil.publicReplay();
        fragmentSquarePublishListView.setPullListMVPScrollListener(this);
        fragmentSquarePublishListView.setPullLoadEnable(true);
        fragmentSquarePublishListView.setPullRefreshEnable(true);
        fragmentSquarePublishListView.setXListViewListener(this);
        MainActivity activity= (MainActivity) getActivity();
        keyBoardView=activity.getKeyBoard();
        radioGroup = activity.getGroupParent();
        keyBoardView.setEmojiKeyboardListener(listener);
    }

    /**
     * Dispatches on the event string; most events just reload page 1. For example,
     * "send_trends_success" sets needTop and reloads, so the refilled list jumps to position 0,
     * while "praise_trends" updates counts locally without a request.
     */
    @Subscribe
    public void onEvent(BaseEvent event) {
        String event_str = event.getEvent();
        LogUtil.i(TAG, "event==" + event_str);
        if (event_str.equals("login_success") || event_str.equals("friend_square_tab_response") || event_str.equals("player_home_delete_friend") || event_str.equals("add_friend_by_public_trends")) {
            onRefresh();
        } else if (event_str.equals("friend_public_page_select")&&!isInit) {
            isInit=true;
            onRefresh();
        }else if (event_str.equals("send_trends_success")||event_str.equals("add_friend_by_other")||event_str.equals("delete_trends_success")||event_str.equals("login_out")||event_str.equals("add_friend_notify_top")) {
            needTop=true;
            onRefresh();
        }else if (event_str.equals("add_friend_by_friend_circle")||event_str.equals("add_friend_by_recommend_success")){
            onRefresh();
        }else if (event_str.equals("praise_trends")){
            notifyPraise(event.getValue());
        }else if (event_str.equals("add_friend_notify_all")||event_str.equals("add_friend_notify_ui")){
            onRefresh();
        }
    }

    /**
     * Marks every post by the given uid as a friend, not just the first match, then redraws.
     */
    private void notify4AddFriendStatus(String uid) {
        for(int i=0;i<currentList.size();i++){
            FriendCircleEntity.DataBean.DynamicBean.ListBean bean = currentList.get(i);
            if(bean.getContent().getUid().equals(uid)){
                bean.getContent().setIs_friends(true);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Updates only the first post whose id matches: a praise count of "12" becomes "13" and the
     * post is flagged as praised. The count string must parse as an integer.
     */
    private void notifyPraise(String id) {
        for(int i=0;i<currentList.size();i++){
            FriendCircleEntity.DataBean.DynamicBean.ListBean bean = currentList.get(i);
            if(bean.getContent().getId().equals(id)){
                int num = Integer.valueOf(bean.getContent().getPraise_num()).intValue();
                num++;
                bean.getContent().setIs_praise(true);
                bean.getContent().setPraise_num(""+num);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    protected ISquareResponsePresenter getPresenter() {
        return new SquareResponsePresenterImpl(this);
    }

    /**
     * The tapped comment row is split into tags; msg_position is the tapped tag, list_size the tag
     * count, currentCommentPosition the post index and list_position the comment index within that
     * post. In "A reply B: text" (3 tags), tag 0 opens A's home, tag 1 opens B's home and tag 2,
     * the last, starts a reply to A unless A is the current user. In "A: text" (2 tags), tag 0
     * opens A's home and tag 1 replies.
     */
    @Override
    public void onMsgItemTagClick(final int msg_position, String msg_user, final TrendsCommentEntity.ListBean listBean, int list_size, int list_position, final int currentCommentPosition) {
        if (!UserUtil.getLogin()) {
            login();
            return;
        }
        // The target post and comment are stored before the profile check, so they stay set even
        // when the user is sent to complete their info.
        currentCommentEntity = currentList.get(currentCommentPosition);
        LogUtil.i(TAG,"currentCommentEntity=="+currentCommentEntity);
        this.currentCommentPosition = currentCommentPosition;
        this.commentChildEntity = currentCommentEntity.getComment().getList().get(list_position);
        if (msg_position + 1 == list_size && !UserUtil.getUid().equals(commentChildEntity.getUid())) {
            if (!UserUtil.getInfoComplete()) {
                PerfectUserInfoActivity.start(self, PerfectUserInfoActivity.class);
                return;
            }
            showSoftInput(false, "@" + commentChildEntity.getNickname());
            // showSoftInput(false, ...) above has already cleared onlyComment, so the next send
            // uses this id.
            comment_id = commentChildEntity.getId();
        } else if (list_size == 2 && msg_position == 0) {
            String uid = commentChildEntity.getUid();
            Intent it = new Intent();
            it.putExtra("user_id", uid);
            PlayerHomeActivity.start(self, it, PlayerHomeActivity.class);
        } else if (list_size == 3) {
            if (msg_position == 0) {
                String uid = commentChildEntity.getUid();
                Intent it = new Intent();
                it.putExtra("user_id", uid);
                PlayerHomeActivity.start(self, it, PlayerHomeActivity.class);
            } else if (msg_position == 1) {
                String uid = commentChildEntity.getUidTo();
                Intent it = new Intent();
                it.putExtra("user_id", uid);
                PlayerHomeActivity.start(self, it, PlayerHomeActivity.class);
            }
        }
    }

    /**
     * Offers deletion only for the current user's own comments; rows with id "-999" get no dialog.
     * Here list_position is the post index and msg_position the comment index.
     */
    @Override
    public void onMsgItemTagLongClick(final TrendsCommentEntity.ListBean listBean, final int msg_position, final int list_position) {
        if (listBean.getId().equals("-999")) {
            return;
        }
        //是否是我的评论/回复
        boolean isMine = listBean.getUid().equals(UserUtil.getUid());
        if (isMine) {
            final CustomDialog dialog = new CustomDialog(self);
            String way = "";
            // A row counts as a reply ("回复") only when uidTo is non-empty and differs from the
            // author; otherwise it is a comment ("评论").
            if (listBean.getUidTo() != null
                    && !listBean.getUidTo().equals("")
                    && !listBean.getUid().equals(listBean.getUidTo())) {
                way = "回复";
            } else {
                way = "评论";
            }
            final String finalWay = way;
            dialog.showCusDialog(null, "是否删除此条" + way + "？", "取消", "确定");
            dialog.setConfirmClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // The request is fired and the local row removed at once, without waiting for
                    // a result.
                    presenter.deleteComment(listBean.getId());
                    FriendCircleEntity.DataBean.DynamicBean.ListBean bean = currentList.get(list_position);
                    bean.getComment().getList().remove(msg_position);
                    // Only top-level comments change comment_num, matching
                    // sendComment4CommentSuccess, which adds replies without incrementing it.
                    if(finalWay.equals("评论")){
                        int num = Integer.valueOf(bean.getContent().getComment_num()).intValue();
                        num--;
                        bean.getContent().setComment_num(""+num);
                    }
                    adapter.removeTargetCommentNum(list_position);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Both branches differ only in the mode flag; the text is cleared so a previous draft never
     * goes to a new target.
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


    /**
     * Dismisses the keyboard and restores the bar before opening the post's detail screen by post
     * id.
     */
    @Override
    public void onAvatarRlClick(TrendsRoleEntity resultsBean) {
        keyBoardView.hideAll();
        radioGroup.setVisibility(View.VISIBLE);
        Intent it = new Intent();
        it.putExtra("id", resultsBean.getId());
        UmengUtil.squareTrendsDetail();
        PlayerPostDetailActivity.start(self, it, PlayerPostDetailActivity.class);
    }

    @Override
    public void onItemContentClick(TrendsRoleEntity resultsBean) {
        keyBoardView.hideAll();
        radioGroup.setVisibility(View.VISIBLE);
        Intent it = new Intent();
        it.putExtra("id", resultsBean.getId());
        UmengUtil.squareTrendsDetail();
        PlayerPostDetailActivity.start(self, it, PlayerPostDetailActivity.class);
    }

    /**
     * Opens the poster's home page by uid, after dismissing the keyboard.
     */
    @Override
    public void onAvatarClick(TrendsRoleEntity resultsBean) {
        keyBoardView.hideAll();
        radioGroup.setVisibility(View.VISIBLE);
        Intent it = new Intent();
        it.putExtra("user_id", resultsBean.getUid());
        PlayerHomeActivity.start(self, it, PlayerHomeActivity.class);
    }

    @Override
    public void onImageClick(String trend_id, int imageIndex, List<String> thumbs, List<String> imgs) {
        keyBoardView.hideAll();
        radioGroup.setVisibility(View.VISIBLE);
        Bundle bundle = new Bundle();
        bundle.putInt("position", imageIndex);
        bundle.putBoolean("has_edit", false);
        bundle.putBoolean("from_local", false);
        // The preview list is built from the adapter's third argument, the full-size image URLs,
        // though its parameter here is named thumbs.
        bundle.putString("pic_list", JsonParser.objectToString(new ImageEntity(getPreviewImages(thumbs))));
        PicPreviewActivity.start(self, bundle, true);
    }

    /**
     * Wraps each URL in an ImageFile, keeping order; the other constructor values are the same for
     * every entry.
     */
    private List<ImageFile> getPreviewImages(List<String> original) {
        List<ImageFile> list = new ArrayList<>();
        for (int i = 0; i < original.size(); i++) {
            ImageFile file = new ImageFile(original.get(i), "", 0L);
            list.add(file);
        }
        return list;
    }

    /**
     * Sets the presenter's view config to SHOW_NOTHING before the praise request. The result
     * arrives in praiseTrendsSuccess, which broadcasts it.
     */
    @Override
    public void onTrendsLikeClick(String id, int position, FriendCircleListAdapter.ViewHolder holder, TrendsRoleEntity bean) {
        if (!UserUtil.getLogin()) {
            login();
            return;
        }
        UmengUtil.squarePraise();
        presenter.setViewConfigModel(ViewConfig.Model.SHOW_NOTHING);
        presenter.praiseTrends(id,position);
    }

    /**
     * Opens the keyboard in post-comment mode and records which post the send should target.
     */
    @Override
    public void onCommentClick(TrendsRoleEntity entity, int position) {
        if (!UserUtil.getLogin()) {
            login();
            return;
        }
        if (!UserUtil.getInfoComplete()) {
            PerfectUserInfoActivity.start(self, PerfectUserInfoActivity.class);
            return;
        }
        showSoftInput(true, "说说你的想法吧");
        currentCommentEntity = currentList.get(position);
        LogUtil.i(TAG,"currentCommentEntity=="+currentCommentEntity);
        this.currentCommentPosition = position;
    }

    @Override
    public void onSendFlowerClick(String id, String user_name, int position, TextView view, String user_id, TrendsRoleEntity bean) {

    }

    /**
     * After confirmation, position travels through the presenter and comes back in
     * deleteTrendsSuccess, which removes that index.
     */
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
            public void onClick(View view) {
                dialog.dismiss();
                presenter.deleteTrends(trends_id,position);
            }
        });
    }

    /**
     * Needs login and complete info; the result comes back in addFriendSuccess.
     */
    @Override
    public void onAddFriendClick(TrendsRoleEntity bean) {
        if (!UserUtil.getLogin()) {
            login();
            return;
        }
        if (!UserUtil.getInfoComplete()) {
            PerfectUserInfoActivity.start(self, PerfectUserInfoActivity.class);
            return;
        }
        String other_user_id = bean.getUid();
        presenter.addFriend(other_user_id);
    }

    @OnClick(R.id.fragment_square_top_btn)
    public void onViewClicked() {
        fragmentSquarePublishListView.setSelection(0);
    }

    @Override
    public void onNoRecommendClick(String id, ImageView iv_mask) {
    }

    @Override
    public void onNickNameClick(TrendsRoleEntity entity) {
        Intent it = new Intent();
        it.putExtra("user_id", entity.getUid());
        PlayerHomeActivity.start(self, it, PlayerHomeActivity.class);
    }

    @Override
    public void onLabelClick(TrendsRoleEntity entity) {
        Intent it = new Intent();
        UmengUtil.friendCircleTag();
        it.putExtra("label_id", entity.getLabel_id());
        LabelActivity.start(self, it, LabelActivity.class);
        UmengUtil.squareTag();
    }

    @Override
    public void onCollectDynamic(String trend_id, int position, boolean isCancel, View view) {

    }

    /**
     * Shows the back-to-top button only once the first visible row is past btnTopCountView.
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
     * When the user starts dragging, closes whichever input is open. With the soft keyboard
     * showing, the bar returns after 350 ms, later than the 50 and 200 passed to the hide calls;
     * with only the keyboard view showing, the bar returns after 200 ms.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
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

    /**
     * Does nothing while presenter is null; otherwise resets the page to 1 and clears the cursor
     * so the request starts from the newest posts.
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
     * Uses the addtime of the last loaded post as the cursor, so currentList must be non-empty
     * here; when the presenter reports no next page, the footer shows no-more instead.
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
     * Page 1 with no adapter adopts the response list and builds the adapter; page 1 afterwards
     * replaces the contents in place and honors needTop; any later page appends. Either way the
     * adapter's comment cache is reset before redrawing, and resetStatus ends the list's refresh
     * or load state.
     */
    @Override
    public void getPublicTrendsListSuccess(FriendCircleEntity.DataBean.DynamicBean result) {
        if (presenter.getPage() == 1) {
            if (adapter == null) {
                currentList = result.getList();
                adapter = new FriendCircleListAdapter(self, currentList,false);
                adapter.setRecommendShow(false);
                fragmentSquarePublishListView.setAdapter(adapter);
                adapter.setOnMsgItemCLickListener(this);
            } else {
                currentList.clear();
                currentList.addAll(result.getList());
                adapter.initCacheComment();
                adapter.notifyDataSetChanged();
                if(needTop){
                    needTop=false;
                    fragmentSquarePublishListView.setSelection(0);
                }
            }
        } else {
            currentList.addAll(result.getList());
            adapter.initCacheComment();
            adapter.notifyDataSetChanged();
        }
        fragmentSquarePublishListView.resetStatus();
    }

    /**
     * position is the index passed to deleteTrends, so it must still point at the same post.
     */
    @Override
    public void deleteTrendsSuccess(int position) {
        currentList.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void praiseTrendsSuccess(String id2,int position) {
        BaseEvent event=new BaseEvent("praise_trends");
        event.setValue(id2);
        EventBus.getDefault().post(event);
    }

    /**
     * Puts a locally built top-level comment first in the target post's list and raises
     * comment_num by one, for example "4" to "5". When the list already held five or more entries,
     * the adapter is also told the post index.
     */
    @Override
    public void sendComment4DynamicSuccess(String id, String content) {
        UmengUtil.squareReply();
        TrendsCommentEntity.ListBean bean=CommentUtil.createTempCommentBean4Trends(id,content);
        List<TrendsCommentEntity.ListBean> list=currentCommentEntity.getComment().getList();
        if(list.size()>=5){
            list.add(0,bean);
            adapter.setTargetCommentNum(currentCommentPosition);
        }else{
            list.add(0,bean);
        }
        keyBoardView.clearInputText();
        keyBoardView.hideAll();
        TrendsRoleEntity content2=currentCommentEntity.getContent();
        int num= Integer.valueOf(content2.getComment_num()).intValue();
        num++;
        content2.setComment_num(""+num);
        radioGroup.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Appends a locally built reply to the end of the list, addressed to the tapped comment's
     * author; comment_num is left unchanged for replies.
     */
    @Override
    public void sendComment4CommentSuccess(String id, String content) {
        UmengUtil.squareComment();
        List<TrendsCommentEntity.ListBean> list=currentCommentEntity.getComment().getList();
        TrendsCommentEntity.ListBean bean=CommentUtil.createTempCommentBean4Comment(id,commentChildEntity.getNickname(),commentChildEntity.getUid(),content);
        if(list.size()>=5){
            list.add(bean);
            adapter.setTargetCommentNum(currentCommentPosition);
        }else{
            list.add(bean);
        }
        keyBoardView.clearInputText();
        keyBoardView.hideAll();
        radioGroup.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Marks every post by uid as a friend, then posts "add_friend_by_public_trends", which this
     * fragment's onEvent also receives, so the list reloads from page 1.
     */
    @Override
    public void addFriendSuccess(String uid) {
        for(int i=0;i<currentList.size();i++){
            FriendCircleEntity.DataBean.DynamicBean.ListBean bean = currentList.get(i);
            if(bean.getContent().getUid().equals(uid)){
                bean.getContent().setIs_friends(true);
            }
        }
        UmengUtil.friendCircleAddFriend();
        adapter.notifyDataSetChanged();
        UmengUtil.squareFriend();
        BaseEvent event1=new BaseEvent("add_friend_by_public_trends");
        EventBus.getDefault().post(event1);
    }
}
