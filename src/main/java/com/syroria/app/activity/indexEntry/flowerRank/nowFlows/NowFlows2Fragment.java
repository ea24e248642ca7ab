/*
 * Shows a live flower ranking in a pull-to-refresh list. The first three entries go to a
 * NowFlowsHolder header, and the rest go to a FlowsNowAdapter. The fragment asks the presenter for
 * data on resume, on pull, every five minutes through a runnable that reschedules itself, and on
 * the first page-select event; the results arrive in loadNowFlowerSuccess. Scrolling computes an
 * alpha from 0 to 255, keeps it in value and posts it on the EventBus. The same value is attached
 * to the success and has-data events.
 */
package com.syroria.app.activity.indexEntry.flowerRank.nowFlows;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AbsListView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.indexEntry.rank.flower.FlowerRankFragment;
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

/**
 * Same screen as NowFlowsFragment, but it finds the pager through a FlowerRankFragment in its
 * parent's fragment manager instead of casting the host activity.
 */
public class NowFlows2Fragment extends BaseFragment<INowFlowsPresenter> implements INowFlowsView, PullRefreshListView4MVP.IXListViewListener, FlowsNowAdapter.onItemClickListener, PullRefreshListView4MVP.pullListMVPScrollListener {

    @BindView(R.id.now_flows_list_view)
    PullRefreshListView4MVP nowFlowsListView;
    NowFlowsHolder holder;
    private List<TopFlowersEntity.DataBean.AllBean> currentList;
    private FlowsNowAdapter adapter;
    /**
     * Set when the first adapter is created or on the first page-select event. After that, a page
     * select reports whether data exists instead of loading.
     */
    private boolean isInit;
    /**
     * One event object shared by loadNowFlowerSuccess and onScroll. Whichever method runs first
     * creates it and fixes its name, and both methods then post this same object.
     */
    private BaseEvent event;
    /**
     * The last alpha computed in onScroll: 255 at the top, then 0 to 255. It stays 0 until the
     * first scroll.
     */
    private int value;
    /**
     * When true, the next successful load scrolls to position 0 and clears the flag. onResume and
     * the first page select set it.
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
        // The holder receives the presenter, and its content view becomes the list header that
        // shows the top three entries.
        holder = new NowFlowsHolder(self, presenter);
        View headView = holder.getContentView();
        nowFlowsListView.addHeaderView(headView);
        nowFlowsListView.setXListViewListener(this);
        nowFlowsListView.setPullListMVPScrollListener(this);
        // Schedules the first timed refresh; each run of timer schedules the next one.
        timerRefreshStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        top = true;
        // Every resume reloads the data and asks for one scroll back to the top when it arrives.
        onRefresh();
    }

    /**
     * 5 * 60 * 1000 = 300,000 ms, so timed refreshes run five minutes apart.
     */
    private static final int SEC_TIME = 5 * 60 * 1000;

    private void timerRefreshStart() {
        nowFlowsListView.postDelayed(timer, SEC_TIME);
    }

    @Override
    public void onDestroy() {
        // Removes any pending run, so the five-minute chain stops with the fragment.
        nowFlowsListView.removeCallbacks(timer);
        super.onDestroy();
    }

    private Runnable timer = new Runnable() {
        @Override
        public void run() {
            LogUtil.i(TAG, "定时刷新了");
            // If the binding has already cleared the list view, the chain ends here without
            // rescheduling.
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
        // Carries the latest scroll alpha; before any scroll this is 0.
        event.setIntValue(value);
        EventBus.getDefault().post(event);

        // Runs before the removal loop below, so the header sees the first three entries of the
        // full list.
        holder.refreshView(data);
        // With fewer than three entries, only the header is filled, the list rows are emptied,
        // and currentList stays as it was.
        if (data.size() < 3) {
            if (adapter != null) {
                adapter.setLists(new ArrayList<TopFlowersEntity.DataBean.AllBean>());
            }
            nowFlowsListView.resetStatus();
            return;
        }
        // Removes the first three entries from the caller's own list; the size is at least 3 here.
        // Example: 10 entries leave entries 3 to 9, so the list shows seven rows.
        for (int i = 0; i < 3; i++) {
            if (data.size() >= 1) {
                data.remove(0);
            }
        }

        // The adapter receives this same list object, not a copy.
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
        // The scroll to the top happens once per request, after the rows are in place.
        if (top) {
            nowFlowsListView.setSelection(0);
            top = false;
        }
    }

    @Override
    public void onRefresh() {
        // Skips the load when no presenter is set.
        if (presenter != null) {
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
                // First selection: load now and scroll to the top when data arrives. isInit is set
                // even if nothing loads, so a later select with no list posts flower_no_data.
                top = true;
                isInit = true;
                onRefresh();
            } else if (currentList != null) {
                //拿到viewpager，如果已经是0那么应该马上发广播
                List<Fragment> fragments = getParentFragment().getFragmentManager().getFragments();
                for (Fragment fragment : fragments) {
                    if (fragment != null && fragment instanceof FlowerRankFragment) {
                        int currentItem = ((FlowerRankFragment) fragment).getFragmentFlowerRankViewPager().getCurrentItem();
                        if (currentItem == 0) {
                            BaseEvent event2 = new BaseEvent("flower_has_data");
                            event2.setValue("0");
                            // Passes along the last computed scroll alpha.
                            event2.setIntValue(value);
                            EventBus.getDefault().post(event2);
                        }
                        break;
                    }
                }
            } else {
                // Reached after the first selection while no load has brought three or more
                // entries.
                EventBus.getDefault().post(new BaseEvent("flower_no_data"));
            }
        }
    }

    @Override
    public void onItemClick(TopFlowersEntity.DataBean.AllBean data) {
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
        // At first visible position 0 the alpha is 255, and it is posted without checking the
        // pager page.
        if (firstVisibleItem == 0) {
            event.setIntValue(255);
            value = 255;
            EventBus.getDefault().post(event);
            return;
        } else if (firstVisibleItem == 1) {
            if (i >= 0 && i < 1) {
                // Example: i = 0.5 gives (int)(0.5 * 255) = 127.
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

        // Posts only when the first FlowerRankFragment found shows pager page 0.
        List<Fragment> fragments = getParentFragment().getFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment instanceof FlowerRankFragment) {
                int currentItem = ((FlowerRankFragment) fragment).getFragmentFlowerRankViewPager().getCurrentItem();
                if (currentItem == 0) {
                    EventBus.getDefault().post(event);
                }
                break;
            }
        }
    }
}
