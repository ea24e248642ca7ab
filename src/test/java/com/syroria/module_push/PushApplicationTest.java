package com.syroria.module_push;

import com.framework.service.ServiceRegistry;
import com.igexin.sdk.PushManager;
import com.syroria.app.host.AppTestBase;
import com.syroria.lib_push.activity.DemonActivity;
import com.syroria.lib_push.service.GTIntentReceiveService;
import com.syroria.lib_push.service.GTPushService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** module_push's app hook runs lib_push's push start. */
public class PushApplicationTest extends AppTestBase {

    @Test
    public void pushHookStartsThePushSdkAndRegistersThePushService() {
        // the protocol is not agreed yet, so nothing has started push in this process
        assertNull(PushManager.getInstance().getPushServiceClass());
        assertNull(ServiceRegistry.get(RuntimeEnvironment.getApplication(), "push"));

        new PushApplication().onCreate(RuntimeEnvironment.getApplication());

        assertEquals(GTPushService.class, PushManager.getInstance().getPushServiceClass());
        assertEquals(GTIntentReceiveService.class, PushManager.getInstance().getIntentServiceClass());
        assertEquals(DemonActivity.class, PushManager.getInstance().getPushActivityClass());
        assertNotNull(ServiceRegistry.get(RuntimeEnvironment.getApplication(), "push"));
    }
}
