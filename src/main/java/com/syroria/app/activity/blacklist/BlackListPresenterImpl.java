/*
 * Relays blacklist calls between the activity and BlackListModelImpl. View requests go to the
 * model, and the model's success calls go back to the view unchanged. It gives BasePresenter
 * SHOW_TOAST as the failure display mode. Its load step is empty, so fetching starts only when the
 * activity calls getBlackList.
 */
package com.syroria.app.activity.blacklist;

import com.syroria.app.entity.BlackListEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class BlackListPresenterImpl extends BasePresenter<IBlackListView, IBlackListModel> implements IBlackListPresenter {

    BlackListPresenterImpl(IBlackListView baseView) {
        super(baseView);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_TOAST;
    }

    @Override
    protected IBlackListModel getModel() {
        return new BlackListModelImpl(this);
    }

    @Override
    protected void load() {
    }

    @Override
    public void getBlackList() {
        model.getBlackList();
    }

    @Override
    public void getBlackListSuccess(BlackListEntity data) {
        baseView.getBlackListSuccess(data);
    }

    @Override
    public void removeBlack(String uid) {
        model.removeBlack(uid);
    }

    @Override
    public void removeBlackSuccess(String uid) {
        baseView.removeBlackSuccess(uid);
    }
}
