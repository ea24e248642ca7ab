/*
 * Declares the model call that stores a chosen province and city.
 */
package com.syroria.app.activity.userInfo.location;

import com.syroria.app.model.IBaseModel;

public interface ILocationModel extends IBaseModel {
    void setCity(String province, String city);
}
