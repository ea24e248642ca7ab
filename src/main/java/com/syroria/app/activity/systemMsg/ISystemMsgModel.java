/*
 * Model contract whose single call starts loading the system message list.
 */
package com.syroria.app.activity.systemMsg;

import com.syroria.app.model.IBaseModel;

public interface ISystemMsgModel extends IBaseModel {
   void getSystemMsgList();
}
