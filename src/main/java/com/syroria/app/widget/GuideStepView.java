/*
 * A three-step guide overlay. Each tap on guideStepRl advances step; the third tap hides the
 * overlay and stores the shown flag in SPUtil, and getShow and setShow read and write that same
 * flag. setBottomLockView shows the overlay and, after the next layout pass, lines the friend
 * button and step1View up with views from the host screen.
 */
package com.syroria.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.utils.SPUtil;
import com.syroria.app.utils.UiUtil;

/**
 * 引导页
 */

public class GuideStepView extends com.syroria.app.widget.BaseCustomViewGroup {
    /**
     * The SPUtil key shared by getShow, setShow and the last step of onViewClicked.
     */
    private static final String GUIDE_STEP_SHOW = "guide_step_show";//引导页是否展示过
    @BindView(R.id.guide_step_view_friend_btn)
    ImageView guideStepViewFriendBtn;//添加好友的按钮
    @BindView(R.id.step_0_view)
    ImageView step0View;//第一步展示页面
    @BindView(R.id.step_1_view)
    ImageView step1View;//第二步展示页面
    @BindView(R.id.step_2_view)
    RelativeLayout step2View;//第三步展示页面
    @BindView(R.id.guide_step_rl)
    RelativeLayout guideStepRl;//展示引导页总体的RelativeLayout
    /**
     * Counts taps; values 1, 2 and 3 each select a stage in onViewClicked.
     */
    private int step = 0;//引导页展示的步骤


    public GuideStepView(Context context) {
        super(context);
    }

    public GuideStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GuideStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 返回当前引导页的展示情况
     */
    public static boolean getShow() {
        return SPUtil.getBoolean(GUIDE_STEP_SHOW, false);
    }

    /**
     * 设置底部锁位置
     */
    public void setBottomLockView(final View bottom_view, final View mid_view) {
        setVisibility(VISIBLE);
        // Waiting for a layout pass makes getLocationOnScreen return laid-out positions. The
        // listener removes itself first, so the positioning runs only once.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int[] loc = new int[2];
                bottom_view.getLocationOnScreen(loc);
                Log.i(TAG, "x:" + loc[0] + " y:" + loc[1]);
                int x = loc[0];
                // The cast requires the button's parent to give it MarginLayoutParams.
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) guideStepViewFriendBtn.getLayoutParams();
                // The screen x of bottom_view is used directly as the left margin, so the two line
                // up when this view's left edge is at screen x 0.
                lp.leftMargin = x;
                guideStepViewFriendBtn.setLayoutParams(lp);

                mid_view.getLocationOnScreen(loc);
                Log.i(TAG, "x:" + loc[0] + " y:" + loc[1] + "mid_view" + String.valueOf(mid_view));
                int y = loc[1];
                ViewGroup.MarginLayoutParams lp2 = (ViewGroup.MarginLayoutParams) step1View.getLayoutParams();
                // For example, if mid_view's top is at screen y 800 and dp2Px(10) returns 30, the
                // top margin becomes 770.
                lp2.topMargin = y - UiUtil.dp2Px(10);
                step1View.setLayoutParams(lp2);
            }
        });
        Log.i(TAG, "setBottomLockView");
    }


    @OnClick(R.id.guide_step_rl)
    public void onViewClicked() {
        // Taps after the third match no case and do nothing, although by then the view is already
        // GONE.
        ++step;
        switch (step) {
            case 1:
                step0View.setVisibility(INVISIBLE);
                step1View.setVisibility(VISIBLE);
                step2View.setVisibility(INVISIBLE);
                break;
            case 2:
                step0View.setVisibility(INVISIBLE);
                step1View.setVisibility(INVISIBLE);
                step2View.setVisibility(VISIBLE);
                break;
            case 3:
                setVisibility(GONE);
                // This writes the same flag as setShow, so getShow returns true from then on.
                SPUtil.setBoolean(GUIDE_STEP_SHOW, true);
        }
    }

    /**
     * 标记引导页已展示
     */
    public static void setShow() {
        SPUtil.setBoolean(GUIDE_STEP_SHOW, true);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    protected void init() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_guide_step;
    }
}
