/*
 * Callback contract for network requests: raw response strings on success, plus separate paths for
 * a destroyed presenter, other statuses, errors and failures.
 */
package com.syroria.app.listener;

import com.syroria.app.entity.BaseResponse;

public interface BaseListener<T> {

    void onSuccess(String url);

    void onSuccessByPresenterDestroy(String url);

    void getSuccessByOtherStatus(String url, BaseResponse baseResponse);

    void showError(String msg);

    void onFail(Throwable throwable, String url);

    /**
     * 登录失效回调，具体如何处理由View决定
     *
     * @param statusCode 自定义状态码
     */
    void onLoginError(int statusCode);
}
