/*
 * Model side of the settings screen, exposing only a version-check request on top of the base
 * model.
 */
package com.syroria.app.activity.setting;

import com.syroria.app.model.IBaseModel;

public interface ISettingModel extends IBaseModel {
    void checkVer();
}
