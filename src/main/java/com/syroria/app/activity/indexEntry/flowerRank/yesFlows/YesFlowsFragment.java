/*
 * Shows the yesterday flower ranking as a pull-to-refresh list, with the top entry in a
 * YesFlowsHolder header and the remaining entries in a YesTopListGridAdapter grid. The first
 * "yes_flower_rank_page_select" event and each pull-down refresh ask the presenter to load.
 * Results arrive in loadYesFlowerSuccess, which repaints the header, rebuilds the grid data and
 * posts an event carrying value. Scrolling derives value from the first visible child and posts it
 * while the hosting FlowerRankActivity's pager is on item 1. Data status and pager position come
 * from casting getActivity(), so this fragment works only inside a FlowerRankActivity.
 */
package com.syroria.app.activity.indexEntry.flowerRank.yesFlows;

import android.view.View;
import android.widget.AbsListView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.indexEntry.flowerRank.FlowerRankActivity;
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

public class YesFlowsFragment extends BaseFragment<IYesFlowsPresenter> implements IYesFlowsView, PullRefreshListView4MVP.IXListViewListener, PullRefreshListView4MVP.pullListMVPScrollListener {
    @BindView(R.id.yes_flows_list_view)
    PullRefreshListView4MVP yesFlowsListView;
    YesFlowsHolder holder;
    /**
     * The adapter holds this same object, so reloads clear and refill it rather than replacing it.
     */
    private List<List<TopFlowersEntity.DataBean.YesterdayBean>> lists;
    private boolean isInit = false;
    private YesTopListGridAdapter adapter;
    /**
     * Shared by loadYesFlowerSuccess and onScroll; the first of them to run fixes the event name
     * for all later posts.
     */
    private BaseEvent event;
    /**
     * 255 until scrolling lowers it; each load re-sends the current value.
     */
    private int value = 255;

    @Override
    protected void init() {
        yesFlowsListView.setPullRefreshEnable(true);
        yesFlowsListView.setPullLoadEnable(false);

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
        // Posted before the list is checked, so the event goes out even for an empty result.
        EventBus.getDefault().post(event);

        // Must come before remove(0): the header reads list.get(0), and the grid receives only the
        // entries after it.
        holder.refreshView(list);
        // An empty list clears the grid, resets the list status and returns early.
        if (list.size() < 1) {
            if (lists != null) {
                lists.clear();
                adapter.notifyDataSetChanged();
            }
            yesFlowsListView.resetStatus();
            return;
        }
        // Changes the list the caller passed in.
        list.remove(0);
        if (adapter == null) {
            // Creating lists and adapter together keeps the invariant that a non-null adapter
            // means a non-null lists.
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
            else{
                // Non-null lists means at least one non-empty load has finished, so data status
                // can be reported.
                if (lists != null) {
                    FlowerRankActivity activity = (FlowerRankActivity) getActivity();
                    int currentItem = activity.getFragmentFlowerRankViewPager().getCurrentItem();
                    if (currentItem == 1) {
                        BaseEvent eventType2 = new BaseEvent<>("flower_has_data");
                        eventType2.setValue("1");
                        eventType2.setIntValue(value);
                        EventBus.getDefault().post(eventType2);
                    }
                    return;
                }
                // Reached when the page was selected before but no non-empty load has completed
                // yet.
                EventBus.getDefault().post(new BaseEvent<>("flower_no_data"));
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
                // Example: a first child 600 tall with top -200 gives i = 200 / 400 = 0.5, so on
                // item 1 value = (int) (255 * 0.5) = 127. A child exactly 200 tall divides by zero
                // and a shorter one gives a negative i; both fail the range test and set 0.
                float i = (float) ((double) Math.abs(c.getTop()) / (double) (c.getHeight() - 200));
                LogUtil.i(TAG, "i:" + i);
                if (event == null) {
                    //手动赋值
                    event = new BaseEvent<>("flower_tab_alpha");
                    event.setValue("1");
                }

                // When item 0 is first, 255 is posted without checking the pager.
                if (firstVisibleItem == 0) {
                    value = 255;
                    event.setIntValue(value);
                    EventBus.getDefault().post(event);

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

                    // Items past 0 update value in every case but post only while the activity's
                    // pager is on item 1.
                    FlowerRankActivity activity = (FlowerRankActivity) getActivity();
                    LogUtil.i(TAG, "currentItem==" + activity.getFragmentFlowerRankViewPager().getCurrentItem());
                    if (activity.getFragmentFlowerRankViewPager().getCurrentItem() == 1) {
                        EventBus.getDefault().post(event);
                    }
                }
            }
        }
    }

}
