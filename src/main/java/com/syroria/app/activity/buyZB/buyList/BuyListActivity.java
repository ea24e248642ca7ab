/*
 * Shows the user's coin purchase orders in a list with pull-to-refresh and load-more paging. Both
 * gestures go to the presenter, which asks the model for a page. The result comes back through
 * getBuyListSuccess, which hands the list to the presenter and switches between the list and an
 * empty-state message.
 */
package com.syroria.app.activity.buyZB.buyList;

import android.view.View;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.BaseActivity;
import com.syroria.app.entity.BuyListEntity;
import com.syroria.app.widget.PullRefreshListView4MVP;

import java.util.ArrayList;
import java.util.List;

public class BuyListActivity extends BaseActivity<IBuyListPresenter> implements IBuyListView, PullRefreshListView4MVP.IXListViewListener {


    @BindView(R.id.buy_list_view)
    PullRefreshListView4MVP buyListView;
    private BuyListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_list_detail;
    }

    @Override
    protected void init() {
        setNavTitle("购买记录");
        buyListView.setPullLoadEnable(true);
        buyListView.setPullRefreshEnable(true);
        buyListView.setXListViewListener(this);

        // Starts with an empty list and requests the first page right away.
        adapter = new BuyListAdapter(self, new ArrayList<BuyListEntity.DataBean.ListBean>());
        getListAPI();
    }



    @Override
    protected IBuyListPresenter getPresenter() {
        return new BuyListPresenterImpl(this);
    }

    @Override
    public void getListAPI() {
        presenter.getBuyList();
    }

    @Override
    public BuyListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public PullRefreshListView4MVP getListView() {
        return buyListView;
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
    public void getBuyListSuccess(List<BuyListEntity.DataBean.ListBean> list) {
        presenter.loadList(list);
        // The empty state appears only for an empty first page. With page 1 and no items, the list
        // hides and the message shows. An empty later page, say page 3, keeps the list visible.
        if (list.size() == 0 && presenter.getPage() == 1) {
            showNoData("当前没有订单哦~");
            buyListView.setVisibility(View.INVISIBLE);
        } else {
            buyListView.setVisibility(View.VISIBLE);
            hideNoData();
        }
    }
}
