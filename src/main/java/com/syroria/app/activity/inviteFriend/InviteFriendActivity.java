/*
 * Screen listing friends to invite in a game or chat with. It asks the presenter for the friend
 * list on start, on pull-to-refresh and on certain EventBus events, then rebuilds the adapter from
 * the online friends placed above the sorted friends. Tapping a friend sends a game invite when
 * the launching intent carries a game ID, and otherwise opens a chat. The side bar jumps to the
 * first row with a touched letter, and a floating label shows the letter of the section being
 * scrolled. The scroll, side-bar and delete handlers all share currentList and onlineList.
 */
package com.syroria.app.activity.inviteFriend;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.adapter.InviteFriendListAdapter;
import com.syroria.app.entity.CustomIMMsgEntity;
import com.syroria.app.entity.FriendListEntity;
import com.syroria.app.entity.RecommendEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.im.acitivity.chatting.ChattingActivity;
import com.syroria.app.im.helper.MsgSendHelper;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.widget.PullRefreshListView4MVP;
import com.syroria.app.widget.SideBar;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 用途：邀请好友
 */

public class InviteFriendActivity extends ExtraBaseActivity<IInviteFriendPresenter> implements IInviteFriendView
        , PullRefreshListView4MVP.pullListMVPScrollListener, PullRefreshListView4MVP.IXListViewListener {

    @BindView(R.id.friend_list_view)
    PullRefreshListView4MVP friendListView;
    @BindView(R.id.friend_list_side_bar)
    SideBar sideBar;
    @BindView(R.id.letter_show_text)
    TextView letterShowText;
    @BindView(R.id.friend_list_rl)
    RelativeLayout friendListRl;

    private InviteFriendListAdapter adapter;
    public static final String INTENT_LIST_KEY = "json_list";
    /**
     * Online friends followed by the sorted friends, in the order the adapter shows them. It stays
     * null until a non-empty friend list arrives, and the side bar, scroll and delete handlers all
     * index into it.
     */
    private List<FriendListEntity.DataBean.ListBean> currentList;
    @BindView(R.id.friend_list_sub_tv)
    TextView friendListSubTv;
    public static final String GAME_OP = "op";
    public static final String FLAG = "flag";
    public static final String GAME_NAME = "game_name";
    public static final String GAME_ID = "game_id";
    public static final String TYPE = "type";
    public static final String GAME_TYPE = "game_type";
    /**
     * The launching intent, whose extras decide between a game invite and a chat when a friend is
     * tapped.
     */
    private Intent intent;
    /**
     * Online friends, which also head currentList; their count marks where the lettered rows
     * begin.
     */
    private List<FriendListEntity.DataBean.ListBean> onlineList;
    private InviteFriendHolder holder;
    public static final String GAME_INVITE = "3";
    /**
     * The GAME_TYPE value that makes the screen close after an invite is sent successfully.
     */
    public static final String DUO = "1";

    /**
     * Each of these three events refetches the friend list; any other event is only logged.
     */
    @Subscribe
    public void onEvent(BaseEvent baseEvent) {
        LogUtil.i(TAG, "event:" + baseEvent.getEvent());
        switch (baseEvent.getEvent()) {
            case "add_friend_notify_top":
            case "player_home_delete_friend":
            case "add_friend_notify_all":
                presenter.getFriendList();
                break;
        }
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected void init() {
        setNavTitle("邀请好友PK");
        // The holder's view becomes the list header below, and getFriendListSuccess refreshes it
        // with the online friends.
        holder = new InviteFriendHolder(this, presenter);
        presenter.getFriendList();
        intent = getIntent();
        sideBar.setShowTextView(letterShowText);
        friendListView.setPullRefreshEnable(true);
        friendListView.setXListViewListener(this);
        // Only pull-to-refresh is used; there is no paging, so onLoadMore is left empty.
        friendListView.setPullLoadEnable(false);
        friendListView.setAutoLoadMore(false);
        friendListView.setPullListMVPScrollListener(this);
        friendListView.addHeaderView(holder.getContentView());

        // A placeholder that the first friend-list result replaces.
        onlineList = new ArrayList<>();
        //侧边字母栏触摸定位
        sideBar.setOnTouchLetterListener(new SideBar.OnTouchLetterListener() {
            @Override
            public void onTouchLetter(String letter) {
                // getPosition returns -1 when no row has that letter, so touching an absent letter
                // does nothing.
                int position = getPosition(letter);
                if (position >= 0) {
                    //在设置了Header，滚动的时候需要添加header的位置
                    friendListView.setSelection(position + friendListView.getHeaderViewsCount());
                }
            }

            @Override
            public void onClickLetter(String letter) {
            }
        });

    }

    @Override
    protected IInviteFriendPresenter getPresenter() {
        return new InviteFriendPresenterImpl(this);
    }

    @Override
    public void getFriendListSuccess(List<FriendListEntity.DataBean.ListBean> currentList, List<FriendListEntity.DataBean.ListBean> onlineList) {
        // The header title appears only when someone is online.
        holder.refreshView(onlineList);
        this.onlineList = onlineList;
        // Regular friends get type 1 and online friends type 0, so the two groups stay
        // distinguishable once merged into one list.
        setType(currentList, 1);
        setType(this.onlineList, 0);
        LogUtil.i(TAG, "size==" + this.onlineList.size());
        // With no friends the list is hidden, an empty state is shown and recommendations are
        // requested; currentList keeps whatever it held before.
        if (currentList.size() == 0) {
            friendListRl.setVisibility(View.GONE);
            showNoData(R.mipmap.icon_search_default, "未发现好友哦~");
            presenter.recommendFriend();
        } else {
            friendListRl.setVisibility(View.VISIBLE);
            hideNoData();
            this.currentList = currentList;
            // Online friends go first. Example: 2 online and 5 friends give 7 rows, with rows 0
            // and 1 being the online ones.
            this.currentList.addAll(0, this.onlineList);
            adapter = new InviteFriendListAdapter(self, this.currentList, intent, new InviteFriendListAdapter.onItemClickListener() {
                @Override
                public void onItemClick(final FriendListEntity.DataBean.ListBean listBean) {
                    // Inside this listener, intent refers to the activity's launching intent.
                    String gameId = intent.getStringExtra(GAME_ID);
                    //带有游戏ID时发送游戏邀请
                    if (!TextUtils.isEmpty(gameId)) {
                        final String gameName = intent.getStringExtra(GAME_NAME);
                        final String op = intent.getStringExtra(GAME_OP);
                        final String flag = intent.getStringExtra(FLAG);
                        // The flag, game name and op extras are forwarded as read; only the game
                        // ID was checked for emptiness.
                        MsgSendHelper.sendGameInvite(listBean.getUid(), listBean.getNickname(), flag, gameName, op, gameId, new MsgSendHelper.SendCallBack<CustomIMMsgEntity>() {
                            @Override
                            public void onSuccess(CustomIMMsgEntity response) {
                                ToastUtil.show("发送邀请成功");
                                // Other subscribers learn of the sent invite through this event,
                                // which carries the sent message.
                                BaseEvent baseEvent1 = new BaseEvent<>("send_invite_success");
                                baseEvent1.setObject(response);
                                EventBus.getDefault().post(baseEvent1);
                                String type = intent.getStringExtra(GAME_TYPE);
                                // Only a GAME_TYPE equal to DUO closes the screen after a
                                // successful invite; otherwise the user stays on the list.
                                if (type != null && type.equals(DUO)) {
                                    finishActivity();
                                }
                            }

                            @Override
                            public void onError() {
                                ToastUtil.show("发送邀请失败");
                            }
                        });
                    } else {//跳转到聊天
                        String uid = listBean.getUid();
                        // This local intent shadows the launching-intent field only within this
                        // branch.
                        Intent intent = new Intent();
                        intent.putExtra("friend_uid", uid);
                        intent.putExtra("friend_name", listBean.getNickname());
                        intent.putExtra("action", 1);
                        ChattingActivity.start(self, intent, ChattingActivity.class);
                    }
                }
            });
            friendListView.setAdapter(adapter);
            friendListView.resetStatus();
            // After each non-empty load, the merged list is broadcast, wrapped in
            // FriendListJsonBean, to other subscribers.
            BaseEvent baseEvent1 = new BaseEvent<>("get_friend_success");
            FriendListJsonBean bean = new FriendListJsonBean();
            bean.setListBeans(this.currentList);
            baseEvent1.setObject(bean);
            EventBus.getDefault().post(baseEvent1);
        }
    }

    /**
     * Event payload wrapping the merged friend list; its equality and hash follow the wrapped
     * list.
     */
    public class FriendListJsonBean {

        List<FriendListEntity.DataBean.ListBean> listBeans;

        public void setListBeans(List<FriendListEntity.DataBean.ListBean> listBeans) {
            this.listBeans = listBeans;
        }

        public List<FriendListEntity.DataBean.ListBean> getListBeans() {
            return listBeans;
        }

        @Override
        public String toString() {
            return "InviteFriendActivity.FriendListJsonBean(listBeans=" + this.getListBeans() + ")";
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof FriendListJsonBean)) return false;
            final FriendListJsonBean other = (FriendListJsonBean) o;
            // canEqual keeps equality symmetric if a subclass narrows what it accepts.
            if (!other.canEqual((Object) this)) return false;
            final Object this$listBeans = this.getListBeans();
            final Object other$listBeans = other.getListBeans();
            if (this$listBeans == null ? other$listBeans != null : !this$listBeans.equals(other$listBeans)) return false;
            return true;
        }

        protected boolean canEqual(Object other) {
            return other instanceof FriendListJsonBean;
        }

        @Override
        public int hashCode() {
            // With one field the hash is 59 plus the list's hash, or 59 + 43 = 102 for a null
            // list.
            final int PRIME = 59;
            int result = 1;
            final Object $listBeans = this.getListBeans();
            result = result * PRIME + ($listBeans == null ? 43 : $listBeans.hashCode());
            return result;
        }
    }

    /**
     * Stamps every entry in place, so the change is visible wherever those same entries are held.
     */
    private void setType(List<FriendListEntity.DataBean.ListBean> list, int onLine) {
        for (FriendListEntity.DataBean.ListBean listBean : list) {
            listBean.setType(onLine);
        }
    }

    @Override
    public void getRecommendListSuccess(RecommendEntity.DataBean dataBean) {

    }

    @Override
    public PullRefreshListView4MVP getListView() {
        return friendListView;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Scroll events are ignored until a non-empty list has been shown.
        if (currentList == null) return;
        // While the pull-to-refresh header is pulled open, the floating letter label stays hidden.
        if (friendListView.getHeadView().getRefreshHeight() > 0)
            setVisible(friendListSubTv, false);
        else {
            // Shifts past the list header row. Example: a raw first visible row of 5 becomes 4,
            // and the label then reads currentList entry 3.
            firstVisibleItem = firstVisibleItem == 0 ? firstVisibleItem : firstVisibleItem - 1;
            if (currentList.size() > 1) {
                // Past the online rows, the label and side bar are shown. While online rows are
                // visible the label hides, and the side bar hides as well if anyone is online.
                if (firstVisibleItem > onlineList.size()) {
                    String letter = this.currentList.get(firstVisibleItem - 1).getLetter();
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

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Sets visibility only when it differs, avoiding repeated setVisibility calls on every scroll
     * event.
     */
    private void setVisible(View child, boolean visible) {
        if (visible) {
            if (child.getVisibility() != View.VISIBLE)
                child.setVisibility(View.VISIBLE);
        } else {
            if (child.getVisibility() != View.GONE)
                child.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        // Both pull-to-refresh and an emptied list after a deletion refetch through here.
        if (presenter != null) presenter.getFriendList();
    }

    @Override
    public void onLoadMore() {
    }

    /**
     * Linear scan that returns the index of the first row whose letter equals s. It returns -1
     * when there is no list, the list is empty, or nothing matches; s must not be null.
     */
    private int getPosition(String s) {
        if (currentList == null || currentList.size() == 0) return -1;
        for (int i = 0; i < currentList.size(); i++) {
            if (s.equals(currentList.get(i).getLetter()))
                return i;
        }
        return -1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_friend_;
    }

    @Override
    public void deleteFriendSuccess(int position) {//删除好友成功刷新页面
        // This event is one of those that onEvent answers with a refetch.
        BaseEvent baseEvent = new BaseEvent<>("player_home_delete_friend");
        EventBus.getDefault().post(baseEvent);
        // position indexes the merged list, online rows included. Removing the last row triggers a
        // refetch instead of leaving an empty adapter.
        currentList.remove(position);
        if (currentList.size() == 0) {
            onRefresh();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addFriendSuccess(String uid, int position) {
        // The list refreshes through this event, which onEvent answers by refetching the friend
        // list.
        EventBus.getDefault().post(new BaseEvent<>("add_friend_notify_top"));
    }
}
