package com.syroria.app.helper.third.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.syroria.app.activity.withdraw.wx.bind.WxAuthFailureEvent;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.wxapi.WXEntryActivity;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

import cn.m4399.operate.OperateCenter;
import cn.m4399.operate.User;
import de.greenrobot.event.EventBus;

/**
 * Third-party sign-in (QQ, WeChat, Weibo, 4399): starts each SDK's sign-in and hands its answer to the
 * screen's listener, onLogin(type, token, openId) on success and onFail otherwise. QQ and Weibo answer
 * through the screen's onActivityResult, the 4399 SDK through its own listener; WeChat's answer comes
 * back to WXEntryActivity.
 */
public class ThirdLoginHelper {

    private static final String TAG = "ThirdLoginHelper";
    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static final String WEIBO_KEY = "YOUR_WEIBO_APP_KEY";
    private static final String WEIBO_REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";
    private static final String WEIBO_SCOPE = "email";

    public enum LOGIN_TYPE {
        LOCAL, FORGET, QQ, WEIXIN, WEIBO, YXH
    }

    public interface onThirdLoginListener {

        void onLogin(LOGIN_TYPE type, String token, String openId);

        void onFail();
    }

    private static volatile ThirdLoginHelper instance;

    private final Context context;
    /**
     * The Weibo sign-in under way: its answer is read from the screen's activity result.
     */
    private SsoHandler ssoHandler;

    private ThirdLoginHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static ThirdLoginHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (ThirdLoginHelper.class) {
                if (instance == null) {
                    instance = new ThirdLoginHelper(context);
                }
            }
        }
        return instance;
    }

    public void QQLogin(Activity activity, onThirdLoginListener listener) {
        Tencent.createInstance(QQ_APP_ID, context).login(activity, "all", new QQListener(listener));
    }

    /**
     * Asks WeChat for a sign-in; its code comes back to WXEntryActivity. Without WeChat the user is told
     * so, and a withdrawal binding waiting for the code (BindWxActivity) hears of the failure.
     */
    public void WxLogin() {
        IWXAPI api = WXAPIFactory.createWXAPI(context, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
        if (!api.isWXAppInstalled()) {
            ToastUtil.show("未安装微信应用");
            if (WXEntryActivity.WX_WITHDRAW_AUTH) {
                WXEntryActivity.WX_WITHDRAW_AUTH = false;
                EventBus.getDefault().post(new WxAuthFailureEvent());
            }
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login";
        api.sendReq(req);
    }

    /**
     * Called when a login screen resumes after WxLogin. WXEntryActivity hands WeChat's code to
     * module_login's LoginManager2 and keeps none for this helper, so there is no code to read here.
     */
    public void onWxLogin(onThirdLoginListener listener) {
        fail(LOGIN_TYPE.WEIXIN, listener);
    }

    public void WeiBoLogin(Activity activity, final onThirdLoginListener listener) {
        WbSdk.install(activity, new AuthInfo(activity, WEIBO_KEY, WEIBO_REDIRECT_URL, WEIBO_SCOPE));
        ssoHandler = new SsoHandler(activity);
        ssoHandler.authorize(new WbAuthListener() {
            @Override
            public void onSuccess(Oauth2AccessToken token) {
                success(LOGIN_TYPE.WEIBO, token.getToken(), token.getUid(), listener);
            }

            @Override
            public void cancel() {
                fail(LOGIN_TYPE.WEIBO, listener);
            }

            @Override
            public void onFailure(WbConnectErrorMessage errorMessage) {
                Log.i(TAG, "WEIBO sign-in error: " + errorMessage.getErrorMessage());
                fail(LOGIN_TYPE.WEIBO, listener);
            }
        });
    }

    public void YXHLogin(Activity activity, final onThirdLoginListener listener) {
        OperateCenter.getInstance().login(activity, new OperateCenter.OnLoginFinishedListener() {
            @Override
            public void onLoginFinished(boolean success, int resultCode, User user) {
                if (success && user != null) {
                    success(LOGIN_TYPE.YXH, user.getState(), user.getUid(), listener);
                } else {
                    Log.i(TAG, "YXH sign-in finished with code " + resultCode);
                    fail(LOGIN_TYPE.YXH, listener);
                }
            }
        });
    }

    /**
     * Hands a QQ or Weibo sign-in's answer, which comes back as the screen's activity result, to its SDK.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, onThirdLoginListener listener) {
        Tencent.onActivityResultData(requestCode, resultCode, data, new QQListener(listener));
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * QQ's answer: the access token and openid of the signed-in user.
     */
    private class QQListener implements IUiListener {
        private final onThirdLoginListener listener;

        QQListener(onThirdLoginListener listener) {
            this.listener = listener;
        }

        @Override
        public void onComplete(Object response) {
            JSONObject json = response instanceof JSONObject ? (JSONObject) response : new JSONObject();
            success(LOGIN_TYPE.QQ, json.optString("access_token"), json.optString("openid"), listener);
        }

        @Override
        public void onError(UiError uiError) {
            Log.i(TAG, "QQ sign-in error: " + uiError);
            fail(LOGIN_TYPE.QQ, listener);
        }

        @Override
        public void onCancel() {
            fail(LOGIN_TYPE.QQ, listener);
        }
    }

    private void success(LOGIN_TYPE type, String token, String openId, onThirdLoginListener listener) {
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(openId)) {
            fail(type, listener);
        } else if (listener != null) {
            listener.onLogin(type, token, openId);
        }
    }

    private void fail(LOGIN_TYPE type, onThirdLoginListener listener) {
        Log.i(TAG, type + " sign-in failed");
        if (listener != null) {
            listener.onFail();
        }
    }
}
