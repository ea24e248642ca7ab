/*
 * Passes the startup request from TableScreenActivity to TableScreenModelImpl and hands the
 * returned data straight back to the view.
 */
package com.syroria.app.activity.tableScreen;

import com.syroria.app.entity.TableScreenEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class TableScreenPresenterImpl extends BasePresenter<ITableScreenView, ITableScreenModel> implements ITableScreenPresenter {
    public TableScreenPresenterImpl(ITableScreenView iBaseView) {
        super(iBaseView);
    }

    @Override
    protected void load() {

    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        // This screen supplies no fail display mode.
        return null;
    }

    @Override
    protected ITableScreenModel getModel() {
        // The model's success callback returns into getTableScreenSuccess below.
        return new TableScreenModelImpl(this);
    }

    @Override
    public void getTableScreen() {
        model.getTableScreen();

    }

    @Override
    public void getTableScreenSuccess(TableScreenEntity.DataBean dataBean) {
        baseView.getTableScreenSuccess(dataBean);
    }
}
