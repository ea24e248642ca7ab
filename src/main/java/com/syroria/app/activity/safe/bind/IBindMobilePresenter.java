/*
 * Presenter contract: code and bind requests from the view, and model successes relayed back to
 * it.
 */
package com.syroria.app.activity.safe.bind;

import com.syroria.app.presenter.IBasePresenter;

public interface IBindMobilePresenter extends IBasePresenter {
    void getCodeSuccess();

    void bindMobileSuccess();

    void getCheckCode(String mobile);

    void sendCodeSuccess();

    void bindMobile(String mobile, String code);
}
