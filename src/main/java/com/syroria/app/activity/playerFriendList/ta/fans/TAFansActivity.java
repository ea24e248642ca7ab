/*
 * Screen that shows the fans of the user whose id arrives in the USER_ID extra. It pages through
 * the list with pull-to-refresh and load-more, and lets the viewer send friend requests from each
 * row. Requests go through TAFansPresenterImpl to TAFansModelImpl, and results come back through
 * getFansListSuccess and addFriendSuccess. The paging state lives in the presenter and is read and
 * changed here. EventBus events from other screens trigger a reload.
 */
package com.syroria.app.activity.playerFriendList.ta.fans;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.perfectUserInfo.PerfectUserInfoActivity;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.adapter.BaseSimpleListAdapter;
import com.syroria.app.entity.FriendListEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.im.acitivity.addFriend.AddFriendActivity;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.PullRefreshListView4MVP;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class TAFansActivity extends ExtraBaseActivity<ITAFansPresenter> implements ITAFansView, BaseSimpleListAdapter.onItemClickListener<FriendListEntity.DataBean.ListBean>
        , PullRefreshListView4MVP.IXListViewListener {

    @BindView(R.id.fans_list_view)
    PullRefreshListView4MVP fansListView;

    public static final String USER_ID = "user_id";
    /**
     * Type code sent with every request from this screen; the same endpoint serves other list
     * types.
     */
    public static final String FANS = "2";

    /**
     * Id of the user whose fans are shown. It is compared with the logged-in uid to pick the title
     * and the add-friend button.
     */
    private String current_uid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_player_fans;
    }

    @Override
    protected ITAFansPresenter getPresenter() {
        return new TAFansPresenterImpl(this);
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected void init() {
        current_uid = getIntent().getStringExtra(USER_ID);
        // When the viewer is looking at their own fans, the title changes and a toolbar button
        // opens AddFriendActivity. Each branch records a different analytics event.
        if (UserUtil.getUid().equals(current_uid)) {
            setNavTitle("我的粉丝");
            if (UserUtil.getUid().equals(current_uid)) {
                setRightImageBtn(R.mipmap.icon_add_friend);
                getToolBar().getRightImageBtn().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AddFriendActivity.start(self, AddFriendActivity.class);

                    }
                });
            }
            UmengUtil.myFansClick();
        } else {
            setNavTitle("TA的粉丝");
            UmengUtil.playerFansClick();
        }

        fansListView.setPullRefreshEnable(true);
        fansListView.setPullLoadEnable(true);
        fansListView.setXListViewListener(this);
        // The adapter starts empty and is attached before the first request, so loaded pages have
        // a target.
        adapter = new TAFansAdapter(self, new ArrayList<FriendListEntity.DataBean.ListBean>());
        adapter.setOnItemClickListener(this);
        fansListView.setAdapter(adapter);
        // The first page is requested with whatever page the presenter holds at this point.
        presenter.getFansList(FANS, current_uid);

        adapter.setOnFansAddFriendListener(new TAFansAdapter.onFansAddFriendListener() {
            @Override
            public void onFansAddFriend(FriendListEntity.DataBean.ListBean item, View convertView) {
                // A friend request needs a logged-in user with complete profile info. Otherwise
                // the user is sent to login or to PerfectUserInfoActivity, and no request is made.
                if (!UserUtil.getLogin()) {
                    login();
                } else {
                    if (!UserUtil.getInfoComplete()) {
                        PerfectUserInfoActivity.start(self, PerfectUserInfoActivity.class);
                    } else {
                        //加好友
                        presenter.addFriend(item.getUid(), item, convertView);
                    }
                }
            }
        });

    }

    TAFansAdapter adapter;


    @Override
    public TAFansAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void getFansListSuccess(List<FriendListEntity.DataBean.ListBean> result) {
        // The empty-state image is shown only when the first page comes back empty. An empty later
        // page just hides it.
        if (result.size() == 0 && presenter.getPage() == 1) {
            showNoData(R.mipmap.bg_trends_empty, "未发现粉丝哦~");
        } else {
            hideNoData();
        }
        // The page is handed to presenter.loadList, which the base presenter provides.
        presenter.loadList(result);
    }

    @Override
    public void addFriendSuccess(String uid, FriendListEntity.DataBean.ListBean item, View convertView) {
        // The tapped row's button is updated directly and the item is flagged as a friend, so
        // later rebinds in TAFansAdapter keep showing "已添加".
        TextView textView = (TextView) convertView.findViewById(R.id.list_item_fans_add_friend_tv);
        textView.setText("已添加");
        textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.cir_30_radio_d6d8db_no_store));
        item.setIs_friends(true);
        adapter.notifyDataSetChanged();
        //发送通知
        BaseEvent baseEvent = new BaseEvent("add_friend_notify_top");
        baseEvent.setValue(uid);
        EventBus.getDefault().post(baseEvent);
    }

    //通知
    @Subscribe
    public void onEvent(BaseEvent baseEvent) {
        // Adding or deleting a friend elsewhere reloads from page 1. A login re-evaluates the
        // title because the logged-in uid may now match current_uid, and then also reloads.
        if (baseEvent.getEvent().equals("add_friend_notify_all")
                || baseEvent.getEvent().equals("player_home_delete_friend")) {
            //刷新当前页面.
            onRefresh();
        } else if (baseEvent.getEvent().equals("login_success")) {
            if (UserUtil.getUid().equals(current_uid)) {
                setNavTitle("我的粉丝");
            } else {
                setNavTitle("TA的粉丝");
            }
            onRefresh();
        }
    }

    @Override
    public void onItemClick(FriendListEntity.DataBean.ListBean listBean, View view, int position) {
        PlayerActivity.start(self, listBean.getUid());
    }

    @Override
    public PullRefreshListView4MVP getListView() {
        return fansListView;
    }

    @Override
    public void onRefresh() {
        // The presenter may still be null if this is called before setup, so the call is skipped
        // in that case.
        if (presenter != null) {
            presenter.setPage(1);
            presenter.getFansList(FANS, current_uid);
        }
    }

    @Override
    public void onLoadMore() {
        LogUtil.i(TAG, "onLoadMore");
        // The hasNext flag is set by TAFansModelImpl from each response. Without a next page, the
        // list footer switches to its no-more state instead of requesting.
        if (presenter.hasNext()) {
            presenter.setPage(presenter.getPage() + 1);
            presenter.getFansList(FANS, current_uid);
        } else {
            getListView().setFootNoMore();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //查看粉丝，刷新用户信息
        if (UserUtil.getLogin()) {
            UserUtil.refreshUserInfo();
            EventBus.getDefault().post(new BaseEvent("go_fans_activity"));
        }

    }
}
