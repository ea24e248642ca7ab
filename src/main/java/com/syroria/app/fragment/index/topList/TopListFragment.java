/*
 * Shows two flower ranking pages, current and yesterday's, in a ViewPager with a text tab and an
 * underline for each. Tab taps and page changes meet in the two click handlers. A tap on the other
 * tab only moves the pager, and the pager's onPageSelected then calls the handler again. That
 * second call highlights the tab, posts a page-select event on EventBus and records the click
 * through UmengUtil. onResume refreshes the user info and pushes the location only while
 * MainActivity reports tab 3.
 */
package com.syroria.app.fragment.index.topList;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.main.MainActivity;
import com.syroria.app.adapter.BaseFragmentAdapter;
import com.syroria.app.callback.BaseCallBack;
import com.syroria.app.entity.UserInfoEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.fragment.BaseFragment;
import com.syroria.app.fragment.FragmentFactory;
import com.syroria.app.helper.LocationHelper;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;

import de.greenrobot.event.EventBus;

public class TopListFragment extends BaseFragment<ITopListPresenter> implements ITopListView, ViewPager.OnPageChangeListener {
    @BindView(R.id.fragment_top_list_now_tv)
    TextView fragmentTopListNowTv;
    @BindView(R.id.fragment_top_list_now_line)
    View fragmentTopListNowLine;
    @BindView(R.id.fragment_top_list_yes_tv)
    TextView fragmentTopListYesTv;
    @BindView(R.id.fragment_top_list_yes_line)
    View fragmentTopListYesLine;
    @BindView(R.id.fragment_top_list_view_pager)
    ViewPager fragmentTopListViewPager;

    private int Type_2 = 0;
    /**
     * Page titles in page order, so index 0 matches NOW and index 1 matches YES.
     */
    private String[] TITLE = {"实时鲜花榜", "昨日鲜花榜"};
    private static final int NOW = 0;
    private static final int YES = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_top_list;
    }

    @Override
    protected void init() {
        // The adapter is built on the child fragment manager, so the ranking pages are fragments
        // nested in this one, one per TITLE entry.
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getChildFragmentManager(), TITLE, FragmentFactory.Type.FLOWS_TOP_LIST);
        fragmentTopListViewPager.setAdapter(adapter);
        // Registering this fragment as listener is what routes swipes and setCurrentItem calls
        // into onPageSelected.
        fragmentTopListViewPager.setOnPageChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast requires the host to be MainActivity, and any other host throws
        // ClassCastException here. The work below runs only when its current tab is 3.
        int currentTab = ((MainActivity) getActivity()).getCurrentTab();
        if (currentTab == 3) {
            LogUtil.i("MainActivity", "TopList onResume");
            if (UserUtil.getLogin())
                UserUtil.refreshUserInfo(new BaseCallBack<UserInfoEntity>() {
                    @Override
                    public void onSuccess(UserInfoEntity response) {
                        if (fragmentTopListViewPager.getCurrentItem() == 0)
                            EventBus.getDefault().post(new BaseEvent<>("nowFlowers_tab"));
                    }
                }, null);
            // The location push runs on every such resume, whether or not the user is logged in.
            LocationHelper.getInstance().pushLocation();
        }
    }

    @Override
    protected ITopListPresenter getPresenter() {
        return new TopListPresenterImpl(this);
    }

    @OnClick(R.id.fragment_top_list_now_tv)
    public void onFragmentTopListNowTvClicked() {
        // Another page is shown: onPageSelected comes back here once the page is set.
        if (fragmentTopListViewPager.getCurrentItem() != NOW) {
            fragmentTopListViewPager.setCurrentItem(NOW);
            return;
        }
        // Reached directly when the tapped tab's page is already shown, or through onPageSelected
        // after the pager has moved.
        setTvSelected(NOW);
        UmengUtil.topNowClick();
    }

    @OnClick(R.id.fragment_top_list_yes_tv)
    public void onFragmentTopListYesTvClicked() {
        // Another page is shown: onPageSelected comes back here once the page is set.
        if (fragmentTopListViewPager.getCurrentItem() != YES) {
            fragmentTopListViewPager.setCurrentItem(YES);
            return;
        }
        setTvSelected(YES);
        UmengUtil.topYesClick();
    }

    /**
     * 设置当前 Tv 响应状态
     *
     * @param i tab类型
     */
    private void setTvSelected(int i) {
        // Each case shows one underline and makes the other INVISIBLE. It colours the chosen tab
        // red and the other with the unselected colour, sets the pager to that same page and posts
        // that page's select event. Any value other than NOW or YES does nothing.
        switch (i) {
            case NOW:
                fragmentTopListNowLine.setVisibility(View.VISIBLE);
                fragmentTopListYesLine.setVisibility(View.INVISIBLE);
                fragmentTopListNowTv.setTextColor(getResources().getColor(R.color.top_list_red_color));
                fragmentTopListYesTv.setTextColor(getResources().getColor(R.color.find_tab_unselect));
                fragmentTopListViewPager.setCurrentItem(NOW);
                EventBus.getDefault().post(new BaseEvent<>("now_top_list_page_select"));
                break;
            case YES:
                fragmentTopListNowLine.setVisibility(View.INVISIBLE);
                fragmentTopListYesLine.setVisibility(View.VISIBLE);
                fragmentTopListNowTv.setTextColor(getResources().getColor(R.color.find_tab_unselect));
                fragmentTopListYesTv.setTextColor(getResources().getColor(R.color.top_list_red_color));
                fragmentTopListViewPager.setCurrentItem(YES);
                EventBus.getDefault().post(new BaseEvent<>("yes_top_list_page_select"));
                break;

        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Example: on page 0 the user swipes to page 1, so onPageSelected(1) calls
        // onFragmentTopListYesTvClicked. That finds getCurrentItem() equal to YES, highlights the
        // yes tab, posts "yes_top_list_page_select" and records topYesClick, so swipes are
        // recorded like taps. Positions other than 0 and 1 are ignored.
        if (position == 0) onFragmentTopListNowTvClicked();
        else if (position == 1) onFragmentTopListYesTvClicked();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
