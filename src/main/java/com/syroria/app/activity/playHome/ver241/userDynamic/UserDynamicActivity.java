/*
 * Shows one user's posts in a list with pull-to-refresh and paging. The viewer can praise,
 * comment, reply, collect, delete, send flowers and add that user as a friend. Clicks from the
 * adapter and the emoji keyboard go to the presenter, whose success callbacks either change the
 * adapter's in-memory list directly or post a BaseEvent on the EventBus. This activity subscribes
 * to those events, so deletion and list-wide praise updates reach the list through onEvent.
 * Commenting depends on shared fields: onCommentClick or onMsgItemTagClick must set
 * currentCommentEntity, currentCommentPosition and onlyComment (and, for replies, comment_id and
 * commentChildEntity) before the keyboard's send button and the comment-success callbacks read
 * them.
 */
package com.syroria.app.activity.playHome.ver241.userDynamic;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.perfectUserInfo.PerfectUserInfoActivity;
import com.syroria.app.activity.picSelect.PicPreviewActivity;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.activity.playerPostDetail.PlayerPostDetailActivity;
import com.syroria.app.activity.tag.LabelActivity;
import com.syroria.app.adapter.BaseSimpleListAdapter;
import com.syroria.app.dialog.CollectPopWindow;
import com.syroria.app.dialog.CustomDialog;
import com.syroria.app.dialog.TrendsSendFlowerDialog;
import com.syroria.app.entity.ImageEntity;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.entity.TrendsCommentEntity;
import com.syroria.app.entity.TrendsRoleEntity;
import com.syroria.app.event.BaseEvent;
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
import com.zhuoqu.emoji.emoji.EmojiconTextView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户动态 全部
 */

public class UserDynamicActivity extends ExtraBaseActivity<IUserDynamicPresenter> implements IUserDynamicView, PullRefreshListView4MVP.IXListViewListener, UserDynamicAdapter.onItemClickListener {

    /**
     * Intent extra key for the id of the user whose posts are listed; start() writes it and init()
     * copies it into user_id.
     */
    public static final String UID = "uid";
    private String user_id;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.nav_title)
    EmojiconTextView navTitle;
    @BindView(R.id.toolbar_add_tv)
    TextView toolbarAddTv;
    @BindView(R.id.list_view)
    PullRefreshListView4MVP listView;
    @BindView(R.id.user_dynamic_top_btn)
    ImageView userDynamicTopBtn;
    @BindView(R.id.keyboard)
    EmojiKeyBoardView emojiKeyboard;
    @BindView(R.id.keyboard_layout)
    EmojiKeyboardLayout keyboardLayout;
    @BindView(R.id.tool_bar_rl)
    RelativeLayout toolBarRl;
    /**
     * Id of the comment being replied to; only onMsgItemTagClick sets it, and it is sent with the
     * message only when onlyComment is false.
     */
    private String comment_id;
    /**
     * The comment row whose tag was tapped; sendComment4CommentSuccess takes the reply target's
     * nickname and uid from it.
     */
    private TrendsCommentEntity.ListBean commentChildEntity;
    /**
     * The post that the keyboard's send button comments on; onCommentClick or onMsgItemTagClick
     * must set it before a send or a success callback dereferences it.
     */
    private PlayerHomeEntity.DataBean.DynamicBean.ListBeanX currentCommentEntity;
    private UserDynamicAdapter adapter;
    /**
     * Paging cursor: empty before anything is loaded, later the addtime of the last post in the
     * adapter; it keeps its previous value whenever the adapter list is empty.
     */
    private String last_id = "";

    /**
     * Puts only the uid extra on the intent and hands it to the inherited start helper together
     * with this class.
     */
    public static void start(Context context, String uid) {
        Intent intent = new Intent();
        intent.putExtra(UID, uid);
        start(context, intent, UserDynamicActivity.class);
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_dynamic;
    }

    @Override
    protected void init() {
        // The title depends on whether the uid passed in belongs to the logged-in user.
        user_id = getIntent().getStringExtra(UID);
        if (UserUtil.isSelf(user_id)) {
            navTitle.setText("我的动态");
        } else {
            navTitle.setText("Ta的动态");
        }
        // Both pull directions are enabled; the listener calls onRefresh and onLoadMore, and both
        // delegate to the presenter.
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        adapter = new UserDynamicAdapter(self, new ArrayList<PlayerHomeEntity.DataBean.DynamicBean.ListBeanX>());
        // A row click opens the post detail and passes the post's content id under "id", the same
        // flow as onAvatarRlClick and onItemContentClick.
        adapter.setOnItemClickListener(new BaseSimpleListAdapter.onItemClickListener<PlayerHomeEntity.DataBean.DynamicBean.ListBeanX>() {
            @Override
            public void onItemClick(PlayerHomeEntity.DataBean.DynamicBean.ListBeanX entity, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("id", entity.getContent().getId());
                UmengUtil.friendCircleDetail();
                PlayerPostDetailActivity.start(self, intent, PlayerPostDetailActivity.class);
                UmengUtil.player_home_detail();
            }
        });
        listView.setAdapter(adapter);
        // The first fetch runs as soon as the adapter is attached; the list is still empty here,
        // so last_id stays empty.
        getListAPI();
        // The activity itself receives the per-row callbacks (tags, praise, comment, flowers,
        // collect, delete) from the adapter.
        adapter.setOnMsgItemCLickListener(this);
        keyboardLayout.bindEmojiKeyboard(emojiKeyboard);
        emojiKeyboard.setEmojiKeyboardListener(new EmojiKeyBoardView.KeyboardListener() {
            @Override
            public void onKeyboardShowOrHide(boolean yes) {
            }

            @Override
            public void onSendClick() {
                // Empty text only shows a toast; otherwise the message is sent if the user's
                // profile is complete, and the login flow starts if it is not.
                String msg = emojiKeyboard.getEditText().getText().toString();
                if (msg.length() == 0) {
                    ToastUtil.show(R.string.friend_circle_keyboard_content_empty);
                } else {
                    if (UserUtil.getInfoComplete()) {
                        // onlyComment chooses the request: a plain comment on the post with an
                        // empty comment id, or a reply that carries comment_id.
                        if (onlyComment) {
                            //只有评论
                            presenter.comment(currentCommentEntity.getContent().getId(), "", msg);
                            UmengUtil.player_home_comment();
                        } else {
                            //有评论和回复
                            presenter.comment(currentCommentEntity.getContent().getId(), comment_id, msg);
                            UmengUtil.player_home_reply();
                        }
                    } else {
                        //跳转登录
                        login();
                    }
                }
            }
        });

        listView.setPullListMVPScrollListener(new PullRefreshListView4MVP.pullListMVPScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The scroll-to-top button appears once the first visible row index is greater
                // than btnTopCountView; onViewClicked jumps back to row 0.
                if (listView.getFirstVisiblePosition() > btnTopCountView) {
                    userDynamicTopBtn.setVisibility(View.VISIBLE);
                } else {
                    userDynamicTopBtn.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Set by showSoftInput: true when the keyboard was opened from onCommentClick, false when it
     * was opened to reply from a comment tag.
     */
    private boolean onlyComment = false;

    @Override
    public UserDynamicAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void getListAPI() {
        // Example: with three posts loaded, last_id becomes the third post's addtime, so the
        // presenter asks for posts after it; with none loaded the previous last_id is sent again.
        List<PlayerHomeEntity.DataBean.DynamicBean.ListBeanX> list = adapter.getLists();
        if (list.size() > 0) {
            last_id = list.get(list.size() - 1).getContent().getAddtime();
        }
        presenter.getPlayerDynamicList(user_id, last_id);
    }

    @Override
    public PullRefreshListView4MVP getListView() {
        return listView;
    }

    @Override
    protected IUserDynamicPresenter getPresenter() {
        return new UserDynamicPresenterImpl(this);
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Subscribe
    public void onEvent(BaseEvent event) {
        // Removes the first post whose content id matches and stops there; posts with null content
        // are skipped.
        if (event.getEvent().equals("delete_trends_success")) {
            String id = event.getValue();
            List<PlayerHomeEntity.DataBean.DynamicBean.ListBeanX> entityArrayList = adapter.getLists();
            for (int i = 0; i < entityArrayList.size(); i++) {
                PlayerHomeEntity.DataBean.DynamicBean.ListBeanX entity = entityArrayList.get(i);
                if (entity.getContent()!=null && entity.getContent().getId().equals(id)) {
                    //删除此数据
                    entityArrayList.remove(i);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
            // Checked even when no post matched, so an already empty list shows the no-data view
            // again.
            if (adapter.getLists().size() == 0) {
                showDefaultBg();
            }
        } else if (event.getEvent().equals("login_success") ||
                event.getEvent().equals("send_trends_success") ||
                event.getEvent().equals("add_black_list") ||
                event.getEvent().equals("add_friend_notify_top") ||
                event.getEvent().equals("add_friend_by_other") ||
                event.getEvent().equals("edit_user_info") ||
                event.getEvent().equals("player_home_refresh")) {
            // Every event in this group triggers a refetch through getListAPI, which uses the
            // current last_id.
            getListAPI();
        } else if (event.getEvent().equals("praise_trends")) {
            notifyPraise(event.getValue());
        } else if (event.getEvent().equals("player_home_delete_friend")) {
            // Marks every post by that uid as not a friend.
            notifyFriendStatus(event.getValue(), false);
        } else if (event.getEvent().equals("add_friend_notify_all")) {
            String addUid = event.getValue();
            // Marks every post by that uid as a friend; if the new friend is the user whose posts
            // are shown, the add button also hides.
            notifyFriendStatus(addUid, true);
            if (addUid.equals(user_id)) {
                toolbarAddTv.setVisibility(View.GONE);
            }
        } else if (event.getEvent().equals("trends_send_flower")) {
            // The event's int value is the number of flowers to add to the matching post.
            notifyFlower(event.getValue(), event.getIntValue());
        } else if (event.getEvent().equals("dynamic_collect")) {
            // Toggles is_collect on every matching post instead of setting a value, so each event
            // flips the flag once and a repeated event flips it back.
            List<PlayerHomeEntity.DataBean.DynamicBean.ListBeanX> entityArrayList = adapter.getLists();
            for (int i = 0; i < entityArrayList.size(); i++) {
                PlayerHomeEntity.DataBean.DynamicBean.ListBeanX entity = entityArrayList.get(i);
                if (entity.getContent()!=null && entity.getContent().getId().equals(event.getValue())) {
                    entity.getContent().setIs_collect(!entity.getContent().isIs_collect());
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Parses the count string, adds num and stores it back; for example "7" with num 3 becomes
     * "10". Integer.valueOf throws NumberFormatException if the stored count is not numeric.
     */
    private void notifyFlower(String id, int num) {
        List<PlayerHomeEntity.DataBean.DynamicBean.ListBeanX> entityArrayList = adapter.getLists();
        for (int i = 0; i < entityArrayList.size(); i++) {
            PlayerHomeEntity.DataBean.DynamicBean.ListBeanX entity = entityArrayList.get(i);
            if (entity.getContent()!=null && entity.getContent().getId().equals(id)) {
                int flower = Integer.valueOf(entity.getContent().getFlower_num());
                flower += num;
                entity.getContent().setFlower_num(flower + "");
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }


    /**
     * 通知好友状态
     *
     * @param uid 更新此uid的好友状态
     */
    private void notifyFriendStatus(String uid, boolean is_friend) {
        // No break here, because one user can author several posts in the list and each of them
        // needs the new friend flag.
        List<PlayerHomeEntity.DataBean.DynamicBean.ListBeanX> entityArrayList = adapter.getLists();
        for (int i = 0; i < entityArrayList.size(); i++) {
            PlayerHomeEntity.DataBean.DynamicBean.ListBeanX entity = entityArrayList.get(i);
            if (entity.getContent()!=null && entity.getContent().getUid().equals(uid)) {
                entity.getContent().setIs_friends(is_friend);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 点赞
     */
    private void notifyPraise(String trends_id) {
        // Posts already marked praised are skipped, so a repeated event for the same id adds
        // nothing; otherwise the count goes up by one, for example "12" becomes "13".
        List<PlayerHomeEntity.DataBean.DynamicBean.ListBeanX> entityArrayList = adapter.getLists();
        for (int i = 0; i < entityArrayList.size(); i++) {
            PlayerHomeEntity.DataBean.DynamicBean.ListBeanX entity = entityArrayList.get(i);
            if (entity != null && entity.getContent() != null && !entity.getContent().isIs_praise() && entity.getContent().getId().equals(trends_id)) {
                int praiseNum = Integer.valueOf(entity.getContent().getPraise_num());
                praiseNum += 1;
                entity.getContent().setIs_praise(true);
                entity.getContent().setPraise_num("" + praiseNum);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @OnClick(R.id.back_btn)
    public void onBackBtnClicked() {
        finishActivity();
    }

    @Override
    public void onAddFriendClick(int position, PlayerHomeEntity.DataBean.DynamicBean.ListBeanX entity) {

    }

    @Override
    public void onRefresh() {
        // Both pull gestures delegate to the presenter, which tracks the page number read back in
        // getPlayerDynamicListSuccess.
        presenter.onRefresh();
    }

    @Override
    public void onLoadMore() {
        presenter.loadMore();
    }

    @Override
    public void getPlayerDynamicListSuccess(List<PlayerHomeEntity.DataBean.DynamicBean.ListBeanX> list, String userId, String relation) {
        // Only on page 1: the adapter's comment cache is reset and the add button is set from
        // relation. "1", an empty value, or viewing one's own posts hide it; any other value shows
        // it.
        if (presenter.getPage() == 1) {
            adapter.initCacheComment();
            if (!relation.equals("")) {
                if (relation.equals("1") || UserUtil.isSelf(user_id)) {
                    toolbarAddTv.setVisibility(View.GONE);
                } else {
                    toolbarAddTv.setVisibility(View.VISIBLE);
                }
            } else {
                toolbarAddTv.setVisibility(View.GONE);
            }
            // An empty first page shows the no-data view and returns without passing the list on;
            // empty later pages still reach loadList.
            if (list.size() == 0) {
                showDefaultBg();
                return;
            }
        }
        // Non-empty first pages and all later pages go to the presenter to be merged into the
        // list.
        presenter.loadList(list);
    }

    private void showDefaultBg() {
        showNoData(R.mipmap.img_label_no_data_bg, "暂时没有动态哦~");
        // The cast requires the no-data view's layout params to support margins; the 48dp top
        // margin is converted to pixels for the current screen density.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getNoDataView().getLayoutParams();
        params.topMargin = UiUtil.dp2Px(48);
        getNoDataView().setLayoutParams(params);
    }

    @Override
    public void deleteTrendsSuccess(int position, String id) {
        // The post is not removed here; the posted event reaches onEvent in this activity, which
        // removes it from the list.
        BaseEvent event = new BaseEvent("delete_trends_success");
        event.setValue(id);
        EventBus.getDefault().post(event);
    }

    @Override
    public void praiseTrendsSuccess(String trends_id, int position, UserDynamicAdapter.Holder holder, TrendsRoleEntity entity) {
        // The holder may have been reused for another row while the request ran, so its views are
        // changed and animated only if the heart's tag still equals position.
        int targetPos = (int) holder.loveHeartIv.getTag();
        if (targetPos == position) {
            // Example: "4" becomes "5", and the row's like count text shows 5.
            int praise = Integer.valueOf(entity.getPraise_num());
            praise += 1;
            entity.setIs_praise(true);
            entity.setPraise_num("" + praise);
            holder.listItemFriendChildLikeTv.setText("" + praise);
            startLikeAnim(holder);
        }
        // Posted whether or not the row was still visible, so onEvent and notifyPraise update the
        // list model as well.
        BaseEvent event = new BaseEvent("praise_trends");
        event.setValue(trends_id);
        EventBus.getDefault().post(event);
    }

    @Override
    public void sendComment4DynamicSuccess(String content, String id) {
        // The new temporary comment goes at the head of the post's comment list; if the list
        // already held 5 or more entries, the adapter is also told through setTargetCommentNum to
        // adjust that row.
        TrendsCommentEntity.ListBean tempCommentEntity = CommentUtil.createTempCommentBean4Trends(content, id);
        List<TrendsCommentEntity.ListBean> commentList = currentCommentEntity.getComment().getList();
        if (commentList.size() >= 5) {
            commentList.add(0, tempCommentEntity);
            adapter.setTargetCommentNum(currentCommentPosition);
        } else {
            commentList.add(0, tempCommentEntity);
        }
        emojiKeyboard.clearInputText();
        emojiKeyboard.hideAll();
        // Plain comments raise the post's comment count, for example "9" becomes "10"; replies in
        // sendComment4CommentSuccess leave it unchanged.
        int comment_num = Integer.valueOf(currentCommentEntity.getContent().getComment_num());
        comment_num += 1;
        currentCommentEntity.getContent().setComment_num(comment_num + "");
        adapter.notifyDataSetChanged();
        EventBus.getDefault().post(new BaseEvent("send_comment_success_by_trends"));
        emojiKeyboard.clearInputText();
        emojiKeyboard.hideAll();
    }

    @Override
    public void sendComment4CommentSuccess(String content, String id) {
        // A reply is appended at the end of the comment list and addressed to commentChildEntity's
        // nickname and uid, both captured when the tag was tapped.
        List<TrendsCommentEntity.ListBean> commentList = currentCommentEntity.getComment().getList();
        TrendsCommentEntity.ListBean tempCommentEntity = CommentUtil.createTempCommentBean4Comment
                (content, commentChildEntity.getNickname(), commentChildEntity.getUid(), id);
        if (commentList.size() >= 5) {
            commentList.add(tempCommentEntity);
            adapter.setTargetCommentNum(currentCommentPosition);
        } else {
            commentList.add(tempCommentEntity);
        }
        adapter.notifyDataSetChanged();
        EventBus.getDefault().post(new BaseEvent("send_comment_success_by_trends"));
        emojiKeyboard.clearInputText();
        emojiKeyboard.hideAll();
    }

    @Override
    public void addFriendSuccess(final String uid) {
        BaseEvent event = new BaseEvent("add_friend_notify_all");
        event.setValue(uid);
        EventBus.getDefault().post(event);
    }

    /**
     * Swaps the static heart for the frame animation, then restores a red heart after the summed
     * frame time; for example three 100 ms frames give a 300 ms delay.
     */
    private void startLikeAnim(final UserDynamicAdapter.Holder holder) {
        holder.loveHeartIv.setVisibility(View.INVISIBLE);
        holder.loveHeartAnimIv.setVisibility(View.VISIBLE);
        holder.loveHeartAnimIv.setBackground(getResources().getDrawable(R.drawable.trends_like_frame));
        AnimationDrawable animationDrawable = (AnimationDrawable) holder.loveHeartAnimIv.getBackground();
        // One-shot, so the animation plays once and stops on its last frame instead of looping.
        animationDrawable.setOneShot(true);
        animationDrawable.start();
        int animationTime = 0;
        for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
            int duration = animationDrawable.getDuration(i);
            animationTime += duration;
        }
        holder.loveHeartIv.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The callback can fire after the activity has started finishing, and in that case
                // it leaves the views alone.
                if (isFinishing()) {
                    return;
                }
                holder.loveHeartIv.setImageResource(R.mipmap.icon_praise_red);
                holder.loveHeartIv.setVisibility(View.VISIBLE);
                holder.loveHeartAnimIv.setVisibility(View.INVISIBLE);
            }
        }, animationTime);
    }

    @Override
    public void onMsgItemTagClick(int position, String name, TrendsCommentEntity.ListBean entity, int tagSize, int currentChildPos, int currentCommentPosition) {
        // Not logged in leads to login, and an incomplete profile leads to the profile screen;
        // only after both checks is the tag handled.
        if (!UserUtil.getLogin()) {
            login();
        } else if (!UserUtil.getInfoComplete()) {
            PerfectUserInfoActivity.start(self, PerfectUserInfoActivity.class);
        } else {
            // The target post, its index and the tapped comment are stored first, so a later send
            // and its success callback use them.
            currentCommentEntity = adapter.getLists().get(currentCommentPosition);
            this.currentCommentPosition = currentCommentPosition;
            commentChildEntity = currentCommentEntity.getComment().getList().get(currentChildPos);
            LogUtil.i(TAG, "commentChildEntity:" + commentChildEntity);
            // Tapping the last tag of someone else's comment opens the reply keyboard with the
            // hint "@nickname"; for example tagSize 3 and position 2 from another user means a
            // reply.
            if (position + 1 == tagSize && !UserUtil.getUid().equals(commentChildEntity.getUid())) {
                showSoftInput(false, "@" + commentChildEntity.getNickname());
                comment_id = commentChildEntity.getId();
            } else if (tagSize == 2 && position == 0) {
                //评论者 跳转
                String uid = commentChildEntity.getUid();
                PlayerActivity.start(self, uid);
            } else if (tagSize == 3) {
                if (position == 0) {
                    //回复者 跳转
                    String uid = commentChildEntity.getUid();
                    PlayerActivity.start(self, uid);
                } else if (position == 1) {
                    //被回复者 跳转
                    String uid = commentChildEntity.getUidTo();
                    PlayerActivity.start(self, uid);
                }
            }
        }
    }

    @Override
    public void onMsgItemTagLongClick(TrendsCommentEntity.ListBean entity, final int msg_position, final int list_position) {
        // Long presses on entries with id "-999" do nothing, and only the logged-in user's own
        // entries offer deletion.
        if (entity.getId().equals("-999")) {
            //临时数据
        } else {
            if (entity.getUid().equals(UserUtil.getUid())) {
                final CustomDialog dialog = new CustomDialog(self);
                String way = "评论";
                // The dialog calls the entry a reply only when uidTo is non-empty and differs from
                // uid; otherwise it is a comment.
                if (entity.getUidTo() != null && !entity.getUidTo().equals("")) {
                    if (!entity.getUid().equals(entity.getUidTo())) {
                        way = "回复";
                    }
                }
                dialog.showCusDialog(null, "是否删除此条" + way + "？", "取消", "确定");
                final String finalWay = way;
                dialog.setConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The entry is removed from the list immediately after the request is
                        // sent, without waiting for a response; only comments lower the count, for
                        // example "10" becomes "9".
                        presenter.deleteComment(entity.getId());
                        PlayerHomeEntity.DataBean.DynamicBean.ListBeanX model = adapter.getLists().get(list_position);
                        List<TrendsCommentEntity.ListBean> commentList = model.getComment().getList();
                        commentList.remove(msg_position);
                        if (finalWay.equals("评论")) {
                            int commentNum = Integer.valueOf(model.getContent().getComment_num());
                            commentNum -= 1;
                            model.getContent().setComment_num(commentNum + "");
                        }
                        // Lets the adapter adjust its stored comment count for that row after the
                        // removal.
                        adapter.removeTargetCommentNum(list_position);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }
    }

    @Override
    public void onAvatarRlClick(int position, PlayerHomeEntity.DataBean.DynamicBean.ListBeanX model) {
        Intent intent = new Intent();
        intent.putExtra("id", model.getContent().getId());
        UmengUtil.friendCircleDetail();
        PlayerPostDetailActivity.start(self, intent, PlayerPostDetailActivity.class);
        UmengUtil.player_home_detail();
    }

    @Override
    public void onItemContentClick(int position, PlayerHomeEntity.DataBean.DynamicBean.ListBeanX model) {
        Intent intent = new Intent();
        intent.putExtra("id", model.getContent().getId());
        UmengUtil.friendCircleDetail();
        PlayerPostDetailActivity.start(self, intent, PlayerPostDetailActivity.class);
        UmengUtil.player_home_detail();
    }

    @Override
    public void onAvatarClick(int position, PlayerHomeEntity.DataBean.DynamicBean.ListBeanX model) {
        String uid = model.getContent().getUid();
        PlayerActivity.start(self, uid);
    }

    @Override
    public void onImageClick(String item, int position, List<String> list, List<String> thumbList) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putBoolean("has_edit", false);
        bundle.putBoolean("from_local", false);
        bundle.putString("pic_list", JsonParser.objectToString(new ImageEntity(ImageEntity.getPreviewImages(list))));
        bundle.putString("thumb_list",  JsonParser.objectToString(new ImageEntity(ImageEntity.getPreviewImages(thumbList))));
        PicPreviewActivity.start(self, bundle,true);
    }

    @Override
    public void onTrendsLikeClick(String trends_id, int position, UserDynamicAdapter.Holder holder, TrendsRoleEntity entity) {
        // Praise needs a login; the presenter's view mode is set before the request, which reports
        // back through praiseTrendsSuccess.
        if (!UserUtil.getLogin()) {
            login();
        } else {
            presenter.setViewConfigModel(ViewConfig.Model.SHOW_NOTHING);
            presenter.praiseTrends(trends_id, position, holder, entity);
            UmengUtil.player_home_praise();
        }
    }

    @Override
    public void onSendFlowerClick(String trends_id, String friend_id, int position, TextView flowerTV, String uid, TrendsRoleEntity entity) {
        // Needs a login, and flowers cannot be sent to one's own post (checked against uid);
        // otherwise the dialog sends them for trends_id and friend_id.
        if (!UserUtil.getLogin()) {
            login();
        } else {
            if (UserUtil.getUid().equals(uid)) {
                ToastUtil.show("不能给自己送花哦~");
            } else {
                TrendsSendFlowerDialog dialog = new TrendsSendFlowerDialog(self, new TrendsSendFlowerDialog.SendFlowerListener() {
                    @Override
                    public void onSendSuccess(int num) {

                    }
                });
                dialog.show(trends_id, friend_id);
            }
        }
    }

    @Override
    public void onCommentClick(TrendsRoleEntity entity, int currentCommentPosition) {
        // Requires a login and a complete profile, then opens the keyboard in plain-comment mode
        // and records which post is targeted.
        if (!UserUtil.getLogin()) {
            login();
        } else {
            if (!UserUtil.getInfoComplete()) {
                PerfectUserInfoActivity.start(self, PerfectUserInfoActivity.class);
            } else {
                showSoftInput(true, "说说你的想法吧");
                currentCommentEntity = adapter.getLists().get(currentCommentPosition);
                this.currentCommentPosition = currentCommentPosition;
                UmengUtil.player_home_comment();
            }
        }
    }


    /**
     * Adapter index of the post being commented on; it is passed to setTargetCommentNum after a
     * successful comment or reply.
     */
    private int currentCommentPosition;

    /**
     * Both modes clear the input, cap it at 500 characters and allow emoji; only onlyComment and
     * the hint differ.
     */
    private void showSoftInput(boolean isComment, String hint) {
        if (isComment) {
            //显示评论框
            onlyComment = true;
            emojiKeyboard.setHint(hint);
        } else {
            onlyComment = false;
            emojiKeyboard.setHint(hint);
        }
        emojiKeyboard.setMaxLength(500);
        emojiKeyboard.clearInputText();
        emojiKeyboard.setEnableEmoji(true);
        emojiKeyboard.showKeyBoard();
    }

    @Override
    public void onDeleteTrendsClick(final String trends_id, final int position) {
        if (!UserUtil.getLogin()) {
            login();
        } else {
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
    }

    @Override
    public void onNickNameClick(int position, PlayerHomeEntity.DataBean.DynamicBean.ListBeanX model) {
        String uid = model.getContent().getUid();
        PlayerActivity.start(self, uid);
    }

    @Override
    public void onLabelClick(int position, PlayerHomeEntity.DataBean.DynamicBean.ListBeanX model) {
        //去往话题主页
        Intent intent = new Intent();
        // The topic page is opened with the post's label id under "label_id".
        intent.putExtra("label_id", model.getContent().getLabel_id());
        LabelActivity.start(self, intent, LabelActivity.class);
    }

    @Override
    public void onCollectDynamic(final String id, int position, final boolean collect, View anchor) {
        final CollectPopWindow collectPopWindow = new CollectPopWindow(self, anchor, collect);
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
                // The popup is closed first, and the login check comes only after the user picks
                // collect.
                if (!UserUtil.getLogin()) {
                    login();
                } else {
                    UmengUtil.trends_collect();
                    presenter.collect(id, collect);
                }
            }
        });
    }

    @OnClick(R.id.toolbar_add_tv)
    public void onAddViewClicked() {
        if (!UserUtil.getLogin()) {
            login();
        } else {
            // On success addFriendSuccess posts add_friend_notify_all, which onEvent uses to hide
            // this button and mark the user's posts as a friend's.
            presenter.addFriend(user_id);
        }
    }

    @OnClick(R.id.user_dynamic_top_btn)
    public void onViewClicked() {
        // Jumps straight to the first row; the button itself is shown or hidden by the scroll
        // listener set up in init.
        listView.setSelection(0);
    }

    @OnClick(R.id.tool_bar_rl)
    public void onToolBarRlClicked() {
    }
}
