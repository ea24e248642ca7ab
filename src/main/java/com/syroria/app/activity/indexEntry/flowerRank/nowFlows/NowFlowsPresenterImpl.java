/*
 * Presenter for the now-flows list: view calls go to a NowFlowsModelImpl, and that model's results
 * come back through loadNowFlowerSuccess to the view. load is empty, so no data arrives until
 * loadNowFlowerData is called.
 */
package com.syroria.app.activity.indexEntry.flowerRank.nowFlows;

import com.syroria.app.entity.TopFlowersEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

import java.util.List;

public class NowFlowsPresenterImpl extends BasePresenter<INowFlowsView, INowFlowsModel> implements INowFlowsPresenter {

    public NowFlowsPresenterImpl(INowFlowsView view) {
        super(view);
    }

    @Override
    protected void load() {

    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    protected INowFlowsModel getModel() {
        // Each call builds a new model tied to this presenter, so the model's success callback
        // reaches loadNowFlowerSuccess.
        return new NowFlowsModelImpl(this);
    }

    @Override
    public void loadNowFlowerData() {
        model.loadNowFlowerData();
    }

    @Override
    public void loadNowFlowerSuccess(List<TopFlowersEntity.DataBean.AllBean> list) {
        baseView.loadNowFlowerSuccess(list);
    }
}
