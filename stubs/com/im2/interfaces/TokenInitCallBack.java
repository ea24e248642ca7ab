// Stand-in for the project's IM engine (com.im2, not in the build): a listener of the engine.
package com.im2.interfaces;

import com.im2.config.ssl.IMConnectInfo;

public interface TokenInitCallBack {

    void onInitSuccess(IMConnectInfo connectInfo);

    void onFail(String info);
}
