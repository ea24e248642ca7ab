/*
 * Connects the main view to MainModelImpl. getBanner is forwarded to the model, and the model's
 * banner result and version-check request are passed straight back to the view.
 */
package com.syroria.app.activity.main;

import com.syroria.app.entity.AdEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class MainPresenterImpl extends BasePresenter<IMainView,IMainModel> implements IMainPresenter{

    public MainPresenterImpl(IMainView view) {
        super(view);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        // Failures on this screen use the no-network display mode rather than a toast.
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    protected IMainModel getModel() {
        return new MainModelImpl(this);
    }

    /**
     * Empty, so the banner loads only when the view calls getBanner.
     */
    @Override
    protected void load() {

    }

    @Override
    public void getBanner() {
        model.getBanner();
    }

    @Override
    public void getBannerSuccess(AdEntity entity) {
        baseView.getBannerSuccess(entity);
    }

    @Override
    public void checkVer() {
        baseView.checkVer();
    }
}
