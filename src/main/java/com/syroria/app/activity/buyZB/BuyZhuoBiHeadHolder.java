/*
 * Header for the coin purchase screen: it shows the user's coin balance above an auto-rotating
 * image banner. refreshView writes the balance, or "0" when logged out, and sizes the banner from
 * the device width. setBanner fills the banner's pages from a list. onResume restarts the rotation
 * and re-fetches the balance, and onPause stops the rotation. The two views are assigned by the
 * ButterKnife binding class.
 */
package com.syroria.app.activity.buyZB;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.syroria.app.R;
import com.syroria.app.callback.BaseCallBack;
import com.syroria.app.entity.BannerEntity;
import com.syroria.app.entity.UserInfoEntity;
import com.syroria.app.fragment.index.mine.LocalImageHolderView;
import com.syroria.app.holder.BaseHolder;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.UserUtil;

import java.util.List;

public class BuyZhuoBiHeadHolder extends BaseHolder<Object, IBuyZhuoBiPresenter> {
    @BindView(R.id.buy_coin_num_tv)
    TextView buyCoinNumTv;
    @BindView(R.id.buy_zb_banner)
    ConvenientBanner buyZbBanner;

    public BuyZhuoBiHeadHolder(Context context, IBuyZhuoBiPresenter presenter) {
        super(context, presenter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.holder_buy_zhuo_bi;
    }

    @Override
    public void refreshView(Object data) {
        if (UserUtil.getLogin()) {
            buyCoinNumTv.setText(UserUtil.getCoin());
        } else {
            buyCoinNumTv.setText("0");
        }
        ViewGroup.LayoutParams params = buyZbBanner.getLayoutParams();
        // The width is the screen width minus 15dp on each side, since 30 / 2 is integer 15. For
        // example, on a 1080px screen where 15dp is 45px, the width is 1080 - 90 = 990.
        params.width = UiUtil.getDeviceWidth() - UiUtil.dp2Px(30 / 2) * 2;
        // The height is 26% of the width, truncated, so 990 gives 257.
        params.height = (int) (params.width * 0.26);
        buyZbBanner.setLayoutParams(params);
    }

    public void setBanner(List<BannerEntity.DataBean.ListBean> banners) {
        // banners must not be null, because size() is called on it directly.
        if (banners.size() == 0) {
            buyZbBanner.setVisibility(View.GONE);
        } else {
            buyZbBanner.setVisibility(View.VISIBLE);
            buyZbBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                @Override
                public LocalImageHolderView createHolder() {
                    return new LocalImageHolderView();
                }
            }, banners);
            // A single page neither loops nor gets an indicator. Two or more pages loop and show
            // the focused and unfocused indicator drawables.
            if (banners.size() == 1) {
                buyZbBanner.setCanLoop(false);
            } else {
                buyZbBanner.setCanLoop(true);
                //设置指示器
                buyZbBanner.setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused});
            }
        }
        // This runs in every branch, including the hidden empty case, and turns pages at 5000 ms
        // intervals.
        buyZbBanner.startTurning(5000);
    }

    @Override
    public void onResume() {
        buyZbBanner.startTurning(5000);
        if (UserUtil.getLogin()) {
            // The callback checks for null because the binding's unbind clears buyCoinNumTv, and
            // the refresh reply can arrive after that.
            UserUtil.refreshUserInfo(new BaseCallBack<UserInfoEntity>() {
                @Override
                public void onSuccess(UserInfoEntity entity) {
                    if (buyCoinNumTv != null) {
                        buyCoinNumTv.setText(UserUtil.getCoin());
                    }
                }
            }, null);
        }
    }

    @Override
    public void onPause() {
        buyZbBanner.stopTurning();
    }
}
