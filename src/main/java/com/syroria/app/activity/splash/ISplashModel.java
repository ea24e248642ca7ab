/*
 * Splash model contract: post-launch routing, launch-mode detection, startup-ad request and
 * ad-click reporting.
 */
package com.syroria.app.activity.splash;

import com.syroria.app.model.IBaseModel;

public interface ISplashModel  extends IBaseModel {
    void skip();

    OpenModeEnum getStatus();

    void getTableScreen();

    void splashButtonClicked(String id);
}
