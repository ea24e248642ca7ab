/*
 * Hosts a two-page pager with one tab label and one underline for each page: "最美声音" is index 0 and
 * "语音房" is index 1. Swipes arrive through onPageSelected and tab taps arrive through
 * onViewClicked. Both paths call setTvSelected, which recolours the labels, swaps the underlines
 * and moves the pager, so the pager position and the tab styling stay in step. The view fields are
 * filled by VoiceControlActivity_ViewBinding.
 */
package com.syroria.app.activity.voiceControl;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.adapter.BaseFragmentAdapter;
import com.syroria.app.fragment.FragmentFactory;
import com.syroria.app.presenter.IBasePresenter;

public class VoiceControlActivity extends ExtraBaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.activity_voiceRoom_tv)
    TextView activityVoiceRoomTv;
    @BindView(R.id.activity_voiceRoom_line)
    View activityVoiceRoomLine;
    @BindView(R.id.activity_beautifulVoice_tv)
    TextView activityBeautifulVoiceTv;
    @BindView(R.id.activity_beautifulVoice_line)
    View activityBeautifulVoiceLine;
    @BindView(R.id.fragment_friend_view_pager)
    ViewPager fragmentFriendViewPager;
    /**
     * The order matches the constants below (index 0 is 最美声音, index 1 is 语音房), and the array is
     * passed to the adapter as its titles.
     */
    private String[] TITLE = new String[]{"最美声音", "语音房"};
    /**
     * 最美声音
     */
    private static final int BEAUTIFUL_VOICE = 0;
    /**
     * 语音房
     */
    private static final int VOICE_ROOM = 1;

    @Override
    protected void init() {
        // The adapter gets the titles and a fragment type; which fragments it builds is up to
        // BaseFragmentAdapter.
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), TITLE, FragmentFactory.Type.VOICE_BEAUTIFUL);
        fragmentFriendViewPager.setAdapter(adapter);
        // With two pages, a limit of 2 keeps both fragments alive while switching between them.
        fragmentFriendViewPager.setOffscreenPageLimit(2);
        // Registers this activity so that swipes reach onPageSelected.
        fragmentFriendViewPager.setOnPageChangeListener(this);
        fragmentFriendViewPager.setCurrentItem(0);
    }

    @Override
    protected IBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voice_control;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Any position other than 0 or 1 leaves the tabs unchanged.
        if (position == VOICE_ROOM) {
            setTvSelected(1);
        } else if (position == BEAUTIFUL_VOICE) {
            setTvSelected(0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick({R.id.activity_voiceRoom_tv, R.id.activity_beautifulVoice_tv})
    public void onViewClicked(View view) {
        // Example: tapping the 语音房 label calls setTvSelected(1). Its setCurrentItem(1) makes the
        // pager fire onPageSelected(1), which calls setTvSelected(1) again, so the styling is
        // applied twice and the second setCurrentItem targets the page already shown.
        switch (view.getId()) {
            case R.id.activity_voiceRoom_tv:
                setTvSelected(1);
                break;
            case R.id.activity_beautifulVoice_tv:
                setTvSelected(0);
                break;
        }
    }

    /**
     * 设置tv的状态
     *
     * @param i 需要设置的前景的页签
     */
    private void setTvSelected(int i) {
        // i is a page index; any value other than 0 or 1 does nothing. Each branch sets all four
        // views and the pager, so nothing is left over from the tab shown before.
        switch (i) {
            case 0:
                //beautiful_voice
                activityVoiceRoomLine.setVisibility(View.INVISIBLE);
                activityBeautifulVoiceLine.setVisibility(View.VISIBLE);
                activityVoiceRoomTv.setTextColor(getResources().getColor(R.color.find_tab_unselect));
                activityBeautifulVoiceTv.setTextColor(getResources().getColor(R.color.find_tab_selected));
                fragmentFriendViewPager.setCurrentItem(0);
                break;
            case 1:
                activityVoiceRoomLine.setVisibility(View.VISIBLE);
                activityBeautifulVoiceLine.setVisibility(View.INVISIBLE);
                activityVoiceRoomTv.setTextColor(getResources().getColor(R.color.find_tab_selected));
                activityBeautifulVoiceTv.setTextColor(getResources().getColor(R.color.find_tab_unselect));
                fragmentFriendViewPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * Bound to the back view. Having no parameter keeps it apart from the tab handler, which
     * receives the clicked view.
     */
    @OnClick(R.id.activity_voiceRoom_back)
    public void onViewClicked() {
        finishActivity();
    }
}
