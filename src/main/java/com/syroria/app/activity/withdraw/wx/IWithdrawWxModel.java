/*
 * Declares the two server requests behind the WeChat withdrawal screen.
 */
package com.syroria.app.activity.withdraw.wx;

import com.syroria.app.model.IBaseModel;

public interface IWithdrawWxModel extends IBaseModel {

    void status();

    void action(int id,String verify);
}
