/*
 * Shows post search results in a pull-to-refresh list, loaded page by page from the presenter for
 * the current keyword, and lets the user like, comment, reply, collect, send flowers, delete, add
 * friends and open detail screens. A "search" event stores the keyword and reloads page 1, and the
 * presenter answers through getPublicTrendsListSuccess, which builds the adapter on the first load
 * and afterwards refills or extends currentList in place. Text input goes through the emoji
 * keyboard owned by the host SearchActivity. onlyComment, comment_id, currentCommentEntity and
 * currentCommentPosition are set when the keyboard is opened and read later on send and in the
 * success callbacks, so a row must be selected before either runs. Praise, flower and comment
 * counts are kept as strings on the row entities, changed locally, and then shown by notifying the
 * adapter.
 */
package com.syroria.app.activity.search.dynamic;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.perfectUserInfo.PerfectUserInfoActivity;
import com.syroria.app.activity.picSelect.PicPreviewActivity;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.activity.playerPostDetail.PlayerPostDetailActivity;
import com.syroria.app.activity.search.SearchActivity;
import com.syroria.app.activity.tag.LabelActivity;
import com.syroria.app.adapter.FriendCircleListAdapter;
import com.syroria.app.dialog.CollectPopWindow;
import com.syroria.app.dialog.CustomDialog;
import com.syroria.app.dialog.TrendsSendFlowerDialog;
import com.syroria.app.entity.FriendCircleEntity;
import com.syroria.app.entity.ImageEntity;
import com.syroria.app.entity.ImageFile;
import com.syroria.app.entity.TrendsCommentEntity;
import com.syroria.app.entity.TrendsRoleEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.fragment.BaseFragment;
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
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class SearchDynamicFragment extends BaseFragment<ISearchDynamicPresenter>
        implements FriendCircleListAdapter.onItemClickListener,
        PullRefreshListView4MVP.pullListMVPScrollListener,
        ISearchDynamicView, PullRefreshListView4MVP.IXListViewListener {


    /**
     * The fragment registers itself in init as this list's scroll listener and as its refresh and
     * load-more listener.
     */
    @BindView(R.id.fragment_square_trends_list_view)
    PullRefreshListView4MVP fragmentSquarePublishListView;
    /**
     * Made visible or gone in onScroll, and onViewClicked jumps the list back to row 0.
     */
    @BindView(R.id.fragment_square_top_btn)
    ImageView fragmentSquareTopBtn;  //回到顶部按钮
    @BindView(R.id.trend_root_view)
    RelativeLayout trendRootView;
    /**
     * No-result view; it is shown only when page 1 comes back empty and hidden by any non-empty
     * page.
     */
    @BindView(R.id.no_search_rl)
    RelativeLayout no_search_rl;

    /**
     * Id of the comment being replied to, set in onMsgItemTagClick; it is sent only when
     * onlyComment is false.
     */
    private String comment_id;
    /**
     * True when the keyboard was opened from onCommentClick to comment on the post, false when
     * opened from a nickname tap to reply; onSendClick picks its presenter.comment call by this
     * flag.
     */
    private boolean onlyComment;

    /**
     * Index into currentList of the post being commented on, passed to adapter.setTargetCommentNum
     * after a successful send.
     */
    private int currentCommentPosition;
    private TrendsCommentEntity.ListBean commentChildEntity; //二级评论的Entity
    /**
     * Stays null until the first "search" event; onRefresh and onLoadMore pass whatever value it
     * holds.
     */
    private String keyword;
    private FriendCircleListAdapter adapter;
    /**
     * Row data; the list positions given to the adapter callbacks index into this list.
     */
    private List<FriendCircleEntity.DataBean.DynamicBean.ListBean> currentList = new ArrayList<>();
    /**
     * Post chosen when the keyboard was opened; it stays null until onCommentClick or
     * onMsgItemTagClick runs, and both send paths read it.
     */
    private FriendCircleEntity.DataBean.DynamicBean.ListBean currentCommentEntity;
    /**
     * Owned by SearchActivity and fetched in init; this fragment installs its own listener on it.
     */
    private EmojiKeyBoardView keyBoardView;
    private EmojiKeyBoardView.KeyboardListener listener = new EmojiKeyBoardView.KeyboardListener() {
        @Override
        public void onKeyboardShowOrHide(boolean isShow) {

        }

        @Override
        public void onSendClick() {
            // For example, a reply opened on a nickname sends (post id, comment_id, text), while a
            // post comment sends (post id, "", text).
            String content = keyBoardView.getEditText().getText().toString();
            LogUtil.i(TAG, "list==" + currentCommentEntity);
            // The profile check comes before the empty-text check, so an incomplete profile opens
            // the profile screen even when nothing was typed.
            if (!UserUtil.getInfoComplete()) {
                PerfectUserInfoActivity.start(self, PerfectUserInfoActivity.class);
                return;
            }
            if (content.length() == 0) {
                ToastUtil.show(R.string.friend_circle_keyboard_content_empty);
                return;
            }
            if (onlyComment) {
                //给动态评论
                presenter.comment(currentCommentEntity.getContent().getId(), "", content);
            } else {
                //给评论评论
                presenter.comment(currentCommentEntity.getContent().getId(), comment_id, content);
            }
        }
    };
    /**
     * Set by events that should bring the list back to the top; it is cleared only when page 1
     * reloads into an adapter that already exists.
     */
    private boolean needTop = false;

    @Override
    protected void init() {
        // Enables both pull-to-refresh and load-more, and routes their callbacks to onRefresh and
        // onLoadMore.
        fragmentSquarePublishListView.setPullListMVPScrollListener(this);
        fragmentSquarePublishListView.setPullLoadEnable(true);// 设置上下拉可用
        fragmentSquarePublishListView.setPullRefreshEnable(true);
        fragmentSquarePublishListView.setXListViewListener(this);

        // The cast requires the host activity to be a SearchActivity; any other host throws
        // ClassCastException here.
        keyBoardView = ((SearchActivity) getActivity()).getKeyBoard();
        keyBoardView.setEmojiKeyboardListener(listener);
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Subscribe
    public void onEvent(BaseEvent event) {
        // Each branch is chosen by the event name string; several names only reload page 1, and
        // some of them also set needTop.
        String name = event.getEvent();
        if (name.equals("login_success")) {
            onRefresh();
        } else if (name.equals("search")) {
            // Stores the new keyword and reloads page 1, asking the list to scroll to its first
            // row.
            keyword = event.getValue();
            LogUtil.i(TAG, "keyword==" + keyword);
            needTop = true;
            onRefresh();
        } else if (name.equals("send_trends_success")
                || name.equals("add_friend_by_other")
                || name.equals("delete_trends_success")
                || name.equals("login_out")
                || name.equals("add_friend_notify_top")) {
            needTop = true;
            onRefresh();
        } else if (name.equals("add_friend_by_friend_circle")
                || name.equals("add_friend_by_recommend_success")) {
            onRefresh();
        } else if (name.equals("praise_trends")) {
            // notifyPraise walks currentList, which stays empty until the first page arrives, so
            // this branch needs no adapter check.
            notifyPraise(event.getValue());
        } else if (name.equals("add_friend_notify_all")
                || name.equals("add_friend_notify_ui")) {
            //添加好友后刷新
            onRefresh();
        } else if (name.equals("player_home_delete_friend")) {
            //删除好友后刷新
            onRefresh();
        } else if (name.equals("trends_send_flower") && adapter != null) {
            // notifyFlower reads adapter.getLists(), which is why this branch needs a non-null
            // adapter.
            notifyFlower(event.getValue(), event.getIntValue());
        } else if (name.equals("dynamic_collect") && adapter != null) {
            // Flips is_collect on every row whose post id matches instead of setting a value, so
            // each event toggles once, false becoming true or true becoming false.
            List<FriendCircleEntity.DataBean.DynamicBean.ListBean> lists = adapter.getLists();
            for (int i = 0; i < lists.size(); i++) {
                FriendCircleEntity.DataBean.DynamicBean.ListBean listBean = lists.get(i);
                if (listBean.getContent() != null && listBean.getContent().getId().equals(event.getValue())) {
                    listBean.getContent().setIs_collect(!listBean.getContent().isIs_collect());
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Adds the received number to the parsed string count and stops at the first matching row; for
     * example "3" plus 2 is stored as "5". A count that does not parse throws
     * NumberFormatException.
     */
    private void notifyFlower(String dynamicID, int flower_num) {
        List<FriendCircleEntity.DataBean.DynamicBean.ListBean> lists = adapter.getLists();
        for (int i = 0; i < lists.size(); i++) {
            FriendCircleEntity.DataBean.DynamicBean.ListBean listBean = lists.get(i);
            if (listBean.getContent() != null && listBean.getContent().getId().equals(dynamicID)) {
                int flowerCount = Integer.valueOf(listBean.getContent().getFlower_num()) + flower_num;
                listBean.getContent().setFlower_num(flowerCount + "");
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Skips rows already marked as praised, so the count rises at most once per row; for example
     * an unpraised row with praise_num "7" becomes "8" with is_praise true.
     */
    private void notifyPraise(String id) {
        for (int i = 0; i < currentList.size(); i++) {
            FriendCircleEntity.DataBean.DynamicBean.ListBean listBean = currentList.get(i);
            if (listBean != null && !listBean.getContent().isIs_praise()) {
                if (listBean.getContent().getId().equals(id)) {
                    int praiseCount = Integer.valueOf(listBean.getContent().getPraise_num());
                    praiseCount++;
                    listBean.getContent().setIs_praise(true);
                    listBean.getContent().setPraise_num(praiseCount + "");
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Override
    protected ISearchDynamicPresenter getPresenter() {
        // Each fragment gets its own presenter, bound to this fragment as its view.
        return new SearchDynamicPresenterImpl(this);
    }


    /**
     * position is the index of the tapped name tag within a comment that has size tags. The last
     * tag, written by someone else, starts a reply. For size 2, tapping position 0 opens the
     * commenter's home. For size 3, position 0 opens the commenter and position 1 opens the person
     * replied to. Tapping the last tag of one's own comment does nothing.
     */
    @Override
    public void onMsgItemTagClick(int position, String commentName, TrendsCommentEntity.ListBean listBean, int size,
                                  int ItemIndex, int list_position) {
        if (!UserUtil.getLogin()) {
            login();
            return;
        }
        // Selection is overwritten before branching, so even a tap that only opens a profile
        // changes the post that a later send uses.
        currentCommentEntity = currentList.get(list_position);
        this.currentCommentPosition = list_position;
        commentChildEntity = currentCommentEntity.getComment().getList().get(ItemIndex);
        if ((position + 1 == size) && !UserUtil.getUid().equals(commentChildEntity.getUid())) {
            //@人
            if (!UserUtil.getInfoComplete()) {
                PerfectUserInfoActivity.start(self, PerfectUserInfoActivity.class);
                return;
            }
            // Reply mode: the hint shows "@" plus the nickname, and comment_id points at the
            // tapped comment.
            showSoftInput(false, "@" + commentChildEntity.getNickname());
            comment_id = commentChildEntity.getId();
        } else {
            //点击动态中的用户昵称点击第一个childItem
            if (size == 2 && position == 0) {
                String uid = commentChildEntity.getUid();
                PlayerActivity.start(self, uid);
            } else if (size == 3) {
                //点击评论某人中的人的昵称进入该人的主页
                if (position == 0) {
                    String uid = commentChildEntity.getUid();
                    PlayerActivity.start(self, uid);
                } else if (position == 1) {
                    String uid = commentChildEntity.getUidTo();
                    PlayerActivity.start(self, uid);
                }
            }
        }
    }

    @Override
    public void onMsgItemTagLongClick(TrendsCommentEntity.ListBean content, int msg_position, int list_position) {
        if (content.getId().equals("-999")) {
            //该条数据是回复或评论未加载前的临时数据,id为-999，不作任何操作
            return;
        }
        String uid = content.getUid();
        // Only the comment's own author gets the delete dialog; long presses on other users'
        // comments are ignored.
        if (uid.equals(UserUtil.getUid())) {
            CustomDialog dialog = new CustomDialog(self);
            // It counts as a reply when uidTo is non-empty and differs from uid, and as a comment
            // otherwise. Only a comment lowers the post's comment_num, which matches
            // sendComment4CommentSuccess not raising it.
            String way = (content.getUidTo() != null && !content.getUidTo().equals("") && !content.getUid().equals(content.getUidTo())) ?
                    "回复" : "评论";
            dialog.showCusDialog(null, "是否删除此条" + way + "？", "取消", "确定");
            dialog.setConfirmClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // The delete request is sent and the local list is changed at once, without
                    // waiting for the server result; msg_position and list_position are the values
                    // captured at long-press time.
                    presenter.deleteComment(content.getId());
                    FriendCircleEntity.DataBean.DynamicBean.ListBean listBean = currentList.get(list_position);
                    listBean.getComment().getList().remove(msg_position);
                    if (way.equals("评论")) {
                        int commentNum = Integer.valueOf(listBean.getContent().getComment_num()) - 1;
                        listBean.getContent().setComment_num(commentNum + "");
                    }
                    adapter.removeTargetCommentNum(list_position);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void onNoRecommendClick(String uid, ImageView imageView) {
    }

    /**
     * Both branches set the same hint; only onlyComment differs. clearInputText runs before the
     * keyboard opens, so any earlier draft is dropped.
     */
    private void showSoftInput(boolean onlyCmt, String hint) {
        if (onlyCmt) {
            onlyComment = true;
            keyBoardView.setHint(hint);
        } else {
            onlyComment = false;
            keyBoardView.setHint(hint);
        }
        keyBoardView.clearInputText();
        keyBoardView.showKeyBoard();
    }

    @Override
    public void onAvatarRlClick(TrendsRoleEntity trendsRoleEntity) {
        // Hides the keyboard before opening the post detail screen, passing the post id as the
        // "id" extra.
        keyBoardView.hideAll();
        Intent intent = new Intent();
        intent.putExtra("id", trendsRoleEntity.getId());
        UmengUtil.squareTrendsDetail();
        PlayerPostDetailActivity.start(self, intent, PlayerPostDetailActivity.class);
    }

    @Override
    public void onItemContentClick(TrendsRoleEntity trendsRoleEntity) {
        keyBoardView.hideAll();
        Intent intent = new Intent();
        intent.putExtra("id", trendsRoleEntity.getId());
        UmengUtil.squareTrendsDetail();
        PlayerPostDetailActivity.start(self, intent, PlayerPostDetailActivity.class);
    }

    @Override
    public void onAvatarClick(TrendsRoleEntity trendsRoleEntity) {
        keyBoardView.hideAll();
        PlayerActivity.start(self, trendsRoleEntity.getUid());
    }

    /**
     * The preview is built from the full image list, and imagePosition picks the image it opens
     * on.
     */
    @Override
    public void onImageClick(final String url, final int imagePosition,
                             final List<String> imageList, List<String> thumbList) {
        keyBoardView.hideAll();
        //进入预览页面
        Bundle bundle = new Bundle();
        bundle.putInt("position", imagePosition);
        bundle.putBoolean("has_edit", false);
        bundle.putBoolean("from_local", false);
        bundle.putString("pic_list", JsonParser.objectToString(new ImageEntity(getPreviewImages(imageList))));
        PicPreviewActivity.start(self, bundle, true);
    }

    /**
     * Wraps each image URL in an ImageFile with an empty second value and 0; an empty input gives
     * an empty list.
     */
    private List<ImageFile> getPreviewImages(List<String> imagelist) {
        List<ImageFile> list = new ArrayList<>();
        for (int i = 0; i < imagelist.size(); i++) {
            ImageFile imageFile = new ImageFile(imagelist.get(i), "", 0);
            list.add(imageFile);
        }
        return list;
    }

    @Override
    public void onTrendsLikeClick(String id, int position, FriendCircleListAdapter.ViewHolder holder, TrendsRoleEntity listBean) {
        if (!UserUtil.getLogin()) {
            login();
            return;
        }
        UmengUtil.squarePraise();
        // The view config is switched to SHOW_NOTHING right before the praise request is sent.
        presenter.setViewConfigModel(ViewConfig.Model.SHOW_NOTHING);
        presenter.praiseTrends(id, position, holder, listBean);
    }

    @Override
    public void onSendFlowerClick(String id, String receiverUid, int position, TextView tv, String friendUid, TrendsRoleEntity entity) {
        if (!UserUtil.getLogin()) {
            login();
            return;
        }
        // The dialog's success callback is empty; in this class the flower count changes only in
        // notifyFlower, when a trends_send_flower event arrives.
        new TrendsSendFlowerDialog(self, new TrendsSendFlowerDialog.SendFlowerListener() {
            @Override
            public void onSendSuccess(int flowerCount) {
            }
        }).show(id, receiverUid);
    }

    @Override
    public void onCommentClick(TrendsRoleEntity content, int position) {
        if (!UserUtil.getLogin()) {
            login();
            return;
        }
        if (!UserUtil.getInfoComplete()) {
            PerfectUserInfoActivity.start(self, PerfectUserInfoActivity.class);
            return;
        }
        // The keyboard opens in post-comment mode before the row is selected; the later send still
        // finds currentCommentEntity set.
        showSoftInput(true, "说说你的想法吧");
        //获取当前评论的实体
        currentCommentEntity = currentList.get(position);
        LogUtil.i(TAG, "entity==" + new Gson().toJson(currentCommentEntity));
        this.currentCommentPosition = position;
    }

    @Override
    public void onDeleteTrendsClick(final String id, final int position) {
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
                // The position is sent with the request, and deleteTrendsSuccess removes the row
                // at that same index.
                presenter.deleteTrends(id, position);
            }
        });
    }

    @Override
    public void onAddFriendClick(TrendsRoleEntity content) {
        if (!UserUtil.getLogin()) {
            login();
            return;
        }
        if (!UserUtil.getInfoComplete()) {
            PerfectUserInfoActivity.start(self, PerfectUserInfoActivity.class);
            return;
        }
        String uid = content.getUid();
        // On success, addFriendSuccess marks every row by this uid as a friend.
        presenter.addFriend(uid);
    }

    @Override
    public void onNickNameClick(TrendsRoleEntity listBean) {
        PlayerActivity.start(self, listBean.getUid());
    }

    @Override
    public void onLabelClick(TrendsRoleEntity listBean) {
        Intent intent = new Intent();
        UmengUtil.friendCircleTag();
        // The label id is passed as the "label_id" extra, and two separate analytics calls
        // surround the screen start.
        intent.putExtra("label_id", listBean.getLabel_id());
        LabelActivity.start(self, intent, LabelActivity.class);
        UmengUtil.squareTag();
    }

    @Override
    public void onCollectDynamic(String id, int position, boolean isCollect, View parentView) {
        final CollectPopWindow collectPopWindow = new CollectPopWindow(self, parentView, isCollect);
        collectPopWindow.setAsDrop(-20);
        collectPopWindow.show();
        collectPopWindow.setOnTabCheckedListener(new CollectPopWindow.OnTabClickListener() {

            @Override
            public void OnDismiss() {
                collectPopWindow.dismiss();
            }

            // The popup closes first. Without a login it opens the login flow; otherwise the
            // collect request is sent with the row's current collect state.
            @Override
            public void OnClickCollect() {
                collectPopWindow.dismiss();
                if (!UserUtil.getLogin()) {
                    login();
                } else {
                    UmengUtil.trends_collect();
                    presenter.collect(id, isCollect);
                }
            }

        });
    }


    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        // The top button appears once the first visible row index is greater than btnTopCountView,
        // and hides again at or below it.
        if (fragmentSquarePublishListView.getFirstVisiblePosition() > btnTopCountView) {
            fragmentSquareTopBtn.setVisibility(View.VISIBLE);
        } else {
            fragmentSquareTopBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // When a touch scroll starts while the system keyboard is showing, both the soft input and
        // the emoji view are hidden. If only the emoji panel is visible, it alone is hidden.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL && EmojiKeyboardStatusHelper.getKeyBoardIsVisible
                (self)) {
            CommonUtil.hideSoftInput(self, keyBoardView.getEditText(), 50);
            keyBoardView.hide(200);
        } else if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL && keyBoardView != null && keyBoardView
                .getVisibility() == View.VISIBLE) {
            keyBoardView.hide();
        }
    }

    @Override
    public void onRefresh() {
        // The null guard is needed because event handlers can call this method, not only the pull
        // gesture.
        if (presenter != null) {
            presenter.setPage(1);
            presenter.getPublicTrendsList(keyword);
        }
    }

    @Override
    public void onLoadMore() {
        // Load-more raises the page before fetching, for example from page 2 to 3. Once hasNext is
        // false, the footer shows "no more" instead.
        if (presenter.hasNext()) {
            presenter.setPage(presenter.getPage() + 1);
            presenter.getPublicTrendsList(keyword);
        } else {
            fragmentSquarePublishListView.setFootNoMore();
        }
    }

    @Override
    public PullRefreshListView4MVP getListView() {
        return fragmentSquarePublishListView;
    }

    @Override
    public void getPublicTrendsListSuccess(FriendCircleEntity.DataBean.DynamicBean dynamicBean) {
        // This check runs on every page, but only an empty first page shows the no-result view.
        if (dynamicBean.getList().size() == 0) {
            if (presenter.getPage() == 1) {
                no_search_rl.setVisibility(View.VISIBLE);
            }
            fragmentSquarePublishListView.hideFootView();
        } else {
            no_search_rl.setVisibility(View.GONE);
            fragmentSquarePublishListView.showFootView();
        }
        // A page-1 result replaces the rows; any later page appends to them.
        if (presenter.getPage() == 1) {
            if (adapter == null) {
                // On the first load the returned list object itself becomes currentList and is
                // given to the new adapter. needTop is not cleared here, so a search that triggers
                // the first load leaves it set for the next page-1 reload.
                currentList = dynamicBean.getList();
                adapter = new FriendCircleListAdapter(self, currentList, false);
                adapter.setRecommendShow(false);
                fragmentSquarePublishListView.setAdapter(adapter);
                adapter.setOnMsgItemCLickListener(this);
            } else {
                // Later reloads clear and refill currentList, the same list object the adapter was
                // built with, instead of assigning a new one. The comment cache is re-initialised
                // before notifying.
                currentList.clear();
                currentList.addAll(dynamicBean.getList());
                adapter.initCacheComment();
                adapter.notifyDataSetChanged();
                // 跳第一条
                if (needTop) {
                    needTop = false;
                    fragmentSquarePublishListView.setSelection(0);
                }
            }
        } else {
            currentList.addAll(dynamicBean.getList());
            adapter.initCacheComment();
            adapter.notifyDataSetChanged();
        }
        // Resets the list's refresh and load-more state after every successful load, whether the
        // page was empty or not.
        fragmentSquarePublishListView.resetStatus();
    }

    @Override
    public void deleteTrendsSuccess(int position) {
        // Removes the row by the position captured when delete was confirmed.
        currentList.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void praiseTrendsSuccess(String id, int position, FriendCircleListAdapter.ViewHolder holder, TrendsRoleEntity listBean) {
        // The holder may have been recycled for another row, so the entity, the text and the
        // animation are updated only while its tag still equals this position.
        if ((int) holder.loveHeartIv.getTag() == position) {
            int praiseCount = Integer.valueOf(listBean.getPraise_num());
            praiseCount++;
            listBean.setIs_praise(true);
            listBean.setPraise_num(praiseCount + "");
            holder.listItemFriendChildLikeTv.setText(praiseCount + "");
            startLikeAnim(holder);
        }
        // The broadcast also comes back to this fragment through onEvent, where notifyPraise
        // updates the matching row in currentList.
        BaseEvent event = new BaseEvent("praise_trends");
        event.setValue(id);
        EventBus.getDefault().post(event);
    }

    private void startLikeAnim(FriendCircleListAdapter.ViewHolder holder) {
        holder.loveHeartIv.setVisibility(View.INVISIBLE);
        holder.loveHeartAnimIv.setVisibility(View.VISIBLE);
        // The heart image is swapped for a frame animation set to play once.
        holder.loveHeartAnimIv.setBackground(getResources().getDrawable(R.drawable.trends_like_frame));
        AnimationDrawable drawable = (AnimationDrawable) holder.loveHeartAnimIv.getBackground();
        drawable.setOneShot(true);//只播放一次
        drawable.start();
    }

    @Override
    public void sendComment4DynamicSuccess(String nickName, String commentUid) {
        UmengUtil.squareReply();
        TrendsCommentEntity.ListBean createTempCommentBean4Trends = CommentUtil.createTempCommentBean4Trends(nickName, commentUid);
        // Both branches put the new temporary comment at the front; when the post already holds 5
        // or more comments, the adapter is also told about this post. comment_num is then raised,
        // for example from "4" to "5".
        List<TrendsCommentEntity.ListBean> list = currentCommentEntity.getComment().getList();
        if (list.size() >= 5) {
            list.add(0, createTempCommentBean4Trends);
            adapter.setTargetCommentNum(currentCommentPosition);
        } else {
            list.add(0, createTempCommentBean4Trends);
        }
        keyBoardView.clearInputText();
        keyBoardView.hideAll();

        TrendsRoleEntity content = currentCommentEntity.getContent();
        int num = Integer.valueOf(content.getComment_num()) + 1;
        content.setComment_num(num + "");

        adapter.notifyDataSetChanged();
    }

    @Override
    public void sendComment4CommentSuccess(String nickName, String commentUid) {
        UmengUtil.squareComment();
        // A reply is appended at the end, built from the replied-to comment saved in
        // commentChildEntity, and the post's comment_num is left unchanged.
        List<TrendsCommentEntity.ListBean> list = currentCommentEntity.getComment().getList();
        TrendsCommentEntity.ListBean createTempCommentBean4Comment = CommentUtil.createTempCommentBean4Comment(nickName,
                commentChildEntity.getNickname(), commentChildEntity.getUid(), commentUid);
        if (list.size() >= 5) {
            list.add(createTempCommentBean4Comment);
            adapter.setTargetCommentNum(currentCommentPosition);
        } else {
            list.add(createTempCommentBean4Comment);
        }
        keyBoardView.clearInputText();
        keyBoardView.hideAll();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addFriendSuccess(String uid) {
        for (int i = 0; i < currentList.size(); i++) {
            FriendCircleEntity.DataBean.DynamicBean.ListBean listBean = currentList.get(i);
            // Every row whose author matches the uid is marked as a friend, not only the row that
            // was tapped.
            if (listBean.getContent().getUid().equals(uid)) {
                listBean.getContent().setIs_friends(true);
            }
        }
        UmengUtil.friendCircleAddFriend();
        adapter.notifyDataSetChanged();
        UmengUtil.squareFriend();
        // onEvent does not handle this event name, so posting it does not trigger a reload in this
        // fragment.
        EventBus.getDefault().post(new BaseEvent("add_friend_by_public_trends"));
    }

    @OnClick(R.id.fragment_square_top_btn)
    public void onViewClicked() {
        // Jumps straight to the first row without scroll animation.
        fragmentSquarePublishListView.setSelection(0);
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain the four view ids bound above.
        return R.layout.fragment_square_trends;
    }

}
