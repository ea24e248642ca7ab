/*
 * Hosts a two-page ViewPager with a friend-circle page at index 0 and a square page at index 1,
 * plus one text tab for each page. A tab click only moves the pager when that page is not current.
 * onPageSelected then calls the same click handler again, which now styles the tab, reports
 * analytics and posts an EventBus event naming the shown page. Swiping between pages also hides
 * the host activity's emoji keyboard if it is open.
 */
package com.syroria.app.fragment.index.friend;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.BaseVoiceRoomSteerActivity;
import com.syroria.app.activity.main.MainActivity;
import com.syroria.app.activity.search.SearchActivity;
import com.syroria.app.adapter.BaseFragmentAdapter;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.fragment.BaseFragment;
import com.syroria.app.fragment.FragmentFactory;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.widget.EmojiKeyBoardView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

/**
 * 好友功能
 */
public class FriendFragment extends BaseFragment<IfriendFragmentPresenter> implements IfriendView, ViewPager.OnPageChangeListener {
    /**
     * Page indices of the pager, in the same order as TITLE; setTvSelected switches on these
     * values, so the tab order, the titles and these constants must change together.
     */
    private static final int FRIEND = 0, SQUARE = 1;
    @BindView(R.id.fragment_friend_tv)
    TextView fragmentFriendTv;
    @BindView(R.id.fragment_friend_line)
    View fragmentFriendLine;
    @BindView(R.id.fragment_square_tv)
    TextView fragmentSquareTv;
    @BindView(R.id.fragment_square_line)
    View fragmentSquareLine;
    @BindView(R.id.fragment_friend_view_pager)
    ViewPager fragmentFriendViewPager;
    @BindView(R.id.fragment_friend_search_iv)
    ImageView fragmentFriendPostMsgIv;
    private int Type_2 = 0;
    /**
     * Titles handed to the adapter; position 0 is the friend circle and position 1 the square,
     * matching FRIEND and SQUARE.
     */
    private String[] TITLE = new String[]{"好友圈", "广场"};

    @Override
    protected void init() {
        // Child fragments go through getChildFragmentManager so the pages are owned by this
        // fragment, and the FRIEND factory type picks which page fragments the adapter builds.
        BaseFragmentAdapter fragmentAdapter = new BaseFragmentAdapter(getChildFragmentManager(), TITLE, FragmentFactory.Type.FRIEND);
        fragmentFriendViewPager.setAdapter(fragmentAdapter);
        fragmentFriendViewPager.setOnPageChangeListener(this);
        // Opens on the square page 50 ms after init. Trace: the pager starts at item 0, so
        // onFragmentSquareTvClicked sets item 1 and returns, then onPageSelected(1) calls it again
        // and it styles the square tab.
        fragmentFriendViewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                onFragmentSquareTvClicked();
            }
        }, 50);
    }

    @Override
    protected IfriendFragmentPresenter getPresenter() {
        return new FriendPresenterImpl(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Runs on every scroll callback, but does work only while the keyboard is visible; the
        // cast throws ClassCastException if the host activity is not a MainActivity.
        MainActivity mainActivity = (MainActivity) getActivity();
        EmojiKeyBoardView mKeyBoard = mainActivity.getKeyBoard();
        if (mKeyBoard.getVisibility() == View.VISIBLE) {
            CommonUtil.hideSoftInput(self, mKeyBoard.getEditText());
            mKeyBoard.hide(200);
            final FrameLayout mainRadioGroup = mainActivity.getGroupParent();
            // The main bottom group is made visible again 350 ms after the keyboard's hide call,
            // not right away.
            mainRadioGroup.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mainRadioGroup.setVisibility(View.VISIBLE);
                }
            }, 350);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions other than 0 and 1 style no tab, but the voice-room steer of the host activity
        // is refreshed for every selection.
        if (position == 0) {
            onFragmentFriendTvClicked();
        } else if (position == 1) {
            onFragmentSquareTvClicked();
        }
        ((BaseVoiceRoomSteerActivity) getActivity()).updateVoiceRoomSteer();
    }

    @OnClick(R.id.fragment_friend_tv)
    public void onFragmentFriendTvClicked() {
        // If the friend page is not current, this only moves the pager and returns; onPageSelected
        // then calls back here with the page current, so styling and the analytics call run once
        // per page change, and again each time the already-current tab is clicked.
        if (fragmentFriendViewPager.getCurrentItem() != FRIEND) {
            fragmentFriendViewPager.setCurrentItem(FRIEND);
            return;
        }
        setTvSelected(0);
        UmengUtil.friendCircle();
    }

    @OnClick(R.id.fragment_square_tv)
    public void onFragmentSquareTvClicked() {
        // Same two-step flow as the friend tab: the first call moves the pager to SQUARE, and the
        // re-entry from onPageSelected applies the tab style and analytics.
        if (fragmentFriendViewPager.getCurrentItem() != SQUARE) {
            fragmentFriendViewPager.setCurrentItem(SQUARE);
            return;
        }
        setTvSelected(1);
        UmengUtil.friendSquare();
    }

    @OnClick(R.id.fragment_friend_search_iv)
    public void onFragmentPostMsgIvClicked() {
        SearchActivity.start(self, SearchActivity.class);
    }

    @Subscribe
    public void onEvent(BaseEvent baseEvent) {
    }

    /**
     * 设置选中标签
     */
    private void setTvSelected(int current) {
        // Any value other than FRIEND or SQUARE changes nothing; each case swaps the underline and
        // text colors, keeps the pager on that page, and posts an event whose string names the
        // selected page for other subscribers.
        switch (current) {
            case FRIEND:
                fragmentFriendLine.setVisibility(View.VISIBLE);
                fragmentSquareLine.setVisibility(View.INVISIBLE);
                fragmentFriendTv.setTextColor(getResources().getColor(R.color.find_tab_selected));
                fragmentSquareTv.setTextColor(getResources().getColor(R.color.find_tab_unselect));
                fragmentFriendViewPager.setCurrentItem(0);
                EventBus.getDefault().post(new BaseEvent<>("friend_circle_page_select"));
                break;
            case SQUARE:
                fragmentFriendLine.setVisibility(View.INVISIBLE);
                fragmentSquareLine.setVisibility(View.VISIBLE);
                fragmentFriendTv.setTextColor(getResources().getColor(R.color.find_tab_unselect));
                fragmentSquareTv.setTextColor(getResources().getColor(R.color.find_tab_selected));
                fragmentFriendViewPager.setCurrentItem(1);
                EventBus.getDefault().post(new BaseEvent<>("friend_public_page_select"));
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friend_circle;
    }

    public int getCurrentItem() {
        // Logs the page index under the "onSendClick" tag before returning it; 0 means the friend
        // circle and 1 the square.
        LogUtil.i("onSendClick", "currentPage==" + fragmentFriendViewPager.getCurrentItem());
        return fragmentFriendViewPager.getCurrentItem();
    }

    public ViewPager getViewPage() {
        return fragmentFriendViewPager;
    }
}
