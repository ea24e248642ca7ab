/*
 * Declares the presenter call the screens use to save a province and city.
 */
package com.syroria.app.activity.userInfo.location;

import com.syroria.app.presenter.IBasePresenter;

public interface ILocationPresenter extends IBasePresenter {
    void setCity(String province, String city);
}
