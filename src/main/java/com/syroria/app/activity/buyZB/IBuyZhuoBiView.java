/*
 * Callbacks the screen implements to receive results. The presenter calls each one after the
 * matching model request succeeds. saveIDCardSuccess receives the coin item that was submitted.
 */
package com.syroria.app.activity.buyZB;

import com.syroria.app.entity.BannerEntity;
import com.syroria.app.entity.CoinShopEntity;
import com.syroria.app.entity.UnGetCoinEntity;
import com.syroria.app.view.IBaseView;

public interface IBuyZhuoBiView extends IBaseView {
    void getCoinListSuccess(CoinShopEntity.DataBean dataBean);

    void saveIDCardSuccess(CoinShopEntity.DataBean.ListBean coin);

    void getBannerSuccess(BannerEntity.DataBean dataBean);

    void getUnGetCoinSuccess(UnGetCoinEntity entity);

    void getCoinSuccess();
}
