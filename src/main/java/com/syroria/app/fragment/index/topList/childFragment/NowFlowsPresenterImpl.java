/*
 * Relays between view and model: loadNowFlowerData forwards to a NowFlowsModelImpl built with this
 * presenter, and loadNowFlowerSuccess passes the model's list to the view unchanged.
 */
package com.syroria.app.fragment.index.topList.childFragment;

import com.syroria.app.entity.TopFlowersEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

import java.util.List;

public class NowFlowsPresenterImpl
        extends BasePresenter<INowFlowsView, INowFlowsModel>
        implements INowFlowsPresenter {
    public NowFlowsPresenterImpl(INowFlowsView baseView) {
        super(baseView);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        // SHOW_NO_WIFI is the failure display mode this presenter gives BasePresenter.
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    protected INowFlowsModel getModel() {
        return new NowFlowsModelImpl(this);
    }

    /**
     * Left empty; loads start only through loadNowFlowerData.
     */
    @Override
    protected void load() {

    }

    @Override
    public void loadNowFlowerData() {

        //Model加载数据
        model.loadNowFlowerData();

    }

    @Override
    public void loadNowFlowerSuccess(List<TopFlowersEntity.DataBean.AllBean> data) {

        baseView.loadNowFlowerSuccess(data);
    }
}
