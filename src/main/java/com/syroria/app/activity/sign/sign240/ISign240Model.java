/*
 * Network requests the sign-in screen needs; each implementation reports its result back through
 * the presenter it was built with.
 */
package com.syroria.app.activity.sign.sign240;

import com.syroria.app.model.IBaseModel;

public interface ISign240Model extends IBaseModel {

    public void getSignInfo();

    void doSign();

    void getPromotionList();

    void getNewTaskInfo();
}
