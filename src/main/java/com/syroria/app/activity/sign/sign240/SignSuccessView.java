/*
 * Custom view that shows the sign count after signing. setData pops the reward image in with a
 * bounce and starts an endless rotation of the halo image behind it. The view hides when the close
 * icon is tapped, when the area outside the content box is tapped, or when the invite request
 * finishes. Each of these paths hides the view and calls onDestroy, which cancels the rotation,
 * while the scale animation ends on its own. The invite path requests the menu data and opens
 * InviteActivity with the returned URL.
 */
package com.syroria.app.activity.sign.sign240;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.invite.InviteActivity;
import com.syroria.app.entity.MineMenuEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.widget.BaseCustomViewGroup;

/**
 * 签到成功后view
 */
public class SignSuccessView extends BaseCustomViewGroup<String> {
    @BindView(R.id.sign_count_tv)
    TextView signCountTv;
    @BindView(R.id.sign_img_rl)
    RelativeLayout signImgRl;
    @BindView(R.id.sign_img_bg_iv)
    ImageView signImgBgIv;
    @BindView(R.id.sign_success_invite_tv)
    TextView signSuccessInviteTv;
    @BindView(R.id.sign_close_iv)
    ImageView signCloseIv;
    @BindView(R.id.content_ll)
    LinearLayout contentLl;
    @BindView(R.id.content_parent_rl)
    RelativeLayout contentParentRl;

    /**
     * Held so onDestroy can cancel the rotation, which otherwise repeats without end.
     */
    private ValueAnimator rotateAnim;

    public SignSuccessView(Context context) {
        super(context);
    }

    public SignSuccessView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SignSuccessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_sign_success;
    }

    @Override
    protected void init() {
    }

    /**
     * Each call creates a fresh rotation animator and stores it in rotateAnim in place of the
     * previous one.
     */
    @Override
    public void setData(String count) {
        signCountTv.setText(count);

        // Same pop-in as the dialog but over 350 ms: the scale goes from 0 to 1 with a brief
        // overshoot past 1.
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        //动画时长
        animator.setDuration(350);
        //回弹插值器
        animator.setInterpolator(new OvershootInterpolator());
        //数值更新监听
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float v = (float) animation.getAnimatedValue();
                signImgRl.setScaleX(v);
                signImgRl.setScaleY(v);
            }
        });
        animator.start();
        signImgRl.setVisibility(View.VISIBLE);

        // 开始光圈旋转动画
        rotateAnim = ValueAnimator.ofFloat(0, 360);
        // One full turn every 5 seconds at constant speed, which is 72 degrees per second, since
        // the interpolator is linear.
        rotateAnim.setDuration(5000);
        rotateAnim.setInterpolator(new LinearInterpolator());
        rotateAnim.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float v = (float) animation.getAnimatedValue();
                signImgBgIv.setRotation(v);
            }
        });
        rotateAnim.start();
    }

    /**
     * The null check covers a view hidden before setData ever ran. Cancelling leaves the halo at
     * whatever angle it had reached.
     */
    public void onDestroy() {
        if (rotateAnim != null) {
            rotateAnim.cancel();
        }
    }

    @OnClick(R.id.sign_close_iv)
    public void onSignCloseIvClicked() {
        SignSuccessView.this.setVisibility(View.GONE);
        onDestroy();
    }

    @OnClick(R.id.sign_success_invite_tv)
    public void onSignSuccessInviteTvClicked() {
        // 跳转邀请有礼
        HttpHelper.getInstance().loadServer(APIManager.getMineMenu(), null, new LoadListener<MineMenuEntity>() {
            @Override
            public void onSuccess(String msg, MineMenuEntity entity) {

            }

            @Override
            protected void presenterDestroy(String msg, MineMenuEntity entity) {
                // The view is hidden and the rotation stopped here, after the request, rather than
                // in the empty onSuccess. The entity's data and invite entry are read without null
                // checks.
                super.presenterDestroy(msg, entity);
                MineMenuEntity.DataBean.ListBean invite = entity.getData().getInvite();
                InviteActivity.start(mContext, invite.getUrl());
                SignSuccessView.this.setVisibility(View.GONE);
                onDestroy();
            }
        });
    }

    @OnClick({R.id.content_ll, R.id.content_parent_rl})
    public void onViewClicked(View view) {
        final int id = view.getId();
        // content_ll has its own click listener, so taps inside the content box end here and do
        // nothing. They do not reach content_parent_rl, whose taps close the view.
        if (id == R.id.content_ll) {
            // 点击内容区域不关闭
        } else if (id == R.id.content_parent_rl) {
            SignSuccessView.this.setVisibility(View.GONE);
            onDestroy();
        }
    }
}
