/*
 * Presenter contract: test starts the work, and getTestSuccess takes its response.
 */
package com.syroria.app.presenter;

import com.syroria.app.entity.BaseResponse;

public interface ITestPresenter extends IBasePresenter {
    void test();

    void getTestSuccess(BaseResponse baseResponse);
}
