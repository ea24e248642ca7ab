/*
 * Connects the praise view to its model: list requests go straight to the model, and fetched lists
 * go straight to the view. Page and next-page state are read and written through the presenter's
 * getPage, setPage, hasNext and setNext.
 */
package com.syroria.app.im.acitivity.receivePraise;

import com.syroria.app.entity.ReceivePraiseEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

import java.util.List;

public class ReceivePraisePresenterImpl extends BasePresenter<IReceivePraiseView, IReceivePraiseModel> implements IReceivePraisePresenter {
    public ReceivePraisePresenterImpl(IReceivePraiseView view) {
        super(view);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        // Load failures use the no-network display mode.
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    protected IReceivePraiseModel getModel() {
        return new ReceivePraiseModelImpl(this);
    }

    @Override
    protected void load() {

    }

    @Override
    public void getPraiseList() {
        model.getPraiseList();
    }

    @Override
    public void getPraiseListSuccess(List<ReceivePraiseEntity.DataBean.ListBean> list) {
        baseView.getPraiseListSuccess(list);
    }
}
