/*
 * Links the yesterday view and model. The view calls loadYesFlowerData, which is forwarded to the
 * model that getModel creates, and the model's success callback comes back through
 * loadYesFlowerSuccess to the view.
 */
package com.syroria.app.fragment.index.topList.childFragment;

import com.syroria.app.entity.TopFlowersEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

import java.util.List;

public class YesFlowsPresenterImpl extends BasePresenter<IYesFlowsView, IYesFlowsModel> implements IYesFlowsPresenter {


    public YesFlowsPresenterImpl(IYesFlowsView view) {
        super(view);
    }


    @Override
    protected IYesFlowsModel getModel() {
        // A new model receives this presenter so its callbacks come back here.
        return new YesFlowsModel(this);
    }

    @Override
    protected void load() {

    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        // Selects which failure screen the base presenter shows when loading fails.
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    public void loadYesFlowerData() {
        model.loadYesFlowerData();
    }

    @Override
    public void loadYesFlowerSuccess(List<TopFlowersEntity.DataBean.YesterdayBean> yesterdayBean) {
        // The list is passed through to the view unchanged.
        baseView.loadYesFlowerSuccess(yesterdayBean);
    }
}
