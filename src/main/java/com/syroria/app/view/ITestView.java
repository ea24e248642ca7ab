/*
 * View contract that is handed a successful test response by the presenter.
 */
package com.syroria.app.view;

import com.syroria.app.entity.BaseResponse;

public interface ITestView extends IBaseView {
    void getTestSuccess(BaseResponse baseResponse);
}
