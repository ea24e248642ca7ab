/*
 * Connects the match page view to MateGuideModelImpl. Requests from the view pass straight to the
 * model, and the model's success callbacks pass straight back to the view. Nothing is kept here
 * beyond the view and model references from BasePresenter. Because load is empty, nothing is
 * fetched automatically and the view has to start each request itself.
 */
package com.syroria.app.activity.mate.text;

import com.syroria.app.entity.MateCountEntity;
import com.syroria.app.entity.MateEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

/**
 * 约玩匹配页Presenter
 */

public class MateGuidePresenterImpl extends BasePresenter<IMateGuideView, IMateGuideModel> implements IMateGuidePresenter {

    public MateGuidePresenterImpl(IMateGuideView view) {
        super(view);
    }

    /**
     * Failed requests are shown with the no-network presentation from ViewConfig.
     */
    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_NO_WIFI;
    }


    @Override
    protected IMateGuideModel getModel() {
        // Each call creates a new model bound to this presenter, so its callbacks come back here.
        return new MateGuideModelImpl(this);
    }


    @Override
    protected void load() {

    }

    @Override
    public void getMateCount() {
        model.getMateCount();
    }

    @Override
    public void getMateCountSuccess(MateCountEntity.DataBean dataBean) {
        baseView.getMateCountSuccess(dataBean);
    }

    @Override
    public void startMatch(String type) {
        model.startMatch(type);
    }

    @Override
    public void cancelMatch(String type, String mark) {
        model.cancelMatch(type, mark);
    }

    @Override
    public void startMatchSuccess(String type, MateEntity.DataBean dataBean) {
        baseView.startMatchSuccess(type, dataBean);
    }

    @Override
    public void cancelMatchSuccess() {
        baseView.cancelMatchSuccess();
    }

    @Override
    public void setLoveLingConfig(boolean open) {
        model.setLoveLingConfig(open);
    }

    @Override
    public void setLoveLingConfigSuccess(boolean open, String type) {
        baseView.setLoveLingConfigSuccess(open, type);
    }

    @Override
    public void buyStat(String type) {
        model.buyStat(type);
    }

    @Override
    public void buyStatSuccess(String stat, String type) {
        baseView.buyStatSuccess(stat, type);
    }

    /**
     * Reached from the model when buyStat is answered with code 10035 instead of success.
     */
    @Override
    public void showCoinLess(String type) {
        baseView.showCoinLess(type);
    }

}
