package com.syroria.lib_push.manager;

import com.framework.config.Config;
import com.framework.config.SysConfigKey;
import com.syroria.app.host.AppTestBase;
import com.syroria.module_home.business.HomeActivityTest;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** With no Getui client id stored, bind sends nothing; unbind calls push-unbind. */
public class PushManager2Test extends AppTestBase {

    private static final String BIND = "user/android/v1.0/push-bind.html";
    private static final String UNBIND = "user/android/v1.0/push-unbind.html";

    @Test
    public void bindNeedsAClientIdAndUnbindIsSent() throws Exception {
        backend.put(BIND, new JSONObject());
        backend.put(UNBIND, new JSONObject());
        HomeActivityTest.agree();
        assertEquals("", Config.getValue(SysConfigKey.GETUI_PUSH_ID));

        PushManager2.Companion.getInstance().bindPushId();
        PushManager2.Companion.getInstance().unBindPushId();
        waitFor(() -> !backend.requests(UNBIND).isEmpty());
        assertEquals("POST", backend.requests(UNBIND).get(0).method);
        assertTrue(backend.requests(BIND).isEmpty());
    }
}
