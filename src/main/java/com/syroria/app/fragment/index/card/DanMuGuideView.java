/*
 * In-layout version of the same two-step guide, using the same layout and preference key as
 * DanMuGuideDialog, so finishing either one sets the flag both read. check shows the guide only
 * while that flag is false. show makes the view visible and places toolbarIv and the guide image
 * from the anchor view's window position plus fixed dp offsets, then stores the step-two spot.
 * Taps on the layout advance from step 0 to step 1. The next tap saves the flag, hides the view
 * and restores the first image and step 0.
 */
package com.syroria.app.fragment.index.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.SPUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.widget.BaseCustomViewGroup;

public class DanMuGuideView extends BaseCustomViewGroup {
    @BindView(R.id.dialog_danmu_iv)
    ImageView dialogDanmuIv;
    @BindView(R.id.dialog_danmu_rl)
    RelativeLayout dialogDanmuRl;
    /**
     * Reset to 0 when the guide finishes, so a later show starts at the first step.
     */
    private int step = 0;

    private int step_two_x;
    private int step_two_y;
    @BindView(R.id.toolbar_iv)
    ImageView toolbarIv;


    public DanMuGuideView(Context context) {
        super(context);
    }

    public DanMuGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanMuGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected int getLayoutID() {
        return R.layout.dialog_danmu_guide;
    }

    @Override
    protected void init() {
        // swallow clicks so they don't reach views underneath
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    private static final String FIRST_GUIDE_FLAG = "first_danmu_guide_flag";
    /**
     * True once the guide has been finished, because only the final tap writes the flag.
     */
    public static boolean getShow(){
       return SPUtil.getBoolean(FIRST_GUIDE_FLAG, false);
    }


    public void check(View view, int offsetX, int offsetY) {
        if (SPUtil.getBoolean(FIRST_GUIDE_FLAG, false)) {

        } else {
            show(view, offsetX, offsetY);
        }
    }
    private void show(View view, int offsetX, int offsetY) {
        setVisibility(VISIBLE);


        // Read before measuring and only logged.
        int width = dialogDanmuIv.getWidth();
        LogUtil.i(TAG, "width:" + width);

        int[] location = new int[2];
        view.getLocationInWindow(location);

        // Left edge of a 138dp-wide area ending 30dp from the right; for example, 1080px at 3px
        // per dp gives 1080 - 90 - 414 = 576.
        toolbarIv.setX(UiUtil.getDeviceWidth() - UiUtil.dp2Px(30.0F) - UiUtil.dp2Px(138.0F));
        toolbarIv.setY(location[1]);


        dialogDanmuIv.measure(0, 0);

        int measuredWidth = dialogDanmuIv.getMeasuredWidth();
        int measuredHeight = dialogDanmuIv.getMeasuredHeight();
        // Makes the image end at that area's midpoint: 576 + 207 - 200 = 583 for a 200px-wide
        // image.
        dialogDanmuIv.setX(UiUtil.getDeviceWidth() - UiUtil.dp2Px(30.0F) - UiUtil.dp2Px(138.0F) + UiUtil.dp2Px(138.0F) / 2  - measuredWidth);
        dialogDanmuIv.setY(location[1] - measuredHeight  );

        step_two_y = location[1] + measuredHeight + UiUtil.dp2Px(10.0F);
        // Same left edge plus a third of the area, minus the image width and 10dp: 576 + 138 - 200
        // - 30 = 484, with integer division dropping remainders.
        step_two_x = UiUtil.getDeviceWidth() - UiUtil.dp2Px(30.0F) - UiUtil.dp2Px(138.0F) + UiUtil.dp2Px(138.0F) / 3  - measuredWidth - UiUtil.dp2Px(10.0F);
    }


    @Override
    public void setData(Object object) {

    }


    @OnClick(R.id.dialog_danmu_rl)
    public void onViewClicked() {
        if (step == 0) {
            dialogDanmuIv.setImageResource(R.mipmap.img_guide_open_danmu);

            dialogDanmuIv.setX(step_two_x);
            dialogDanmuIv.setY(step_two_y);
            step ++;
        } else {
            SPUtil.setBoolean(FIRST_GUIDE_FLAG, true);
            setVisibility(GONE);
            step = 0;
            // Switches back from img_guide_open_danmu to img_guide_send_danmu for the next show.
            dialogDanmuIv.setImageResource(R.mipmap.img_guide_send_danmu);

        }
    }

}
