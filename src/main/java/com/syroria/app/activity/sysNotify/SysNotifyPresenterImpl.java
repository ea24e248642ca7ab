/*
 * Forwards the activity's list request to the model and passes the model's result straight back to
 * the view, adding no logic of its own. The model comes from getModel, and the base presenter
 * reads the failure display mode chosen here.
 */
package com.syroria.app.activity.sysNotify;

import com.syroria.app.entity.SystemNotifyMsg;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

import java.util.List;

public class SysNotifyPresenterImpl extends BasePresenter<ISysNotifyView, ISysNotifyModel> implements ISysNotifyPresenter {


    public SysNotifyPresenterImpl(ISysNotifyView iBaseView) {
        super(iBaseView);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        // Failed requests use the no-network display mode.
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    protected void load() {

    }

    @Override
    protected ISysNotifyModel getModel() {
        return new SysNotifyModelImpl(this);
    }

    @Override
    public void getSysNotifyList() {
        model.getSysNotifyList();
    }

    @Override
    public void getSysNotifyListSuccess(List<SystemNotifyMsg.DataBean.ListBean> listBeans) {
        baseView.getSysNotifyListSuccess(listBeans);
    }
}
