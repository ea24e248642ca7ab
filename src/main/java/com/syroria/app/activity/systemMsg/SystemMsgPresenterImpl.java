/*
 * Relays system message requests from the activity to SystemMsgModelImpl and passes each loaded
 * list back to the view unchanged.
 */
package com.syroria.app.activity.systemMsg;

import com.syroria.app.entity.SystemMsgEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

import java.util.List;

public class SystemMsgPresenterImpl extends BasePresenter<ISystemMsgView, ISystemMsgModel> implements ISystemMsgPresenter {
    public SystemMsgPresenterImpl(ISystemMsgView iBaseView) {
        super(iBaseView);
    }

    @Override
    protected void load() {

    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        // When a load fails, this screen uses the no-network display mode defined in ViewConfig.
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    protected ISystemMsgModel getModel() {
        // Each presenter gets its own model bound to it, and that model's success callback calls
        // back into getSystemMsgListSuccess below.
        return new SystemMsgModelImpl(this);
    }

    @Override
    public void getSystemMsgList() {
        model.getSystemMsgList();
    }

    @Override
    public void getSystemMsgListSuccess(List<SystemMsgEntity.DataBean.ListBean> list) {
        baseView.getSystemMsgListSuccess(list);
    }
}
