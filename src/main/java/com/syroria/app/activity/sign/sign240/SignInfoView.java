/*
 * A custom header view for the sign-in page. It shows the sign-in streak, the coin total, and
 * either a bouncing sign-now button or tomorrow's reward. setData picks the state from isSign and
 * starts or cancels the bounce animation. The bounce moves the button container's top margin up
 * and down until it is cancelled: by switching to the signed state, by onDestroy, or by a restart.
 * Taps on the sign button go to a SignInfoListener, and the coin view opens a web page. updateCoin
 * refreshes the coin total separately from setData.
 */
package com.syroria.app.activity.sign.sign240;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.combat.CombatNumView;
import com.syroria.app.activity.web.WebActivity;
import com.syroria.app.entity.SignEntity;
import com.syroria.app.helper.ActionHelper;
import com.syroria.app.helper.UrlFactory;
import com.syroria.app.utils.LinkUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.BaseCustomViewGroup;
import com.klinker.android.link_builder.LinkBuilder;

public class SignInfoView extends BaseCustomViewGroup<SignEntity.DataBean> {
    @BindView(R.id.sign_info_des_tv)
    TextView signInfoDesTv;
    @BindView(R.id.combat_head_total_num_view)
    CombatNumView combatHeadTotalNumView;
    @BindView(R.id.sign_info_view_do_add_tv)
    TextView signInfoViewDoAddTv;
    @BindView(R.id.sign_info_view_do_ll)
    LinearLayout signInfoViewDoLl;
    @BindView(R.id.sign_info_view_do_sign)
    TextView signInfoViewDoSign;
    @BindView(R.id.sign_info_view_tomorrow_coin_num_tv)
    TextView tomorrowCoinNumTv;
    @BindView(R.id.sign_info_view_tomorrow_sign_rl)
    RelativeLayout signTomorrowRl;
    /**
     * The one bounce animator, kept so that each later call can cancel it.
     */
    private ValueAnimator valueAnimator;

    public SignInfoView(Context mContext) {
        super(mContext);
    }

    public SignInfoView(Context mContext, AttributeSet mAttrs) {
        super(mContext, mAttrs);
    }

    public SignInfoView(Context mContext, AttributeSet mAttrs, int mDefStyleAttr) {
        super(mContext, mAttrs, mDefStyleAttr);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_sign_view_240;
    }

    @Override
    protected void init() {

    }

    @Override
    public void setData(SignEntity.DataBean mData) {
        String des = "我的金币 | 连续签到 " + mData.getSignCount() + " 天";
        // The streak count and a colour are passed to LinkUtil.getBoldLink. LinkBuilder applies
        // the resulting link to the description text.
        CharSequence charSequence = LinkBuilder.from(mContext, des).addLink(LinkUtil.getBoldLink(mData.getSignCount(), "#FF3B7C")).build();
        signInfoDesTv.setText(charSequence);
        // isSign is compared as a string and must not be null. "0" selects the not-signed state
        // and any other value selects the signed state.
        if (mData.getIsSign().equals("0")) {
            //未签到
            signInfoViewDoLl.setVisibility(View.VISIBLE);
            signTomorrowRl.setVisibility(View.GONE);
            signInfoViewDoSign.setVisibility(View.VISIBLE);
            // The background and white text are set each time this state is entered.
            signInfoViewDoSign.setBackground(mContext.getResources().getDrawable(R.drawable.cir_30_ff287f_bg));
            signInfoViewDoSign.setTextColor(mContext.getResources().getColor(R.color.white));
            signInfoViewDoAddTv.setText("+"+mData.getSignCoin());
            signInfoViewDoSign.setText("立即签到");
            startDoSignAnim();
        } else {
            //已签到
            if (valueAnimator != null) {
                valueAnimator.cancel();
            }
            // INVISIBLE rather than GONE keeps the hidden views' space in the layout.
            signInfoViewDoLl.setVisibility(View.INVISIBLE);
            signInfoViewDoSign.setVisibility(View.INVISIBLE);
            signTomorrowRl.setVisibility(View.VISIBLE);
            tomorrowCoinNumTv.setText("+"+mData.getSignCoin());
        }
    }

    //停止动画
    public void onDestroy() {
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
    }

    //立即签到动画
    private void startDoSignAnim() {
        // Cancelling first means repeated setData calls do not leave several animators changing
        // the same margin.
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        // The animation runs from 0 to 10dp in 800 ms, then back again because of REVERSE, over
        // and over because of INFINITE.
        valueAnimator = ValueAnimator.ofInt(0, UiUtil.dp2Px(10));
        valueAnimator.setRepeatMode(ValueAnimator.REVERSE);
        valueAnimator.setDuration(800);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer animatedValue = (Integer) animation.getAnimatedValue();
                // This cast needs the container's parent to give it margin layout params.
                // setLayoutParams asks for a new layout on every frame of the animation.
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) signInfoViewDoLl.getLayoutParams();
                layoutParams.topMargin = animatedValue;
                signInfoViewDoLl.setLayoutParams(layoutParams);
            }
        });
        valueAnimator.start();
    }

    @OnClick(R.id.sign_info_view_tomorrow_sign_rl)
    public void onTomorrowSignRlClicked() {

    }

    @OnClick({R.id.sign_info_view_do_sign})
    public void onViewClicked() {
        // With no listener set, a tap on the sign button is ignored.
        if (signInfoListener != null) {
            signInfoListener.doSign();
        }
    }

    public void updateCoin() {
        // Reads the coin total from UserUtil, not from the data given to setData.
        combatHeadTotalNumView.setText(UserUtil.getCoin());
    }

    public interface SignInfoListener {
        void doSign();
    }

    private SignInfoListener signInfoListener;

    public void setSignInfoListener(SignInfoListener mSignInfoListener) {
        signInfoListener = mSignInfoListener;
    }

    @OnClick(R.id.combat_head_total_num_view)
    public void onNumViewClicked() {
        WebActivity.start(mContext, ActionHelper.createUrlIntent(UrlFactory.createCoinDes()), WebActivity.class);
    }
}
