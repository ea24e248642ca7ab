/*
 * Hosts three child rank pages in a SlideViewPager, with a row of three tab text views above them.
 * A page change posts a page-select bus event for the new page and restyles the tabs; tab clicks,
 * wired by WomanRankFragment_ViewBinding, move the pager. Child pages answer with
 * "rank_woman_flower_has_data", carrying their index and an alpha value. onEvent applies that
 * alpha to the tab row only when the index matches the current page.
 */
package com.syroria.app.activity.indexEntry.rank.woman;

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

/**
 * 排行榜 fragment
 */

public class WomanRankFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
	/**
	 * Pager positions of the three tabs, shared by setSelected and onViewClicked.
	 */
	private static final int MAN_NOW = 0;
	private static final int MAN_YES = 1;
	private static final int MAN_HOF = 2;
	@BindView(R.id.holder_flows_now_tv)
	TextView holderNowTv;
	@BindView(R.id.holder_flows_yes_tv)
	TextView holderYesTv;
	@BindView(R.id.holder_flows_hof_tv)
	TextView holderHofTv;
    @BindView(R.id.view_pager)
    SlideViewPager viewPager;
	@BindView(R.id.fragment_man_rank_tab_ll)
	LinearLayout fragment_man_rank_tab_ll;
	private String[] TITLE = { "实时", "昨日", "最女神" };

    @Override
    protected int getLayoutId() {
        // This layout must contain all five ids the ViewBinding looks up, or binding throws.
        return R.layout.fragment_rank_man_layout;
    }

	@Override
	protected IBasePresenter getPresenter() {
        return null;
	}

	@Override
    protected void init() {
		BaseFragmentAdapter adapter = new BaseFragmentAdapter(getChildFragmentManager(), TITLE, FragmentFactory.Type.WOMAN_RANK);
		viewPager.setAdapter(adapter);
    	// ViewPager does not call onPageSelected for the starting page, so the first tab's color
    	// is set directly below.
    	viewPager.setOnPageChangeListener(this);
    	// With three pages, a limit of 3 keeps every created child page attached when it goes off
    	// screen.
    	viewPager.setOffscreenPageLimit(3);
    	holderHofTv.setText("最女神");
    	holderNowTv.setText("实时");
    	holderNowTv.setTextColor(getActivity().getResources().getColor(R.color.rank_woman_tab_tv_color));
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		if (position == 0) {
			setSelected(0);
		} else if (position == 1) {
			setSelected(1);
		} else if (position == 2) {
			setSelected(2);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}
	
	/**
	 * 设置选中事件
	 */
	private void setSelected(int position) {
		// Each case first posts the event its child page listens for: 0
		// "now_woman_rank_page_select", 1 "yes_woman_rank_page_select", 2
		// "woman_rank_page_select". It then gives the selected tab the tab color and a select
		// shape, and the other two white text with unselect shapes.
		switch (position) {
		case MAN_NOW:
			EventBus.getDefault().post(new BaseEvent<>("now_woman_rank_page_select"));
			holderNowTv.setTextColor(self.getResources().getColor(R.color.rank_woman_tab_tv_color));
			holderNowTv.setBackground(self.getResources().getDrawable(R.drawable.shape_flows_tab_left_select));
			holderYesTv.setTextColor(Color.WHITE);
			holderYesTv.setBackground(self.getResources().getDrawable(R.drawable.shape_flows_tab_unselect_middle));
			holderHofTv.setTextColor(Color.WHITE);
			holderHofTv.setBackground(self.getResources().getDrawable(R.drawable.shape_flows_tab_unselect_right));
			break;
		case MAN_YES:
			EventBus.getDefault().post(new BaseEvent<>("yes_woman_rank_page_select"));
			holderNowTv.setTextColor(Color.WHITE);
			holderNowTv.setBackground(self.getResources().getDrawable(R.drawable.shape_flows_tab_left_unselect));
			holderYesTv.setTextColor(self.getResources().getColor(R.color.rank_woman_tab_tv_color));
			holderYesTv.setBackground(self.getResources().getDrawable(R.drawable.shape_flows_tab_select_middle));
			holderHofTv.setTextColor(Color.WHITE);
			holderHofTv.setBackground(self.getResources().getDrawable(R.drawable.shape_flows_tab_unselect_right));
			break;
		case MAN_HOF:
			EventBus.getDefault().post(new BaseEvent<>("woman_rank_page_select"));
			holderNowTv.setTextColor(Color.WHITE);
			holderNowTv.setBackground(self.getResources().getDrawable(R.drawable.shape_flows_tab_left_unselect));
			holderYesTv.setTextColor(Color.WHITE);
			holderYesTv.setBackground(self.getResources().getDrawable(R.drawable.shape_flows_tab_unselect_middle));
			holderHofTv.setTextColor(self.getResources().getColor(R.color.rank_woman_tab_tv_color));
			holderHofTv.setBackground(self.getResources().getDrawable(R.drawable.shape_flows_tab_select_right));
			break;
		}
	}
	
	@Subscribe
	public void onEvent(final BaseEvent baseEvent) {
		String eventName = baseEvent.getEvent();
		if (eventName.equals("no_wifi")) {
			// The row stays hidden until setTabAlpha receives a nonzero alpha.
			fragment_man_rank_tab_ll.setVisibility(View.GONE);
		} else {
			if (eventName.equals("rank_woman_on_success") || 
					eventName.equals("rank_woman_flower_has_data") || 
					eventName.equals("rank_woman_tab")) {
				// Bus events may arrive off the main thread, so view work is moved onto it; the
				// fragment must still be attached, since getActivity() is dereferenced.
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// A null or empty value carries no page index, so nothing changes.
						if (TextUtils.isEmpty(baseEvent.getValue())) { 
							return;
						}
						// A value that is not a number after trimming throws
						// NumberFormatException.
						int posi = Integer.valueOf(baseEvent.getValue().trim()); 
						// For example, the yes page posts index "1": while page 1 is showing, its
						// alpha is applied, but if the user has moved to page 2 the event is
						// ignored.
						if (posi == viewPager.getCurrentItem()) {//如果返回得到tag跟当前页面得tag一样
							int i = baseEvent.getIntValue();
							setTabAlpha(i);
						}
					}
				});
			} else if (eventName.equals("rank_internal_tab_woman")) {
				// setCurrentItem(1) fires onPageSelected(1) when the page actually changes, which
				// posts the yes page-select event and restyles the tabs.
				viewPager.postDelayed(new Runnable() {
					@Override
					public void run() {
						viewPager.setCurrentItem(1);
					}
				}, 50);
			}
		}
	}
	
	/**
	 * 更新tab得alpha
	 */
	private void setTabAlpha(int i) {
		// i is used as a 0 to 255 alpha: drawables take it as is, and views take i / 255f, so 128
		// gives drawable alpha 128 and view alpha about 0.5.
		LogUtil.i(TAG, "i===" + i);
		// Zero hides the row with GONE, so it takes no space and no clicks; any other value shows
		// it again, including after "no_wifi".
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

    @OnClick({ R.id.holder_flows_now_tv, R.id.holder_flows_yes_tv, R.id.holder_flows_hof_tv })
    public void onViewClicked(View view) {
        // Clicking the tab of the page already showing changes nothing, because ViewPager skips a
        // setCurrentItem to its current item.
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
	 * 返回粉丝榜viewpager
	 */
	public SlideViewPager getFragmentFlowerRankViewPager() {
		// Returns null once the ViewBinding's unbind has run.
		return viewPager;
	}
}
