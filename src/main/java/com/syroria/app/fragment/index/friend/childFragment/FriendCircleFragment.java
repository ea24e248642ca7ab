/*
 * Runs a friend-circle feed screen. It loads pages of posts through a presenter and shows them in
 * a pull-to-refresh list topped by a recommendation header, or shows a recommended-friends view
 * when the presenter calls showRecommendList. Row taps arrive through adapter callbacks, which
 * check login and profile state and then call presenter methods. The presenter's success callbacks
 * patch the shared currentList in place and redraw the adapter. EventBus posts from other screens
 * trigger refreshes or patch praise, flower, friend and collect state. Commenting borrows the host
 * activity's emoji keyboard: the target row is stored in fields before the keyboard opens and read
 * again when Send is pressed.
 */
package com.syroria.app.fragment.index.friend.childFragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.activity.playerPostDetail.PlayerPostDetailActivity;
import com.syroria.app.activity.tag.LabelActivity;
import com.syroria.app.adapter.FriendCircleListAdapter;
import com.syroria.app.dialog.CancelRecommendDialog;
import com.syroria.app.dialog.CollectPopWindow;
import com.syroria.app.dialog.CustomDialog;
import com.syroria.app.dialog.FriendCircleNoRecommendPopWindow;
import com.syroria.app.dialog.TrendsSendFlowerDialog;
import com.syroria.app.entity.FriendCircleEntity;
import com.syroria.app.entity.FriendRecommendEntity;
import com.syroria.app.entity.ImageEntity;
import com.syroria.app.entity.ImageFile;
import com.syroria.app.entity.RecommendEntity;
import com.syroria.app.entity.RecommendListEntity;
import com.syroria.app.entity.TrendsCommentEntity;
import com.syroria.app.entity.TrendsRoleEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.fragment.BaseFragment;
import com.syroria.app.fragment.index.friend.FriendFragment;
import com.syroria.app.fragment.index.friend.childFragment.recommendhead.FriendRecommendHeadHolder;
import com.syroria.app.fragment.index.friend.childFragment.recommendhead.NearbyRecommendHeadHolder;
import com.syroria.app.helper.EmojiKeyboardStatusHelper;
import com.syroria.app.helper.LocationHelper;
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
import com.syroria.app.widget.RecommendFriendView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view and as listener for scrolling, pull-refresh and load-more, row
 * clicks and the empty view's refresh, so all of these callbacks come back into this one instance
 * and share its fields.
 */
public class FriendCircleFragment extends BaseFragment<IFragmentFriendChildPresenter>
        implements IFragmentFriendChildView,
        PullRefreshListView4MVP.pullListMVPScrollListener,
        FriendCircleListAdapter.onItemClickListener,
        PullRefreshListView4MVP.IXListViewListener,
        RecommendFriendView.onEmptyRefreshListener {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friend_child;
    }

    @Override
    protected void init() {
        // Both header holders are built once here. getTrendsListSuccess later only swaps which
        // holder's view is attached to the list.
        recommendHeadHolder = new FriendRecommendHeadHolder(self, presenter);
        nearbyRecommendHeadHolder = new NearbyRecommendHeadHolder(self, presenter);
        fragmentFriendChildListView.setPullLoadEnable(true);
        fragmentFriendChildListView.setPullRefreshEnable(true);
        fragmentFriendChildListView.setPullListMVPScrollListener(this);
        fragmentFriendChildListView.setXListViewListener(this);
        circleRecommendView.setOnEmptyRefresh(this);

        // The cast requires MainActivity as host. The keyboard and the radioGroup bar belong to
        // that activity, so showing or hiding them here changes the whole screen.
        MainActivity activity = (MainActivity) getActivity();
        keyBoardView = activity.getKeyBoard();
        radioGroup = activity.getGroupParent();
        // Routes the shared keyboard's Send button to this fragment's listener, which filters by
        // tab and pager page before posting anything.
        keyBoardView.setEmojiKeyboardListener(listener);
        // last_id is still "" here, the same cursor onRefresh uses to request the first page.
        presenter.getTrendsList(last_id);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected IFragmentFriendChildPresenter getPresenter() {
        return new FragmentFriendChildPresenterImpl(this);
    }

    /**
     * onEvent depends on this returning true, which opts the fragment into EventBus delivery.
     */
    @Override
    protected boolean supportEventBus() {
        return true;
    }

    /**
     * Dispatches on the event name string. Some names trigger a full reload, some reload and also
     * scroll to the top, and the rest patch matching rows in memory without a network round trip.
     * Unmatched names are ignored.
     */
    @Subscribe
    public void onEvent(BaseEvent baseEvent) {
        LogUtil.i(TAG, "event:" + baseEvent.getEvent());
        if (baseEvent.getEvent().equals("refresh_friend_circle")) {
            onRefresh();

        } else if (baseEvent.getEvent().equals("send_trends_success") ||
                baseEvent.getEvent().equals("add_friend_by_other") ||
                baseEvent.getEvent().equals("delete_trends_success") ||
                baseEvent.getEvent().equals("login_out") ||
                baseEvent.getEvent().equals("add_friend_notify_top") ||
                baseEvent.getEvent().equals("login_success")) {
            // needTop is read and cleared only in getTrendsListSuccess's page-1 branch once the
            // adapter exists, so the scroll happens after the reload finishes.
            needTop = true;
            onRefresh();

        } else if (baseEvent.getEvent().equals("add_friend_by_recommend_success") ||
                baseEvent.getEvent().equals("add_friend_notify_ui")) {
            notify4AddFriend(baseEvent.getValue());

        } else if (baseEvent.getEvent().equals("add_friend_by_public_trends")) {
            onRefresh();

        } else if (baseEvent.getEvent().equals("praise_trends")) {
            notifyPraise(baseEvent.getValue());

        } else if (baseEvent.getEvent().equals("add_friend_notify_all")) {
            onRefresh();

        } else if (baseEvent.getEvent().equals("player_home_delete_friend")) {
            onRefresh();

        } else if (baseEvent.getEvent().equals("friend_circle_page_select")) {

        } else if (baseEvent.getEvent().equals("trends_send_flower")) {
            notifyFlower(baseEvent.getValue(), baseEvent.getIntValue());

        } else if (baseEvent.getEvent().equals("change_add_friend_data")) {
            // Asks the presenter for page 1 of the recommendation list instead of reloading the
            // feed.
            presenter.getRecommendList(1);

        } else if (baseEvent.getEvent().equals("dynamic_collect")) {
            // Toggles is_collect on every row whose content id matches, rather than setting a
            // value carried by the event. A row that showed collected turns uncollected, and the
            // reverse.
            String value = baseEvent.getValue();
            List<FriendCircleEntity.DataBean.DynamicBean.ListBean> lists = adapter.getLists();
            for (int i = 0; i < lists.size(); i++) {
                FriendCircleEntity.DataBean.DynamicBean.ListBean listBean = lists.get(i);
                if (listBean.getContent() != null && listBean.getContent().getId().equals(value)) {
                    listBean.getContent().setIs_collect(!listBean.getContent().isIs_collect());
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Adds the sent amount to the stored count string and stops at the first matching row. For
     * example, a stored "12" and flower_num 3 give "15". The stored count must parse as a decimal
     * integer.
     */
    private void notifyFlower(String trends_id, int flower_num) {
        List<FriendCircleEntity.DataBean.DynamicBean.ListBean> lists = adapter.getLists();
        for (int i = 0; i < lists.size(); i++) {
            FriendCircleEntity.DataBean.DynamicBean.ListBean listBean = lists.get(i);
            if (listBean.getContent() != null && listBean.getContent().getId().equals(trends_id)) {
                int temp_num = flower_num + Integer.valueOf(listBean.getContent().getFlower_num());
                listBean.getContent().setFlower_num(temp_num + "");
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Patches only the first row with the id, and only if it is not praised yet, so a repeated
     * praise_trends event cannot count twice. If praiseTrendsSuccess already marked this same
     * entity object as praised, this finds is_praise true and does nothing.
     */
    private void notifyPraise(String trends_id) {
        for (int i = 0; i < currentList.size(); i++) {
            FriendCircleEntity.DataBean.DynamicBean.ListBean entity = currentList.get(i);
            if (entity.getContent().getId().equals(trends_id)) {
                if (entity.getContent().isIs_praise() == false) {
                    int praise_num = Integer.valueOf(entity.getContent().getPraise_num());
                    praise_num++;
                    entity.getContent().setIs_praise(true);
                    entity.getContent().setPraise_num(praise_num + "");
                    adapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }

    /**
     * position is the index of the tapped span among all_size spans of one comment line. The last
     * span replies to that comment. Earlier spans open profiles: with 2 spans index 0 is the
     * author; with 3 spans index 0 is the author and index 1 is the replied-to user. Example:
     * all_size 3, position 2 starts a reply; position 1 opens uidTo's profile.
     */
    @Override
    public void onMsgItemTagClick(int position, String tag, TrendsCommentEntity.ListBean bean, int all_size, int childPosition, int currentCommentPosition) {
        LogUtil.i(TAG, "tag:" + tag + "position:" + position + "all_size:" + all_size);

        if (!UserUtil.getLogin()) {
            login();
            return;
        }
        if (!UserUtil.getInfoComplete()) {
            PerfectUserInfoActivity.start(self, PerfectUserInfoActivity.class);
            return;
        }
        // Stores the row and the tapped comment before the keyboard opens. onSendClick and
        // sendComment4CommentSuccess read them later.
        currentCommentEntity = currentList.get(currentCommentPosition);
        this.currentCommentPosition = currentCommentPosition;
        commentChildEntity = currentCommentEntity.getComment().getList().get(childPosition);
        if (position + 1 == all_size) {
            // Replying to your own comment is refused silently.
            if (UserUtil.getUid().equals(commentChildEntity.getUid()))
                return;
            // Reply mode sets onlyComment to false, so onSendClick sends comment_id along with the
            // text.
            showSoftInput(false, "@" + commentChildEntity.getNickname());
            comment_id = commentChildEntity.getId();

        } else {
            if (all_size == 2 && position == 0) {
                String uid = commentChildEntity.getUid();
                PlayerActivity.start(self, uid);

            } else if (all_size == 3) {
                if (position == 0) {
                    String uid = commentChildEntity.getUid();
                    PlayerActivity.start(self, uid);

                } else if (position == 1) {
                    String uidTo = commentChildEntity.getUidTo();
                    PlayerActivity.start(self, uidTo);
                }
            }
        }
    }

    @Override
    public void onMsgItemTagLongClick(final TrendsCommentEntity.ListBean commentEntity, final int msgPosition, final int currentCommentPosition) {
        LogUtil.i(TAG, "id:" + commentEntity.getId() + "--UID:" + commentEntity.getUid());
        if (commentEntity.getId().equals("-999")) {
            //临时的无效数据,不处理
            return;
        }
        // Only the signed-in user's own comments get the delete dialog.
        if (!commentEntity.getUid().equals(UserUtil.getUid()))
            return;

        final CustomDialog dialog = new CustomDialog(self);
        final String tag;
        // The first label is used when uidTo is empty or equals uid, meaning a top-level comment.
        // Otherwise the entry is a reply and gets the second label.
        if (commentEntity.getUidTo() == null || commentEntity.getUidTo().equals("") || commentEntity.getUid().equals(commentEntity.getUidTo())) {
            tag = "评论";
        } else {
            tag = "回复";
        }
        dialog.showCusDialog(null, "是否删除此条" + tag + "？", "取消", "确定");
        dialog.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The delete request is fired and the row is edited at once, without waiting for
                // the server result.
                presenter.deleteComment(commentEntity.getId());
                FriendCircleEntity.DataBean.DynamicBean.ListBean bean = currentList.get(currentCommentPosition);
                bean.getComment().getList().remove(msgPosition);
                // Only top-level comments lower comment_num, for example "8" to "7". Replies are
                // not counted, which matches sendComment4CommentSuccess not raising the count.
                if (tag.equals("评论")) {
                    int comment_num = Integer.valueOf(bean.getContent().getComment_num());
                    comment_num--;
                    bean.getContent().setComment_num(comment_num + "");
                }
                // Undoes the adapter mark that setTargetCommentNum sets when a comment is added to
                // a list that already holds five or more.
                adapter.removeTargetCommentNum(currentCommentPosition);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Both the avatar area and the content body open the post detail screen with the post id under
     * "id". The keyboard is hidden first and the bar restored, because showSoftInput hid the bar.
     */
    @Override
    public void onAvatarRlClick(TrendsRoleEntity entity) {
        keyBoardView.hideAll();
        radioGroup.setVisibility(View.VISIBLE);
        Intent intent = new Intent();
        intent.putExtra("id", entity.getId());
        UmengUtil.friendCircleDetail();
        PlayerPostDetailActivity.start(self, intent, PlayerPostDetailActivity.class);
    }

    @Override
    public void onItemContentClick(TrendsRoleEntity entity) {
        keyBoardView.hideAll();
        radioGroup.setVisibility(View.VISIBLE);
        Intent intent = new Intent();
        intent.putExtra("id", entity.getId());
        UmengUtil.friendCircleDetail();
        PlayerPostDetailActivity.start(self, intent, PlayerPostDetailActivity.class);
    }

    @Override
    public void onAvatarClick(TrendsRoleEntity entity) {
        keyBoardView.hideAll();
        radioGroup.setVisibility(View.VISIBLE);
        PlayerActivity.start(self, entity.getUid());
    }

    /**
     * Passes the full-size and thumbnail URL lists as JSON-serialized ImageEntity strings.
     * position picks the starting image, and the two flags open a remote, non-editable preview.
     */
    @Override
    public void onImageClick(String url, int position, List<String> lists, List<String> smalllists) {
        keyBoardView.hideAll();
        radioGroup.setVisibility(View.VISIBLE);
        LogUtil.i(TAG, "onImageClick");
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putBoolean("has_edit", false);
        bundle.putBoolean("from_local", false);

        ImageEntity firstEntity = new ImageEntity(getPreviewImages(lists));
        String picJson = JsonParser.objectToString(firstEntity);
        bundle.putString("pic_list", picJson);

        //缩略图参数
        ImageEntity thumbEntity = new ImageEntity(getPreviewImages(smalllists));
        // Thumbnails use the same wrapping as the full images, so index i in both lists refers to
        // the same picture.
        String thumbJson = JsonParser.objectToString(thumbEntity);
        LogUtil.i(TAG, "thumb:" + smalllists.size());
        bundle.putString("thumb_list", thumbJson);
        PicPreviewActivity.start(self, bundle, true);
    }

    @Override
    @Deprecated
    public void onTrendsLikeClick(String trends_id, int position) {

    }

    /**
     * Status views are switched off so liking shows no loading state. The presenter answers
     * through praiseTrendsSuccess with the same holder and entity.
     */
    @Override
    public void onTrendsLikeClick(final String trendsId, final int position, final FriendCircleListAdapter.ViewHolder holder, final TrendsRoleEntity entity) {
        if (!UserUtil.getLogin()) {
            login();
            return;
        }
        //请求时不显示任何状态界面
        presenter.setViewConfigModel(ViewConfig.Model.SHOW_NOTHING);
        presenter.praiseTrends(trendsId, position, holder, entity);
        UmengUtil.friendCirclePraise();
    }

    @Override
    public void onSendFlowerClick(String id, String nickname, int score, TextView tvCount, String uid, final TrendsRoleEntity entity) {
        if (!UserUtil.getLogin()) {
            login();
            return;
        }
        // Blocks sending flowers to your own post before any dialog opens.
        if (UserUtil.getUid().equals(uid)) {
            ToastUtil.show("不能给自己送花哦~");
            return;
        }
        // The dialog's success callback is empty, so nothing updates the list here. Counts in the
        // list change only through the trends_send_flower branch of onEvent.
        new TrendsSendFlowerDialog(self, new TrendsSendFlowerDialog.SendFlowerListener() {
            @Override
            public void onSendSuccess(int flowerNum) {
            }
        }).show(id, nickname);
    }

    @Override
    public void onCommentClick(final TrendsRoleEntity entity, int currentCommentPosition) {
        if (!UserUtil.getLogin()) {
            login();
            return;
        }
        if (!UserUtil.getInfoComplete()) {
            PerfectUserInfoActivity.start(self, PerfectUserInfoActivity.class);
            return;
        }
        // Top-level comment mode: onlyComment becomes true, so no reply id is sent. The row is
        // stored right after for onSendClick.
        showSoftInput(true, "说说你的想法吧");
        currentCommentEntity = currentList.get(currentCommentPosition);
        this.currentCommentPosition = currentCommentPosition;
    }

    /**
     * 拉起软键盘
     */
    private void showSoftInput(boolean isComment, String hint) {
        // Hides the bottom bar while typing. The hint is set either way; isComment only decides
        // onlyComment, which onSendClick reads. Earlier input is cleared before showing.
        radioGroup.setVisibility(View.GONE);
        if (isComment) {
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
    public void onDeleteTrendsClick(final String id, final int position) {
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
                // The deletion is applied only after the presenter succeeds, in
                // deleteTrendsSuccess, which receives the position back.
                presenter.deleteTrends(id, position);
            }
        });
    }

    @Override
    public void onAddFriendClick(TrendsRoleEntity entity) {
        if (!UserUtil.getLogin()) {
            login();
            return;
        }
        if (!UserUtil.getInfoComplete()) {
            PerfectUserInfoActivity.start(self, PerfectUserInfoActivity.class);
            return;
        }
        String uid = entity.getUid();
        // On success the presenter calls addFriendByNormalListSuccess with the same entity.
        presenter.addFriendByNormalList(uid, entity);
    }

    @Override
    public void onNickNameClick(TrendsRoleEntity entity) {
        PlayerActivity.start(self, entity.getUid());
    }

    @Override
    public void onLabelClick(TrendsRoleEntity entity) {
        Intent intent = new Intent();
        intent.putExtra("label_id", entity.getLabel_id());
        LabelActivity.start(self, intent, LabelActivity.class);
    }

    /**
     * Uses two confirmation steps: a popup anchored at the close icon, then a
     * CancelRecommendDialog built on confirm. That dialog's own confirm cancels the recommendation
     * and reloads page 1.
     */
    @Override
    public void onNoRecommendClick(String dynamic_id, ImageView ivShut) {
        FriendCircleNoRecommendPopWindow popWindow = new FriendCircleNoRecommendPopWindow(self, ivShut, new FriendCircleNoRecommendPopWindow.OnTabClickListener() {
            @Override
            public void onConfirmClicked() {
                CancelRecommendDialog cancelRecommendDialog = new CancelRecommendDialog(self, new CancelRecommendDialog.ClickListener() {
                    @Override
                    public void onConfirm() {
                        presenter.cancelRecommend();
                        onRefresh();
                    }
                });
            }
        });
        popWindow.show();
    }

    @Override
    public void onCollectDynamic(final String dynamic_id, final int posiiton, final boolean isCollect, View view) {
        // The popup opens before its listener is attached. Login is checked only when the collect
        // option is chosen. The current isCollect is passed so the presenter knows which way to
        // switch.
        final CollectPopWindow popWindow = new CollectPopWindow(self, view, isCollect);
        popWindow.setAsDrop(-14);
        popWindow.show();
        popWindow.setOnTabCheckedListener(new CollectPopWindow.OnTabClickListener() {
            @Override
            public void OnDismiss() {
                popWindow.dismiss();
            }

            @Override
            public void OnClickCollect() {
                popWindow.dismiss();
                if (!UserUtil.getLogin())
                    login();
                else {
                    UmengUtil.trends_collect();
                    presenter.collect(dynamic_id, isCollect);
                }
            }
        });
    }

    /**
     * Jumps to index 0, which is the header view when one is attached.
     */
    @OnClick(R.id.fragment_friend_child_top_btn)
    public void onViewClicked() {
        //回到列表顶部
        fragmentFriendChildListView.setSelection(0);
    }

    /**
     * Wraps each URL in an ImageFile with an empty second field and 0, keeping the order. An empty
     * input gives an empty list.
     */
    private List<ImageFile> getPreviewImages(List<String> list) {
        List<ImageFile> imageFiles = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ImageFile imageFile = new ImageFile(list.get(i), "", 0);
            imageFiles.add(imageFile);
        }
        return imageFiles;
    }

    /**
     * Receives Send from the activity-wide keyboard. It posts nothing unless MainActivity reports
     * tab 2 and the parent FriendFragment pager is on item 0; a fast repeat click is also dropped.
     */
    private EmojiKeyBoardView.KeyboardListener listener = new EmojiKeyBoardView.KeyboardListener() {
        @Override
        public void onSendClick() {
            if (CommonUtil.isFastClick()) {
                return;
            }
            int currentTab = ((MainActivity) getActivity()).getCurrentTab();
            LogUtil.i(TAG, " FriendCircleFragment onSendClick  tab " + currentTab);
            if (currentTab != 2) {
                return;
            }
            String content = keyBoardView.getEditText().getText().toString();
            // The cast requires this fragment to be nested in a FriendFragment.
            if (((FriendFragment) getParentFragment()).getCurrentItem() != 0) {
                //不在第一页面就不做任何操作
                return;
            }
            if (content.length() == 0) {
                ToastUtil.show(R.string.friend_circle_keyboard_content_empty);
                return;
            }
            // An incomplete profile leads to login() here, while the click handlers send the user
            // to PerfectUserInfoActivity.
            if (!UserUtil.getInfoComplete()) {
                login();
                return;
            }
            // currentCommentEntity must have been set by onCommentClick or onMsgItemTagClick
            // before Send. Top-level comments pass an empty reply id; replies pass comment_id from
            // the tapped comment.
            if (onlyComment) {
                presenter.comment(currentCommentEntity.getContent().getId(), "", content);
            } else {
                presenter.comment(currentCommentEntity.getContent().getId(), comment_id, content);
            }
        }

        @Override
        public void onKeyboardShowOrHide(boolean isShow) {
        }
    };

    /**
     * The back-to-top button shows once the first visible position passes btnTopCountView, and
     * hides again when scrolled back.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (fragmentFriendChildListView.getFirstVisiblePosition() > btnTopCountView) {
            topBtn.setVisibility(View.VISIBLE);
        } else {
            topBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            // Only a finger drag closes input. With the soft keyboard up, it hides the keyboard
            // and the panel, and restores the bar after 350 ms, after the hide delays have passed.
            if (EmojiKeyboardStatusHelper.getKeyBoardIsVisible(self)) {
                //如果键盘拉起来了,收键盘和表情并且同时让组合键出现
                CommonUtil.hideSoftInput(self, keyBoardView.getEditText(), 50);
                keyBoardView.hide(200);

                radioGroup.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        radioGroup.setVisibility(View.VISIBLE);
                    }
                }, 350);

            } else if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL && keyBoardView != null && keyBoardView.getVisibility() == View.VISIBLE) {
                //仅仅如果表情显示了,收表情并且同时让组合键出现
                keyBoardView.hide();
                // Only the emoji panel is open here, so the panel is hidden and the bar comes back
                // after a shorter 200 ms.
                radioGroup.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        radioGroup.setVisibility(View.VISIBLE);
                    }
                }, 200);
            }
        }
    }

    /**
     * Called for every page. Page 1 either builds the header and adapter on first load, or swaps
     * the header and refills the list on later reloads. Other pages append posts. Both pull
     * widgets are reset at the end, since either may have started the request.
     */
    @Override
    public void getTrendsListSuccess(FriendCircleEntity.DataBean dataBean) {
        circleRecommendView.hide();
        if (fragmentFriendChildListView.getVisibility() != View.VISIBLE)
            fragmentFriendChildListView.setVisibility(View.VISIBLE);

        // addData runs on every call, so topPosition advances on load-more too, even though that
        // result is thrown away in the page>1 branch.
        ArrayList<FriendCircleEntity.DataBean.DynamicBean.ListBean> lists = addData(dataBean);

        if (presenter.getPage() == 1) {
            double[] location = LocationHelper.getInstance().getLocation();
            if (adapter == null) {
                currentList = lists;

                // The nearby header needs at least 6 friends, a non-empty nearby list and a
                // location with both coordinates non-zero. Otherwise the friend-recommend header
                // is used. Example: friends_num 5 always gets the recommend header.
                if (dataBean.getFriends_num() >= 6 && dataBean.getNearby() != null && dataBean.getNearby().getList().size() != 0 && location[0] != 0 && location[1] != 0) {
                    addHeaderIsNearby = true;
                    nearbyRecommendHeadHolder.refreshView(dataBean.getNearby());
                    fragmentFriendChildListView.addHeaderView(nearbyRecommendHeadHolder.getContentView());
                } else {
                    addHeaderIsNearby = false;
                    recommendHeadHolder.refreshView(dataBean);
                    fragmentFriendChildListView.addHeaderView(recommendHeadHolder.getContentView());
                }

                // Built once with currentList. Later reloads change that same list with clear and
                // addAll instead of assigning a new list.
                adapter = new FriendCircleListAdapter(self, currentList, true);
                fragmentFriendChildListView.setAdapter(adapter);
                adapter.setOnMsgItemCLickListener(this);
            } else {
                // addHeaderIsNearby records which header is attached, so a swap removes the right
                // view before adding the other.
                adapter.clearTextOpenStatus();

                // 1.以前没有附近的人,同时投放附近的人数据
                // 2.以前有附近的人,同时投放好友推荐数据
                // 3.以前有附近的人,同时投放附近的人数据
                // 4.以前没有附近的人,同时投放好友推荐数据
                if (dataBean.getFriends_num() >= 6 && dataBean.getNearby() != null && dataBean.getNearby().getList().size() != 0 && location[0] != 0 && location[1] != 0) {
                    // Same type as before: refresh the attached header in place. A different type
                    // is swapped only if the old header's view exists; otherwise nothing is
                    // swapped and the flag stays as it was.
                    if (addHeaderIsNearby) {
                        nearbyRecommendHeadHolder.refreshView(dataBean.getNearby());
                        addHeaderIsNearby = true;
                    } else {
                        if (recommendHeadHolder != null && recommendHeadHolder.getContentView() != null) {
                            addHeaderIsNearby = true;
                            fragmentFriendChildListView.removeHeaderView(recommendHeadHolder.getContentView());
                            nearbyRecommendHeadHolder.refreshView(dataBean.getNearby());
                            fragmentFriendChildListView.addHeaderView(nearbyRecommendHeadHolder.getContentView());
                        }
                    }
                } else {
                    if (addHeaderIsNearby) {
                        if (nearbyRecommendHeadHolder != null && nearbyRecommendHeadHolder.getContentView() != null) {
                            addHeaderIsNearby = false;
                            fragmentFriendChildListView.removeHeaderView(nearbyRecommendHeadHolder.getContentView());
                            recommendHeadHolder.refreshView(dataBean);
                            fragmentFriendChildListView.addHeaderView(recommendHeadHolder.getContentView());
                        }
                    } else {
                        recommendHeadHolder.refreshView(dataBean);
                        addHeaderIsNearby = false;
                    }
                }

                currentList.clear();
                currentList.addAll(lists);
                adapter.initCacheComment();
                adapter.notifyDataSetChanged();

                // Reset after use, so only the reload asked for by the event scrolls to the top.
                if (needTop) {
                    //回到列表顶部
                    fragmentFriendChildListView.setSelection(0);
                    needTop = false;
                }
            }
            LogUtil.i(TAG, "top==" + dataBean.getTop());
        } else {
            // Later pages append only the dynamic list, without pinned rows, so those appear only
            // at the top of page 1.
            currentList.addAll(dataBean.getDynamic().getList());
            adapter.initCacheComment();
            adapter.notifyDataSetChanged();
        }
        fragmentFriendChildListView.resetStatus();
        circleRecommendView.getListView().resetStatus();
    }

    /**
     * Builds page-1 rows: at most one special pinned item, then one item from top.list chosen by
     * rotating topPosition, then the normal posts. Example with 3 top items: calls pick 0, 1, 2,
     * then topPosition 3 wraps to 0. If the list shrinks to 2 while topPosition is 3, it picks 1.
     */
    private ArrayList<FriendCircleEntity.DataBean.DynamicBean.ListBean> addData(FriendCircleEntity.DataBean dataBean) {
        ArrayList<FriendCircleEntity.DataBean.DynamicBean.ListBean> lists = new ArrayList<>();
        if (dataBean.getTop() != null) {
            List<TrendsRoleEntity> traList2 = dataBean.getTop().getSpecial();
            if (traList2.size() != 0) {
                lists.add(initTopList(traList2.get(0)));
            }
            List<TrendsRoleEntity> traList1 = dataBean.getTop().getList();
            if (traList1.size() != 0) {
                if (topPosition >= traList1.size())
                    topPosition %= traList1.size();
                lists.add(initTopList(traList1.get(topPosition)));

                topPosition++;
            }
        }
        lists.addAll(dataBean.getDynamic().getList());
        return lists;
    }

    @NonNull
    private FriendCircleEntity.DataBean.DynamicBean.ListBean initTopList(TrendsRoleEntity tTopRole) {
        FriendCircleEntity.DataBean.DynamicBean.ListBean topList = new FriendCircleEntity.DataBean.DynamicBean.ListBean();
        tTopRole.setTop(true);
        topList.setContent(tTopRole);
        TrendsCommentEntity comment1 = new TrendsCommentEntity();
        comment1.setList(new ArrayList<TrendsCommentEntity.ListBean>());
        topList.setComment(comment1);
        return topList;
    }

    /**
     * True while the nearby header is attached to the list, false while the friend-recommend
     * header is.
     */
    private boolean addHeaderIsNearby = false;

    /**
     * The holder may have been recycled for another row while the request ran. The tag on
     * loveHeartIv holds the position it was bound to, so views and entity are updated only if it
     * still matches. The event is posted either way, and this fragment receives it in
     * notifyPraise.
     */
    @Override
    public void praiseTrendsSuccess(String trends_id, int position, FriendCircleListAdapter.ViewHolder holder, TrendsRoleEntity entity) {
        if ((int) holder.loveHeartIv.getTag() == position) {
            int num = Integer.valueOf(entity.getPraise_num());
            num++;
            entity.setIs_praise(true);
            entity.setPraise_num(num + "");
            holder.listItemFriendChildLikeTv.setText(num + "");
            startLikeAnim(holder);
        }
        BaseEvent baseEvent = new BaseEvent("praise_trends");
        baseEvent.setValue(trends_id);
        baseEvent.setIntValue(position);
        EventBus.getDefault().post(baseEvent);
    }

    /**
     * Hides the still heart and plays the frame animation once on the overlay image.
     */
    private void startLikeAnim(FriendCircleListAdapter.ViewHolder holder) {
        //开启动画
        holder.loveHeartIv.setVisibility(View.INVISIBLE);
        holder.loveHeartAnimIv.setVisibility(View.VISIBLE);
        holder.loveHeartAnimIv.setBackground(getResources().getDrawable(R.drawable.trends_like_frame));
        AnimationDrawable animationDrawable = (AnimationDrawable) holder.loveHeartAnimIv.getBackground();
        animationDrawable.setOneShot(true);
        animationDrawable.start();
    }

    /**
     * -1 means no local position, so the list is reloaded. Removing the last post also reloads it
     * instead of leaving an empty list.
     */
    @Override
    public void deleteTrendsSuccess(int position) {
        if (position != -1) {
            currentList.remove(position);
            adapter.notifyDataSetChanged();
        }
        if (currentList.size() == 0 || position == -1) {
            onRefresh();
        }
    }

    /**
     * Pinned rows only raise comment_num, since they show no comment list. Normal rows get a
     * temporary comment inserted at index 0 and the count raised, for example "3" to "4". When the
     * list already had 5 or more, the adapter is told to mark the row.
     */
    @Override
    public void sendComment4DynamicSuccess(String id, String content) {
        UmengUtil.friendCircleComment();
        if (currentCommentEntity != null) {
            LogUtil.i(TAG, "isTop==" + currentCommentEntity.getContent().isTop());
            if (currentCommentEntity.getContent().isTop()) {
                TrendsRoleEntity topContent = currentCommentEntity.getContent();
                int num = Integer.valueOf(topContent.getComment_num());
                num++;
                topContent.setComment_num(num + "");
            } else {
                TrendsCommentEntity.ListBean temp = CommentUtil.createTempCommentBean4Trends(id, content);
                List<TrendsCommentEntity.ListBean> targetList = currentCommentEntity.getComment().getList();
                if (targetList.size() >= 5) {
                    targetList.add(0, temp);
                    //超过5条时通知适配器标记该条目
                    adapter.setTargetCommentNum(currentCommentPosition);
                } else {
                    targetList.add(0, temp);
                }

                TrendsRoleEntity contentEntity = currentCommentEntity.getContent();
                int num = Integer.valueOf(contentEntity.getComment_num());
                num++;
                contentEntity.setComment_num(num + "");
            }
        }

        keyBoardView.clearInputText();
        keyBoardView.hideAll();
        radioGroup.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    /**
     * The reply is appended at the end, not the front, and comment_num stays the same. It relies
     * on commentChildEntity and currentCommentEntity from the last onMsgItemTagClick.
     */
    @Override
    public void sendComment4CommentSuccess(String id, String content) {
        UmengUtil.friendCircleReply();
        List<TrendsCommentEntity.ListBean> targetList = currentCommentEntity.getComment().getList();
        TrendsCommentEntity.ListBean temp = CommentUtil.createTempCommentBean4Comment(id, commentChildEntity.getNickname(), commentChildEntity.getUid(), content);
        if (targetList.size() >= 5) {
            targetList.add(temp);
            //超过5条时通知适配器标记该条目
            adapter.setTargetCommentNum(currentCommentPosition);
        } else {
            targetList.add(temp);
        }

        keyBoardView.clearInputText();
        keyBoardView.hideAll();
        radioGroup.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Hides the feed and shows the recommended-friends view instead. Both pull widgets are reset
     * so no spinner stays on.
     */
    @Override
    public void showRecommendList(FriendRecommendEntity recommendEntity) {
        if (fragmentFriendChildListView.getVisibility() != View.GONE)
            fragmentFriendChildListView.setVisibility(View.GONE);
        circleRecommendView.show();
        circleRecommendView.setData(recommendEntity.getList());
        circleRecommendView.getListView().resetStatus();
        fragmentFriendChildListView.resetStatus();
    }

    /**
     * Keeps the current recommendations when the answer is null or empty.
     */
    @Override
    public void getHeadRecommendListSuccess(RecommendEntity.DataBean dataBean) {
        if (dataBean != null && dataBean.getList() != null && dataBean.getList().size() != 0) {
            circleRecommendView.setData(dataBean.getList());
            circleRecommendView.getListView().resetStatus();
        }
    }

    /**
     * The host activity's bottom bar container. It is hidden while typing and shown again when
     * input closes or another screen opens.
     */
    private FrameLayout radioGroup;

    EmojiKeyBoardView keyBoardView;

    private FriendCircleListAdapter adapter;
    /**
     * Reply target: the comment tapped in onMsgItemTagClick. The next two fields hold the post row
     * and its index in currentList.
     */
    private TrendsCommentEntity.ListBean commentChildEntity;
    private FriendCircleEntity.DataBean.DynamicBean.ListBean currentCommentEntity;
    private int currentCommentPosition;
    /**
     * Id of the comment being replied to. It is sent only when onlyComment is false.
     */
    private String comment_id;
    /**
     * Feed rows shown by the adapter: pinned rows first, then posts. It is mutated in place on
     * reloads.
     */
    private List<FriendCircleEntity.DataBean.DynamicBean.ListBean> currentList;
    private FriendRecommendHeadHolder recommendHeadHolder;
    private NearbyRecommendHeadHolder nearbyRecommendHeadHolder;

    @BindView(R.id.fragment_friend_child_list_view)
    PullRefreshListView4MVP fragmentFriendChildListView;
    @BindView(R.id.fragment_friend_child_top_btn)
    ImageView topBtn;
    @BindView(R.id.fragment_friend_child_root_view)
    RelativeLayout rootView;
    @BindView(R.id.circle_recommend_view)
    RecommendFriendView circleRecommendView;

    /**
     * Paging cursor. "" requests the first page; onLoadMore sets it to the last row's addtime.
     */
    private String last_id = "";
    /**
     * True for a top-level comment, false for a reply. Set in showSoftInput.
     */
    private boolean onlyComment;
    private boolean needTop = false;
    /**
     * Rotating index into the pinned list, wrapped by modulo in addData.
     */
    private int topPosition;

    /**
     * Resets page and cursor, then reloads. It is skipped while presenter is null, because several
     * event branches call it.
     */
    @Override
    public void onRefresh() {
        if (presenter != null) {
            presenter.setPage(1);
            last_id = "";
            presenter.getTrendsList(last_id);
        }
    }

    @Override
    public void addFriendSuccess(int position) {
        circleRecommendView.setAddFriend(position);
    }

    @Override
    public void addFriendByRecommendHeadSuccess(int position) {
        recommendHeadHolder.addFriendByRecommendHeadSuccess(position);
    }

    /**
     * Updates the header, marks every post by that user as a friend, then posts an event for other
     * screens. onEvent has no branch for that name, so it does not loop back here.
     */
    @Override
    public void addFriendByNormalListSuccess(TrendsRoleEntity entity) {
        final String uid = entity.getUid();
        recommendHeadHolder.addFriendByNormalListSuccess(uid);
        notify4AddFriend(uid);

        BaseEvent baseEvent = new BaseEvent("add_friend_by_friend_circle");
        EventBus.getDefault().post(baseEvent);
    }

    /**
     * Marks every matching row, not only the first, because one user can have several posts in the
     * list.
     */
    private void notify4AddFriend(String uid) {
        for (int i = 0; i < currentList.size(); i++) {
            FriendCircleEntity.DataBean.DynamicBean.ListBean listBean = currentList.get(i);
            if (listBean.getContent() != null && (listBean.getContent().getUid().equals(uid))) {
                listBean.getContent().setIs_friends(true);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.i(TAG, "onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public PullRefreshListView4MVP getListView() {
        return fragmentFriendChildListView;
    }

    /**
     * Uses the last row's addtime as the cursor, so currentList must not be empty. Pinned rows sit
     * at the front, so the last row is a normal post.
     */
    @Override
    public void onLoadMore() {
        if (presenter.hasNext()) {
            presenter.setPage(presenter.getPage() + 1);
            last_id = currentList.get(currentList.size() - 1).getContent().getAddtime();
            presenter.getTrendsList(last_id);
        } else {
            fragmentFriendChildListView.setFootNoMore();
        }
    }

    /**
     * Keeps the current last_id rather than resetting it, and shows the main list's refreshing
     * state while loading.
     */
    @Override
    public void onEmptyRefresh() {
        fragmentFriendChildListView.setPullRefreshing(true);
        presenter.getTrendsList(last_id);
    }

    @Override
    public void onAddFriend(RecommendListEntity entity, int position) {
        if (!UserUtil.getLogin()) {
            login();
            return;
        }
        if (!UserUtil.getInfoComplete()) {
            PerfectUserInfoActivity.start(self, PerfectUserInfoActivity.class);
            return;
        }
        // The presenter reports back through addFriendSuccess with the same position, which
        // updates the recommended-friends view.
        presenter.addFriend(entity.getUid(), position);
    }

    @Override
    public void unLogin() {
        login();
    }
}
