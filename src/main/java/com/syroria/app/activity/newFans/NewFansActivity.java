/*
 * Shows the current user's new followers in a pull-to-refresh list that loads page by page, and
 * lets the user follow someone back or open their profile. init sets up the list and adapter and
 * requests page one. The presenter's model fetches the page and calls back getFansListSuccess,
 * which either shows the empty-state layout or hands the items to presenter.loadList. The page
 * number and the has-next flag live in the presenter, so onRefresh and onLoadMore set the page
 * before each fetch. Event-bus messages either reload from page one or drop a blocked user's row.
 */
package com.syroria.app.activity.newFans;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.perfectUserInfo.PerfectUserInfoActivity;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.activity.playerFriendList.ta.fans.TAFansActivity;
import com.syroria.app.adapter.BaseSimpleListAdapter;
import com.syroria.app.adapter.NewFansAdapter;
import com.syroria.app.entity.NewFansEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.PullRefreshListView4MVP;

import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增粉丝界面
 */
public class NewFansActivity extends ExtraBaseActivity<INewFansPresenter> implements INewFansView, PullRefreshListView4MVP.IXListViewListener, BaseSimpleListAdapter.onItemClickListener<NewFansEntity.DataBean.ListBean> {

    /**
     * The list and the empty-state layout are filled in by NewFansActivity_ViewBinding and toggled
     * against each other by getFansListSuccess.
     */
    @BindView(R.id.activity_newFans_listView)
    PullRefreshListView4MVP activityNewFansListView;
    @BindView(R.id.no_data_ll)
    LinearLayout noDataLl;
    private NewFansAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_newfans;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    public INewFansPresenter getPresenter() {
        return new NewFansPresenterImpl(this);
    }

    @Override
    protected void init() {
        activityNewFansListView.setPullRefreshEnable(true);
        activityNewFansListView.setPullLoadEnable(true);
        activityNewFansListView.setXListViewListener(this);

        // The adapter starts with an empty list; rows arrive only after the first fetch returns.
        adapter = new NewFansAdapter(self, new ArrayList<>());
        adapter.setOnItemClickListener(this);
        // The follow-back tap checks login first, then profile completeness, and calls
        // presenter.addFriend only when both pass. It also passes the row's view so the success
        // path can update that row in place.
        adapter.setOnFansAddFriendListener(new NewFansAdapter.onFansAddFriendListener() {
            @Override
            public void onFansAddFriend(NewFansEntity.DataBean.ListBean item, int position, View view) {
                if (!UserUtil.getLogin()) {
                    login();
                } else if (!UserUtil.getInfoComplete()) {
                    PerfectUserInfoActivity.start(self, PerfectUserInfoActivity.class);
                } else {
                    presenter.addFriend(item.getUid(), item, view);
                }
            }
        });
        activityNewFansListView.setAdapter(adapter);
        //获取数据
        presenter.getNewFansList();
    }


    /**
     * Three event names reload from page one through onRefresh. add_black_list removes the row
     * whose uid equals the event's value. Any other event is only logged.
     */
    @Subscribe
    public void onEvent(BaseEvent event) {
        LogUtil.i(TAG, "onEvent");
        if (event.getEvent().equals("add_friend_notify_top") ||
                event.getEvent().equals("add_friend_notify_all") ||
                event.getEvent().equals("player_home_delete_friend")) {
            LogUtil.i(TAG, "onRefresh");
            onRefresh();
        } else if (event.getEvent().equals("add_black_list")) {
            removeListItem(event.getValue());
        }
    }


    /**
     * 加入黑名单后，移除指定item
     */
    private void removeListItem(String uid) {

        List<NewFansEntity.DataBean.ListBean> lists = adapter.getLists();
        for (int i = 0; i < lists.size(); i++) {
            if (lists.get(i).getUid().equals(uid)) {
                lists.remove(i);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }


    /**
     * The my-fans entry opens TAFansActivity and passes the current user's uid under the "user_id"
     * extra.
     */
    @OnClick({R.id.custom_actionbar_back_btn, R.id.activity_newFans_myFans_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.custom_actionbar_back_btn:
                finishActivity();
                break;
            case R.id.activity_newFans_myFans_tv:
                Intent intent = new Intent();
                intent.putExtra("user_id", UserUtil.getUid());
                TAFansActivity.start(self, intent, TAFansActivity.class);
                break;
        }
    }


    @Override
    public PullRefreshListView4MVP getListView() {
        return activityNewFansListView;
    }

    @Override
    public NewFansAdapter getAdapter() {
        return adapter;
    }

    /**
     * Resets to page 1 before fetching, so a refresh reloads from the start; it does nothing while
     * presenter is null.
     */
    @Override
    public void onRefresh() {
        if (presenter != null) {
            presenter.setPage(1);
            presenter.getNewFansList();
        }
    }

    /**
     * hasNext reflects the has_next flag from the last response, which NewFansModelImpl stores.
     * For example, after page 2 comes back with has_next true, this sets page 3 and fetches;
     * otherwise the footer shows that there is no more.
     */
    @Override
    public void onLoadMore() {
        LogUtil.i(TAG, "onLoadMore");
        if (presenter.hasNext()) {
            presenter.setPage(presenter.getPage() + 1);
            presenter.getNewFansList();
        } else {
            getListView().setFootNoMore();
        }
    }

    /**
     * 获取新增粉丝列表成功
     *
     * @param data data
     */
    @Override
    public void getFansListSuccess(NewFansEntity.DataBean data) {
        // The empty state appears only when page 1 returns zero items. If a later page, say page
        // 3, comes back empty, the list stays visible and the empty list still goes to loadList.
        List<NewFansEntity.DataBean.ListBean> lists = data.getList();
        if (lists.size() == 0 && presenter.getPage() == 1) {
            noDataLl.setVisibility(View.VISIBLE);
            activityNewFansListView.setVisibility(View.GONE);
        } else {
            noDataLl.setVisibility(View.GONE);
            activityNewFansListView.setVisibility(View.VISIBLE);
            presenter.loadList(lists);
        }
    }

    /**
     * 添加互相关注成功
     *
     * @param item     item
     * @param itemView itemVIew
     */
    @Override
    public void addFriendSuccess(NewFansEntity.DataBean.ListBean item, View itemView) {
        // Updates the tapped row directly through the view that addFriend passed along, instead of
        // reloading the list. is_friends is set on the item so the item data matches the changed
        // row.
        itemView.findViewById(R.id.list_item_newFans_isRead).setVisibility(View.GONE);
        TextView tvAddFriend = (TextView) itemView.findViewById(R.id.list_item_fans_add_friend_tv);
        tvAddFriend.setText("已添加");
        tvAddFriend.setBackgroundDrawable(getResources().getDrawable(R.drawable.cir_30_radio_d6d8db_no_store));
        item.setIs_friends(true);
    }

    @Override
    public void onItemClick(NewFansEntity.DataBean.ListBean item, View itemView, int position) {
        // Hides the row's unread marker before opening that follower's profile by uid.
        itemView.findViewById(R.id.list_item_newFans_isRead).setVisibility(View.GONE);
        PlayerActivity.start(self, item.getUid());
    }


}
