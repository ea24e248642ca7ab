/*
 * Shows the like list with pull-to-refresh and load-more, opening a player page on a row tap and a
 * chat on the chat button. Startup is chained: init hides the list and asks the presenter for
 * greeting phrases, getRandomDesSuccess stores them and only then requests the list, and
 * getLikeListSuccess either shows the empty view or passes the items to the presenter and reveals
 * the list. Paging state lives in the presenter built by getPresenter, which reaches the list view
 * and adapter through the getters here. Bus events reload the list or remove a row by uid.
 */
package com.syroria.app.fragment.index.card.likeList;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.adapter.BaseSimpleListAdapter;
import com.syroria.app.entity.CardLikeListEntity;
import com.syroria.app.entity.RandomDesEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.fragment.BaseFragment;
import com.syroria.app.im.acitivity.chatting.ChattingActivity;
import com.syroria.app.widget.PullRefreshListView4MVP;

import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LikeListFragment extends BaseFragment<ILikeListPresenter> implements ILikeListView, PullRefreshListView4MVP.IXListViewListener {
    @BindView(R.id.list_view)
    PullRefreshListView4MVP listView;

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    /**
     * Created in init with an empty list and shared with the presenter through getAdapter; rows
     * are added through presenter.loadList and removed in deleteItem.
     */
    private LikeListAdapter adapter;

    @Override
    protected void init() {
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        adapter = new LikeListAdapter(self, new ArrayList<CardLikeListEntity.DataBean.ListBean>());
        listView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseSimpleListAdapter.onItemClickListener<CardLikeListEntity.DataBean.ListBean>() {
            @Override
            public void onItemClick(CardLikeListEntity.DataBean.ListBean bean, View view, int position) {
                PlayerActivity.start(self, bean.getUid());
            }
        });

        adapter.setOnChattingItemClickedListener(new LikeListAdapter.onChattingItemClickedListener() {
            @Override
            public void onChattingClicked(String uid, String nickname) {
                Intent intent = new Intent();
                // The greeting is chosen at tap time, so it is an empty string if the phrases have
                // not arrived yet.
                intent.putExtra("send_msg", getRandomDes());
                intent.putExtra("friend_uid", uid);
                intent.putExtra("friend_name", nickname);
                ChattingActivity.start(self, intent, ChattingActivity.class);
            }
        });
        // Hidden so nothing shows until the first list reply with items; getLikeListSuccess makes
        // it visible.
        listView.setVisibility(View.INVISIBLE);
        // The list request is made from getRandomDesSuccess, so the first page loads only after
        // the phrases come back.
        presenter.getRandomDes();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_like_list;
    }


    @Override
    public void getListAPI() {
        presenter.getLikeList();
    }

    @Override
    protected ILikeListPresenter getPresenter() {
        return new LikeLIstPresenterImpl(this);
    }

    @Override
    public PullRefreshListView4MVP getListView() {
        return listView;
    }

    @Override
    public LikeListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onRefresh() {
        presenter.onRefresh();
    }

    @Override
    public void onLoadMore() {
        presenter.loadMore();
    }

    @Override
    public void getLikeListSuccess(List<CardLikeListEntity.DataBean.ListBean> list) {
        // Only an empty first page shows the no-data view; an empty later page, e.g. page 3 with
        // zero items, takes the else branch and is passed to loadList.
        if (presenter.getPage() == 1 && list.size() == 0) {
            showNoData(R.mipmap.img_no_like_defaut_bg, "暂时没有右滑的记录哦");
        } else {
            hideNoData();
            presenter.loadList(list);
            if (listView.getVisibility() != View.VISIBLE) {
                listView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getRandomDesSuccess(RandomDesEntity.DataBean bean) {
        // Stored before the list request so later chat taps can draw from it.
        randomList = bean.getList();
        getListAPI();
    }

    private List<String> randomList;

    /**
     * 随机取一条打招呼的话
     */
    private String getRandomDes() {
        if (randomList == null || randomList.isEmpty()) {
            return "";
        }
        Random r2 = new Random();
        // nextInt(size) returns 0 to size-1, so with 3 phrases the index is 0, 1 or 2 with equal
        // chance.
        int num = r2.nextInt(randomList.size());
        return randomList.get(num);
    }

    @Subscribe
    public void onEvent(BaseEvent event) {
        // getEvent must not be null; "no_like_list_notify" reloads through the presenter, and
        // "player_home_delete_friend" carries the uid to remove in getValue.
        if (event.getEvent().equals("no_like_list_notify")) {
            onRefresh();
        } else if (event.getEvent().equals("player_home_delete_friend")) {//删除好友
            deleteItem(event.getValue());
        }
    }

    private void deleteItem(String uid) {
        if (adapter != null) {
            List<CardLikeListEntity.DataBean.ListBean> lists = adapter.getLists();
            // Only the first row whose uid matches is removed; the break also stops the loop right
            // after the removal shifts the later indexes.
            for (int i = 0; i < lists.size(); i++) {
                if (lists.get(i).getUid().equals(uid)) {
                    lists.remove(i);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
            // Runs even when no row matched, so an already empty list shows the no-data view with
            // this message instead of the first-page one.
            if (adapter.getLists().size()==0){
                showNoData(R.mipmap.img_no_like_defaut_bg, "最近7天还未有右滑的记录");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
