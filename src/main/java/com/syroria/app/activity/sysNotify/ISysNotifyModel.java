/*
 * Model contract whose single call starts fetching the system notification list.
 */
package com.syroria.app.activity.sysNotify;

import com.syroria.app.model.IBaseModel;

public interface ISysNotifyModel extends IBaseModel {
    void getSysNotifyList();
}
