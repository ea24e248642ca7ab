/*
 * Model side of the invite screen. It submits an invite code or queries invite status, and reports
 * each result to a LoadListener.
 */
package com.syroria.app.activity.invite;

import com.syroria.app.listener.LoadListener;
import com.syroria.app.model.IBaseModel;

public interface IInviteModel extends IBaseModel {

    void action(String code,LoadListener listener);

    void status(LoadListener listener);
}
