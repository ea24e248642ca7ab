/*
 * Callbacks that give the invite screen the status result and the message shown once a code is
 * accepted.
 */
package com.syroria.app.activity.invite;

import com.syroria.app.view.IBaseView;

public interface IInviteView extends IBaseView{

    void updateStatus(InviteStatusBean bean);

    void fillCodeSucces(String bean);
}
