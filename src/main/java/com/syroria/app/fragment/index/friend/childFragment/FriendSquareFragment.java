/*
 * Hosts a two-page ViewPager for the friend square and keeps two tab labels in step with it.
 * Clicking a label and swiping a page both lead to setTvSelected, which restyles both labels and
 * moves the pager, so the labels and the current page stay in agreement. While a page scrolls, the
 * emoji keyboard owned by the hosting MainActivity is hidden if it is showing. View fields are
 * filled by the binding before init runs, and init wires the adapter and this fragment as the page
 * listener.
 */
package com.syroria.app.fragment.index.friend.childFragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.main.MainActivity;
import com.syroria.app.adapter.BaseFragmentAdapter;
import com.syroria.app.fragment.BaseFragment;
import com.syroria.app.fragment.FragmentFactory;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.widget.EmojiKeyBoardView;

public class FriendSquareFragment extends BaseFragment<IFragmentFriendSquarePresenter> implements IFragmentFriendSquareView,ViewPager.OnPageChangeListener {

    /**
     * Page titles handed to the adapter; their order must match the indexes TRENDS and TAG.
     */
    private String[] TITLE = {"动态", "标签"};
    /**
     * TRENDS and TAG serve both as tab ids in setTvSelected and as ViewPager page indexes.
     */
    private static final int TRENDS = 0;
    private static final int TAG = 1;
    @BindView(R.id.fragment_friend_square_trends_tv)
    TextView fragmentFriendSquareTrendsTv;
    @BindView(R.id.fragment_friend_square_tag_tv)
    TextView fragmentFriendSquareTagTv;
    @BindView(R.id.fragment_friend_square_view_pager)
    ViewPager fragmentFriendSquareViewPager;

    private int Type_2 = TRENDS;


    @Override
    protected void init() {
        // The child fragment manager keeps the nested page fragments owned by this fragment rather
        // than by the activity.
        BaseFragmentAdapter baseFragmentAdapter = new BaseFragmentAdapter(getChildFragmentManager(),TITLE, FragmentFactory.Type.SQUARE_FLAG);
        fragmentFriendSquareViewPager.setAdapter(baseFragmentAdapter);
        // Registering this fragment as the listener is what lets swipes update the tab labels and
        // hide the keyboard.
        fragmentFriendSquareViewPager.setOnPageChangeListener(this);
    }

    @Override
    protected IFragmentFriendSquarePresenter getPresenter() {
        return new FragmentFriendSquarePresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friend_square;
    }



    /**
     * A click restyles the labels and moves the pager. The pager may then report the page through
     * onPageSelected, which calls setTvSelected again with the same index and only reapplies the
     * same styles.
     */
    @OnClick(R.id.fragment_friend_square_trends_tv)
    public void onFragmentFriendSquareTrendsTvClicked() {
        setTvSelected(TRENDS);

    }

    @OnClick(R.id.fragment_friend_square_tag_tv)
    public void onFragmentFriendSquareTagTvClicked() {
        setTvSelected(TAG);
    }

    /**
     * This callback can fire many times during one swipe, so the visibility check makes the hide
     * steps run only while the keyboard is showing. The cast requires that this fragment be hosted
     * by MainActivity.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //页面滚动的时候隐藏键盘
        MainActivity mainActivity = (MainActivity) getActivity();
        EmojiKeyBoardView keyBoard = mainActivity.getKeyBoard();
        if (keyBoard.getVisibility() == View.VISIBLE){
            CommonUtil.hideSoftInput(self, keyBoard.getEditText());
            keyBoard.hide(200);
        }
    }

    /**
     * Only indexes 0 and 1 are handled; any other position leaves the labels unchanged.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == TRENDS){
            setTvSelected(TRENDS);
        }else if (position == TAG){
            setTvSelected(TAG);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Gives the chosen label the selected colour and background and the other label the normal
     * ones, then shows the matching page. A type other than TRENDS or TAG does nothing.
     */
    private void setTvSelected(int type){
        switch (type){
            case TRENDS:
                fragmentFriendSquareTrendsTv.setTextColor(getResources().getColor(R.color.square_selected));
                fragmentFriendSquareTrendsTv.setBackgroundDrawable(getResources().getDrawable(R.drawable.cir_30_radio_ff6c61_no_store));
                fragmentFriendSquareTagTv.setTextColor(getResources().getColor(R.color.square_normal));
                fragmentFriendSquareTagTv.setBackgroundDrawable(getResources().getDrawable(R.drawable.cir_square_normal_bg));
                fragmentFriendSquareViewPager.setCurrentItem(TRENDS);
                break;
            case TAG:
                fragmentFriendSquareTrendsTv.setTextColor(getResources().getColor(R.color.square_normal));
                fragmentFriendSquareTrendsTv.setBackgroundDrawable(getResources().getDrawable(R.drawable.cir_square_normal_bg));
                fragmentFriendSquareTagTv.setTextColor(getResources().getColor(R.color.square_selected));
                fragmentFriendSquareTagTv.setBackgroundDrawable(getResources().getDrawable(R.drawable.cir_30_radio_ff6c61_no_store));
                fragmentFriendSquareViewPager.setCurrentItem(TAG);
                break;
        }
    }
}
