/*
 * Shows the yesterday flower ranking as a pull-to-refresh list, with the first entry in a header
 * holder and the rest in a grid adapter below it. Data is loaded through the presenter on the
 * first "yes_flower_rank_page_select" event and on each pull-down refresh, and comes back through
 * loadYesFlowerSuccess. Scrolling computes an int from 255 down to 0 and posts it on EventBus,
 * checking the pager of the first FlowerRankFragment in the parent's fragment manager. init must
 * run before any data or events arrive, because it creates the header holder and registers the
 * list listeners.
 */
package com.syroria.app.activity.indexEntry.flowerRank.yesFlows;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AbsListView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.indexEntry.rank.flower.FlowerRankFragment;
import com.syroria.app.adapter.YesTopListGridAdapter;
import com.syroria.app.entity.TopFlowersEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.fragment.BaseFragment;
import com.syroria.app.utils.ArrayUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.widget.PullRefreshListView4MVP;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.List;

public class YesFlows2Fragment extends BaseFragment<IYesFlowsPresenter> implements IYesFlowsView, PullRefreshListView4MVP.IXListViewListener, PullRefreshListView4MVP.pullListMVPScrollListener {
    @BindView(R.id.yes_flows_list_view)
    PullRefreshListView4MVP yesFlowsListView;
    YesFlowsHolder holder;
    /**
     * This same list object is given to the adapter, so later loads clear and refill it in place
     * rather than replacing it.
     */
    private List<List<TopFlowersEntity.DataBean.YesterdayBean>> lists;
    /**
     * Set by the first page-select event or the first non-empty load, whichever comes first; after
     * that, page-select events report data status instead of loading.
     */
    private boolean isInit = false;
    private YesTopListGridAdapter adapter;
    /**
     * One event object reused for every post: whichever of loadYesFlowerSuccess or onScroll
     * creates it first fixes its name for later posts from both.
     */
    private BaseEvent event;
    /**
     * Starts at 255 for an unscrolled list; the last value from onScroll is re-sent on each load
     * and in flower_has_data.
     */
    private int value = 255;

    @Override
    protected void init() {
        yesFlowsListView.setPullRefreshEnable(true);
        yesFlowsListView.setPullLoadEnable(false);

        // The holder becomes the list header and must exist before loadYesFlowerSuccess calls
        // refreshView on it.
        holder = new YesFlowsHolder(self, presenter);
        yesFlowsListView.addHeaderView(holder.getContentView());
        yesFlowsListView.setXListViewListener(this);
        yesFlowsListView.setPullListMVPScrollListener(this);
    }

    @Override
    public PullRefreshListView4MVP getListView() {
        return yesFlowsListView;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_yes_flows_list;
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected IYesFlowsPresenter getPresenter() {
        return new YesFlowsPresenterImpl(this);
    }


    @Override
    public void loadYesFlowerSuccess(List<TopFlowersEntity.DataBean.YesterdayBean> list) {
        if (event == null) {
            //手动赋值
            event = new BaseEvent<>("on_success");
            event.setValue("1");
        }
        event.setIntValue(value);
        EventBus.getDefault().post(event);

        // The header shows list.get(0) before remove(0) below drops that entry from the grid data;
        // reversing the two steps would show the second entry in the header.
        holder.refreshView(list);
        // An empty list clears the grid, resets the list status and returns here.
        if (list.size() < 1) {
            if (lists != null) {
                lists.clear();
                adapter.notifyDataSetChanged();
            }
            yesFlowsListView.resetStatus();
            return;
        }
        // This removes from the caller's own list, so after this call the passed list no longer
        // holds the top entry.
        list.remove(0);
        // lists and adapter are created together on the first non-empty load, so a non-null
        // adapter also means lists is non-null.
        if (adapter == null) {
            lists = new ArrayUtil<TopFlowersEntity.DataBean.YesterdayBean>().cutArray(list, 2);
            adapter = new YesTopListGridAdapter(self, lists);

            yesFlowsListView.setAdapter(adapter);
            isInit = true;
        } else {
            lists.clear();
            lists.addAll(new ArrayUtil<TopFlowersEntity.DataBean.YesterdayBean>().cutArray(list, 2));
            adapter.notifyDataSetChanged();
        }

        yesFlowsListView.resetStatus();
    }


    @Subscribe
    public void onEvent(BaseEvent event) {
        //判断是否是昨日榜的事件 （选择界面）
        if (event.getEvent().equals("yes_flower_rank_page_select")) {

            if (!isInit) {
                isInit = true;
                presenter.loadYesFlowerData();
            }
            //如果有数据。发送一个有数据的事件给总页面
            else {
                // After init, a null lists means no non-empty load has completed, so the parent is
                // told there is no data.
                if (lists == null) {
                    EventBus.getDefault().post(new BaseEvent<>("flower_no_data"));
                    return;
                }
                List<Fragment> allfragment = getParentFragment().getFragmentManager().getFragments();
                for (Fragment fragment1 : allfragment) {
                    if (fragment1 != null && fragment1 instanceof FlowerRankFragment) {
                        int currentItem = ((FlowerRankFragment) fragment1).getFragmentFlowerRankViewPager().getCurrentItem();
                        if (currentItem == 1) {
                            BaseEvent eventType2 = new BaseEvent<>("flower_has_data");
                            eventType2.setValue("1");
                            eventType2.setIntValue(value);
                            EventBus.getDefault().post(eventType2);
                        }
                        // Returns at the first FlowerRankFragment found, whether or not its pager
                        // is on item 1.
                        return;
                    }
                }
            }
        }
    }


    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        //下拉刷新
        presenter.loadYesFlowerData();

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (view != null) {

            View c = view.getChildAt(0);

            if (c != null) {
                // Example: a first child 600 tall with top -200 gives i = 200 / (600 - 200) = 0.5,
                // and on item 1 value = (int) (255 * 0.5) = 127. A height of 200 divides by zero
                // and a height under 200 gives a negative i; both fail the range test below and
                // set 0.
                float i = (float) ((double) Math.abs(c.getTop()) / (double) (c.getHeight() - 200));
                LogUtil.i(TAG, "i:" + i);
                if (event == null) {
                    //手动赋值
                    event = new BaseEvent<>("flower_tab_alpha");
                    event.setValue("1");
                }

                // With item 0 first, 255 is posted at once and the pager check below is skipped.
                if (firstVisibleItem == 0) {
                    value = 255;
                    event.setIntValue(value);
                    EventBus.getDefault().post(event);
                    return;
                } else {
                    if (firstVisibleItem == 1) {

                        if (i >= 0 && i < 1) {
                            value = (int) (255 * (1 - i));
                            event.setIntValue(value);
                        } else {
                            value = 0;
                            event.setIntValue(value);
                        }
                    } else {
                        value = 0;
                        event.setIntValue(value);

                    }
                }

                // Posts for items past 0 only while the first FlowerRankFragment's pager is on
                // item 1; value is updated either way.
                List<Fragment> allfragment = getParentFragment().getFragmentManager().getFragments();
                for (Fragment fragment1 : allfragment) {
                    if (fragment1 != null && fragment1 instanceof FlowerRankFragment) {
                        int currentItem = ((FlowerRankFragment) fragment1).getFragmentFlowerRankViewPager().getCurrentItem();
                        if (currentItem == 1) {
                            EventBus.getDefault().post(event);
                        }
                        return;
                    }
                }

            }

        }
    }


}
