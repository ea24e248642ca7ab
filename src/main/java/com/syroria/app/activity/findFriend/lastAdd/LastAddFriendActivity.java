/*
 * Screen that lists recently added friends, acting as the view in a view, presenter and model
 * chain. init sets up a pull-to-refresh list, a toolbar contact button and a row adapter, then
 * asks the presenter to fetch. The presenter's model requests the page and the list comes back
 * through getLastAddFriendSuccess. The first load and every pull-down refresh go through the same
 * presenter call, and the page number checked here is read from the presenter.
 */
package com.syroria.app.activity.findFriend.lastAdd;

import android.view.View;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.BaseActivity;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.adapter.BaseSimpleListAdapter;
import com.syroria.app.entity.LastAddFriendEntity;
import com.syroria.app.helper.ActionHelper;
import com.syroria.app.im.acitivity.friendList.FriendListActivity;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.PullRefreshListView4MVP;

import java.util.ArrayList;
import java.util.List;

public class LastAddFriendActivity extends BaseActivity<ILastAddFriendPresenter>
        implements ILastAddFriendView,PullRefreshListView4MVP.IXListViewListener{

    @BindView(R.id.list_view)
    PullRefreshListView4MVP listView;
    private LastAddFriendAdapter adapter;


    /**
     * Returns the adapter built in init; it is null until init has run.
     */
    @Override
    public LastAddFriendAdapter getAdapter() {
        return adapter;
    }

    @Override
    public PullRefreshListView4MVP getListView() {
        return listView;
    }

    @Override
    protected void init() {
        setNavTitle("最近添加好友");
        // Only pull-down refresh is turned on, so onLoadMore is never needed and stays empty.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        getToolBar().setRightImageBtn(R.mipmap.icon_contact, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Users who are not logged in are sent to login with request code 10003; logged-in
                // users go to the friend list.
                if (!UserUtil.getLogin()){
                    ActionHelper.startLogin(self,10003);
                }else {
                    FriendListActivity.start(self,FriendListActivity.class);
                }
            }
        });

        // The adapter starts with an empty list; fetched rows are passed to presenter.loadList in
        // getLastAddFriendSuccess.
        adapter = new LastAddFriendAdapter(self,new ArrayList<LastAddFriendEntity.DataBean.ListBean>());
        listView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseSimpleListAdapter.onItemClickListener<LastAddFriendEntity.DataBean.ListBean>() {
            @Override
            public void onItemClick(LastAddFriendEntity.DataBean.ListBean listBean, View view, int position) {
                // Tapping a row opens PlayerActivity for that row's uid.
                PlayerActivity.start(self,listBean.getUid());
            }
        });
        // Initial fetch, issued only after the list, its listener and the adapter are in place.
        presenter.getLastAddFriend();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_last_add_friend;
    }

    @Override
    protected ILastAddFriendPresenter getPresenter() {
        return new LastAddFriendPresenterImpl(this);
    }

    @Override
    public void getLastAddFriendSuccess(List<LastAddFriendEntity.DataBean.ListBean> listBeanList) {
        // An empty first page shows the placeholder image and message instead of rows; any other
        // result goes to presenter.loadList. For example, page 1 with 0 items shows the
        // placeholder, while page 1 with 5 items loads those 5.
        if(presenter.getPage() == 1 && listBeanList.size() == 0) {
            showNoData(R.mipmap.img_last_add_default,"最近7天还没有添加好友的记录\n喜欢Ta，就右滑加好友吧");
        } else {
            presenter.loadList(listBeanList);
        }
    }

    @Override
    public void onRefresh() {
        presenter.getLastAddFriend();
    }

    @Override
    public void onLoadMore() {

    }
}
