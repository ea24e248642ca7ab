/*
 * Presenter for the player info screen that supplies no model and does nothing on load, while the
 * activity makes its own request through HttpHelper; failures use the no-network display mode.
 */
package com.syroria.app.activity.playerInfo;

import com.syroria.app.model.IBaseModel;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;
import com.syroria.app.view.IBaseView;

public class PlayerInfoActivityPresenterImpl extends BasePresenter {
    public PlayerInfoActivityPresenterImpl(IBaseView baseView) {
        super(baseView);
    }

    @Override
    protected IBaseModel getModel() {
        return null;
    }

    @Override
    protected void load() {

    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_NO_WIFI;
    }
}
