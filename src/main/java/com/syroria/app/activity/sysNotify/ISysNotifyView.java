/*
 * View contract that receives the fetched system notification items for display.
 */
package com.syroria.app.activity.sysNotify;

import com.syroria.app.entity.SystemNotifyMsg;
import com.syroria.app.view.IBaseView;

import java.util.List;

public interface ISysNotifyView extends IBaseView {
    void getSysNotifyListSuccess(List<SystemNotifyMsg.DataBean.ListBean> listBeans);
}
