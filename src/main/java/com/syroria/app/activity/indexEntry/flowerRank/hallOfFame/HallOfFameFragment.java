/*
 * Shows a pull-to-refresh list with a fixed header and grouped hall-of-fame entries, fetched
 * through HallOfFamePresenterImpl on the first "hof_flower_rank_page_select" event or on a
 * pull-to-refresh. Scrolling turns the first visible child's offset into an alpha between 0 and
 * 255, which is stored in value and sent on EventBus with value "2". Apart from the top-of-list
 * case, these posts depend on the hosting FlowerRankActivity's ViewPager being on page 2. Arriving
 * data also posts the current alpha, and later page-select events answer with "flower_has_data" or
 * "flower_no_data".
 */
package com.syroria.app.activity.indexEntry.flowerRank.hallOfFame;

import android.view.View;
import android.widget.AbsListView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.indexEntry.flowerRank.FlowerRankActivity;
import com.syroria.app.adapter.HallOfFameListGridAdapter;
import com.syroria.app.entity.HallOfFameEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.fragment.BaseFragment;
import com.syroria.app.utils.ArrayUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.widget.PullRefreshListView4MVP;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.List;

/**
 * 神曲1级页面
 */
public class HallOfFameFragment extends BaseFragment<IHallOfFamePresenter> implements IHallOfFameView, PullRefreshListView4MVP.IXListViewListener, PullRefreshListView4MVP.pullListMVPScrollListener {

    @BindView(R.id.fragment_hallOfFame_list)
    PullRefreshListView4MVP fragment_hallOfFame_list;

    /**
     * Created once, by whichever of loadHallOfFameDataSuccess or onScroll runs first, then reused
     * with only its int value changed.
     */
    private BaseEvent event;
    private HallOfFameListGridAdapter adapter;
    /**
     * Null until the first successful load; onEvent uses this to tell whether there is data.
     */
    private List<List<HallOfFameEntity.DataBean.ListBean>> lists;
    private boolean isInit = false;
    /**
     * Most recent alpha from onScroll, starting at 255; it is re-sent with loaded data and with
     * "flower_has_data".
     */
    private int value = 255;

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected void init() {
        // Only pull-to-refresh and the first page-select event can request data; the header goes
        // in before any adapter is set.
        fragment_hallOfFame_list.setPullRefreshEnable(true);
        fragment_hallOfFame_list.setPullLoadEnable(false);
        fragment_hallOfFame_list.setXListViewListener(this);
        fragment_hallOfFame_list.setPullListMVPScrollListener(this);
        fragment_hallOfFame_list.addHeaderView(new HallOfFameHolder(self, presenter).getContentView());
    }

    @Override
    public PullRefreshListView4MVP getListView() {
        return fragment_hallOfFame_list;
    }

    @Override
    protected IHallOfFamePresenter getPresenter() {
        return new HallOfFamePresenterImpl(this);
    }

    /**
     * Sends the current alpha, then groups the entries with cutArray (argument 3). The first call
     * creates the adapter; later calls refill the same list object it was given and notify it.
     */
    @Override
    public void loadHallOfFameDataSuccess(List<HallOfFameEntity.DataBean.ListBean> lists) {
        if (event == null) {
            event = new BaseEvent("on_success");
            event.setValue("2");
        }
        event.setIntValue(value);
        EventBus.getDefault().post(event);

        if (adapter == null) {
            this.lists = new ArrayUtil<HallOfFameEntity.DataBean.ListBean>().cutArray(lists, 3);
            adapter = new HallOfFameListGridAdapter(self, this.lists);
            fragment_hallOfFame_list.setAdapter(adapter);
            isInit = true;
        } else {
            this.lists.clear();
            this.lists.addAll(new ArrayUtil<HallOfFameEntity.DataBean.ListBean>().cutArray(lists, 3));
            adapter.notifyDataSetChanged();
        }
        fragment_hallOfFame_list.resetStatus();
    }

    /**
     * The first page-select event starts the load. After that, if data has loaded and page 2 is
     * showing, the alpha is re-posted as "flower_has_data"; with no data yet, "flower_no_data"
     * goes out regardless of page.
     */
    @Subscribe
    public void onEvent(BaseEvent baseEvent) {
        if (baseEvent.getEvent().equals("hof_flower_rank_page_select")) {
            if (!isInit) {
                isInit = true;
                presenter.loadHallOfFameData();
            } else {
                if (lists != null) {
                    // Throws ClassCastException unless the host activity is a FlowerRankActivity.
                    if (((FlowerRankActivity) getActivity()).getFragmentFlowerRankViewPager().getCurrentItem() == 2) {
                        BaseEvent baseEvent1 = new BaseEvent("flower_has_data");
                        baseEvent1.setValue("2");
                        baseEvent1.setIntValue(value);
                        EventBus.getDefault().post(baseEvent1);
                    }
                } else {
                    EventBus.getDefault().post(new BaseEvent("flower_no_data"));
                }
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

    }

    /**
     * i3 is the share of the first child scrolled above the top. With i at 0 the alpha is 255; at
     * 1 it is (1 - i3) * 255, so a top of -50 and a height of 200 give 0.25 and then 191;
     * otherwise it is 0.
     */
    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {
        if (absListView != null) {
            View itemView = absListView.getChildAt(0);
            if (itemView != null) {
                float i3 = (float) ((double) Math.abs(itemView.getTop()) / itemView.getHeight());
                LogUtil.i(TAG, "i:" + i3);
                if (event == null) {
                    event = new BaseEvent("flower_tab_alpha");
                    event.setValue("2");
                }

                // This post skips the page check and returns early.
                if (i == 0) {
                    value = 255;
                    event.setIntValue(value);
                    EventBus.getDefault().post(event);
                    return;
                } else if (i == 1) {
                    if (i3 < 1) {
                        value = (int) ((1 - i3) * 255f);
                        event.setIntValue(value);
                    } else {
                        value = 0;
                        event.setIntValue(value);
                    }
                } else {
                    value = 0;
                    event.setIntValue(value);
                }

                // Posted only while page 2 of the activity's pager is current.
                if (((FlowerRankActivity) getActivity()).getFragmentFlowerRankViewPager().getCurrentItem() == 2) {
                    EventBus.getDefault().post(event);
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // Results arrive through loadHallOfFameDataSuccess.
        presenter.loadHallOfFameData();
    }

    /**
     * Empty because load-more is turned off in init.
     */
    @Override
    public void onLoadMore() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_halloffame;
    }
}
