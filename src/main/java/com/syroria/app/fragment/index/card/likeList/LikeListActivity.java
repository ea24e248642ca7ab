/*
 * Shows a ViewPager whose adapter gets TITLE and the LIKE_LIST fragment type, under a custom
 * header with a back button, two tab labels and a contact icon. Tab clicks and page swipes both
 * end in setTvSelected, which updates the underlines, label colours and current page together so
 * the header matches the pager. The screen has no presenter and asks for no base toolbar. The
 * contact icon leads to login when the user is signed out and to the friend list otherwise.
 */
package com.syroria.app.fragment.index.card.likeList;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.adapter.BaseFragmentAdapter;
import com.syroria.app.fragment.FragmentFactory;
import com.syroria.app.helper.ActionHelper;
import com.syroria.app.im.acitivity.friendList.FriendListActivity;
import com.syroria.app.presenter.IBasePresenter;
import com.syroria.app.utils.UserUtil;

public class LikeListActivity extends ExtraBaseActivity {
    @BindView(R.id.back_btn)
    ImageButton backBtn;
    @BindView(R.id.like_tv)
    TextView likeTv;
    @BindView(R.id.like_line)
    View likeLine;
    @BindView(R.id.no_like_tv)
    TextView noLikeTv;
    @BindView(R.id.no_like_line)
    View noLikeLine;
    @BindView(R.id.contact_iv)
    ImageView contactIv;
    @BindView(R.id.custom_actionbar_parent)
    RelativeLayout customActionbarParent;
    @BindView(R.id.custom_actionbar_shadow)
    ImageView customActionbarShadow;
    @BindView(R.id.view_page)
    ViewPager viewPage;
    /**
     * Tab titles handed to the adapter; in setTvSelected, index 0 matches like_tv and index 1
     * matches no_like_tv.
     */
    private String[] TITLE = {"最近喜欢", "没感觉"};
    @Override
    protected int getLayoutId() {
        return R.layout.activity_like_list;
    }

    @Override
    protected IBasePresenter getPresenter() {
        // No presenter: this screen only hosts the pages and makes no requests itself.
        return null;
    }

    @Override
    protected boolean hasToolBar() {
        // The layout's custom_actionbar views form the header, so no base toolbar is requested.
        return false;
    }

    @Override
    protected void init() {
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), TITLE, FragmentFactory.Type.LIKE_LIST);
        viewPage.setAdapter(adapter);
        // A swipe calls the same handlers as a tab click, so the header updates the same way as on
        // a tap.
        viewPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // Any page other than 0 selects the second tab.
                if (position == 0) {
                    onLikeTvClicked();
                } else {
                    onNoLikeTvClicked();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
    }

    @OnClick(R.id.back_btn)
    public void onBackBtnClicked() {
        finishActivity();
    }

    @OnClick(R.id.contact_iv)
    public void onContactIvClicked() {
        if (!UserUtil.getLogin()) {
            // 10003 is the request code passed to the login screen.
            ActionHelper.startLogin(self, 10003);
        } else {
            FriendListActivity.start(self, FriendListActivity.class);
        }
    }

    @OnClick(R.id.like_tv)
    public void onLikeTvClicked() {
        setTvSelected(0);
    }

    @OnClick(R.id.no_like_tv)
    public void onNoLikeTvClicked() {
        setTvSelected(1);
    }

    /**
     * Sets underline visibility, label colours and the pager page for the chosen tab. A tab click
     * moves the pager, and onPageSelected then calls back in with the same index. ViewPager
     * reports no new selection for the page it already shows, so the round trip ends there. Values
     * other than 0 and 1 change nothing.
     */
    private void setTvSelected(int currentPos) {
        switch (currentPos) {
            case 0:
                likeLine.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the hidden underline's space, so the labels do not shift when
                // the selection changes.
                noLikeLine.setVisibility(View.INVISIBLE);
                likeTv.setTextColor(getResources().getColor(R.color.find_tab_selected));
                noLikeTv.setTextColor(getResources().getColor(R.color.find_tab_unselect));
                viewPage.setCurrentItem(0);
                break;
            case 1:
                likeLine.setVisibility(View.INVISIBLE);
                noLikeLine.setVisibility(View.VISIBLE);
                likeTv.setTextColor(getResources().getColor(R.color.find_tab_unselect));
                noLikeTv.setTextColor(getResources().getColor(R.color.find_tab_selected));
                viewPage.setCurrentItem(1);
        }
    }

}
