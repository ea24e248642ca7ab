/*
 * Requests a check code for a mobile, and binds a mobile with a code.
 */
package com.syroria.app.activity.safe.bind;

import com.syroria.app.model.IBaseModel;

public interface IBindMobileModel extends IBaseModel {
    void getCode(String mobile);

    void bindMobile(String mobile, String code);
}
