/*
 * Presenter contract with a single operation: forwarding signature text to be saved.
 */
package com.syroria.app.activity.userInfo.signature;

import com.syroria.app.presenter.IBasePresenter;

public interface IUserSignaturePresenter extends IBasePresenter {
    void saveSignature(String content);

}
