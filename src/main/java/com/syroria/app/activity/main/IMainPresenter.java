/*
 * Presenter contract for the main screen, covering the banner load, its success result and the
 * version check.
 */
package com.syroria.app.activity.main;

import com.syroria.app.entity.AdEntity;
import com.syroria.app.presenter.IBasePresenter;

public interface IMainPresenter extends IBasePresenter {
    void getBanner();
    void getBannerSuccess(AdEntity entity);
    void checkVer();
}
