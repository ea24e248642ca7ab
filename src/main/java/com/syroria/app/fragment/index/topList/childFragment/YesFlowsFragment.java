/*
 * Shows yesterday's flower ranking, with the first three entries in a header holder and the rest
 * in YesTopListFlowsAdapter. Unlike the current-flowers screen, init only sets up the list and the
 * header. The first load waits for the yes_top_list_page_select event, and after that pull-down
 * refresh reloads. Each result arrives in loadYesFlowerSuccess.
 */
package com.syroria.app.fragment.index.topList.childFragment;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.adapter.YesTopListFlowsAdapter;
import com.syroria.app.entity.TopFlowersEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.fragment.BaseFragment;
import com.syroria.app.widget.PullRefreshListView4MVP;

import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 昨日的鲜花数据
 */
public class YesFlowsFragment
        extends BaseFragment<IYesFlowsPresenter>
        implements IYesFlowsView,
        PullRefreshListView4MVP.IXListViewListener,
        YesTopListFlowsAdapter.onItemClickListener {

    @BindView(R.id.yes_flows_list_view)
    PullRefreshListView4MVP yesFlowsListView;
    /**
     * Set by the first page-select event so that later events do not reload; pull-down refresh is
     * not affected.
     */
    private boolean isInit = false;

    @Override
    protected void init() {

        //设置刷新
        yesFlowsListView.setPullRefreshEnable(true);

        yesFlowsListView.setPullLoadEnable(false);

        //设置头部
        holder = new YesFlowsListHeadHolder(self, presenter);
        yesFlowsListView.addHeaderView(holder.getContentView());

        //设置监听
        yesFlowsListView.setXListViewListener(this);

    }

    @Override
    public PullRefreshListView4MVP getListView() {
        return yesFlowsListView;
    }

    /**
     * 设置实现层
     */
    @Override
    protected IYesFlowsPresenter getPresenter() {
        return new YesFlowsPresenterImpl(this);
    }

    YesFlowsListHeadHolder holder;

    /**
     * 昨日鲜花加载完成后回调
     */
    @Override
    public void loadYesFlowerSuccess(List<TopFlowersEntity.DataBean.YesterdayBean> yesterdayBeans) {

        //刷新头部
        holder.refreshView(yesterdayBeans);

        // The header gets the full list first. Under three items the list is emptied.
        // Otherwise a new adapter is set on every load.
        if (yesterdayBeans.size() < 3) {
            // A fresh, empty adapter clears any rows left from an earlier result.
            yesFlowsListView.setAdapter(new YesTopListFlowsAdapter(self, new ArrayList<TopFlowersEntity.DataBean.YesterdayBean>(), this));
            yesFlowsListView.resetStatus();
            return;
        }

        //移除前三个数据
        for (int i = 0; i < 3; i++) {
            // At least three items are guaranteed above, so each pass removes one. For example, 5
            // items leave 2 for the adapter, and the caller's list is changed.
            if (yesterdayBeans.size() >= 1) {
                yesterdayBeans.remove(0);
            }
        }

        //刷新列表
        yesFlowsListView.setAdapter(
                new YesTopListFlowsAdapter(
                        self,
                        yesterdayBeans,
                        this));

        yesFlowsListView.resetStatus();
    }

    @Subscribe
    public void onEvent(BaseEvent event) {

        // isInit is set before the request, so a repeated event while loading is ignored.
        if (event.getEvent().equals("yes_top_list_page_select")
                && !isInit) {
            //请求数据
            this.isInit = true;
            presenter.loadYesFlowerData();
        }
    }

    @Override
    public void onItemClick(TopFlowersEntity.DataBean.YesterdayBean yesterdayBean) {
        // The adapter passes the tapped entry, and its uid opens PlayerActivity.
        String uid = yesterdayBean.getUid();
        PlayerActivity.start(self, uid);
    }

    @Override
    public void onRefresh() {
        presenter.loadYesFlowerData();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_yes_flows_list;
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

}
