// Stand-in for the project's IM engine (com.im2, not in the build): a listener of the engine.
package com.im2.interfaces;

import com.im2.config.ssl.IMConnectInfo;

import java.util.List;

public interface IMConnectListener {

    void onConnectSuccess(List<IMConnectInfo.UnReadMsg> msgs);

    void onConnectError(String code, String iod);

    void onTryConnect();
}
