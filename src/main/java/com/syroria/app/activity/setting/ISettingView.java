/*
 * View side of the settings screen, which takes a successful version-check result as an
 * AppVerEntity.
 */
package com.syroria.app.activity.setting;

import com.syroria.app.entity.AppVerEntity;
import com.syroria.app.view.IBaseView;

public interface ISettingView extends IBaseView {

    void checkVerSuccess(AppVerEntity entity);
}
