/*
 * Shows a flower ranking screen with three pages (real-time, yesterday, hall of fame) in a
 * swipeable pager, with a three-tab strip above it. Tapping a tab moves the pager. Each page
 * change recolors the tabs and posts that page's select event on EventBus. Events coming back
 * through onEvent can build the pager late, hide the tab strip, or fade it to an alpha reported
 * for the page currently shown.
 */
package com.syroria.app.activity.indexEntry.flowerRank;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.adapter.BaseFragmentAdapter;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.fragment.FragmentFactory;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.widget.SlideViewPager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

/**
 * 鲜花榜页面
 */
public class FlowerRankActivity extends ExtraBaseActivity<IFlowerRankPresenter> implements IFlowerRankView, ViewPager.OnPageChangeListener {

    /**
     * Page indexes for the three tabs; they match the order of TITLE, the positions checked in
     * onPageSelected and the items set in onViewClicked.
     */
    private static final int FLOWER_NOW = 0;
    private static final int FLOWER_YES = 1;
    private static final int FLOWER_HOF = 2;

    /**
     * Page titles passed to BaseFragmentAdapter; their order must match the FLOWER_* indexes.
     */
    private String[] TITLE = new String[]{"实时", "昨日", "名人堂"};
    @BindView(R.id.fragment_flower_rank_view_pager)
    SlideViewPager fragmentFlowerRankViewPager;
    @BindView(R.id.holder_flows_now_tv)
    TextView holderFlowsNowTv;
    @BindView(R.id.holder_flows_yes_tv)
    TextView holderFlowsYesTv;
    @BindView(R.id.holder_flows_hof_tv)
    TextView holderFlowsHofTv;
    @BindView(R.id.fragment_flower_rank_tab_ll)
    LinearLayout fragment_flower_rank_tab_ll;
    /**
     * True once the pager adapter has been built; stops a find_selected_flower event from building
     * it again after init() has run.
     */
    private boolean init = false;

    @Override
    protected void init() {
        setNavTitle("鲜花榜");

        createFragment();
        init = true;
    }

    private void createFragment() {
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), TITLE, FragmentFactory.Type.FLOWER_RANK);
        fragmentFlowerRankViewPager.setAdapter(adapter);
        fragmentFlowerRankViewPager.setOnPageChangeListener(this);
        // A limit of 3 on either side keeps all three pages alive, so swiping back does not
        // recreate their fragments.
        fragmentFlowerRankViewPager.setOffscreenPageLimit(3);
    }

    @Override
    protected IFlowerRankPresenter getPresenter() {
        // Each call makes a new presenter bound to this activity as its view.
        return new FlowerRankPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_flower_rank;
    }

    /**
     * 设置tab选中
     */
    private void setSelected(int index) {
        // Each case first posts the page's select event, then gives the chosen tab the highlight
        // color and selected shape and resets the other two; an index outside 0-2 does nothing.
        switch (index) {
            //实时
            case FLOWER_NOW:
                EventBus.getDefault().post(new BaseEvent<String>("now_flower_rank_page_select"));
                holderFlowsNowTv.setTextColor(self.getResources().getColor(R.color.flows_tab_tv_now_select));
                holderFlowsNowTv.setBackground(self.getResources().getDrawable(R.drawable.shape_flows_tab_left_select));
                // -1 is the ARGB int 0xFFFFFFFF, opaque white, used for every unselected tab's
                // text.
                holderFlowsYesTv.setTextColor(-1);
                holderFlowsYesTv.setBackground(self.getResources().getDrawable(R.drawable.shape_flows_tab_unselect_middle));
                holderFlowsHofTv.setTextColor(-1);
                holderFlowsHofTv.setBackground(self.getResources().getDrawable(R.drawable.shape_flows_tab_unselect_right));
                break;

            //昨日
            case FLOWER_YES:
                EventBus.getDefault().post(new BaseEvent<String>("yes_flower_rank_page_select"));
                holderFlowsNowTv.setTextColor(-1);
                holderFlowsNowTv.setBackground(self.getResources().getDrawable(R.drawable.shape_flows_tab_left_unselect));
                holderFlowsYesTv.setTextColor(self.getResources().getColor(R.color.flows_tab_tv_now_select));
                holderFlowsYesTv.setBackground(self.getResources().getDrawable(R.drawable.shape_flows_tab_select_middle));
                holderFlowsHofTv.setTextColor(-1);
                holderFlowsHofTv.setBackground(self.getResources().getDrawable(R.drawable.shape_flows_tab_unselect_right));
                break;

            //名人堂
            case FLOWER_HOF:
                EventBus.getDefault().post(new BaseEvent<String>("hof_flower_rank_page_select"));
                holderFlowsNowTv.setTextColor(-1);
                holderFlowsNowTv.setBackground(self.getResources().getDrawable(R.drawable.shape_flows_tab_left_unselect));
                holderFlowsYesTv.setTextColor(-1);
                holderFlowsYesTv.setBackground(self.getResources().getDrawable(R.drawable.shape_flows_tab_unselect_middle));
                holderFlowsHofTv.setTextColor(self.getResources().getColor(R.color.flows_tab_tv_now_select));
                holderFlowsHofTv.setBackground(self.getResources().getDrawable(R.drawable.shape_flows_tab_select_right));
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only onPageSelected reacts to paging; this method and onPageScrollStateChanged are
        // empty.
        return;
    }

    @Override
    public void onPageSelected(int position) {
        // Maps the pager position to tab styling; only the hall-of-fame page, position 2, also
        // calls UmengUtil.top_fame.
        if (position == 0) {
            setSelected(FLOWER_NOW);
        } else if (position == 1) {
            setSelected(FLOWER_YES);
        } else if (position == 2) {
            setSelected(FLOWER_HOF);
            UmengUtil.top_fame();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        return;
    }

    @Override
    protected boolean supportEventBus() {
        // Returns true to the base class's event-bus hook; onEvent receives BaseEvent posts only
        // while this activity is registered.
        return true;
    }

    @Subscribe
    public void onEvent(BaseEvent event) {
        String eventType = event.getEvent();
        // Builds the pager here only if init() has not already done so.
        if (eventType.equals("find_selected_flower") && !init) {
            init = true;
            createFragment();
        } else if (eventType.equals("no_wifi")) {
            // Both no_wifi and flower_no_data hide the tab strip; in this class only setTabAlpha
            // with a nonzero value shows it again.
            fragment_flower_rank_tab_ll.setVisibility(View.GONE);
        } else if (eventType.equals("on_success") || eventType.equals("flower_has_data") || eventType.equals("flower_tab_alpha")) {
            // The event's value is read as a page index and its int value as an alpha. For
            // example, value 1 while page 1 is shown applies the alpha, while the same event
            // during page 0 is ignored, so pages not on screen cannot change the tabs.
            if (Integer.valueOf(event.getValue()) == fragmentFlowerRankViewPager.getCurrentItem()) {
                setTabAlpha(event.getIntValue());
            }
        } else if (eventType.equals("flower_no_data")) {
            fragment_flower_rank_tab_ll.setVisibility(View.GONE);
        }
    }

    public ViewPager getFragmentFlowerRankViewPager() {
        return fragmentFlowerRankViewPager;
    }

    /**
     * Zero hides the whole tab strip and any other value shows it. The same value goes to both the
     * backgrounds and, scaled from 0-255 to 0-1, the text views.
     */
    private void setTabAlpha(int i) {
        LogUtil.i(TAG, "i===" + i);
        if (i == 0) {
            fragment_flower_rank_tab_ll.setVisibility(View.GONE);
        } else {
            fragment_flower_rank_tab_ll.setVisibility(View.VISIBLE);
        }
        holderFlowsNowTv.getBackground().setAlpha(i);
        holderFlowsHofTv.getBackground().setAlpha(i);
        holderFlowsYesTv.getBackground().setAlpha(i);

        // View alpha is a float, so i=128 gives about 0.50 here while the backgrounds above get
        // 128 directly.
        holderFlowsNowTv.setAlpha(i / 255f);
        holderFlowsHofTv.setAlpha(i / 255f);
        holderFlowsYesTv.setAlpha(i / 255f);
    }

    @OnClick({R.id.holder_flows_now_tv, R.id.holder_flows_yes_tv, R.id.holder_flows_hof_tv})
    public void onViewClicked(View view) {
        // setCurrentItem fires onPageSelected only when the page actually changes, which then
        // restyles the tabs; tapping the tab already shown changes nothing.
        switch (view.getId()) {
            case R.id.holder_flows_now_tv:
                fragmentFlowerRankViewPager.setCurrentItem(0);
                break;
            case R.id.holder_flows_yes_tv:
                fragmentFlowerRankViewPager.setCurrentItem(1);
                break;
            case R.id.holder_flows_hof_tv:
                fragmentFlowerRankViewPager.setCurrentItem(2);
                break;
        }
    }
}
