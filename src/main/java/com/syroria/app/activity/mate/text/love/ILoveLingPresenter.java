/*
 * Sits between the activity and the model: matchLoveConfirm starts the request, and
 * matchLoveConfirmSuccess carries the server response back with the same type and bean.
 */
package com.syroria.app.activity.mate.text.love;

import com.syroria.app.entity.LoveLingMatchEntity;
import com.syroria.app.entity.MateEntity;
import com.syroria.app.presenter.IBasePresenter;

public interface ILoveLingPresenter extends IBasePresenter {
    void matchLoveConfirm(String type,MateEntity.DataBean bean);
    void matchLoveConfirmSuccess(String type,MateEntity.DataBean bean, LoveLingMatchEntity response);
}
