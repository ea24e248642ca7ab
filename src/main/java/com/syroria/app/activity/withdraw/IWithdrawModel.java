/*
 * Model calls for the withdraw screen: fetch the status, then submit a withdrawal by option id.
 */
package com.syroria.app.activity.withdraw;

import com.syroria.app.model.IBaseModel;

public interface IWithdrawModel extends IBaseModel {
    void status();

    void action(int id, String picCode);
}
