/*
 * Shows the no-like list in a pull-to-refresh list view and wires it to an MVP presenter. init
 * builds the adapter with an empty list, attaches the item and add-friend listeners, and starts
 * the first fetch. Pulls to refresh or load more are forwarded to the presenter. Fetched pages
 * come back through getNoLikeListSuccess. A confirmed add-friend comes back through
 * addFriendSuccess, which drops that user's row and posts an event.
 */
package com.syroria.app.fragment.index.card.likeList.nolike;

import android.view.View;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.adapter.BaseSimpleListAdapter;
import com.syroria.app.entity.CardLikeListEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.fragment.BaseFragment;
import com.syroria.app.widget.PullRefreshListView4MVP;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class NoLikeFragment extends BaseFragment<INoLikeListPresenter> implements INoLikeListView, PullRefreshListView4MVP.IXListViewListener {

    @BindView(R.id.list_view)
    PullRefreshListView4MVP listView;

    private NoLikeListAdapter adapter;



    @Override
    protected void init() {
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);

        // Starts with an empty list; nothing shows until the first fetch returns.
        adapter = new NoLikeListAdapter(self,new ArrayList<CardLikeListEntity.DataBean.ListBean>());
        adapter.setOnItemClickListener(new BaseSimpleListAdapter.onItemClickListener<CardLikeListEntity.DataBean.ListBean>() {
            @Override
            public void onItemClick(CardLikeListEntity.DataBean.ListBean listBean, View convertView, int position) {
                // A row tap opens the player screen for that row's uid.
                PlayerActivity.start(self,listBean.getUid());
            }
        });

        adapter.setAddFriendListener(new NoLikeListAdapter.addFriendListener() {
            @Override
            public void onAdd(String uid, int position) {
                // position is the row index at bind time; it comes back in addFriendSuccess, where
                // the row is removed by uid.
                presenter.addFriend(uid,position);
            }
        });

        listView.setAdapter(adapter);
        // Issues the first page request once the list and adapter are set up.
        getListAPI();
    }

    @Override
    public NoLikeListAdapter getAdapter() {
        return adapter;
    }


    @Override
    public PullRefreshListView4MVP getListView() {
        return listView;
    }

    @Override
    public void getListAPI() {
        presenter.getNoLikeList();
    }

    @Override
    protected INoLikeListPresenter getPresenter() {
        return new NoLikePresenterImpl(this);
    }

    @Override
    public void getNoLikeListSuccess(List<CardLikeListEntity.DataBean.ListBean> lists) {
        // The placeholder shows only when the first page is empty. For example, page 1 with 0 rows
        // shows it and returns, while an empty page 3 still goes to loadList with no placeholder.
        if(presenter.getPage() ==  1&& lists.size() == 0){
            showNoData(R.mipmap.img_no_like_defaut_bg,"暂时没有左滑的记录哦");
            return;
        }
        hideNoData();

        presenter.loadList(lists);

    }

    @Override
    public void addFriendSuccess(String uid, int position) {

        // Removes the row whose uid matches the added user, then posts the no_like_list_notify
        // event on the default EventBus.
        for (int i = 0; i < adapter.getLists().size(); i++) {
            if (uid != null && uid.equals(adapter.getLists().get(i).getUid())) {
                adapter.getLists().remove(i);
                break;
            }
        }
        adapter.notifyDataSetChanged();
        EventBus.getDefault().post(new BaseEvent<>("no_like_list_notify"));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_no_like_list;
    }

    @Override
    public void onRefresh() {
        presenter.onRefresh();
    }

    @Override
    public void onLoadMore() {
        presenter.loadMore();
    }
}
