/*
 * Screen showing one user's combat record as a collapsing header above two tabs, "recent" and
 * "total". init reads the target uid from the intent, sizes the two share views to the full
 * screen, and ties the header's collapse to the toolbar style. It then builds both tabs and asks
 * the presenter for the record. The presenter answers through updateData, which passes the
 * CombatBean to the fragments, the header and both share views. A null uid, or one equal to the
 * signed-in user's uid, counts as the user's own record: that shows the share button and the "my
 * record" title. Sharing renders combatView to an image and opens a share dialog.
 */
package com.syroria.app.activity.combat;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.combat.season.CombatSeasonFragment;
import com.syroria.app.activity.combat.total.CombatTotalFragment;
import com.syroria.app.adapter.ViewPagerAdapter;
import com.syroria.app.entity.TabBean;
import com.syroria.app.helper.third.share.QQShareHelper;
import com.syroria.app.helper.third.share.WeiBoShareHelper;
import com.syroria.app.utils.ImageUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.utils.ViewUtil;
import com.syroria.app.widget.ToolBar;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class CombatActivity extends ExtraBaseActivity<ICombatPresenter> implements ICombatView {

    /**
     * Intent extra key for the uid whose record is shown. If the extra is absent, uid stays null
     * and the screen treats the record as the user's own.
     */
    public static final String uid_to = "uid_to";
    @BindView(R.id.combat_head_view)
    CombatHeadView combatHeadView;
    @BindView(R.id.combat_sliding_tab_layout)
    SlidingTabLayout combatSlidingTabLayout;
    @BindView(R.id.combat_view_pager)
    ViewPager combatViewPager;
    @BindView(R.id.combat_back_btn)
    ImageButton combatBackBtn;
    @BindView(R.id.combat_app_bar_layout)
    AppBarLayout combatAppBarLayout;
    @BindView(R.id.combat_coordinator_layout)
    CoordinatorLayout combatCoordinatorLayout;
    @BindView(R.id.combat_view)
    CombatView combatView;
    @BindView(R.id.combat_view2)
    CombatView2 combatView2;
    @BindView(R.id.combat_share_btn)
    ImageButton combatShareBtn;
    @BindView(R.id.combat_tool_bar_layout)
    Toolbar combatToolBarLayout;
    @BindView(R.id.combat_title_txt)
    TextView combatTitleTxt;
    private CombatTotalFragment totalFragment;
    private CombatSeasonFragment seasonFragment;
    private String uid;
    private List<TabBean> tabInfoList;
    private ViewPagerAdapter viewPagerAdapter;
    private QQShareHelper qqHelper;
    private WeiBoShareHelper weiBoShareHelper;

    @Override
    public ICombatPresenter getPresenter() {
        return new CombatPresenterImpl(this);
    }


    @Override
    protected ToolBar.ToolBarConfig getToolBarConfig() {
        return new ToolBar.ToolBarConfig().setSteepToolBar(null).setHasSteepTheme(true);
    }


    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        uid = intent.getStringExtra(uid_to);
        ViewUtil.setStatusBarSmart(combatToolBarLayout);
        // Both share views get the device's full width and height, regardless of how the visible
        // layout sizes them.
        combatView.getLayoutParams().width=UiUtil.getDeviceWidth();
        combatView.getLayoutParams().height=UiUtil.getDeviceHeight();

        combatView2.getLayoutParams().width=UiUtil.getDeviceWidth();
        combatView2.getLayoutParams().height=UiUtil.getDeviceHeight();
        // The two share helpers are created once and handed to every share dialog opened from this
        // screen.
        qqHelper = new QQShareHelper(self);
        weiBoShareHelper = new WeiBoShareHelper(self);
        // Switch the toolbar look once the header is almost collapsed
        combatAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                LogUtil.i(TAG, "verticalOffset:" + verticalOffset + "height:" + combatHeadView.getHeight());
                // verticalOffset is 0 when the bar is expanded and grows more negative as it
                // collapses. Example: with a header 600 px tall and dp2Px(123) giving 246 px, the
                // threshold is 354. An offset of -360 then switches to the dark icons and shows
                // the title, while -300 keeps the white icons.
                if (Math.abs(verticalOffset) >= combatHeadView.getHeight() - UiUtil.dp2Px(123)) {
                    combatBackBtn.setImageResource(R.mipmap.back);
                    combatShareBtn.setImageResource(R.mipmap.icon_combat_share_black);
                    combatTitleTxt.setVisibility(View.VISIBLE);
                    //自己的
                    if (uid == null || uid.equals(UserUtil.getUid())) {
                        combatTitleTxt.setText("我的战绩");
                    } else {
                        combatTitleTxt.setText("TA的战绩");
                    }
                } else {
                    combatTitleTxt.setVisibility(View.GONE);
                    combatBackBtn.setImageResource(R.mipmap.back_white);
                    combatShareBtn.setImageResource(R.mipmap.icon_combat_share);
                }
            }
        });

        tabInfoList = new ArrayList<>();
        // The season fragment gets the uid now. The total fragment only receives it later, through
        // show in updateData. Tabs are added in display order, "recent" first.
        seasonFragment = new CombatSeasonFragment();
        seasonFragment.setUid(uid);
        tabInfoList.add(new TabBean(seasonFragment, "最近战绩"));
        totalFragment = new CombatTotalFragment();
        tabInfoList.add(new TabBean(totalFragment, "总战绩"));
        LogUtil.i(TAG, "viewpager size:" + tabInfoList.size());
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), tabInfoList);
        combatViewPager.setAdapter(viewPagerAdapter);
        combatSlidingTabLayout.setViewPager(combatViewPager);

        // Sharing is offered only for the user's own record. INVISIBLE keeps the button's space in
        // the toolbar.
        if (uid == null || uid.equals(UserUtil.getUid())) {
            combatShareBtn.setVisibility(View.VISIBLE);
        }else{
            combatShareBtn.setVisibility(View.INVISIBLE);
        }
        // The request goes last, after every view and fragment that updateData touches has been
        // created.
        presenter.combat(uid);
    }


    @Override
    public void updateData(CombatBean bean) {

        // bean.getInfo() must not be null, because the last line reads notice_all from it.
        totalFragment.show(bean.getAll(), uid);
        seasonFragment.loadData(bean, uid);
        combatHeadView.setData(bean.getInfo(), uid);
        combatView.setData(bean);
        combatView2.setData(bean);
        totalFragment.setTip(bean.getInfo().getNotice_all());
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_combat;
    }

    @OnClick({R.id.combat_back_btn, R.id.combat_share_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.combat_back_btn:
                onBackPressed();
                break;
            case R.id.combat_share_btn:
                // showQrCode runs before the view is rendered to an image. The dialog gets both
                // the saved image path and combatView2.
                combatView.showQrCode();
                String path = ImageUtil.viewSaveToImage(combatView,"view_img");
                new CombatShareBottomDialog(self, qqHelper, weiBoShareHelper).updateParam(path, combatView2);
                break;
        }
    }

}
