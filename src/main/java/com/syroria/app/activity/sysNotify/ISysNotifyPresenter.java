/*
 * Presenter contract: one call asks for the notification list, the other receives the fetched
 * items to pass on.
 */
package com.syroria.app.activity.sysNotify;

import com.syroria.app.entity.SystemNotifyMsg;
import com.syroria.app.presenter.IBasePresenter;

import java.util.List;

public interface ISysNotifyPresenter extends IBasePresenter {
    void getSysNotifyList();

    void getSysNotifyListSuccess(List<SystemNotifyMsg.DataBean.ListBean> listBeans);
}
