/*
 * Presenter contract for the splash screen. Navigation calls are relayed to the view, and
 * launch-mode, startup-ad and click requests are relayed to the model.
 */
package com.syroria.app.activity.splash;

import com.syroria.app.entity.TableScreenEntity;
import com.syroria.app.presenter.IBasePresenter;

public interface ISplashPresenter extends IBasePresenter {
    void goGuide(boolean isUpdate);

    void goMain();


    void goDebug();

    void goTableScreen();

    OpenModeEnum getStatus();

    void getTableScreen();

    void getTableScreenSuccess(TableScreenEntity.DataBean data);

    void splashButtonClicked(String id);
}
