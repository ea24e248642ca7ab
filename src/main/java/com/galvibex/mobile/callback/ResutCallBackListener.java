package com.galvibex.mobile.callback;

/**
 * Hears how an SDK call (init, setUserId) ended: the server's answer, or a failure code and message.
 */
public interface ResutCallBackListener {
    void onSuccess(String result);

    void onFailure(int code, String message);
}
