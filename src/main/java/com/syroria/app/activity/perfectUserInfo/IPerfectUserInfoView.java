/*
 * View contract that is told when the profile save has succeeded.
 */
package com.syroria.app.activity.perfectUserInfo;

import com.syroria.app.view.IBaseView;

public interface IPerfectUserInfoView extends IBaseView {

    void perfectUserInfoSuccess();
}
