package com.im2.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.im2.config.ssl.IMConnectInfo;
import com.im2.core.ImEngine222;
import com.im2.interfaces.BaseConnectListener;
import com.im2.interfaces.IMConnectListener;
import com.im2.interfaces.ImMsgListener;
import com.im2.interfaces.InitCallBack;
import com.im2.interfaces.TokenInitCallBack;

import java.util.List;

/**
 * Entry point of the IM engine: login fetches the connection info (token) for the user, stores the
 * user and the unread messages it carries, and opens the socket engine, whose messages and
 * connection events go to the listeners set here. While the socket is down (before connecting,
 * after an error or close) getError() is true and sends fail fast; a lost connection is retried
 * while the user stays logged in.
 */
public class ImSDK {

    private static volatile ImSDK helper;
    private static final long RETRY_DELAY_MS = 5000;

    private Context context;
    private ImEngine222 imEngine;
    /** imEngine has opened a socket (and so must be cleared before it is replaced). */
    private boolean engineStarted;
    private ImMsgListener msgListener;
    private IMConnectListener connectListener;
    private String uid;
    private String appKey;
    private volatile boolean error = true;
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
        DBHelper.getHelper().init(this.context);
    }

    /** Logs uid in: the callback hears whether the connection info could be fetched. */
    public void login(String appKey, String uid, final TokenInitCallBack callBack) {
        this.appKey = appKey;
        this.uid = uid;
        this.login = true;
        MsgHelper.setCurrent_uid(uid);
        TokenHelper.getHelper().getToken(uid, appKey, new InitCallBack() {
            @Override
            public void onInitSuccess(IMConnectInfo connectInfo) {
                if (!login) {
                    return;
                }
                DBHelper.getHelper().saveHandsInfo(connectInfo);
                connect(connectInfo);
                if (callBack != null) {
                    callBack.onInitSuccess(connectInfo);
                }
            }

            @Override
            public void onFail(String info) {
                error = true;
                if (callBack != null) {
                    callBack.onFail(info);
                } else if (login) {
                    // A reconnect is tried again after a pause, so a network that stays down is not
                    // asked in a tight loop.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (login) {
                                login(ImSDK.this.appKey, ImSDK.this.uid, null);
                            }
                        }
                    }, RETRY_DELAY_MS);
                }
            }
        });
    }

    private synchronized void connect(IMConnectInfo connectInfo) {
        if (imEngine != null && engineStarted) {
            imEngine.clearSocket();
        }
        imEngine = new ImEngine222();
        engineStarted = true;
        imEngine.init(connectInfo, new ImMsgListener() {
            @Override
            public void onMessage(String msg) {
                if (msgListener != null) {
                    msgListener.onMessage(msg);
                }
            }

            @Override
            public void withDrawMessage(String contentId) {
                if (msgListener != null) {
                    msgListener.withDrawMessage(contentId);
                }
            }
        }, context, new BaseConnectListener() {
            @Override
            public void onConnectSuccess(List<IMConnectInfo.UnReadMsg> msgs) {
                error = false;
                if (connectListener != null) {
                    connectListener.onConnectSuccess(msgs);
                }
            }

            @Override
            public void onConnectError(String code, String iod) {
                error = true;
                if (connectListener != null) {
                    connectListener.onConnectError(code, iod);
                }
            }

            @Override
            public void onNeedTryConnect() {
                error = true;
                if (connectListener != null) {
                    connectListener.onTryConnect();
                }
                if (login) {
                    login(ImSDK.this.appKey, ImSDK.this.uid, null);
                }
            }
        });
    }

    public void setMsgListener(ImMsgListener msgListener) {
        this.msgListener = msgListener;
    }

    public void setConnectListener(IMConnectListener connectListener) {
        this.connectListener = connectListener;
    }

    /** Logs out: the socket is closed and no reconnect is tried. */
    public synchronized void loginOut() {
        login = false;
        error = true;
        if (imEngine != null && engineStarted) {
            imEngine.clearSocket();
        }
        imEngine = null;
        engineStarted = false;
    }

    public String getUid() {
        return uid;
    }

    /** Never null: before login it is an engine without a socket, whose sends fail at once. */
    public synchronized ImEngine222 getImEngine() {
        if (imEngine == null) {
            imEngine = new ImEngine222();
            engineStarted = false;
        }
        return imEngine;
    }

    /** True while there is no working connection. */
    public boolean getError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public boolean getLogin() {
        return login;
    }
}
