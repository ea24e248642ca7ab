/*
 * Contract for the presenter between view and model. The view calls the request methods and the
 * presenter forwards them to the model. The model calls the *Success methods, and the presenter
 * passes their results on to the view.
 */
package com.syroria.app.activity.buyZB;

import com.syroria.app.entity.BannerEntity;
import com.syroria.app.entity.CoinShopEntity;
import com.syroria.app.entity.UnGetCoinEntity;
import com.syroria.app.presenter.IBasePresenter;

public interface IBuyZhuoBiPresenter extends IBasePresenter {
    void getBuyZBList();

    void saveIDCard(String name, String cardNo, CoinShopEntity.DataBean.ListBean coin);

    void getCoinListSuccess(CoinShopEntity.DataBean dataBean);

    void getBanner();

    void saveIDCardSuccess(CoinShopEntity.DataBean.ListBean coin);

    void getBannerSuccess(BannerEntity.DataBean dataBean);

    void getUnGetCoin();

    void getUnGetCoinSuccess(UnGetCoinEntity unGetCoinEntity);

    void getCoin();

    void getCoinSuccess();
}
