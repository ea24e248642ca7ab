/*
 * Shows paged user-search results and lets the user add a found user as a friend or open that
 * user's page. A "search" event from the bus sets the keyword and restarts at page 1.
 * searchUserSuccess then either shows the no-result layout, replaces the list for page 1, or
 * appends a later page, and onLoadMore fetches the next page while the presenter reports more.
 * Adding a friend first checks login and profile completeness, and a success marks the user as
 * followed and posts an event for other screens.
 */
package com.syroria.app.activity.search.friend;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.perfectUserInfo.PerfectUserInfoActivity;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.adapter.SearchFriendAdapter;
import com.syroria.app.entity.SearchFriendEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.fragment.BaseFragment;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.PullRefreshListView4MVP;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.List;

public class SearchFriendFragment extends BaseFragment<ISearchFriendFragmentPresenter> implements ISearchFriendView, SearchFriendAdapter.onAddFriendClickListener, PullRefreshListView4MVP.IXListViewListener {


    @BindView(R.id.fragment_search_friend_list)
    PullRefreshListView4MVP fragment_search_friend_list;
    private SearchFriendAdapter adapter;
    /**
     * The list given to the adapter. New searches and further pages change this list in place and
     * then notify the adapter.
     */
    private List<SearchFriendEntity.DataBean.ListBean> currentSearchList;
    @BindView(R.id.no_search_rl)
    RelativeLayout noSearchRl;
    /**
     * The last search term from the bus, reused by onLoadMore for later pages.
     */
    private String keyword;

    @Override
    protected void init() {
        fragment_search_friend_list.setXListViewListener(this);
        // Only pull-up loading is on. Pulling down does nothing, and onRefresh is empty.
        fragment_search_friend_list.setPullLoadEnable(true);
        fragment_search_friend_list.setPullRefreshEnable(false);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_friend;
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }



    @Override
    protected ISearchFriendFragmentPresenter getPresenter() {
        return new SearchFriendPresenterImpl(this);
    }

    @Subscribe
    public void onEvent(BaseEvent baseEvent) {
        if (baseEvent.getEvent().equals("search")) {
            keyword = baseEvent.getValue();
            // Resetting to page 1 before the request makes the reply count as a fresh first page.
            presenter.setPage(1);
            presenter.searchUser(keyword);
        }
    }

    @Override
    public void searchUserSuccess(SearchFriendEntity response) {
        List<SearchFriendEntity.DataBean.ListBean> list = response.getData().getList();

        fragment_search_friend_list.setVisibility(View.VISIBLE);

        // An empty reply hides the list only on page 1. An empty later page falls through and
        // appends nothing.
        if (presenter.getPage() == 1 && list.size() == 0) {
            noSearchRl.setVisibility(View.VISIBLE);
            fragment_search_friend_list.setVisibility(View.GONE);
            return;
        } else {
            noSearchRl.setVisibility(View.GONE);
            fragment_search_friend_list.setVisibility(View.VISIBLE);
        }

        if (presenter.getPage() == 1) {
            if (adapter == null) {
                // The first page's own list becomes the backing list, so later pages are added to
                // it.
                currentSearchList = list;
                adapter = new SearchFriendAdapter(self, currentSearchList);
                adapter.setOnAddFriendClickListener(this);
                fragment_search_friend_list.setAdapter(adapter);
                fragment_search_friend_list.setSelection(0);
            } else {
                LogUtil.i(TAG, "已有adapter");
                currentSearchList.clear();
                currentSearchList.addAll(list);
                adapter.notifyDataSetChanged();
                // Posted so that the jump to the top runs on a later pass of the UI thread rather
                // than inside the change notification.
                fragment_search_friend_list.post(new Runnable() {
                    @Override
                    public void run() {
                        fragment_search_friend_list.setSelection(0);
                    }
                });
            }
        } else {
            // A later page relies on a page-1 reply having already created the adapter and the
            // backing list.
            currentSearchList.addAll(list);
            adapter.notifyDataSetChanged();
        }
        fragment_search_friend_list.resetStatus();
    }

    @Override
    public void addFriendBySearchSuccess(String uid, int position) {
        // The row is found by uid, because a new search between request and reply can change what
        // position points to.
        for (SearchFriendEntity.DataBean.ListBean bean : currentSearchList) {
            if (uid != null && uid.equals(bean.getUid())) {
                // Every row with this uid is marked, and a null uid marks none.
                bean.setFollow(true);
            }
        }
        adapter.notifyDataSetChanged();
        EventBus.getDefault().post(new BaseEvent<>("add_friend_notify_top"));
    }


    @Override
    public void onClick(SearchFriendEntity.DataBean.ListBean data, int position) {
        // A user who is not logged in is sent to login, and a logged-in user with an incomplete
        // profile is sent to the profile activity. Only a complete profile sends the request.
        if (UserUtil.getLogin()) {
            if (!UserUtil.getInfoComplete()) {
                PerfectUserInfoActivity.start(self, PerfectUserInfoActivity.class);
            } else {
                presenter.addFriendBySearch(data, position);
            }
        } else {
            login();
        }
    }

    @Override
    public void onItemClick(SearchFriendEntity.DataBean.ListBean data, int position) {
        String uid = data.getUid();
        PlayerActivity.start(self, uid);
    }

    @Override
    public PullRefreshListView4MVP getListView() {
        return fragment_search_friend_list;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Example: on page 2 with hasNext true, the page becomes 3 and the same keyword is
        // searched again.
        if (presenter.hasNext()) {
            presenter.setPage(presenter.getPage() + 1);
            presenter.searchUser(keyword);
        } else {
            fragment_search_friend_list.setFootNoMore();
        }
    }

}
