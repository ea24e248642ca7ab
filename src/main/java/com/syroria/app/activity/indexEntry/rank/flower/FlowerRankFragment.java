/*
 * Hosts a three-page flower leaderboard pager with a three-button tab bar and keeps the two in
 * step. A swipe reaches onPageSelected, which restyles the tabs through setSelected and posts a
 * page-select event on the default EventBus. A tab click moves the pager and so ends in the same
 * path. Incoming bus events build the pager lazily, hide the tab bar, or set the tab bar's
 * transparency. Transparency events only take effect when their page index equals the pager's
 * current item. The init flag is shared by init() and onEvent, so the lazy-build event does
 * nothing once init() has run.
 */
package com.syroria.app.activity.indexEntry.rank.flower;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.indexEntry.flowerRank.FlowerRankPresenterImpl;
import com.syroria.app.activity.indexEntry.flowerRank.IFlowerRankPresenter;
import com.syroria.app.activity.indexEntry.flowerRank.IFlowerRankView;
import com.syroria.app.adapter.BaseFragmentAdapter;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.fragment.BaseFragment;
import com.syroria.app.fragment.FragmentFactory;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.widget.SlideViewPager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

/**
 * 送花排行榜
 */
public class FlowerRankFragment extends BaseFragment<IFlowerRankPresenter> implements IFlowerRankView, ViewPager.OnPageChangeListener {

    @Override
    protected IFlowerRankPresenter getPresenter() {
        return new FlowerRankPresenterImpl(this);
    }

    /**
     * Page positions in the pager. They follow the order of TITLE, so position 2 is the last
     * title.
     */
    private static final int FLOWER_NOW = 0;
    private static final int FLOWER_YES = 1;
    private static final int FLOWER_HOF = 2;

    /**
     * Titles handed to the adapter; its three entries are the pages that the position constants
     * index.
     */
    private String[] TITLE = {"实时", "昨日", "名人堂"};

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
     * Set by init() or by the first "find_selected_flower" event. Once it is true, later events of
     * that name no longer create a second adapter.
     */
    private boolean init = false;

    private void createFragment() {
        // The pages are held by this fragment's child manager, as in ManRankFragment.
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getChildFragmentManager(),
                TITLE, FragmentFactory.Type.NEW_FLOWER_RANK);
        fragmentFlowerRankViewPager.setAdapter(adapter);
        fragmentFlowerRankViewPager.setOnPageChangeListener(this);
        // A limit of 3 covers every other page on either side of any page, so all three page
        // fragments stay attached while the user switches between them and keep their loaded
        // lists.
        fragmentFlowerRankViewPager.setOffscreenPageLimit(3);
    }

    @Override
    protected void init() {
        createFragment();
        init = true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_flower_rank;
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Subscribe()
    public void onEvent(final BaseEvent baseEvent) {
        String event = baseEvent.getEvent();

        // The !init check makes this a one-time build. It only builds the pager if the event
        // arrives before init() has run.
        if (event.equals("find_selected_flower") && !init) {
            init = true;
            createFragment();
        } else if (event.equals("no_wifi")) {

            fragment_flower_rank_tab_ll.setVisibility(View.GONE);
        } else if (event.equals("on_success") || event.equals("flower_has_data")
                || event.equals("flower_tab_alpha")) {
            // The view work is posted to the main thread because the subscriber may run on
            // whatever thread posted the event. The value field carries the page index as text and
            // intValue carries the alpha. For example, value "1" with intValue 128 while page 1 is
            // shown gives setTabAlpha(128), leaving the tabs visible at about half opacity. The
            // same event with the pager on page 0 is dropped.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A null or empty value carries no page index, so the event is ignored rather
                    // than parsed.
                    if (TextUtils.isEmpty(baseEvent.getValue())) {
                        return;
                    }
                    // trim() lets a value padded with spaces, such as " 2 ", still parse to a page
                    // index.
                    int intValue = Integer.valueOf(baseEvent.getValue().trim());
                    if (intValue == fragmentFlowerRankViewPager.getCurrentItem()) {
                        int i = baseEvent.getIntValue();
                        setTabAlpha(i);
                    }
                }
            });
        } else if (event.equals("flower_no_data")) {
            fragment_flower_rank_tab_ll.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (position == FLOWER_NOW) {
            setSelected(FLOWER_NOW);
        } else if (position == FLOWER_YES) {
            setSelected(FLOWER_YES);
        } else if (position == FLOWER_HOF) {
            setSelected(FLOWER_HOF);
            // Only the last page reports here. setCurrentItem to a new page also ends in this
            // method, so the report happens whether the page was reached by swipe or by its tab.
            UmengUtil.top_fame();
        }
    }

    /**
     * Exposes the pager so code outside this fragment can read or change the current page.
     */
    public SlideViewPager getFragmentFlowerRankViewPager() {
        return fragmentFlowerRankViewPager;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 0 hides the whole tab bar; any other value shows it. The same number is passed to
     * Drawable.setAlpha, which takes 0–255, and, scaled to 0–1, to View.setAlpha.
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

        holderFlowsNowTv.setAlpha(i / 255f);
        holderFlowsHofTv.setAlpha(i / 255f);
        holderFlowsYesTv.setAlpha(i / 255f);
    }

    /**
     * The first two tabs send their own analytics call before moving the pager. The last tab
     * relies on the call in onPageSelected instead.
     */
    @OnClick({R.id.holder_flows_now_tv, R.id.holder_flows_yes_tv, R.id.holder_flows_hof_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.holder_flows_now_tv:
                UmengUtil.topNowClick();
                fragmentFlowerRankViewPager.setCurrentItem(FLOWER_NOW);
                break;
            case R.id.holder_flows_yes_tv:
                UmengUtil.topYesClick();
                fragmentFlowerRankViewPager.setCurrentItem(FLOWER_YES);
                break;
            case R.id.holder_flows_hof_tv:
                fragmentFlowerRankViewPager.setCurrentItem(FLOWER_HOF);
                break;
        }
    }

    /**
     * Posts the page's select event first so page fragments can load or report. Then it gives the
     * chosen tab the highlight colour and its "select" shape, and resets the other two tabs to
     * white text with "unselect" shapes. The left, middle and right shapes always stay on the same
     * tab positions.
     */
    private void setSelected(int selected) {
        switch (selected) {
            case FLOWER_NOW:
                EventBus.getDefault().post(new BaseEvent<>("now_flower_rank_page_select"));
                holderFlowsNowTv.setTextColor(self.getResources().getColor(R.color.flows_tab_tv_now_select));
                holderFlowsNowTv.setBackground(self.getResources().getDrawable(R.drawable.shape_flows_tab_left_select));
                holderFlowsYesTv.setTextColor(Color.WHITE);
                holderFlowsYesTv.setBackground(self.getResources().getDrawable(R.drawable.shape_flows_tab_unselect_middle));
                holderFlowsHofTv.setTextColor(Color.WHITE);
                holderFlowsHofTv.setBackground(self.getResources().getDrawable(R.drawable.shape_flows_tab_unselect_right));
                break;
            case FLOWER_YES:
                EventBus.getDefault().post(new BaseEvent<>("yes_flower_rank_page_select"));
                holderFlowsNowTv.setTextColor(Color.WHITE);
                holderFlowsNowTv.setBackground(self.getResources().getDrawable(R.drawable.shape_flows_tab_left_unselect));
                holderFlowsYesTv.setTextColor(self.getResources().getColor(R.color.flows_tab_tv_now_select));
                holderFlowsYesTv.setBackground(self.getResources().getDrawable(R.drawable.shape_flows_tab_select_middle));
                holderFlowsHofTv.setTextColor(Color.WHITE);
                holderFlowsHofTv.setBackground(self.getResources().getDrawable(R.drawable.shape_flows_tab_unselect_right));
                break;
            case FLOWER_HOF:
                EventBus.getDefault().post(new BaseEvent<>("hof_flower_rank_page_select"));
                holderFlowsNowTv.setTextColor(Color.WHITE);
                holderFlowsNowTv.setBackground(self.getResources().getDrawable(R.drawable.shape_flows_tab_left_unselect));
                holderFlowsYesTv.setTextColor(Color.WHITE);
                holderFlowsYesTv.setBackground(self.getResources().getDrawable(R.drawable.shape_flows_tab_unselect_middle));
                holderFlowsHofTv.setTextColor(self.getResources().getColor(R.color.flows_tab_tv_now_select));
                holderFlowsHofTv.setBackground(self.getResources().getDrawable(R.drawable.shape_flows_tab_select_right));
                break;
        }
    }
}
