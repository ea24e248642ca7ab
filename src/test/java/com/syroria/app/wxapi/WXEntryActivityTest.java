package com.syroria.app.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.syroria.app.host.AppTestBase;
import com.syroria.module_login.business.UserManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** WeChat's answer to a sign-in comes to WXEntryActivity, which hands the code to the app's login service
 * and closes. */
public class WXEntryActivityTest extends AppTestBase {

    @Test
    public void weChatSignInAnswerSignsTheUserIn() throws Exception {
        backend.put("user/android/v1.0/log-wechat.html", new JSONObject().put("uid", "9001").put("accessToken", "at")
                .put("info", new JSONObject().put("nick", "Wen").put("face", "")));

        // the modules (network, login) run once the user has agreed to the protocol, as on every start after the first
        ((com.syroria.app.Application) org.robolectric.RuntimeEnvironment.getApplication()).init();
        WXEntryActivity screen = Robolectric.buildActivity(WXEntryActivity.class, weChatAnswer("c0de")).setup().get();
        assertTrue(screen.isFinishing());
        waitFor(() -> !backend.requests("user/android/v1.0/log-wechat.html").isEmpty());
        assertEquals("c0de", backend.requests("user/android/v1.0/log-wechat.html").get(0).params.get("code"));
        waitFor(() -> UserManager.Companion.getInstance().isLogin());
    }

    /** The intent WeChat starts the app's entry activity with after a granted sign-in: the response's fields and
     * WeChat's message envelope (token, content, SDK version, package and its checksum). */
    private static Intent weChatAnswer(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "login";
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=app";
        int sdkVersion = 0x21020001;
        String pkg = "com.tencent.mm";
        return new Intent().putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra(ConstantsAPI.CONTENT, content)
                .putExtra(ConstantsAPI.SDK_VERSION, sdkVersion)
                .putExtra(ConstantsAPI.APP_PACKAGE, pkg)
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_SENDAUTH)
                .putExtra(ConstantsAPI.CHECK_SUM, com.tencent.mm.opensdk.channel.a.b.a(content, sdkVersion, pkg));
    }
}
