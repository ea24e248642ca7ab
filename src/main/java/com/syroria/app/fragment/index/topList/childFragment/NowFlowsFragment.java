/*
 * Shows the current flower ranking in a pull-to-refresh list: the first three entries go to a
 * header holder and the rest go to NowTopListAdapter in groups of three. Loads are requested
 * through the presenter on init, on pull-down, on resume, on the nowFlowers_tab event and every
 * five minutes from a self-reposting timer. Every result arrives in loadNowFlowerSuccess. The top
 * flag makes the next completed load scroll back to the first row.
 */
package com.syroria.app.fragment.index.topList.childFragment;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.adapter.NowTopListAdapter;
import com.syroria.app.entity.TopFlowersEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.fragment.BaseFragment;
import com.syroria.app.utils.ArrayUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.widget.PullRefreshListView4MVP;

import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 今日鲜花数据
 */
public class NowFlowsFragment
        extends BaseFragment<INowFlowsPresenter>
        implements
        INowFlowsView,
        PullRefreshListView4MVP.IXListViewListener,
        NowTopListAdapter.TopListItemClickListener {

    //启动定时刷新的刷新时间
    private static final int SEC_TIME = 5 * 60 * 1000;

    @BindView(R.id.now_flows_list_view)
    PullRefreshListView4MVP nowFlowsListView;
    private NowTopListAdapter adapter;

    //定时刷新的任务
    private Runnable timer = new Runnable() {
        @Override
        public void run() {

            LogUtil.i(TAG, "定时刷新了");
            // A null list view means the views were unbound, and returning here without reposting
            // ends the five-minute loop.
            if (nowFlowsListView == null) {
                return;
            }
            //执行刷新操作
            onRefresh();

            //启动定时刷新
            timerRefreshStart();
        }
    };

    //设置listview是否需要滑到顶部
    private boolean top = false;

    //列表数据
    private List<List<TopFlowersEntity.DataBean.AllBean>> currentList;

    @Override
    protected void init() {
        //设置刷新
        nowFlowsListView.setPullRefreshEnable(true);

        nowFlowsListView.setPullLoadEnable(false);

        //设置头部
        holder = new NowFlowsListHeadHolder(self, presenter);
        nowFlowsListView.addHeaderView(holder.getContentView());

        //设置监听
        nowFlowsListView.setXListViewListener(this);

        presenter.loadNowFlowerData();
        // The timer is started once here and reposts itself on each run, so refreshes come 5 * 60
        // * 1000 = 300000 ms apart until onDestroy removes the callback.
        timerRefreshStart();

    }

    @Override
    public void onResume() {
        super.onResume();

        // Set before refreshing so that the load this triggers scrolls the list to the top when it
        // completes.
        top = true;

        //刷新一次数据回到顶部
        onRefresh();
    }

    /**
     * 启动定时刷新
     */
    private void timerRefreshStart() {
        // Posting on the list view means run executes on the UI thread, and the same view can
        // cancel it in onDestroy.
        nowFlowsListView.postDelayed(timer, SEC_TIME);
    }

    /**
     * 停止刷新
     */
    @Override
    public void onDestroy() {

        //停止定时刷新
        nowFlowsListView.removeCallbacks(timer);

        super.onDestroy();
    }

    @Override
    protected INowFlowsPresenter getPresenter() {
        return new NowFlowsPresenterImpl(this);
    }

    /**
     * Header holder created in init; loadNowFlowerSuccess gives it every full result before the
     * list is trimmed.
     */
    NowFlowsListHeadHolder holder;

    /**
     * 加载数据成功之后的回调
     */
    @Override
    public void loadNowFlowerSuccess(List<TopFlowersEntity.DataBean.AllBean> data) {
        //处理数据
        holder.refreshView(data);
        // The header must read the list before the first three items are removed. With fewer than
        // three items the list rows are emptied.
        if (data.size() < 3) {
            // adapter is still null until a load with three or more items has arrived, so in that
            // case there are no rows to clear.
            if (adapter != null) {
                adapter.setLists(new ArrayList<List<TopFlowersEntity.DataBean.AllBean>>());
            }
            nowFlowsListView.resetStatus();
            return;
        }
        //移除头部
        data.remove(0);
        data.remove(0);
        data.remove(0);
        //按每组三个切分
        ArrayUtil<TopFlowersEntity.DataBean.AllBean> arrayUtil = new ArrayUtil<>();
        // Example: 10 items leave 7 after the three removals, and these go to cutArray with a
        // group size of 3 to back the rows. The removals change the list the presenter passed in.
        currentList = arrayUtil.cutArray(data, 3);
        //设置list
        if (adapter == null) {
            // The adapter is created on the first load with enough items, and later loads only
            // swap its lists.
            adapter = new NowTopListAdapter(self, currentList, this);
            nowFlowsListView.setAdapter(adapter);
        } else {
            adapter.setLists(currentList);
        }

        nowFlowsListView.resetStatus();

        LogUtil.i(TAG, "top==" + top);
        // Only the load after onResume or the tab event jumps to row 0; clearing top keeps timer
        // and pull refreshes at the current scroll position.
        if (top) {
            nowFlowsListView.setSelection(0);
            top = false;
        }

    }

    @Override
    public void onRefresh() {
        presenter.loadNowFlowerData();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public PullRefreshListView4MVP getListView() {
        return nowFlowsListView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_now_flows_list;
    }

    @Override
    public void onItemClick(TopFlowersEntity.DataBean.AllBean allBean) {
        // NowTopListAdapter passes the tapped entry, and its uid opens PlayerActivity.
        String uid = allBean.getUid();
        PlayerActivity.start(self, uid);
    }

    @Override
    protected boolean supportEventBus() {
        // Returning true opts this fragment into the event bus that delivers BaseEvent to onEvent.
        return true;
    }

    @Subscribe
    public void onEvent(BaseEvent event) {

        // Only nowFlowers_tab is handled: it refreshes and, through top, scrolls to the first row
        // once the data arrives.
        if (event.getEvent().equals("nowFlowers_tab")) {
            top = true;

            onRefresh();
        }
    }

}
