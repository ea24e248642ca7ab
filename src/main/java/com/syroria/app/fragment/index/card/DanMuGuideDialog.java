/*
 * One-time, two-step guide shown as a dialog that back presses and outside taps cannot close.
 * check skips it once the stored flag is true; otherwise show places the guide image next to the
 * given view and records where the second step goes. The first tap on the full-screen layout swaps
 * the image and moves it to that spot. The second tap stores the flag and dismisses, so check
 * skips the guide afterwards.
 */
package com.syroria.app.fragment.index.card;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.dialog.BaseDialog;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.SPUtil;
import com.syroria.app.utils.UiUtil;

public class DanMuGuideDialog extends BaseDialog {
    @BindView(R.id.dialog_danmu_iv)
    ImageView dialogDanmuIv;
    @BindView(R.id.dialog_danmu_rl)
    RelativeLayout dialogDanmuRl;
    /**
     * 0 before the first tap and 1 after it; no higher value is reached because the second tap
     * dismisses.
     */
    private int step = 0;


    private int step_two_x;
    private int step_two_y;

    public DanMuGuideDialog(Activity activity) {
        super(activity);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_danmu_guide;
    }

    private static final String FIRST_GUIDE_FLAG = "first_danmu_guide_flag";


    @OnClick(R.id.dialog_danmu_rl)
    public void onViewClicked() {
        if (step == 0) {
            dialogDanmuIv.setImageResource(R.mipmap.img_guide_open_danmu);

            dialogDanmuIv.setX(step_two_x);
            dialogDanmuIv.setY(step_two_y);
            step ++;
        } else {
            SPUtil.setBoolean(FIRST_GUIDE_FLAG, true);
            dismiss();
        }
    }

    public static void check(Activity activity, View view, int offsetX, int offsetY) {
        if (SPUtil.getBoolean(FIRST_GUIDE_FLAG, false)) {

        } else {
            new DanMuGuideDialog(activity).show(view, offsetX, offsetY);
        }
    }


    public void show(View view, int offsetX, int offsetY) {
        ViewGroup.LayoutParams layoutParams = dialogDanmuRl.getLayoutParams();

        // the second-step x position is taken as given by the caller
        step_two_x = offsetX;

        layoutParams.height = UiUtil.getDeviceHeight();
        layoutParams.width = UiUtil.getDeviceWidth();
        dialogDanmuRl.setLayoutParams(layoutParams);

        int[] location = new int[2];
        view.getLocationOnScreen(location);
        LogUtil.i(TAG, "getLocationOnScreen :" + location[0] + ", " + location[1]);

        // getLocationInWindow overwrites the screen coordinates in the same array, so only window
        // coordinates are used below.
        view.getLocationInWindow(location);
        LogUtil.i(TAG, "getLocationInWindow :" + location[0] + ", " + location[1]);


        // measure(0, 0) uses UNSPECIFIED specs, which gives the image's natural size even before
        // layout.
        dialogDanmuIv.measure(0,0);
        int measuredWidth = dialogDanmuIv.getMeasuredWidth();
        LogUtil.i(TAG, "layoutParams1:" + measuredWidth);
        // Places the image left of and above the view. For example, a view at (900, 300) with a
        // 200x100 image, offsetX 20 and a 60px status bar gives x = 680 and y = 140.
        dialogDanmuIv.setX(location[0] - measuredWidth - offsetX);
        dialogDanmuIv.setY(location[1] - UiUtil.getStatusBarHeight() - dialogDanmuIv.getMeasuredHeight());

        // Step two sits below the view's top by the image height; with the same numbers, 300 - 60
        // + 100 = 340.
        step_two_y = location[1] - UiUtil.getStatusBarHeight() + dialogDanmuIv.getMeasuredHeight();

    }
}
