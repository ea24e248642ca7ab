/*
 * View contract that receives one loaded page of system message items from the presenter.
 */
package com.syroria.app.activity.systemMsg;

import com.syroria.app.entity.SystemMsgEntity;
import com.syroria.app.view.IBaseView;

import java.util.List;

public interface ISystemMsgView extends IBaseView {
    void getSystemMsgListSuccess(List<SystemMsgEntity.DataBean.ListBean> list);
}
