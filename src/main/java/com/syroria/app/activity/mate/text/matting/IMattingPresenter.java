/*
 * Presenter contract that pairs each matching request with a ...Success callback. Each callback
 * carries a request's result from the model back toward the view.
 */
package com.syroria.app.activity.mate.text.matting;

import com.syroria.app.entity.BreakTopicEntity;
import com.syroria.app.entity.MateEntity;
import com.syroria.app.presenter.IBasePresenter;

public interface IMattingPresenter extends IBasePresenter
{
    void startMatch(String action);

    void startMatchSuccess(MateEntity.DataBean dataBean);

    void matchTimeOut(String action);

    void matchTimeOutSuccess(String message);

    void getBreakTopic(MateEntity.DataBean dataBean);

    void getBreakTopicSuccess(MateEntity.DataBean dataBean, BreakTopicEntity data);

    void loveLing(String type);
}
