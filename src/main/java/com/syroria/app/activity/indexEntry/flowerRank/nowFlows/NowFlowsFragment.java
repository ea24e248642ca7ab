/*
 * Shows a live flower ranking as a NowFlowsHolder header holding the top three entries, above a
 * FlowsNowAdapter list holding the rest. Loads go through the presenter on resume, on pull, on a
 * five-minute self-rescheduling timer, and on the first page-select event. loadNowFlowerSuccess
 * splits the result between header and list. Scroll position becomes an alpha from 0 to 255 that
 * is kept in value and posted on the EventBus. The pager page is read by casting the host activity
 * to FlowerRankActivity, so the fragment must be hosted there.
 */
package com.syroria.app.activity.indexEntry.flowerRank.nowFlows;

import android.view.View;
import android.widget.AbsListView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.indexEntry.flowerRank.FlowerRankActivity;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.adapter.FlowsNowAdapter;
import com.syroria.app.entity.TopFlowersEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.fragment.BaseFragment;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.widget.PullRefreshListView4MVP;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class NowFlowsFragment extends BaseFragment<INowFlowsPresenter> implements INowFlowsView, PullRefreshListView4MVP.IXListViewListener, FlowsNowAdapter.onItemClickListener, PullRefreshListView4MVP.pullListMVPScrollListener {

    @BindView(R.id.now_flows_list_view)
    PullRefreshListView4MVP nowFlowsListView;
    NowFlowsHolder holder;
    private List<TopFlowersEntity.DataBean.AllBean> currentList;
    private FlowsNowAdapter adapter;
    /**
     * Set when the first adapter is created or on the first page select. Later selects report
     * whether data exists instead of loading.
     */
    private boolean isInit;
    /**
     * Shared by loadNowFlowerSuccess and onScroll; the first of them to run creates it and fixes
     * its event name.
     */
    private BaseEvent event;
    /**
     * The last alpha computed in onScroll, reused by the success and has-data events. It is 0
     * until the first scroll.
     */
    private int value;
    /**
     * Requests one scroll to position 0 after the next successful load; onResume and the first
     * page select set it.
     */
    private boolean top = false;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_now_flows_list;
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected void init() {
        nowFlowsListView.setPullRefreshEnable(true);
        nowFlowsListView.setPullLoadEnable(false);
        // The holder's content view becomes the list header that shows the top three entries.
        holder = new NowFlowsHolder(self, presenter);
        View headView = holder.getContentView();
        nowFlowsListView.addHeaderView(headView);
        nowFlowsListView.setXListViewListener(this);
        nowFlowsListView.setPullListMVPScrollListener(this);
        // Starts the five-minute chain; each timer run schedules the next.
        timerRefreshStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        top = true;
        // Each resume reloads and asks for one scroll back to the top.
        onRefresh();
    }

    /**
     * 5 * 60 * 1000 = 300,000 ms between timed refreshes.
     */
    private static final int SEC_TIME = 5 * 60 * 1000;

    private void timerRefreshStart() {
        nowFlowsListView.postDelayed(timer, SEC_TIME);
    }

    @Override
    public void onDestroy() {
        // Removes the pending run so no timed refresh follows destruction.
        nowFlowsListView.removeCallbacks(timer);
        super.onDestroy();
    }

    private Runnable timer = new Runnable() {
        @Override
        public void run() {
            LogUtil.i(TAG, "定时刷新了");
            // Once the binding has cleared the list view, the chain ends without rescheduling.
            if (nowFlowsListView == null) {
                return;
            }
            onRefresh();
            timerRefreshStart();
        }
    };

    @Override
    protected INowFlowsPresenter getPresenter() {
        return new NowFlowsPresenterImpl(this);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }


    @Override
    public void loadNowFlowerSuccess(List<TopFlowersEntity.DataBean.AllBean> data) {
        LogUtil.i(TAG, "list==" + new Gson().toJson(data));
        if (event == null) {
            event = new BaseEvent("on_success");
            event.setValue("0");
        }
        event.setIntValue(value);
        EventBus.getDefault().post(event);

        // Called before the removal loop, so the header gets the first three entries of the full
        // list.
        holder.refreshView(data);
        // A list shorter than three fills only the header and empties the list rows.
        if (data.size() < 3) {
            if (adapter != null) {
                adapter.setLists(new ArrayList<TopFlowersEntity.DataBean.AllBean>());
            }
            nowFlowsListView.resetStatus();
            return;
        }
        // Removes the first three entries in place, changing the caller's list; the size is at
        // least 3 here. Example: 8 entries leave 5 rows.
        for (int i = 0; i < 3; i++) {
            if (data.size() >= 1) {
                data.remove(0);
            }
        }

        // The adapter holds this same list object.
        currentList = data;
        if (adapter == null) {
            isInit = true;
            adapter = new FlowsNowAdapter(self, currentList, this);
            nowFlowsListView.setAdapter(adapter);
        } else {
            adapter.setLists(currentList);
        }

        nowFlowsListView.resetStatus();
        LogUtil.i(TAG, "top==" + top);
        if (top) {
            nowFlowsListView.setSelection(0);
            top = false;
        }
    }

    @Override
    public void onRefresh() {
        if (presenter != null) {
            // Without a presenter, the refresh does nothing.
            presenter.loadNowFlowerData();
        }
    }

    @Override
    public void onLoadMore() {
        LogUtil.i(TAG, "onLoadMore");
    }

    @Override
    public PullRefreshListView4MVP getListView() {
        return nowFlowsListView;
    }

    @Subscribe
    public void onEvent(BaseEvent event) {
        if (event.getEvent().equals("now_flower_rank_page_select")) {
            //拿到有没有数据
            if (!isInit) {
                // The first selection loads and scrolls to the top. isInit is set even before any
                // data arrives, so a later select with no list posts flower_no_data.
                top = true;
                isInit = true;
                onRefresh();
            } else if (currentList != null) {
                //拿到viewpager，如果已经是0那么应该马上发广播
                FlowerRankActivity activity = (FlowerRankActivity) getActivity();
                int currentItem = activity.getFragmentFlowerRankViewPager().getCurrentItem();
                if (currentItem == 0) {
                    BaseEvent event2 = new BaseEvent("flower_has_data");
                    event2.setValue("0");
                    // Sends the last scroll alpha along with the has-data event.
                    event2.setIntValue(value);
                    EventBus.getDefault().post(event2);
                }
            } else {
                // Reached when the first selection has passed but no load has brought three or
                // more entries.
                EventBus.getDefault().post(new BaseEvent("flower_no_data"));
            }
        }
    }

    @Override
    public void onItemClick(TopFlowersEntity.DataBean.AllBean data) {
        String uid = data.getUid();
        // Opens PlayerActivity for the tapped row's uid.
        PlayerActivity.start(self, data.getUid());
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (view == null) return;

        View firstView = view.getChildAt(0);
        if (firstView == null) return;
        // i=滑出去items的高度/第一个items的高的
        float i = (float) ((double) Math.abs(firstView.getTop()) / (firstView.getHeight() - 200));
        LogUtil.i(TAG, "i:" + i);
        if (event == null) {
            event = new BaseEvent("flower_tab_alpha");
            event.setValue("0");
        }
        // At first visible position 0 the alpha is 255, posted without the pager check.
        if (firstVisibleItem == 0) {
            event.setIntValue(255);
            value = 255;
            EventBus.getDefault().post(event);
            return;
        } else if (firstVisibleItem == 1) {
            if (i >= 0 && i < 1) {
                // Example: i = 0.5 gives (int)(127.5) = 127.
                int alpha = (int) ((1 - i) * 255);
                event.setIntValue(alpha);
                value = alpha;
            } else {
                event.setIntValue(0);
                value = 0;
            }
        } else {
            // Two or more positions are scrolled past, so the alpha is 0.
            event.setIntValue(0);
            value = 0;
        }

        FlowerRankActivity activity = (FlowerRankActivity) getActivity();
        LogUtil.i(TAG, "currentItem==" + activity.getFragmentFlowerRankViewPager().getCurrentItem());
        // The alpha event is posted only while the activity's pager shows page 0.
        if (activity.getFragmentFlowerRankViewPager().getCurrentItem() == 0) {
            EventBus.getDefault().post(event);
        }
    }
}
