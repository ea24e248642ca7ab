/*
 * Passes the view's request for received flowers to its model, and passes the model's result back
 * to the view, with no logic of its own. load does nothing here, and failed requests use the
 * SHOW_NO_WIFI display mode.
 */
package com.syroria.app.activity.receiveFlower;

import com.syroria.app.entity.ReceiveFlowerEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class ReceiveFlowerPresenterImpl extends BasePresenter<IReceiveFlowerView, IReceiveFlowerModel> implements IReceiveFlowerPresenter {
    public ReceiveFlowerPresenterImpl(IReceiveFlowerView baseView) {
        super(baseView);
    }

    @Override
    protected void load() {

    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    protected IReceiveFlowerModel getModel() {
        // The model is built with this presenter so it can read getPage and report results back
        // through getReceiveFlowerSuccess.
        return new ReceiveFlowerModelImpl(this);
    }

    @Override
    public void getReceiveFlower() {
        model.getReceiveFlower();
    }

    @Override
    public void getReceiveFlowerSuccess(ReceiveFlowerEntity.DataBean dataBean) {
        baseView.getReceiveFlowerSuccess(dataBean);
    }
}
