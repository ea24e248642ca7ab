/*
 * Splash presenter that relays navigation from the model to the view and data requests from the
 * view to the model. grantedALLPerrmission is the routing trigger: it calls skip, which lets the
 * model choose guide or main from the launch mode.
 */
package com.syroria.app.activity.splash;

import com.syroria.app.entity.TableScreenEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class SplashPresenterImpl extends BasePresenter<ISplashView, ISplashModel> implements ISplashPresenter {
    public SplashPresenterImpl(ISplashView baseView) {
        super(baseView);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        // Returns null, so no fail-display mode is set for this screen.
        return null;
    }

    @Override
    protected ISplashModel getModel() {
        return new SplashModelImpl(this);
    }

    @Override
    protected void load() {

    }

    @Override
    public void grantedALLPerrmission() {
        skip();
    }

    @Override
    public void goGuide(boolean isUpdate) {
        baseView.goGuide(isUpdate);
    }

    @Override
    public void goMain() {
        baseView.goMain();
    }


  @Override
    public void goDebug() {
        baseView.goDebug();
    }

    @Override
    public void goTableScreen() {
        baseView.goTableScreen();
    }

    @Override
    public OpenModeEnum getStatus() {
        return model.getStatus();
    }

    @Override
    public void getTableScreen() {
        model.getTableScreen();
    }

    @Override
    public void getTableScreenSuccess(TableScreenEntity.DataBean data) {
        baseView.getTableScreenSuccess(data);
    }

    @Override
    public void splashButtonClicked(String id) {
        model.splashButtonClicked(id);
    }


    /**
     * Kept private; in this code, routing starts only through grantedALLPerrmission.
     */
    private void skip() {
        model.skip();
    }
}
