/*
 * Hosts the men's leaderboard: a three-page pager with a three-button tab bar that mirror each
 * other. Selecting a page restyles the tabs and posts a page-select event that the matching page
 * fragment handles: "now_man_rank_page_select" goes to ManNowRankFragment and
 * "man_rank_page_select" goes to MaleGodRankFragment. Those pages answer with "rank_man_has_data"
 * or "rank_man_no_data". The has-data reply carries a page index and an alpha, and this fragment
 * applies the alpha to the tab bar only when that index is the current page. The adapter is built
 * eagerly in init(), and no presenter is used.
 */
package com.syroria.app.activity.indexEntry.rank.man;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.adapter.BaseFragmentAdapter;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.fragment.BaseFragment;
import com.syroria.app.fragment.FragmentFactory;
import com.syroria.app.presenter.IBasePresenter;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.widget.SlideViewPager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

public class ManRankFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    /**
     * Titles handed to the adapter in page order; the position constants below index them.
     */
    private String[] TITLE = {"实时", "昨日", "最男神"};

    /**
     * Page positions in the pager. MAN_NOW and MAN_HOF match the index strings "0" and "2" that
     * the page fragments send back.
     */
    private static final int MAN_NOW = 0;

    private static final int MAN_YES = 1;

    private static final int MAN_HOF = 2;

    @BindView(R.id.view_pager)
    SlideViewPager viewPager;

    @BindView(R.id.holder_flows_now_tv)
    TextView holderNowTv;

    @BindView(R.id.holder_flows_yes_tv)
    TextView holderYesTv;

    @BindView(R.id.holder_flows_hof_tv)
    TextView holderHofTv;

    @BindView(R.id.fragment_man_rank_tab_ll)
    LinearLayout fragment_man_rank_tab_ll;


    public SlideViewPager getFragmentFlowerRankViewPager() {
        return viewPager;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rank_man_layout;
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected void init() {
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getChildFragmentManager(),
                TITLE, FragmentFactory.Type.MAN_RANK);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(this);
        // With three pages, a limit of 3 keeps every page fragment attached, so their lists and
        // their event handling survive page switches.
        viewPager.setOffscreenPageLimit(3);
        // ViewPager does not call onPageSelected for the initial page 0. The first tab's text
        // colour is therefore set here by hand.
        holderHofTv.setText("最男神");
        holderNowTv.setText("实时");
        holderNowTv.setTextColor(getActivity().getResources().getColor(R.color.setting_text_color));

    }

    @Override
    protected IBasePresenter getPresenter() {
        // Returning null means this fragment has no presenter; its data work is done by the page
        // fragments.
        return null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (position == MAN_NOW) {
            setSelected(MAN_NOW);
        } else if (position == MAN_YES) {
            setSelected(MAN_YES);
        } else if (position == MAN_HOF) {
            setSelected(MAN_HOF);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Subscribe()
    public void onEvent(final BaseEvent baseEvent) {
        String event = baseEvent.getEvent();
        if (event.equals("no_wifi")) {
            fragment_man_rank_tab_ll.setVisibility(View.GONE);
        } else if (event.equals("rank_man_on_success") || event.equals("rank_man_has_data")
                || event.equals("rank_man_tab")) {
            // The view work is posted to the main thread because the subscriber may run on the
            // posting thread. For example, MaleGodRankFragment sends value "2" with its alpha in
            // intValue. That alpha reaches setTabAlpha only while page 2 is current; on pages 0 or
            // 1 it is ignored.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (TextUtils.isEmpty(baseEvent.getValue())) {
                        return;
                    }
                    int intValue = Integer.valueOf(baseEvent.getValue().trim());
                    if (intValue == viewPager.getCurrentItem()) {
                        int i = baseEvent.getIntValue();
                        setTabAlpha(i);
                    }
                }
            });
        } else if (event.equals("rank_man_no_data")) {
        } else if (event.equals("rank_internal_tab_man")) {
            // Posted on the pager's queue with a 50 ms delay rather than switched at once. The
            // move to page 1 then runs through onPageSelected, which posts
            // "yes_man_rank_page_select" and restyles the tabs.
            viewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewPager.setCurrentItem(1);
                }
            }, 50L);
        }
    }

    /**
     * An alpha of 0 hides the whole tab bar, and any other value shows it. The same number goes to
     * each background Drawable.setAlpha, which takes 0–255, and divided by 255 to View.setAlpha.
     * For example, 255 gives fully opaque tabs and 51 gives 0.2.
     */
    private void setTabAlpha(int i) {
        LogUtil.i(TAG, "i===" + i);
        if (i == 0) {
            fragment_man_rank_tab_ll.setVisibility(View.GONE);
        } else {
            fragment_man_rank_tab_ll.setVisibility(View.VISIBLE);
        }
        holderNowTv.getBackground().setAlpha(i);
        holderHofTv.getBackground().setAlpha(i);
        holderYesTv.getBackground().setAlpha(i);

        holderNowTv.setAlpha(i / 255f);
        holderHofTv.setAlpha(i / 255f);
        holderYesTv.setAlpha(i / 255f);
    }

    @OnClick({R.id.holder_flows_now_tv, R.id.holder_flows_yes_tv, R.id.holder_flows_hof_tv})
    public void onViewClicked(View view) {
        // Only moves the pager. Styling and the page-select event follow from onPageSelected when
        // the page actually changes.
        switch (view.getId()) {
            case R.id.holder_flows_now_tv:
                viewPager.setCurrentItem(MAN_NOW);
                break;
            case R.id.holder_flows_yes_tv:
                viewPager.setCurrentItem(MAN_YES);
                break;
            case R.id.holder_flows_hof_tv:
                viewPager.setCurrentItem(MAN_HOF);
                break;
        }
    }

    /**
     * Posts the page's select event first so the page fragment can load or report, then restyles
     * the tabs. The chosen tab gets the highlight text colour and its "select" shape. The other
     * two get white text and "unselect" shapes, and each tab keeps its left, middle or right
     * shape.
     */
    private void setSelected(int selected) {
        switch (selected) {
            case MAN_NOW:
                EventBus.getDefault().post(new BaseEvent<>("now_man_rank_page_select"));

                holderNowTv.setTextColor(self.getResources().getColor(R.color.setting_text_color));
                holderNowTv.setBackground(self.getResources().getDrawable(R.drawable.shape_flows_tab_left_select));
                holderYesTv.setTextColor(Color.WHITE);
                holderYesTv.setBackground(self.getResources().getDrawable(R.drawable.shape_flows_tab_unselect_middle));
                holderHofTv.setTextColor(Color.WHITE);
                holderHofTv.setBackground(self.getResources().getDrawable(R.drawable.shape_flows_tab_unselect_right));
                break;
            case MAN_YES:
                EventBus.getDefault().post(new BaseEvent<>("yes_man_rank_page_select"));
                holderNowTv.setTextColor(Color.WHITE);
                holderNowTv.setBackground(self.getResources().getDrawable(R.drawable.shape_flows_tab_left_unselect));
                holderYesTv.setTextColor(self.getResources().getColor(R.color.setting_text_color));
                holderYesTv.setBackground(self.getResources().getDrawable(R.drawable.shape_flows_tab_select_middle));
                holderHofTv.setTextColor(Color.WHITE);
                holderHofTv.setBackground(self.getResources().getDrawable(R.drawable.shape_flows_tab_unselect_right));
                break;
            case MAN_HOF:
                EventBus.getDefault().post(new BaseEvent<>("man_rank_page_select"));
                holderNowTv.setTextColor(Color.WHITE);
                holderNowTv.setBackground(self.getResources().getDrawable(R.drawable.shape_flows_tab_left_unselect));
                holderYesTv.setTextColor(Color.WHITE);
                holderYesTv.setBackground(self.getResources().getDrawable(R.drawable.shape_flows_tab_unselect_middle));
                holderHofTv.setTextColor(self.getResources().getColor(R.color.setting_text_color));
                holderHofTv.setBackground(self.getResources().getDrawable(R.drawable.shape_flows_tab_select_right));
                break;
        }
    }
}
