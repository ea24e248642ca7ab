/*
 * Shows the friend list of the user whose id arrives in the USER_ID intent extra, in a
 * pull-to-refresh list that loads in pages. init wires up the list, the adapter and the add-friend
 * handler, then fetches the first page. Refresh resets the presenter's page to 1, and load-more
 * advances it while the presenter reports a further page. Each page comes back through
 * getFriendListSuccess, which toggles the empty placeholder and hands the rows to
 * presenter.loadList. Certain event bus events trigger a fresh reload, and a successful add posts
 * one of those events, so this screen reloads after its own adds too.
 */
package com.syroria.app.activity.playerFriendList.ta.fans.friend;

import android.view.View;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.perfectUserInfo.PerfectUserInfoActivity;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.adapter.BaseSimpleListAdapter;
import com.syroria.app.entity.FriendListEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.PullRefreshListView4MVP;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class TAFriendActivity extends ExtraBaseActivity<ITAFriendPresenter> implements ITAFriendView,PullRefreshListView4MVP.IXListViewListener,BaseSimpleListAdapter.onItemClickListener<FriendListEntity.DataBean.ListBean>{


    @Override
    protected int getLayoutId() {
        return R.layout.activity_ta_friend;
    }

    /**
     * Type code passed with every list request this screen makes.
     */
    public static final String FRIEND="1";

    @BindView(R.id.player_friend_fans_list_view) PullRefreshListView4MVP playerFriendFansListView;

    TAFriendAdapter adapter;

    /**
     * Id of the user whose friends are listed, read once in init and reused by every fetch; it is
     * null if the extra was not supplied.
     */
    private String current_uid;

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    public static final String USER_ID="user_id";

    @Override
    protected void init() {
        UmengUtil.playerFriendClick();
        setNavTitle("TA的好友");
        current_uid=getIntent().getStringExtra(USER_ID);
        playerFriendFansListView.setPullLoadEnable(true);
        playerFriendFansListView.setPullRefreshEnable(true);
        playerFriendFansListView.setXListViewListener(this);
        adapter=new TAFriendAdapter(self,new ArrayList<>());
        adapter.setOnItemClickListener(this);
        playerFriendFansListView.setAdapter(adapter);

        presenter.getFriendList(FRIEND,current_uid);

        adapter.setOnTAAddFriendListener(new TAFriendAdapter.onTAFriendAddFriendListener() {
            @Override
            public void onAddFriend(FriendListEntity.DataBean.ListBean listBean) {
                // A friend request is only sent for a logged-in user with a completed profile;
                // otherwise the user is sent to log in or to finish the profile, and nothing is
                // requested.
                if (!UserUtil.getLogin()){
                    login();
                    return;
                }else {
                    if (!UserUtil.getInfoComplete()){
                        PerfectUserInfoActivity.start(self, PerfectUserInfoActivity.class);
                        return;
                    }
                    presenter.addFriend(listBean.getUid());
                }
            }
        });
    }

    @Subscribe
    public void onEvent(BaseEvent baseEvent){
        // These events mean friendships may have changed, so the list reloads from page 1;
        // addFriendSuccess posts add_friend_notify_top, so an add made from this screen lands here
        // as well.
        if (baseEvent.getEvent().equals("add_friend_notify_top")||baseEvent.getEvent().equals("add_friend_notify_all")||baseEvent.getEvent().equals("player_home_delete_friend")){
            onRefresh();
        }else if (baseEvent.getEvent().equals("login_success")){
            // After login, the title depends on whether the logged-in user is the one whose list
            // is shown, for example "我的好友" when UserUtil.getUid() equals current_uid.
            if (UserUtil.getUid().equals(current_uid)){
                setNavTitle("我的好友");
            }else {
                setNavTitle("TA的好友");
            }
            onRefresh();
        }
    }

    @Override
    protected ITAFriendPresenter getPresenter() {
        return new TAFriendPresenterImpl(this);
    }

    @Override
    public PullRefreshListView4MVP getListView() {
        return playerFriendFansListView;
    }

    @Override
    public TAFriendAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onRefresh() {
        // The page is reset before fetching because the model reads the presenter's current page
        // when it builds the request.
        presenter.setPage(1);
        presenter.getFriendList(FRIEND,current_uid);
    }

    @Override
    public void onLoadMore() {
        // hasNext reflects the flag the model stored from the last response, so a further page is
        // requested only when the server reported one.
        if (presenter.hasNext()){
            presenter.setPage(presenter.getPage()+1);
            presenter.getFriendList(FRIEND,current_uid);
        }else {
            getListView().setFootNoMore();
        }
    }

    @Override
    public void onItemClick(FriendListEntity.DataBean.ListBean item, View v, int position) {
        PlayerActivity.start(self,item.getUid());
    }

    @Override
    public void getFriendListSuccess(FriendListEntity.DataBean list) {
        List<FriendListEntity.DataBean.ListBean> listBeanList=list.getList();
        // The empty placeholder shows only when the first page is empty; an empty later page
        // leaves the rows already shown in place.
        if (listBeanList.size()==0&&presenter.getPage()==1){
            showNoData(R.mipmap.bg_trends_empty,"未发现好友哦~");
        }else {
            hideNoData();
        }
        presenter.loadList(listBeanList);
    }

    @Override
    public void addFriendSuccess() {
        // Broadcasting the event, rather than reloading directly, lets other subscribers react
        // too, and this activity's own onEvent then reloads the list.
        EventBus.getDefault().post(new BaseEvent("add_friend_notify_top"));
    }
}
