/*
 * Presenter for yesterday's flower ranking. loadYesFlowerData forwards to the model, and the
 * model's loadYesFlowerSuccess callback passes the yesterday list unchanged to the view. load is
 * empty, so within this class data is requested only through loadYesFlowerData.
 */
package com.syroria.app.activity.indexEntry.flowerRank.yesFlows;

import com.syroria.app.entity.TopFlowersEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

import java.util.List;

/**
 * 昨日收花
 */

public class YesFlowsPresenterImpl extends BasePresenter<IYesFlowsView, IYesFlowsModel> implements IYesFlowsPresenter{

    public YesFlowsPresenterImpl(IYesFlowsView baseView) {
        super(baseView);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    protected IYesFlowsModel getModel() {
        // Each call builds a new YesFlowsModel that holds this presenter, which is how its success
        // callback reaches loadYesFlowerSuccess below.
        return new YesFlowsModel(this);
    }

    @Override
    protected void load() {

    }

    @Override
    public void loadYesFlowerData() {
        model.loadYesFlowerData();
    }

    @Override
    public void loadYesFlowerSuccess(List<TopFlowersEntity.DataBean.YesterdayBean> data) {
        baseView.loadYesFlowerSuccess(data);
    }
}
