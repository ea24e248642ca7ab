/*
 * Header variant that shows the coin balance, a sign-in image entry and a prompt for unclaimed
 * task-reward coins. refreshView sets the cached balance, then overwrites it after a server
 * refresh. onResume also asks the presenter for the unclaimed count, which comes back through
 * setUnGetCoinData. A positive count shows the tip and the claim button and starts a bouncing
 * animation on the tip. Tapping claim calls presenter.getCoin. getCoinSuccess then refreshes the
 * balance, stops the animation and hides both views. The anim field ties startAnim to
 * getCoinSuccess.
 */
package com.syroria.app.activity.buyZB;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.sign.sign240.Sign240Activity;
import com.syroria.app.ainim.EvaluateAnim;
import com.syroria.app.callback.BaseCallBack;
import com.syroria.app.entity.BannerEntity;
import com.syroria.app.entity.UnGetCoinEntity;
import com.syroria.app.entity.UserInfoEntity;
import com.syroria.app.holder.BaseHolder;
import com.syroria.app.utils.LinkUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.UserUtil;
import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;

import java.util.List;

public class BuyZhuoBiJsHeadHolder extends BaseHolder<Object, IBuyZhuoBiPresenter> {
    @BindView(R.id.buy_coin_num_tv)
    TextView buyCoinNumTv;
    @BindView(R.id.buy_coin_go_sign_iv)
    ImageView buyCoinGoSignIv;
    @BindView(R.id.buy_coin_tv)
    TextView buyCoinTv;
    @BindView(R.id.buy_coin_tips_tv)
    TextView buyCoinTipsTv;
    @BindView(R.id.buy_coin_get_coin_tv)
    TextView buyCoinGetCoinTv;
    /**
     * Holds the animation last built by startAnim. It stays null until a positive unclaimed count
     * arrives, so getCoinSuccess checks it before cancelling.
     */
    private EvaluateAnim anim;

    public BuyZhuoBiJsHeadHolder(Context context, IBuyZhuoBiPresenter presenter) {
        super(context, presenter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.holder_buy_zhuo_bi_js;
    }

    @Override
    public void refreshView(Object data) {
        // The cached value is shown at once. When logged in, the refresh below replaces it once
        // the server replies.
        if (UserUtil.getLogin()) {
            buyCoinNumTv.setText(UserUtil.getCoin());
        } else {
            buyCoinNumTv.setText("0");
        }
        if (UserUtil.getLogin()) {
            UserUtil.refreshUserInfo(new BaseCallBack<UserInfoEntity>() {
                @Override
                public void onSuccess(UserInfoEntity entity) {
                    if (buyCoinNumTv != null) {
                        buyCoinNumTv.setText(UserUtil.getCoin());
                    }
                }
            }, null);
        }
        ViewGroup.LayoutParams params = buyCoinGoSignIv.getLayoutParams();
        // This uses the same side inset as the banner header: the screen width minus twice
        // dp2Px(15).
        params.width = UiUtil.getDeviceWidth() - UiUtil.dp2Px(30 / 2) * 2;
        // The height is 13% of the width. For example, a width of 990 gives 128.
        params.height = (int) (params.width * 0.13);
        buyCoinGoSignIv.setLayoutParams(params);
    }

    /**
     * Builds an EvaluateAnim from dp2Px(28) to dp2Px(18). Its listener writes each value it
     * receives as the tip's top margin. It runs for 500 ms, reverses and repeats without limit, so
     * it keeps going until getCoinSuccess cancels and clears it.
     */
    private void startAnim() {
        anim = new EvaluateAnim(UiUtil.dp2Px(56 / 2), UiUtil.dp2Px(36 / 2),
                new EvaluateAnim.onViewChangeListener() {
                    @Override
                    public void onChange(int value, float f) {
                        // The cast requires the tip's parent to supply margin layout params.
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) buyCoinTipsTv.getLayoutParams();
                        params.topMargin = value;
                        buyCoinTipsTv.setLayoutParams(params);
                    }
                });
        anim.setDuration(500);
        anim.setRepeatMode(ValueAnimator.REVERSE);
        anim.setRepeatCount(ValueAnimator.INFINITE);
        buyCoinTipsTv.startAnimation(anim);
    }

    /**
     * This header has no banner view, so the list is accepted and left unused.
     */
    public void setBanner(List<BannerEntity.DataBean.ListBean> banners) {

    }

    @Override
    public void onResume() {
        if (UserUtil.getLogin()) {
            UserUtil.refreshUserInfo(new BaseCallBack<UserInfoEntity>() {
                @Override
                public void onSuccess(UserInfoEntity entity) {
                    if (buyCoinNumTv != null) {
                        buyCoinNumTv.setText(UserUtil.getCoin());
                    }
                }
            }, null);
            // The count is requested only when logged in. The reply arrives in setUnGetCoinData.
            presenter.getUnGetCoin();
        }
    }

    @Override
    public void onPause() {

    }

    @OnClick(R.id.buy_coin_go_sign_iv)
    public void onViewClicked() {
        // A logged-out tap goes to presenter.login instead of opening the sign-in page.
        if (UserUtil.getLogin()) {
            Sign240Activity.start(mContext, Sign240Activity.class);
        } else {
            presenter.login();
        }
    }

    public void setUnGetCoinData(UnGetCoinEntity data) {
        // data.getData() must not be null.
        int cnt = data.getData().getCnt();
        // When cnt is 0 or negative, both views are hidden. When it is positive, the tip and the
        // claim button are shown.
        if (cnt > 0) {
            buyCoinTipsTv.setVisibility(View.VISIBLE);
            buyCoinGetCoinTv.setVisibility(View.VISIBLE);
            // For example, cnt 30 builds the message with "30" in it. The link below targets that
            // "30" text.
            String tempStr = "你还有任务奖励" + cnt + "金币待领取";
            // The count text is given to LinkUtil.getDefaultLink with a colour string, and
            // LinkBuilder applies the link to the matching text in tempStr.
            Link link = LinkUtil.getDefaultLink(String.valueOf(cnt), "#ffe54f");
            CharSequence sequence = LinkBuilder.from(mContext, tempStr).addLink(link).build();
            buyCoinTipsTv.setText(sequence);
            // Each positive result builds a new animation, replaces anim, and starts it on the
            // tip. startAnimation replaces any animation already on that view.
            startAnim();
        } else {
            buyCoinTipsTv.setVisibility(View.GONE);
            buyCoinGetCoinTv.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.buy_coin_get_coin_tv)
    public void onViewGetCoinClicked() {
        // The model's getCoin reports success to presenter.getCoinSuccess.
        presenter.getCoin();
    }

    public void getCoinSuccess() {
        UserUtil.refreshUserInfo(new BaseCallBack<UserInfoEntity>() {
            @Override
            public void onSuccess(UserInfoEntity entity) {
                if (buyCoinNumTv != null) {
                    buyCoinNumTv.setText(UserUtil.getCoin());
                }
            }
        }, null);
        // anim is null if no positive count was ever shown. clearAnimation then detaches whatever
        // the tip view still holds.
        if (anim != null) {
            anim.cancel();
        }
        buyCoinTipsTv.clearAnimation();
        buyCoinTipsTv.setVisibility(View.GONE);
        buyCoinGetCoinTv.setVisibility(View.GONE);
    }
}
