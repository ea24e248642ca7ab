/*
 * Passes requests from the coin purchase screen to its model and passes the model's results back
 * to the screen. The view calls the request methods: coin list, ID card save, banner, un-got coin
 * and get coin. The model later reports each result through the matching *Success method here.
 * Those methods only forward the data to the view.
 */
package com.syroria.app.activity.buyZB;

import com.syroria.app.entity.BannerEntity;
import com.syroria.app.entity.CoinShopEntity;
import com.syroria.app.entity.UnGetCoinEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class BuyZhuoBiPresenterImpl extends BasePresenter<IBuyZhuoBiView, IBuyZhuoBiModel> implements IBuyZhuoBiPresenter {

    public BuyZhuoBiPresenterImpl(IBuyZhuoBiView baseView) {
        super(baseView);
    }

    /**
     * Left empty, so nothing is fetched automatically; data arrives only when the view calls one
     * of the request methods below.
     */
    @Override
    protected void load() {

    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    /**
     * The model gets this presenter, so it can report results through the *Success methods of this
     * class.
     */
    @Override
    protected IBuyZhuoBiModel getModel() {
        return new BuyZhuoBiModelImpl(this);
    }


    @Override
    public void getBuyZBList() {
        model.getBuyZBList();
    }

    @Override
    public void saveIDCard(String name, String cardNo, CoinShopEntity.DataBean.ListBean coin) {
        model.saveIDCard(name, cardNo, coin);
    }

    @Override
    public void getCoinListSuccess(CoinShopEntity.DataBean dataBean) {
        baseView.getCoinListSuccess(dataBean);
    }

    @Override
    public void getBanner() {
        model.getBanner();
    }

    @Override
    public void saveIDCardSuccess(CoinShopEntity.DataBean.ListBean coin) {
        baseView.saveIDCardSuccess(coin);
    }

    @Override
    public void getBannerSuccess(BannerEntity.DataBean dataBean) {
        baseView.getBannerSuccess(dataBean);
    }

    @Override
    public void getUnGetCoin() {
        model.getUnGetCoin();
    }

    @Override
    public void getUnGetCoinSuccess(UnGetCoinEntity entity) {
        baseView.getUnGetCoinSuccess(entity);
    }

    @Override
    public void getCoin() {
        model.getCoin();
    }

    @Override
    public void getCoinSuccess() {
        baseView.getCoinSuccess();
    }
}
