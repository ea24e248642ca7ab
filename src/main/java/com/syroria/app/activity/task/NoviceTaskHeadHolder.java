/*
 * Header item of the novice task screen: it sizes a rounded banner from the screen width, shows a
 * coin amount given as a numeric string, and opens either an invite page or the daily task screen
 * when tapped. getLayoutId hands its layout to BaseHolder. The constructor reads the banner as
 * soon as super returns, so it relies on the base constructor having already inflated the layout
 * and bound the views.
 */
package com.syroria.app.activity.task;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.dailytask.DailyTaskActivity;
import com.syroria.app.activity.invite.InviteActivity;
import com.syroria.app.holder.BaseHolder;
import com.syroria.app.utils.UiUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class NoviceTaskHeadHolder extends BaseHolder<String, INoviceTaskPresenter> {

    @BindView(R.id.novice_task_holder_banner)
    RoundedImageView noviceTaskHolderBanner;
    @BindView(R.id.novice_task_holder_cnt_tv)
    TextView noviceTaskHolderCntTv;

    // Banner height derived from the usable screen width at a fixed aspect ratio
    private int height = (int) ((UiUtil.getDeviceWidth() - UiUtil.dp2Px(28.0F)) / 5.75);

    public NoviceTaskHeadHolder(Context mContext, INoviceTaskPresenter presenter) {
        super(mContext, presenter);
        // Field initializers run after super returns and before this body, so height is already
        // computed here.
        ViewGroup.LayoutParams layoutParams = noviceTaskHolderBanner.getLayoutParams();
        layoutParams.height = height;

        noviceTaskHolderBanner.setLayoutParams(layoutParams);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.novice_task_head_holder;
    }

    @Override
    public void refreshView(String data) {
        String yuan;
        // data must be a plain integer string; a decimal value such as "12.5" makes
        // Integer.parseInt throw NumberFormatException before anything is shown.
        int diamondCnt = Integer.parseInt(data);
        // Converts hundredths to whole units: 1500 is divisible by 100 and gives "15", while 1550
        // takes the float branch and gives "15.50".
        if (diamondCnt % 100 == 0) {
            yuan = String.valueOf(diamondCnt / 100);
        } else {
            yuan = String.format("%.2f", Float.parseFloat(data) / 100);
        }

        noviceTaskHolderCntTv.setText("新用户完成新手任务即可获得" + data + "金币\n还可以做日常任务每天获得大量金币 >>");
    }

    @OnClick(R.id.novice_task_holder_banner)
    public void onViewClicked() {
        InviteActivity.start(mContext, "https://static.app-host.example/h5/2.2/invite-friends.html?entrance=banner");
    }
    
    @OnClick(R.id.novice_task_holder_cnt_tv)
    public void onTVClick() {
        DailyTaskActivity.start(mContext, DailyTaskActivity.class);
    }
}
