// Stand-in for the project's IM engine (com.im2, not in the build): the engine's entry point. No IM server can be
// reached here: login reports failure, the connection stays in error and sends fail.
package com.im2.helper;

import android.content.Context;

import com.im2.core.ImEngine222;
import com.im2.interfaces.IMConnectListener;
import com.im2.interfaces.ImMsgListener;
import com.im2.interfaces.TokenInitCallBack;

public class ImSDK {

    private static volatile ImSDK helper;

    private final ImEngine222 imEngine = new ImEngine222();
    private Context context;
    private ImMsgListener msgListener;
    private IMConnectListener connectListener;
    private String uid;
    private volatile boolean login;

    private ImSDK() {
    }

    public static ImSDK getHelper() {
        if (helper == null) {
            synchronized (ImSDK.class) {
                if (helper == null) {
                    helper = new ImSDK();
                }
            }
        }
        return helper;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void login(String appKey, String uid, TokenInitCallBack callBack) {
        this.uid = uid;
        this.login = true;
        if (callBack != null) {
            callBack.onFail("no IM server");
        }
    }

    public void setMsgListener(ImMsgListener msgListener) {
        this.msgListener = msgListener;
    }

    public void setConnectListener(IMConnectListener connectListener) {
        this.connectListener = connectListener;
    }

    public void loginOut() {
        login = false;
    }

    public String getUid() {
        return uid;
    }

    public ImEngine222 getImEngine() {
        return imEngine;
    }

    /** True while there is no working connection: always, here. */
    public boolean getError() {
        return true;
    }

    public boolean getLogin() {
        return login;
    }
}
