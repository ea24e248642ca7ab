/*
 * Shows the first-run or post-upgrade guide pages in a pager, then opens MainActivity. init picks
 * the pages from the "upgrade" extra and the build channel, then hands them to GuidePagerAdapter.
 * It wires three exits into goMain: the adapter's page buttons, the skip text, and a left swipe on
 * the last page seen through checkEvent. goMain tells MainActivity which case ran and finishes
 * this screen, so every exit leaves the guide the same way.
 */
package com.syroria.app.activity.guide;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.main.MainActivity;
import com.syroria.app.common.Constant;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.DeviceUtil;
import com.syroria.app.utils.FileUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.SPUtil;
import com.syroria.app.widget.GuidePageViewPage;

import java.util.ArrayList;
import java.util.List;

/**
 * @类描述: 引导页Activity([更新]/[安装])
 */
public class GuideActivity extends ExtraBaseActivity<IGuidePresenter> implements IGuideView {
    /**
     * These match the "1" and "2" that goMain writes to splash_guide_update for an upgrade and a
     * fresh install.
     */
    public static final String UPDATE = "1"; // 更新
    public static final String INSTALL = "2"; // 安装

    @BindView(R.id.guide_view_pager)
    GuidePageViewPage viewPager;

    private List<GuideEntity> list = new ArrayList<>();
    private GuidePagerAdapter adapter;

    /**
     * The flag is stored under "upgrade" and read again by both init and goMain; an intent without
     * it counts as a fresh install.
     */
    public static void start(Context context, boolean upgrade) {
        Intent intent = new Intent();
        intent.putExtra("upgrade", upgrade);
        start(context, intent, GuideActivity.class);
    }

    @Override
    protected void beforeInit() {

    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected boolean hasVoiceRoomSteer() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void init() {
        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        boolean upgrade = getIntent().getBooleanExtra("upgrade", false);
        // An upgrade gets one page whose flag 2 makes the adapter lay a transparent button over
        // the image. Every first-run page has flag 0, including those built with the one-argument
        // constructor, so those pages show no button and are left by skip, swipe or the last
        // page's text.
        if (upgrade) {
            list.add(new GuideEntity(R.mipmap.ver_up1, 2));
        } else {
            if (CommonUtil.judgeChannel(Constant.THQBY)) {
                list.add(new GuideEntity(R.mipmap.img_guide_1));
                list.add(new GuideEntity(R.mipmap.img_guide_2));
                list.add(new GuideEntity(R.mipmap.img_guide_3, 0));
            } else if (CommonUtil.judgeChannel(Constant.OPPO) || CommonUtil.judgeChannel(Constant.HUAWEI)) {
                list.add(new GuideEntity(R.mipmap.oppo_guide_1));
                list.add(new GuideEntity(R.mipmap.oppo_guide2, 0));
            } else if (CommonUtil.judgeChannel(Constant.DOUYIN)) {
                list.add(new GuideEntity(R.mipmap.douyin_guide1));
                list.add(new GuideEntity(R.mipmap.douyin_gui2, 0));
            } else {
                list.add(new GuideEntity(R.mipmap.img_guide_1));
                list.add(new GuideEntity(R.mipmap.img_guide_2));
                list.add(new GuideEntity(R.mipmap.img_guide_3, 0));
            }
        }
        adapter = new GuidePagerAdapter(self, list);
        viewPager.setAdapter(adapter);
        adapter.setListener(new GuidePagerAdapter.OnGoMainListener() {
            @Override
            public void onGoMainClicked() {
                goMain();
            }
        });
        viewPager.setonTouchListener(new GuidePageViewPage.onTouchListener() {
            @Override
            public void onTouchListener(MotionEvent event, int page) {
                checkEvent(event, page);
            }
        });

        LogUtil.i(TAG, "upgrade:" + upgrade + ",app_code:" + DeviceUtil.getAppVersionCode());

        // The counter is set for every fresh install and for every upgrade except at version code
        // 220; for example, upgrade true at code 221 sets it, while at code 220 it is left alone.
        if (!upgrade || (DeviceUtil.getAppVersionCode() != 220)) {
            SPUtil.setInt("sp_commbat_red_count", 1);
        }

        // 创建APP文件夹
        FileUtil.createAPPPath();
    }

    /**
     * X positions of the last touch-down and touch-up on the final page, kept between the two
     * events.
     */
    float lastX;
    float upX;

    // 最后一页向左滑动超过200像素时进入主面板
    private void checkEvent(MotionEvent event, int page) {
        // Only the final page counts: with three pages that is page 2. A down at x=600 and an up
        // at x=350 give 250 > 200 and open the main screen; a right swipe gives a negative
        // difference and is ignored.
        if (page == list.size() - 1) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getX();
                    break;
                case MotionEvent.ACTION_UP:
                    upX = event.getX();

                    if (lastX - upX > 200) {
                        goMain();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void supportKuPaiMobile() {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            hideSystemNav();
        }
    }

    private void hideSystemNav() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            final View decorView = getWindow().getDecorView();

            //隐藏导航栏
            final int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);

            decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                        decorView.setSystemUiVisibility(uiOptions);
                    }
                }
            });
        }
    }

    @Override
    protected IGuidePresenter getPresenter() {
        return new GuidePresenterImpl(this);
    }

    @OnClick(R.id.guide_skip_txt)
    void skipClick() {
        goMain();
    }

    /**
     * 进入主面板界面
     */
    private void goMain() {
        // The upgrade flag is read again from the intent rather than kept from init. finish
        // removes the guide, so Back from the main screen does not come back to it.
        boolean upgrade = getIntent().getBooleanExtra("upgrade", false);
        Intent intent = new Intent();
        intent.putExtra("splash_guide_update", upgrade ? "1" : "2");
        MainActivity.start(self, intent, MainActivity.class);
        finish();
    }
}
