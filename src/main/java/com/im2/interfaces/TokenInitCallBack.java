/*
 * Same two callbacks as InitCallBack: connect info on success, or a failure text.
 */
package com.im2.interfaces;

import com.im2.config.ssl.IMConnectInfo;

public interface TokenInitCallBack {
    void onInitSuccess(IMConnectInfo connectInfo);

    void onFail(String info);
}
