/*
 * Screen for searching users by keyword and sending friend requests. Each edit of the search field
 * resets paging to page 1 and asks the presenter for results. Load-more asks for the next page
 * while the presenter reports more. getFriendSuccess either builds the adapter, replaces the shown
 * list, or appends to it, depending on the page. An add-friend tap sends the row's uid with its
 * position, and the success callback marks that row followed. A row tap opens PlayerActivity for
 * that user.
 */
package com.syroria.app.im.acitivity.searchFriend;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.adapter.SearchFriendAdapter;
import com.syroria.app.entity.SearchFriendEntity;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.widget.ClearEditText;
import com.syroria.app.widget.PullRefreshListView4MVP;

import java.util.List;

public class SearchFriend4IMActivity extends ExtraBaseActivity<ISearchFriend4IMPresenter>
        implements ISearchFriend4IMView, PullRefreshListView4MVP.IXListViewListener, SearchFriendAdapter.onAddFriendClickListener, AdapterView.OnItemClickListener {
    @BindView(R.id.search_friend_4_im_et)
    ClearEditText searchFriend4ImEt;
    @BindView(R.id.search_friend_4_cancel_tv)
    TextView searchFriend4CancelTv;
    @BindView(R.id.search_friend_4_im_list_view)
    PullRefreshListView4MVP searchFriend4ImListView;
    private SearchFriendAdapter adapter;
    /**
     * The list passed to the adapter constructor on the first page-1 result. Later results are
     * cleared or appended into this same object in place, followed by notifyDataSetChanged.
     * Positions from clicks index into it.
     */
    private List<SearchFriendEntity.DataBean.ListBean> currentList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_friend_4_im;
    }

    @Override
    protected void init() {
        searchFriend4ImListView.setXListViewListener(this);
        // Only load-more paging is turned on; pull-to-refresh is off, which matches the empty
        // onRefresh.
        searchFriend4ImListView.setPullLoadEnable(true);
        searchFriend4ImListView.setPullRefreshEnable(false);
        searchFriend4ImListView.setOnItemClickListener(this);
        searchFriend4ImEt.setBackGround(getResources().getDrawable(R.drawable.cir_search_friend_4_local_bg));
        searchFriend4ImEt.setClearRes(R.mipmap.icon_delete_search_friend);
        UiUtil.setEditLeftDrawable(self, searchFriend4ImEt.getClearEt(), R.mipmap.icon_search_local_friend);
        searchFriend4ImEt.setOnTextChangeListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field sends no request, and the results already shown stay.
                if (searchFriend4ImEt.getText().length() == 0)
                    return;
                // For example, "  Bob " becomes "bob". Input of only spaces trims to empty and
                // returns without a request.
                String text = searchFriend4ImEt.getText().toLowerCase().trim();
                if (text.length() == 0)
                    return;
                // The page is reset before each new query, so getFriendSuccess replaces the list
                // instead of appending to it. Each accepted edit sends its own request.
                presenter.setPage(1);
                presenter.searchFriend(text);
            }
        });
    }

    @Override
    public PullRefreshListView4MVP getListView() {
        return searchFriend4ImListView;
    }

    @Override
    protected ISearchFriend4IMPresenter getPresenter() {
        return new SearchFriend4IMPresenterImpl(this);
    }

    @OnClick(R.id.search_friend_4_cancel_tv)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // The flag was set by the model from the hasNext field of the last search response.
        if (presenter.hasNext()) {
            presenter.setPage(presenter.getPage() + 1);
            // Requests the next page using the field text, lowercased and trimmed.
            presenter.searchFriend(searchFriend4ImEt.getText().toLowerCase().trim());
        } else {
            searchFriend4ImListView.setFootNoMore();
        }
    }

    @Override
    public void getFriendSuccess(List<SearchFriendEntity.DataBean.ListBean> list) {
        // Page 1 means a new query, so its results replace whatever was shown.
        if (presenter.getPage() == 1) {
            // The first result creates and attaches the adapter; later page-1 results reuse it.
            if (adapter == null) {
                currentList = list;
                adapter = new SearchFriendAdapter(self, list);
                adapter.setOnAddFriendClickListener(this);
                searchFriend4ImListView.setAdapter(adapter);
            } else {
                currentList.clear();
                currentList.addAll(list);
                adapter.notifyDataSetChanged();
            }
        } else {
            // For pages after the first, for example page 2, the new entries go after the existing
            // ones.
            currentList.addAll(list);
            adapter.notifyDataSetChanged();
        }
        // The list view's status is reset after either branch.
        searchFriend4ImListView.resetStatus();
    }

    @Override
    public void addFriendSuccess(int position) {
        // The position refers to the row that was tapped. Only that entry is marked followed
        // before the redraw.
        currentList.get(position).setFollow(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(SearchFriendEntity.DataBean.ListBean list, int position) {
        // The remark is always sent as an empty string.
        presenter.addFriend(list.getUid(), "", position);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header rows shift adapter positions. With one header, tapping position 1 gives index 0,
        // and tapping the header gives -1, which returns.
        position = position - searchFriend4ImListView.getHeaderViewsCount();
        if (position == -1)
            return;

        String uid = currentList.get(position).getUid();
        PlayerActivity.start(self, uid);
    }

    @Override
    public void onItemClick(SearchFriendEntity.DataBean.ListBean list, int position) {

    }
}
