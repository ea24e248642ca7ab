/*
 * Connection callbacks: success with unread messages, an error with two strings, or a reconnect
 * request.
 */
package com.im2.interfaces;

import com.im2.config.ssl.IMConnectInfo;

import java.util.List;

public interface BaseConnectListener {
    void onConnectSuccess(List<IMConnectInfo.UnReadMsg> msgs);
    void onConnectError(String code,String iod);
    void onNeedTryConnect();
}
