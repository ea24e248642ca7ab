/*
 * Result callback: a connect info object on success, or a text on failure.
 */
package com.im2.interfaces;

import com.im2.config.ssl.IMConnectInfo;

public interface InitCallBack {

    void onInitSuccess(IMConnectInfo connectInfo);

    void onFail(String info);
}
