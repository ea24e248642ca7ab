/*
 * Dialog that shows the sign count and pops the reward image in with a scale animation. The invite
 * button asks the server for the menu data. Once that request's listener reaches presenterDestroy,
 * it opens InviteActivity with the invite URL and dismisses the dialog. The close button only
 * dismisses.
 */
package com.syroria.app.activity.sign.sign240;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.invite.InviteActivity;
import com.syroria.app.dialog.BaseDialog;
import com.syroria.app.entity.MineMenuEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;

public class SignSuccessDialog extends BaseDialog {


    @BindView(R.id.sign_count_tv)
    TextView signCountTv;
    @BindView(R.id.sign_img_rl)
    RelativeLayout signImgRl;
    @BindView(R.id.sign_success_invite_tv)
    TextView signSuccessInviteTv;

    @BindView(R.id.sign_close_iv)
    ImageView signCloseIv;

    public SignSuccessDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sign_success;
    }

    /**
     * Scales signImgRl from 0 to 1 over 400 ms. The overshoot interpolator carries the scale
     * briefly past 1 before it settles, which gives the bounce.
     */
    public void show(String count) {
        signCountTv.setText(count);

        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        //动画时长
        animator.setDuration(400);
        //回弹插值器
        animator.setInterpolator(new OvershootInterpolator());
        //数值更新监听
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float v = (float) animation.getAnimatedValue();
                signImgRl.setScaleX(v);
                signImgRl.setScaleY(v);
                animation.getAnimatedFraction();
            }
        });
        animator.start();
        signImgRl.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.sign_success_invite_tv)
    public void onSignSuccessInviteTvClicked() {
        // 跳转邀请有礼
        HttpHelper.getInstance().loadServer(APIManager.getMineMenu(), null, new LoadListener<MineMenuEntity>() {
            @Override
            public void onSuccess(String msg, MineMenuEntity entity) {

            }

            // Navigation and dismissal happen here, not in the empty onSuccess. The entity, its
            // data and its invite entry are read without null checks.
            @Override
            protected void presenterDestroy(String msg, MineMenuEntity entity) {
                super.presenterDestroy(msg, entity);
                MineMenuEntity.DataBean.ListBean invite = entity.getData().getInvite();
                InviteActivity.start(mActivity, invite.getUrl());

                dismiss();
            }
        });
    }

    @OnClick(R.id.sign_close_iv)
    public void onSignCloseIvClicked() {
        dismiss();
    }
}
