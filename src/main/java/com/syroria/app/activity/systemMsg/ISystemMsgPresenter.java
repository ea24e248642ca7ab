/*
 * Presenter contract in which one call asks the model for messages and the other hands a loaded
 * page back toward the view.
 */
package com.syroria.app.activity.systemMsg;

import com.syroria.app.entity.SystemMsgEntity;
import com.syroria.app.presenter.IBasePresenter;

import java.util.List;

public interface ISystemMsgPresenter extends IBasePresenter {
    void getSystemMsgList();

    void getSystemMsgListSuccess(List<SystemMsgEntity.DataBean.ListBean> list);
}
