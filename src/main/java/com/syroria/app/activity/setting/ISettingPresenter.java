/*
 * Presenter side of the settings screen: checkVer starts a version check, and checkVerSuccess
 * takes the resulting AppVerEntity.
 */
package com.syroria.app.activity.setting;

import com.syroria.app.entity.AppVerEntity;
import com.syroria.app.presenter.IBasePresenter;

public interface ISettingPresenter extends IBasePresenter {
    void checkVer();

    void checkVerSuccess(AppVerEntity entity);
}
