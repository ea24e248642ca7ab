/*
 * Declares the five server requests that back the sign-in screen; each result is delivered to the
 * presenter.
 */
package com.syroria.app.activity.sign;

import com.syroria.app.model.IBaseModel;

public interface ISignModel extends IBaseModel {

    void getSignData();

    void doSign();

    void getPromotionList();

    void getGameInfo(String flag);

    void getTaskInfo();
}
