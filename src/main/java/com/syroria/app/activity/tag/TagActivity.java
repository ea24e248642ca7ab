/*
 * Shows a paged, pull-to-refresh list of posts for one label, and lets the user like, comment on,
 * reply to, delete and befriend from those posts. The presenter built in getPresenter sends the
 * requests. Its callbacks, such as getLabelListSuccess and sendComment4DynamicSuccess, edit the
 * adapter's list in place and then call notifyDataSetChanged. Paging sends last_id, the addtime of
 * the last loaded post, and a refresh resets it to empty. The click handlers set the comment
 * target (currentCommentEntity, currentCommentPosition, commentChildEntity, comment_id) before the
 * emoji keyboard's send button reads it, and onlyComment picks between a top-level comment and a
 * reply. EventBus events from other screens either reload page one or patch praise and friend
 * flags on the loaded rows.
 */
package com.syroria.app.activity.tag;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.perfectUserInfo.PerfectUserInfoActivity;
import com.syroria.app.activity.picSelect.PicPreviewActivity;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.activity.playerPostDetail.PlayerPostDetailActivity;
import com.syroria.app.adapter.BaseSimpleListAdapter;
import com.syroria.app.dialog.CustomDialog;
import com.syroria.app.entity.FriendCircleEntity;
import com.syroria.app.entity.ImageEntity;
import com.syroria.app.entity.TrendsCommentEntity;
import com.syroria.app.entity.TrendsRoleEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.presenter.ViewConfig;
import com.syroria.app.utils.CommentUtil;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.EmojiKeyBoardView;
import com.syroria.app.widget.EmojiKeyboardLayout;
import com.syroria.app.widget.PullRefreshListView4MVP;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class TagActivity extends ExtraBaseActivity<ITagPresenter> implements ITagView,
        PullRefreshListView4MVP.IXListViewListener, PullRefreshListView4MVP.pullListMVPScrollListener,
        TagListAdapter.onItemClickListener {
    /**
     * Intent extra keys: init reads TITLE into the navigation title and LABEL_ID into label_id.
     */
    public static final String TITLE = "title";
    public static final String LABEL_ID = "label_id";
    /**
     * Id of the comment being replied to. onMsgItemTagClick sets it, and it is sent with the text
     * only when onlyComment is false.
     */
    private String comment_id;
    @BindView(R.id.tag_list_view)
    PullRefreshListView4MVP tagListView;
    @BindView(R.id.tag_top_btn)
    ImageView tagTopBtn;
    @BindView(R.id.emoji_layout)
    EmojiKeyboardLayout emojiLayout;
    @BindView(R.id.emoji_keyboard)
    EmojiKeyBoardView emojiKeyboard;
    TagListAdapter adapter;
    private String label_id;

    /**
     * Comment last tapped in onMsgItemTagClick. sendComment4CommentSuccess reads its nickname and
     * uid to build the local reply row.
     */
    private TrendsCommentEntity.ListBean commentChildEntity;
    /**
     * Post the keyboard is commenting on, set by onCommentClick or onMsgItemTagClick. It must be
     * set before a send, because onSendClick reads its content id.
     */
    private FriendCircleEntity.DataBean.DynamicBean.ListBean currentCommentEntity;
    /**
     * Index of currentCommentEntity in the adapter list. It is passed to setTargetCommentNum when
     * a comment is added to a post that already holds five or more.
     */
    private int currentCommentPosition;
    /**
     * Paging cursor for getLabelList: empty for page one, otherwise the addtime of the last loaded
     * row.
     */
    private String last_id = "";

    @Override
    protected boolean hasToolBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tag;
    }



    @Override
    protected void init() {

        setNavTitle(getIntent().getStringExtra(TITLE));
        getToolBar().setVisibility(View.GONE);
        tagListView.setPullRefreshEnable(true);
        tagListView.setPullLoadEnable(true);
        tagListView.setXListViewListener(this);
        tagListView.setPullListMVPScrollListener(this);
        label_id = getIntent().getStringExtra(LABEL_ID);
        // The adapter starts empty; rows arrive through presenter.loadList in getLabelListSuccess.
        adapter = new TagListAdapter(self, new ArrayList<FriendCircleEntity.DataBean.DynamicBean.ListBean>());
        adapter.setOnMsgItemCLickListener(this);
        // First-page request, sent with label_id from the intent and last_id still empty.
        presenter.getLabelList(label_id, last_id);
        adapter.setOnItemClickListener(new BaseSimpleListAdapter.onItemClickListener<FriendCircleEntity.DataBean.DynamicBean.ListBean>() {
            @Override
            public void onItemClick(FriendCircleEntity.DataBean.DynamicBean.ListBean bean, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("id", bean.getContent().getId());
                PlayerPostDetailActivity.start(self, intent, PlayerPostDetailActivity.class);
            }
        });
        emojiKeyboard.setEmojiKeyboardListener(new EmojiKeyBoardView.KeyboardListener() {
            @Override
            public void onKeyboardShowOrHide(boolean show) {
            }

            @Override
            public void onSendClick() {
                String content = emojiKeyboard.getEditText().getText().toString();
                // Empty input only shows a toast; no request is made.
                if (content.length() == 0) {
                    ToastUtil.show(R.string.friend_circle_keyboard_content_empty);
                    return;
                }
                // With an incomplete profile, the send calls login() and posts nothing.
                if (!UserUtil.getInfoComplete()) {
                    login();
                    return;
                }
                // A top-level comment sends an empty comment id; a reply sends comment_id from the
                // last tapped comment.
                if (onlyComment) {
                    presenter.comment(currentCommentEntity.getContent().getId(), "", content);
                } else {
                    presenter.comment(currentCommentEntity.getContent().getId(), comment_id, content);
                }
            }
        });
        emojiLayout.bindEmojiKeyboard(emojiKeyboard);
        emojiLayout.setOnViewTouchListener(new PullRefreshListView4MVP.onViewTouchListener() {
            // A touch outside the keyboard resets the hint and hides the keyboard. onlyComment
            // stays true only if it was already true and the input still holds text. Otherwise it
            // becomes false, so the next send is treated as a reply to comment_id.
            @Override
            public void onTouchDown() {
                emojiKeyboard.setHint("说说你的想法吧");
                emojiKeyboard.hideAll();
                if (onlyComment) {
                    if (emojiKeyboard.getInputText().length() > 0) {
                        onlyComment = true;
                    } else {
                        onlyComment = false;
                    }
                } else {
                    onlyComment = false;
                }
            }
        });
    }


    /**
     * true puts the keyboard in top-level comment mode and false in reply mode. In both cases the
     * hint is set, old input is cleared and the keyboard is shown.
     */
    private void showSoftInput(boolean isMade, String hint) {
        if (isMade) {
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
    protected boolean supportEventBus() {
        return true;
    }

    @Subscribe
    public void onEvent(BaseEvent event) {
        if (event.getEvent().equals("delete_trends_success")) {
            onRefresh();
        } else if (event.getEvent().equals("login_success") || event.getEvent().equals("send_trends_success") || event.getEvent().equals("add_black_list") ||
                event.getEvent().equals("add_friend_notify_top") || event.getEvent().equals("add_friend_by_other") || event.getEvent().equals("edit_user_info")) {
            top = true;
            onRefresh();
        } else if (event.getEvent().equals("praise_trends")) {
            notifyPraise(event.getValue());
        } else if (event.getEvent().equals("player_home_delete_friend")) {
            notifyFriendStatus(event.getValue(), false);
        } else if (event.getEvent().equals("add_friend_notify_all")) {
            notifyFriendStatus(event.getValue(), true);
        }
    }

    /**
     * Sets is_friends on every row whose author uid matches, because one author can have several
     * rows, then redraws once after the loop.
     */
    private void notifyFriendStatus(String otherUid, boolean has) {
        List<FriendCircleEntity.DataBean.DynamicBean.ListBean> lists = adapter.getLists();
        for (int i = 0; i < lists.size(); i++) {
            FriendCircleEntity.DataBean.DynamicBean.ListBean entity = lists.get(i);
            if (entity.getContent().getUid().equals(otherUid)) {
                entity.getContent().setIs_friends(has);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void beforeInit() {
        setBarMargin(false);
    }

    /**
     * Marks the first row with a matching id as praised and adds one to its count, e.g. "7"
     * becomes "8". Integer.valueOf throws NumberFormatException if praise_num is not numeric.
     */
    private void notifyPraise(String trends_id) {
        List<FriendCircleEntity.DataBean.DynamicBean.ListBean> lists = adapter.getLists();
        for (int i = 0; i < lists.size(); i++) {
            FriendCircleEntity.DataBean.DynamicBean.ListBean entity = lists.get(i);
            if (entity.getContent().getId().equals(trends_id)) {
                int praise_num = Integer.valueOf(entity.getContent().getPraise_num()) + 1;
                entity.getContent().setIs_praise(true);
                entity.getContent().setPraise_num("" + praise_num);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }


    @Override
    public TagListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public PullRefreshListView4MVP getListView() {
        return tagListView;
    }

    @Override
    protected ITagPresenter getPresenter() {
        return new TagPresenterImpl(this);
    }

    /**
     * Sets the page to 1, clears the cursor and reloads; does nothing if presenter is null.
     */
    @Override
    public void onRefresh() {
        if (presenter != null) {
            presenter.setPage(1);
            last_id = "";
            presenter.getLabelList(label_id, last_id);
        }
    }

    @Override
    public void onLoadMore() {
        // When more pages exist, the last row's addtime becomes last_id, e.g. rows ending at
        // addtime T request the next page with T. This needs at least one loaded row, because
        // get(size - 1) on an empty list throws IndexOutOfBoundsException.
        if (presenter.hasNext()) {
            presenter.setPage(presenter.getPage() + 1);
            last_id = adapter.getLists().get(adapter.getLists().size() - 1).getContent().getAddtime();
            presenter.getLabelList(label_id, last_id);
        } else {
            // With no further page, the footer switches to its no-more state and no request is
            // sent.
            getListView().setFootNoMore();
        }
    }

    @Override
    public void getLabelListSuccess(FriendCircleEntity.DataBean.DynamicBean datas, FriendCircleEntity.DataBean.DynamicBean.InfoBean infoBean) {
        List<FriendCircleEntity.DataBean.DynamicBean.ListBean> data = datas.getList();
        // Only an empty first page shows the empty-state image; an empty later page still goes
        // through loadList.
        if (presenter.getPage() == 1 && data.size() == 0) {
            showNoData(R.mipmap.bg_trends_empty, "未发现动态哦~");
        } else {
            hideNoData();
            presenter.loadList(data);
            // On page one, the adapter's comment cache is reset. If an event set top, the list
            // jumps to the first row and top is cleared, so later pages don't scroll.
            if (presenter.getPage() == 1) {
                adapter.initCacheComment();
                if (top) {
                    top = false;
                    tagListView.setSelection(0);
                }
            }
        }
        int page = presenter.getPage();
    }

    /**
     * True when the keyboard sends a top-level comment on currentCommentEntity, false when it
     * sends a reply to comment_id.
     */
    private boolean onlyComment = false;
    /**
     * Set by refreshing events and consumed by the next page-one result.
     */
    private boolean top = false;


    @Override
    public void sendComment4DynamicSuccess(String value, String comment_id) {
        TrendsCommentEntity.ListBean entity = CommentUtil.createTempCommentBean4Trends(value, comment_id);
        List<TrendsCommentEntity.ListBean> lists = currentCommentEntity.getComment().getList();
        if (lists.size() >= 5) {
            lists.add(0, entity);
            adapter.setTargetCommentNum(currentCommentPosition);
        } else {
            lists.add(0, entity);
        }
        emojiKeyboard.clearInputText();
        emojiKeyboard.hideAll();
        TrendsRoleEntity trendsRoleEntity = currentCommentEntity.getContent();
        int comment_num = Integer.valueOf(trendsRoleEntity.getComment_num()) + 1;
        trendsRoleEntity.setComment_num("" + comment_num);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void sendComment4CommentSuccess(String value, String comment_id) {
        List<TrendsCommentEntity.ListBean> lists = currentCommentEntity.getComment().getList();
        TrendsCommentEntity.ListBean entity = CommentUtil.createTempCommentBean4Comment(value, commentChildEntity.getNickname(), commentChildEntity.getUid(), comment_id);
        if (lists.size() >= 5) {
            lists.add(entity);
            adapter.setTargetCommentNum(currentCommentPosition);
        } else {
            lists.add(entity);
        }
        emojiKeyboard.clearInputText();
        emojiKeyboard.hideAll();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void praiseTrendsSuccess(String trends_id, int position, LabelAdapter.Holder view, TrendsRoleEntity trendsRoleEntity) {
        BaseEvent baseEvent = new BaseEvent("praise_trends");
        baseEvent.setValue(trends_id);
        EventBus.getDefault().post(baseEvent);
    }

    @Override
    public void deleteTrendsSuccess(int position, String trend_id) {
        getAdapter().getLists().remove(position);
        adapter.notifyDataSetChanged();
        if (getAdapter().getLists().size() == 0) {
            onRefresh();
        }
    }

    @Override
    public void addFriendByNormalListSuccess(int position, FriendCircleEntity.DataBean.DynamicBean.ListBean bean) {
        String uid = bean.getContent().getUid();
        notify4AddFriend(uid);
        BaseEvent baseEvent = new BaseEvent("add_friend_notify_ui");
        baseEvent.setValue(uid);
        EventBus.getDefault().post(baseEvent);
    }

    private void notify4AddFriend(String value) {
        List<FriendCircleEntity.DataBean.DynamicBean.ListBean> lists = getAdapter().getLists();
        for (int i = 0; i < lists.size(); i++) {
            FriendCircleEntity.DataBean.DynamicBean.ListBean entity = lists.get(i);
            if (entity.getContent().getUid().equals(value)) {
                entity.getContent().setIs_friends(true);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tag_top_btn)
    public void onViewClicked() {
        tagListView.setSelection(0);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        LogUtil.i(TAG, "onScroll:" + tagListView.getFirstVisiblePosition());
        if (tagListView.getFirstVisiblePosition() > btnTopCountView) {
            tagTopBtn.setVisibility(View.VISIBLE);
        } else {
            tagTopBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMsgItemTagClick(int part, String entityUid, TrendsCommentEntity.ListBean listBean, int commentType, int position, int currentCommentPosition) {
        if (!UserUtil.getLogin()) {
            login();
            return;
        }
        if (!UserUtil.getInfoComplete()) {
            PerfectUserInfoActivity.start(self, PerfectUserInfoActivity.class);
            return;
        }
        currentCommentEntity = adapter.getLists().get(currentCommentPosition);
        this.currentCommentPosition = currentCommentPosition;
        commentChildEntity = currentCommentEntity.getComment().getList().get(position);
        // the last part of a comment replies to it; earlier parts open the named user's page
        if ((part + 1) == commentType && !UserUtil.getUid().equals(commentChildEntity.getUid())) {
            showSoftInput(false, "@" + commentChildEntity.getNickname());
            comment_id = commentChildEntity.getId();
        } else if (commentType == 2 && part == 0) {
            String itemUid = commentChildEntity.getUid();
            PlayerActivity.start(self, itemUid);
        } else if (commentType == 3) {
            if (part == 0) {
                String itemUid = commentChildEntity.getUid();
                PlayerActivity.start(self, itemUid);
            } else if (part == 1) {
                String uidTo = commentChildEntity.getUidTo();
                PlayerActivity.start(self, uidTo);
            }
        }
    }

    @Override
    public void onMsgItemTagLongClick(TrendsCommentEntity.ListBean listBean1, int position, int currentCommentPosition) {
        if (listBean1.getId().equals("-999")) {
            return;
        }
        if (listBean1.getUid().equals(UserUtil.getUid())) {
            CustomDialog dialog = new CustomDialog(self);
            String way = "";
            if (listBean1.getUidTo() == null || listBean1.getUidTo().equals("") || listBean1.getUid().equals(listBean1.getUidTo())) {
                way = "评论";
            } else {
                way = "回复";
            }
            dialog.showCusDialog(null, "是否删除此条" + way + "？", "取消", "确定");
            // way is assigned twice above, so it is not effectively final; this copy lets the
            // anonymous listener read it.
            String finalWay = way;
            dialog.setConfirmClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The row is removed locally right after the delete request, without waiting
                    // for its result. comment_num drops by one only for 评论, so deleting a reply
                    // leaves the count unchanged.
                    presenter.deleteComment(listBean1.getId());
                    FriendCircleEntity.DataBean.DynamicBean.ListBean tempCommentEntity = adapter.getLists().get(currentCommentPosition);
                    List<TrendsCommentEntity.ListBean> list = tempCommentEntity.getComment().getList();
                    list.remove(position);
                    if (finalWay.equals("评论")) {
                        int comment_num = Integer.valueOf(tempCommentEntity.getContent().getComment_num()) - 1;
                        tempCommentEntity.getContent().setComment_num("" + comment_num);
                    }
                    adapter.removeTargetCommentNum(currentCommentPosition);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void getHotLabelListSuccess(FriendCircleEntity.DataBean.DynamicBean datas, FriendCircleEntity.DataBean.DynamicBean.InfoBean infoBean) {
        // TagModelImpl.getLabelList answers through this callback (as LabelFragment's new tab expects)
        getLabelListSuccess(datas, infoBean);
    }

    @Override
    public void onAvatarRlClick(int position, FriendCircleEntity.DataBean.DynamicBean.ListBean listBean) {
        LogUtil.i(TAG, "onAvatarRlClick:");
        Intent intent = new Intent();
        intent.putExtra("id", listBean.getContent().getId());
        UmengUtil.friendCircleDetail();
        PlayerPostDetailActivity.start(self, intent, PlayerPostDetailActivity.class);
    }

    @Override
    public void onItemContentClick(int position, FriendCircleEntity.DataBean.DynamicBean.ListBean listBean) {
        Intent intent = new Intent();
        intent.putExtra("id", listBean.getContent().getId());
        UmengUtil.friendCircleDetail();
        PlayerPostDetailActivity.start(self, intent, PlayerPostDetailActivity.class);
    }

    @Override
    public void onAvatarClick(int position, FriendCircleEntity.DataBean.DynamicBean.ListBean listBean) {
        PlayerActivity.start(self, listBean.getContent().getUid());
    }


    @Override
    public void onImageClick(String trend_id, int imageIndex, List<String> listImage, List<String> listThumbImage) {
        LogUtil.i(TAG, "");
        Bundle bundle = new Bundle();
        bundle.putInt("position", imageIndex);
        bundle.putBoolean("has_edit", false);
        bundle.putBoolean("from_local", false);
        bundle.putString("pic_list", JsonParser.objectToString(new ImageEntity(ImageEntity.getPreviewImages(listImage))));
        bundle.putString("thumb_list", JsonParser.objectToString(new ImageEntity(ImageEntity.getPreviewImages(listThumbImage))));
        PicPreviewActivity.start(self, bundle, true);
    }

    @Override
    public void onTrendsLikeClick(String trendsId, int position) {
        if (!UserUtil.getLogin()) {
            login();
            return;
        }
        presenter.setViewConfigModel(ViewConfig.Model.SHOW_NOTHING);
        UmengUtil.friendCirclePraise();
    }

    @Override
    public void onCommentClick(TrendsRoleEntity bean, int position) {
        if (!UserUtil.getLogin()) {
            login();
            return;
        }
        if (!UserUtil.getInfoComplete()) {
            PerfectUserInfoActivity.start(self, PerfectUserInfoActivity.class);
            return;
        }
        showSoftInput(true, "说说你的想法吧");
        currentCommentEntity = getAdapter().getLists().get(position);
        currentCommentPosition = position;
    }

    @Override
    public void onDeleteTrendsClick(final String trends_id, final int position) {
        if (!UserUtil.getLogin()) {
            login();
            return;
        }
        CustomDialog dialog = new CustomDialog(self);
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
    public void onAddFriendClick(int position, FriendCircleEntity.DataBean.DynamicBean.ListBean listBean) {
        if (!UserUtil.getLogin()) {
            login();
            return;
        }
        if (!UserUtil.getInfoComplete()) {
            PerfectUserInfoActivity.start(self, PerfectUserInfoActivity.class);
            return;
        }
        String uid = listBean.getContent().getUid();
        presenter.addFriendByNormalList(uid, position, listBean);
    }

    @Override
    public void onNickNameClick(int position, FriendCircleEntity.DataBean.DynamicBean.ListBean listBean) {
        PlayerActivity.start(self, listBean.getContent().getUid());
    }

    @Override
    public void onLabelClick(int position, FriendCircleEntity.DataBean.DynamicBean.ListBean listBean) {
        Intent intent = new Intent();
        intent.putExtra("id", listBean.getContent().getId());
        PlayerPostDetailActivity.start(self, intent, PlayerPostDetailActivity.class);
    }
}
