/*
 * Relays between Sign240Activity and Sign240ModelImpl: each request method calls the matching
 * model method, and each result method passes the data unchanged to the view. It keeps no state
 * beyond the view and model references held by the base class.
 */
package com.syroria.app.activity.sign.sign240;

import com.syroria.app.entity.DoSignEntity;
import com.syroria.app.entity.MineMenuEntity;
import com.syroria.app.entity.SignEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class Sign240PresenterImpl extends BasePresenter<ISign240View, ISign240Model> implements ISign240Presenter {
    public Sign240PresenterImpl(ISign240View baseView) {
        super(baseView);
    }

    /**
     * Nothing is requested here; the activity starts each request itself from init and onResume.
     */
    @Override
    protected void load() {

    }

    /**
     * Request failures use ViewConfig's SHOW_NO_WIFI display mode.
     */
    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    /**
     * The model is built with this presenter, so every model callback lands back in this instance.
     */
    @Override
    protected ISign240Model getModel() {
        return new Sign240ModelImpl(this);
    }

    @Override
    public void getSignInfo() {
        model.getSignInfo();
    }

    @Override
    public void getSignInfoSuccess(SignEntity.DataBean dataBean) {
        baseView.getSignInfoSuccess(dataBean);
    }

    @Override
    public void doSign() {
        model.doSign();
    }

    @Override
    public void doSignSuccess(DoSignEntity.DataBean dataBean) {
        baseView.doSignSuccess(dataBean);
    }

    @Override
    public void SignFailShowGames(DoSignEntity.DataBean dataBean, String message) {
        baseView.SignFailShowGames(dataBean,message);
    }

    @Override
    public void getPromotionList() {
        model.getPromotionList();
    }

    @Override
    public void getPromotionListSuccess(MineMenuEntity.DataBean dataBean) {
        baseView.getPromotionListSuccess(dataBean);
    }

    @Override
    public void getNewTaskInfo() {
        model.getNewTaskInfo();
    }

    @Override
    public void getNewTaskCoin(String coin) {
        baseView.getNewTaskCoin(coin);
    }
}
