/*
 * Presenter for the purchase list: it passes the view's page request to the model and the model's
 * page result back to the view.
 */
package com.syroria.app.activity.buyZB.buyList;

import com.syroria.app.entity.BuyListEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

import java.util.List;

public class BuyListPresenterImpl extends BasePresenter<IBuyListView, IBuyListModel> implements IBuyListPresenter {

    public BuyListPresenterImpl(IBuyListView baseView) {
        super(baseView);
    }

    @Override
    protected void load() {

    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    /**
     * The model gets this presenter, reads the page number from it and writes the more-pages flag
     * into it.
     */
    @Override
    protected IBuyListModel getModel() {
        return new BuyListModelImpl(this);
    }

    @Override
    public void getBuyList() {
        model.getBuyList();

    }

    @Override
    public void getBuyListSuccess(List<BuyListEntity.DataBean.ListBean> list) {
        baseView.getBuyListSuccess(list);
    }
}
