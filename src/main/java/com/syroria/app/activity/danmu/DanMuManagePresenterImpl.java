/*
 * Presenter that links the view and the model. Requests go from view to presenter to model, and
 * results come back from model to presenter to view without any change on the way. getModel
 * creates the model bound to this presenter, and getFailShowMode selects SHOW_NO_WIFI for
 * BasePresenter's failure display. load is empty, because the view starts the first request itself
 * in init.
 */
package com.syroria.app.activity.danmu;

import com.syroria.app.entity.DanMuIndexEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

import java.util.List;

public class DanMuManagePresenterImpl extends BasePresenter<IDanMuManageView, IDanMuManageModel> implements IDanMuManagePresenter {
    public DanMuManagePresenterImpl(IDanMuManageView view) {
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
    protected IDanMuManageModel getModel() {
        return new DanMuManageModelImpl(this);
    }

    @Override
    public void requestDanMuList() {
        model.requestDanMuList();
    }

    @Override
    public void getListSuccess(List<DanMuIndexEntity.DataBean.DanMuEntity> listSuccess) {
        baseView.getSuccess(listSuccess);
    }

    @Override
    public void requsetDelete(String ids) {
        model.deleteSuccess(ids);
    }

    @Override
    public void deleteSuccess() {
        baseView.deleteSuccess();
    }
}
