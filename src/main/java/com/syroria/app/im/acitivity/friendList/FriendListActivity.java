/*
 * Shows the user's friends in a pull-to-refresh list: online friends first, then the rest sorted
 * and grouped by initial letter. A side bar jumps to a letter, and a floating label shows the
 * letter of the topmost row while scrolling. init asks the presenter for the list; the model's
 * HTTP result comes back through the presenter to getFriendListSuccess. An empty result swaps in a
 * recommendation view, fed by recommendFriend and getRecommendListSuccess. EventBus events trigger
 * reloads, including the ones this activity posts after a successful add or delete. currentList is
 * read by the adapter, side bar lookup, scroll label, long-press delete and search, so it is
 * changed in place.
 */
package com.syroria.app.im.acitivity.friendList;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.adapter.InviteFriendListAdapter;
import com.syroria.app.dialog.CustomDialog;
import com.syroria.app.entity.FriendListEntity;
import com.syroria.app.entity.RecommendEntity;
import com.syroria.app.entity.RecommendListEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.im.acitivity.addFriend.AddFriendActivity;
import com.syroria.app.im.acitivity.chatting.ChattingActivity;
import com.syroria.app.im.acitivity.searchLocal.SearchLocalFriendActivity;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.widget.PullRefreshListView4MVP;
import com.syroria.app.widget.RecommendFriendView;
import com.syroria.app.widget.SideBar;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.List;

public class FriendListActivity extends ExtraBaseActivity<IFriendListPresenter>
        implements IFriendListView, PullRefreshListView4MVP.pullListMVPScrollListener, PullRefreshListView4MVP.IXListViewListener,
        RecommendFriendView.onEmptyRefreshListener, AdapterView.OnItemLongClickListener {
    @BindView(R.id.friend_list_view)
    PullRefreshListView4MVP friendListView;
    @BindView(R.id.friend_list_sub_tv)
    TextView friendListSubTv;
    @BindView(R.id.friend_list_side_bar)
    SideBar sideBar;
    @BindView(R.id.letter_show_text)
    TextView letterShowText;
    @BindView(R.id.friend_list_rl)
    RelativeLayout friendListRl;
    @BindView(R.id.recommend_friend_view)
    RecommendFriendView emptyFriendView;
    @BindView(R.id.search_ll)
    LinearLayout searchLL;
    private InviteFriendListAdapter adapter;
    /**
     * After the first load this is the same list object the adapter holds: online entries first,
     * then the sorted friends.
     */
    private List<FriendListEntity.DataBean.ListBean> currentList;

    /**
     * Latest online friends. onScroll uses its size to offset row positions and to decide when to
     * hide the side bar.
     */
    private List<FriendListEntity.DataBean.ListBean> onlineList;

    /**
     * Added as a list header, so every ListView position is shifted by getHeaderViewsCount()
     * relative to currentList.
     */
    private FriendListHolder holder;
    public static final String IM = "im";

    public static final String INTENT_LIST_KEY = "json_list";

    /**
     * Intent extra key; when its value equals IM, tapping a friend opens a chat instead of the
     * friend's player page.
     */
    public static final String ACTION = "action";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend_list;
    }

    @Override
    protected void init() {
        UmengUtil.playerMyFriendClick();
        setRightImageBtn(R.mipmap.icon_add_friend);
        setNavTitle("我的好友");
        getToolBar().getShadowView().setVisibility(View.GONE);
        holder = new FriendListHolder(this, presenter);
        presenter.getFriendList();
        sideBar.setShowTextView(letterShowText);
        emptyFriendView.setOnEmptyRefresh(this);
        friendListView.setPullRefreshEnable(true);
        friendListView.setXListViewListener(this);
        friendListView.setPullLoadEnable(false);
        friendListView.setPullListMVPScrollListener(this);
        friendListView.setOnItemLongClickListener(this);
        friendListView.addHeaderView(holder.getContentView());
        sideBar.setOnTouchLetterListener(new SideBar.OnTouchLetterListener() {
            @Override
            public void onTouchLetter(String letter) {
                // getPosition gives an index into currentList; adding the header count turns it
                // into a ListView position, e.g. index 3 with one header selects row 4.
                int position = getPosition(letter);
                if (position != -1) {
                    friendListView.setSelection(position + friendListView.getHeaderViewsCount());
                }
            }

            @Override
            public void onClickLetter(String letter) {

            }
        });
        getToolBar().getRightImageBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddFriendActivity.start(self, AddFriendActivity.class);
            }
        });
    }

    /**
     * The four friend-changing events reload the whole list. "change_add_friend_data" fetches the
     * next recommendation page, since the model advances its page counter on each success.
     */
    @Subscribe
    public void onEvent(BaseEvent event) {
        LogUtil.i(TAG, "event:" + event.getEvent());
        if (event.getEvent().equals("add_friend_notify_top") ||
                event.getEvent().equals("player_home_delete_friend") ||
                event.getEvent().equals("add_friend_notify_all") ||
                event.getEvent().equals("add_black_list")) {
            presenter.getFriendList();
        } else if ("change_add_friend_data".equals(event.getEvent())) {
            presenter.recommendFriend();
        }
    }

    @Override
    protected IFriendListPresenter getPresenter() {
        return new FriendListPresenterImpl(this);
    }

    @Override
    public void getFriendListSuccess(List<FriendListEntity.DataBean.ListBean> currentList, List<FriendListEntity.DataBean.ListBean> onlineList) {
        this.onlineList = onlineList;
        holder.refreshView(onlineList);
        setType(currentList, 1);
        setType(this.onlineList, 0);
        if (currentList.size() == 0) {
            friendListRl.setVisibility(View.GONE);
            emptyFriendView.show();
            presenter.recommendFriend();
        } else {
            friendListRl.setVisibility(View.VISIBLE);
            emptyFriendView.hide();
            // On the first load the incoming list itself becomes currentList, with online entries
            // prepended, and the adapter keeps that reference.
            if (adapter == null) {
                this.currentList = currentList;
                this.currentList.addAll(0, this.onlineList);
                adapter = new InviteFriendListAdapter(self, this.currentList, null, new InviteFriendListAdapter.onItemClickListener() {
                    @Override
                    public void onItemClick(FriendListEntity.DataBean.ListBean bean) {
                        final String uid = bean.getUid();
                        // The ACTION extra picks the tap behaviour: with IM, the name and uid go
                        // to the chat screen with action 1; otherwise the player page opens for
                        // that uid.
                        String userAction = getIntent().getStringExtra(FriendListActivity.ACTION);
                        if (userAction != null && userAction.equals(FriendListActivity.IM)) {
                            Intent intent = new Intent();
                            intent.putExtra("friend_name", bean.getNickname());
                            intent.putExtra("friend_uid", bean.getUid());
                            intent.putExtra("action", 1);
                            ChattingActivity.start(self, intent, ChattingActivity.class);
                            UmengUtil.playerHomeAppiontClick();
                        } else {
                            PlayerActivity.start(self, uid);
                        }
                    }
                });
                friendListView.setAdapter(adapter);
            } else {
                // Later loads rebuild the adapter's existing list in place (online, then sorted)
                // so its reference stays valid, e.g. 2 online plus 5 friends gives 7 rows with
                // online at 0–1.
                this.currentList.clear();
                this.currentList.addAll(this.onlineList);
                this.currentList.addAll(currentList);
                adapter.notifyDataSetChanged();
            }
            friendListView.resetStatus();
            // Broadcasts the merged list, wrapped in FriendListJsonBean, to other subscribers.
            BaseEvent event = new BaseEvent("get_friend_success");
            FriendListJsonBean bean = new FriendListJsonBean();
            bean.setListBeans(this.currentList);
            event.setObject(bean);
            EventBus.getDefault().post(event);
        }
        // Runs in both branches, so the empty view's own list leaves its refreshing state whether
        // or not friends were found.
        emptyFriendView.getListView().resetStatus();
    }


    @Override
    public void getRecommendListSuccess(RecommendEntity.DataBean dataBean) {
        List<RecommendListEntity> data = dataBean.getList();
        emptyFriendView.setData(data);
    }

    private void setType(List<FriendListEntity.DataBean.ListBean> list, int type) {
        for (FriendListEntity.DataBean.ListBean bean : list) {
            bean.setType(type);
        }
    }

    @Override
    public PullRefreshListView4MVP getListView() {
        return friendListView;
    }

    /**
     * Drives the floating letter label from the first visible row. It does nothing until the first
     * load has set currentList.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (currentList == null) {
            return;
        }
        // While the pull-down header is partly open, the label is hidden.
        if (friendListView.getHeadView().getRefreshHeight() > 0) {
            setVisible(friendListSubTv, false);
        } else {
            // Converts the ListView position to a currentList index: one less for the header and
            // one more when online friends exist. For example, position 5 with 2 online becomes 3.
            if (firstVisibleItem != 0) {
                firstVisibleItem--;
                if (onlineList.size() != 0) {
                    firstVisibleItem--;
                }
            }
            LogUtil.i(TAG, "firstVisibleItem==" + firstVisibleItem);
            if (currentList.size() > 1) {
                // Index 3 in that example is at or past the 2 online rows, so the label shows
                // currentList[3]'s letter. Rows inside the online block hide the label and, when
                // online friends exist, the side bar.
                if (firstVisibleItem > 0 && firstVisibleItem >= onlineList.size()) {
                    String letter = currentList.get(firstVisibleItem).getLetter();
                    friendListSubTv.setText(letter);
                    setVisible(friendListSubTv, true);
                    LogUtil.i(TAG, "sideBar visible");
                    setVisible(sideBar, true);
                } else {
                    setVisible(friendListSubTv, false);
                    if (onlineList.size() != 0) {
                        LogUtil.i(TAG, "sideBar gone");
                        setVisible(sideBar, false);
                    }
                }
            }
        }
    }

    /**
     * Only sets visibility when it actually changes, since onScroll calls this on every scroll
     * callback.
     */
    private void setVisible(View view, boolean visible) {
        if (visible) {
            if (view.getVisibility() != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
            }
        } else {
            if (view.getVisibility() != View.GONE) {
                view.setVisibility(View.GONE);
            }
        }
    }


    private void setTimeTvVisible(boolean visible) {
        if (visible) {
            if (friendListSubTv.getVisibility() != View.VISIBLE) {
                friendListSubTv.setVisibility(View.VISIBLE);
            }
        } else {
            if (friendListSubTv.getVisibility() != View.GONE) {
                friendListSubTv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * Pull-down gesture reloads the full friend list, guarded against a missing presenter.
     */
    @Override
    public void onRefresh() {
        if (presenter != null) {
            presenter.getFriendList();
        }
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Linear scan for the first row whose letter matches, or -1 for a null or empty list or no
     * match. Because the list is sorted after the online block, this lands on the start of that
     * letter's group.
     */
    private int getPosition(String letter) {
        if (currentList == null || currentList.size() == 0) {
            return -1;
        }
        for (int i = 0; i < currentList.size(); i++) {
            if (letter.equals(currentList.get(i).getLetter())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Shows the refresh spinner first so the reload triggered from the empty view looks like a
     * pull refresh.
     */
    @Override
    public void onEmptyRefresh() {
        friendListView.setPullRefreshing(true);
        onRefresh();
    }

    @Override
    public void onAddFriend(RecommendListEntity entity, int position) {
        presenter.addFriend(entity, position);
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    public void unLogin() {
        login();
    }

    /**
     * position is not used. The posted event is handled by onEvent, which reloads the whole list
     * instead of removing one row.
     */
    @Override
    public void deleteFriendSuccess(int position) {
        BaseEvent event = new BaseEvent("player_home_delete_friend");
        EventBus.getDefault().post(event);
    }

    /**
     * Marks the recommendation at position as added, then posts an event that onEvent turns into a
     * friend-list reload.
     */
    @Override
    public void addFriendSuccess(String uid, int position) {
        emptyFriendView.setAddFriend(position);
        EventBus.getDefault().post(new BaseEvent("add_friend_notify_top"));
    }

    /**
     * Long press asks to confirm, then deletes by uid. Returning true consumes the press.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        LogUtil.i(TAG, "longClick");
        final int real_p = position - friendListView.getHeaderViewsCount();
        // With the one header added in init, -1 means the header itself was pressed. Returning
        // false leaves that press unhandled.
        if (real_p == -1) {
            return false;
        }
        final FriendListEntity.DataBean.ListBean listBean = currentList.get(real_p);
        final CustomDialog dialog = new CustomDialog(self);
        dialog.showCusDialog(null, "确定要删除" + listBean.getNickname() + "吗？", "取消", "确定");
        dialog.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                presenter.deleteFriend(listBean.getUid(), real_p);
            }
        });
        return true;
    }

    /**
     * Passes the current merged list as JSON under "friend_json" so the local search screen can
     * filter it without a network call.
     */
    @OnClick(R.id.search_ll)
    public void onViewClicked() {
        Intent intent = new Intent();
        FriendListJsonBean bean = new FriendListJsonBean();
        bean.setListBeans(currentList);
        intent.putExtra("friend_json", JsonParser.objectToString(bean));
        SearchLocalFriendActivity.start(self, intent, SearchLocalFriendActivity.class);
    }

    /**
     * Wrapper that gives the friend list a named field for JSON and event payloads. Equality and
     * hash depend only on listBeans; being an inner class, it needs an activity instance to
     * construct.
     */
    public class FriendListJsonBean {
        List<FriendListEntity.DataBean.ListBean> listBeans;

        public FriendListJsonBean() {
        }

        public List<FriendListEntity.DataBean.ListBean> getListBeans() {
            return this.listBeans;
        }

        public void setListBeans(List<FriendListEntity.DataBean.ListBean> listBeans) {
            this.listBeans = listBeans;
        }

        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof FriendListActivity.FriendListJsonBean)) return false;
            final FriendListActivity.FriendListJsonBean other = (FriendListActivity.FriendListJsonBean) o;
            if (!other.canEqual((Object) this)) return false;
            final Object this$listBeans = this.getListBeans();
            final Object other$listBeans = other.getListBeans();
            if (this$listBeans == null ? other$listBeans != null : !this$listBeans.equals(other$listBeans))
                return false;
            return true;
        }

        /**
         * Part of the equals contract: the other object must also accept this type, which keeps
         * equality symmetric when subclasses exist.
         */
        protected boolean canEqual(final Object other) {
            return other instanceof FriendListActivity.FriendListJsonBean;
        }

        /**
         * A null list hashes to 1*59+43 = 102; otherwise the result is 59 plus the list's own
         * hash.
         */
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $listBeans = this.getListBeans();
            result = result * PRIME + ($listBeans == null ? 43 : $listBeans.hashCode());
            return result;
        }

        public String toString() {
            return "FriendListActivity.FriendListJsonBean(listBeans=" + this.getListBeans() + ")";
        }
    }
}
