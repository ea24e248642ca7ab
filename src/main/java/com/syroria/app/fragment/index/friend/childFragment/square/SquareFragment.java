/*
 * Hosts the square screen: a ViewPager, three text tabs with underlines, a hot-tag view and a
 * browse countdown. A tab tap and a page swipe both go through setTvSelected, which restyles the
 * tabs and moves the pager. onPageSelected also asks the host activity to update its voice room
 * steer. init builds the pager and asks the presenter for hot labels, and the result arrives in
 * getHotLabelSuccess. The countdown can start only on the first "dynamic_task" event; when it
 * reaches zero the presenter gets postTaskFinished("208"), and onDestroy cancels any pending tick.
 */
package com.syroria.app.fragment.index.friend.childFragment.square;

import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.BaseVoiceRoomSteerActivity;
import com.syroria.app.adapter.MultiFragmentPagerAdapter;
import com.syroria.app.entity.AddTagEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.fragment.BaseFragment;
import com.syroria.app.fragment.FragmentFactory;
import com.syroria.app.helper.LocationHelper;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.utils.preference.DynamicTaskSharePreferences;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

public class SquareFragment extends BaseFragment<ISquarePresenter> implements ISquareView, ViewPager.OnPageChangeListener {
    private final static String TAG = "SquareFragment";
    @BindView(R.id.fragment_square_view_pager)
    ViewPager fragmentSquareViewPager;
    @BindView(R.id.fragment_square_response_tv)
    TextView fragmentSquareResponseTv;
    @BindView(R.id.fragment_square_response_line)
    View fragmentSquareResponseLine;
    @BindView(R.id.fragment_square_trends_tv)
    TextView fragmentSquareTrendsTv;
    @BindView(R.id.fragment_square_trends_line)
    View fragmentSquareTrendsLine;
    /**
     * Tab indices, which are also pager positions and the cases of setTvSelected.
     */
    private static final int RESPONSE = 0;
    private static final int TRENDS = 1;
    private static final int HOT_TAG = 2;
    @BindView(R.id.fragment_square_hot_tag_tv)
    TextView fragmentSquareHotTagTv;
    @BindView(R.id.fragment_square_hot_tag_line)
    View fragmentSquareHotTagLine;
    /**
     * Page titles handed to the pager adapter along with the SQUARE_TAG fragment type.
     */
    private String[] TITLE = {"最新回复","最新发布"};

    @BindView(R.id.square_hot_label_view)
    SquareHotTagView hotLabelView;
    private Handler mHandler;
    /**
     * Seconds left in the countdown. It is not reset, and isFirst allows only one run.
     */
    private int countDownTime = 15;
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The first tick runs 1 s after dynamicTask and brings 15 down to 14, then reposts.
            // The fifteenth tick, at 15 s, reaches 0 and reports the task.
            countDownTime--;
            if (countDownTime >= 1) {
                mHandler.postDelayed(runnable, 1000);
            } else {
                presenter.postTaskFinished("208");
            }
        }
    };
    /**
     * Makes the first "dynamic_task" event the only one that can start the countdown.
     */
    private boolean isFirst = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_square;
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected ISquarePresenter getPresenter() {
        return new SquarePresenterImpl(this);
    }

    @Override
    protected void init() {
        // The child fragment manager keeps the pages owned by this fragment rather than by the
        // activity.
        MultiFragmentPagerAdapter adapter = new MultiFragmentPagerAdapter(getChildFragmentManager(), TITLE, FragmentFactory.Type.SQUARE_TAG);
        fragmentSquareViewPager.setAdapter(adapter);
        fragmentSquareViewPager.setOnPageChangeListener(this);
        presenter.hotLabel();
    }

    /**
     * 浏览任务
     */
    private void dynamicTask() {
        // Continues only when the user is logged in and browseIsCompleted returns true.
        if (!UserUtil.getLogin() || !DynamicTaskSharePreferences.getInstance().browseIsCompleted()) {
            return;
        }
        // If the fragment is hidden at this point, nothing is posted, and isFirst has already
        // blocked every later event.
        if (isVisible()) {
            if (!DynamicTaskSharePreferences.getInstance().isCompleted()) {
                // The handler is created once and kept, so removeHandler can cancel the pending
                // tick.
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                mHandler.postDelayed(runnable, 1000);
            }
        }
    }


    /**
     * A swipe reaches this method through onPageSelected. A tab tap's setCurrentItem can call
     * onPageSelected and so this method again, and that repeat sets the page that is already
     * current, which does not fire the listener again.
     */
    private void setTvSelected(int position) {
        switch (position) {
            case 0:
                fragmentSquareResponseLine.setVisibility(View.VISIBLE);
                fragmentSquareTrendsLine.setVisibility(View.INVISIBLE);
                fragmentSquareHotTagLine.setVisibility(View.INVISIBLE);
                fragmentSquareResponseTv.setTextColor(getResources().getColor(R.color.black));
                fragmentSquareTrendsTv.setTextColor(getResources().getColor(R.color.find_tab_unselect));
                fragmentSquareHotTagTv.setTextColor(getResources().getColor(R.color.find_tab_unselect));
                fragmentSquareViewPager.setCurrentItem(0);
                fragmentSquareResponseTv.getPaint().setFakeBoldText(true);
                fragmentSquareTrendsTv.getPaint().setFakeBoldText(false);
                fragmentSquareHotTagTv.getPaint().setFakeBoldText(false);
                LogUtil.i(TAG, "postResponse");
                // Only the response tab posts this event.
                EventBus.getDefault().post(new BaseEvent<>("friend_public_page_select"));
                break;
            case 1:
                fragmentSquareResponseLine.setVisibility(View.INVISIBLE);
                fragmentSquareTrendsLine.setVisibility(View.VISIBLE);
                fragmentSquareHotTagLine.setVisibility(View.INVISIBLE);
                fragmentSquareResponseTv.setTextColor(getResources().getColor(R.color.find_tab_unselect));
                fragmentSquareTrendsTv.setTextColor(getResources().getColor(R.color.black));
                fragmentSquareHotTagTv.setTextColor(getResources().getColor(R.color.find_tab_unselect));
                fragmentSquareViewPager.setCurrentItem(1);
                fragmentSquareResponseTv.getPaint().setFakeBoldText(false);
                fragmentSquareTrendsTv.getPaint().setFakeBoldText(true);
                fragmentSquareHotTagTv.getPaint().setFakeBoldText(false);
                break;
            case 2:
                fragmentSquareResponseLine.setVisibility(View.INVISIBLE);
                fragmentSquareTrendsLine.setVisibility(View.INVISIBLE);
                fragmentSquareHotTagLine.setVisibility(View.VISIBLE);
                fragmentSquareResponseTv.setTextColor(getResources().getColor(R.color.find_tab_unselect));
                fragmentSquareTrendsTv.setTextColor(getResources().getColor(R.color.find_tab_unselect));
                fragmentSquareHotTagTv.setTextColor(getResources().getColor(R.color.black));
                fragmentSquareViewPager.setCurrentItem(2);
                fragmentSquareResponseTv.getPaint().setFakeBoldText(false);
                fragmentSquareTrendsTv.getPaint().setFakeBoldText(false);
                fragmentSquareHotTagTv.getPaint().setFakeBoldText(true);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            setTvSelected(RESPONSE);
        } else if (position == 1) {
            setTvSelected(TRENDS);
        } else if (position == 2) {
            setTvSelected(HOT_TAG);
        }
        ((BaseVoiceRoomSteerActivity) getActivity()).updateVoiceRoomSteer();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * Each tab id maps to the pager position it selects.
     */
    @OnClick({R.id.fragment_square_hot_tag_tv, R.id.fragment_square_response_tv, R.id.fragment_square_trends_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_square_response_tv:
                setTvSelected(RESPONSE);
                break;
            case R.id.fragment_square_trends_tv:
                setTvSelected(TRENDS);
                break;
            case R.id.fragment_square_hot_tag_tv:
                setTvSelected(HOT_TAG);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pushes the location on every resume.
        LocationHelper.getInstance().pushLocation();
    }

    public int getCurrentItem() {
        return fragmentSquareViewPager.getCurrentItem();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending countdown ticks, so the runnable does not reach the presenter after
        // destroy.
        removeHandler();
    }

    private void removeHandler() {
        if (mHandler != null) {
            // A null token removes every callback and message posted to this handler.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Subscribe
    public void onEvent(BaseEvent event) {
        // getEvent must not be null, since equals is called on it.
        if (event.getEvent().equals("dynamic_task")) {
            // isFirst is cleared before dynamicTask runs, so later events are ignored even if no
            // countdown started.
            if (presenter != null && isFirst) {
                isFirst = false;
                dynamicTask();
            }
        }
    }

    @Override
    public void postTaskFinished(String message) {
        Log.i(TAG, "message: " + message);
    }

    @Override
    public void getHotLabelSuccess(AddTagEntity message) {
        // Passes the presenter's hot-label result straight to the hot-tag view.
        hotLabelView.setData(message);
    }
}
