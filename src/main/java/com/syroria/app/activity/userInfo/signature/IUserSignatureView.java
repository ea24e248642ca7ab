/*
 * View contract for the signature screen; it adds nothing to IBaseView.
 */
package com.syroria.app.activity.userInfo.signature;

import com.syroria.app.view.IBaseView;

public interface IUserSignatureView extends IBaseView {

}
