/*
 * Connection callbacks: success with unread messages, an error with two strings, and a notice to
 * try connecting again.
 */
package com.im2.interfaces;

import com.im2.config.ssl.IMConnectInfo;

import java.util.List;

/**
 * IM 链接的供外部调用的回调方法，开发者可以 根据具体需要决定是否进行
 * 相关操作。
 */

public interface IMConnectListener {
    void onConnectSuccess(List<IMConnectInfo.UnReadMsg> msgs);
    void onConnectError(String code,String iod);
    void onTryConnect();
}
