package com.syroria.app;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;

import com.framework.providers.IDispatcher;
import com.framework.providers.NetworkDataProvider;
import com.framework.service.ServiceRegistry;
import com.syroria.app.business.splash.SplashActivity;
import com.syroria.app.config.ConfigKeys;
import com.framework.config.Config;
import com.framework.config.ConfigValueType;
import org.junit.After;
import com.syroria.app.host.AppTestBase;
import com.syroria.lib_framework.BaseApplication;
import com.syroria.lib_framework.lifecycle.ApplicationLifecycleRegistry;
import com.syroria.lib_utils.utils.AppConfig;
import com.syroria.lib_virtualApp.VirtualAppBridge;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The process start and the modules' start-up hooks. */
@org.robolectric.annotation.Config(application = ApplicationStartTest.CountingApplication.class)
public class ApplicationStartTest extends AppTestBase {

    /** The app's Application, counting how often its init() runs. */
    public static class CountingApplication extends Application {
        int inits;

        @Override
        public void init() {
            inits++;
            super.init();
        }
    }

    private static final String[] MODULE_SERVICES = {"login", "appUpgrade", "share", "push", "systemMessage",
            "feedback", "search"};

    /** Forgets services a module registered in an earlier test of this JVM, as in a fresh process. */
    @SuppressWarnings("unchecked")
    static void forget(String... names) throws Exception {
        for (String field : new String[]{"FETCHERS", "SERVICES"}) {
            Field f = ServiceRegistry.class.getDeclaredField(field);
            f.setAccessible(true);
            Map<String, Object> map = (Map<String, Object>) f.get(null);
            for (String name : names) map.remove(name);
        }
    }

    @After
    public void forgetTheAgreement() {
        // the app's settings outlive the test in this JVM (BaseConfig keeps the first context)
        Config.setValue(ConfigValueType.Boolean, "protocol_agree", false);
    }

    @Test
    public void modulesStartOnlyOnceTheProtocolIsAgreed() throws Exception {
        CountingApplication app = (CountingApplication) RuntimeEnvironment.getApplication();
        assertFalse((Boolean) Config.getValue(ConfigKeys.APP_PROTOCOL_AGREE));
        assertEquals(0, app.inits);
        forget(MODULE_SERVICES);
        for (String name : MODULE_SERVICES) assertNull(name, BaseApplication.Companion.getService(name));

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.protocolAgreeTv).performClick();
        waitFor(() -> app.inits > 0);

        assertEquals(1, app.inits);
        assertTrue((Boolean) Config.getValue(ConfigKeys.APP_PROTOCOL_AGREE));
        for (String name : MODULE_SERVICES) assertNotNull(name, BaseApplication.Companion.getService(name));
        assertNotNull(BaseApplication.Companion.getService("config"));
    }

    @Test
    public void anotherProcessStartsNoModulesButGetsTheRemotePlayTime() throws Exception {
        forget(MODULE_SERVICES);
        forget("playGame");
        AppConfig.INSTANCE.setRunInMainProcess(false);
        try {
            ((CountingApplication) RuntimeEnvironment.getApplication()).init();
        } finally {
            AppConfig.INSTANCE.setRunInMainProcess(true);
        }
        for (String name : MODULE_SERVICES) assertNull(name, BaseApplication.Companion.getService(name));
        Object playGame = BaseApplication.Companion.getService("playGame");
        assertNotNull(playGame);
        assertNotSame(playGame, BaseApplication.Companion.getService("playGame")); // a remote proxy, fetched anew
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()); // RemoteService runs in the main process only
    }

    @Test
    public void a401AnswerOpensTheLoginInvalidScreen() throws Exception {
        ((CountingApplication) RuntimeEnvironment.getApplication()).init();
        Field f = NetworkDataProvider.class.getDeclaredField("DISPATCHER");
        f.setAccessible(true);
        IDispatcher dispatcher = (IDispatcher) f.get(null);
        assertTrue(dispatcher.isDispatch(401));
        assertFalse(dispatcher.isDispatch(404));
        assertTrue(dispatcher.dispatch(401, null, null, null, null));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("com.syroria.module_login.business.LoginInvalidActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void manifestLifecycleMetaDataStartsTheVirtualAppModule() throws Exception {
        ((CountingApplication) RuntimeEnvironment.getApplication()).init(); // the play-time manager needs "login"
        forget("virtualApp", "playGame");
        ApplicationLifecycleRegistry registry = new ApplicationLifecycleRegistry();
        registry.attachBaseContext(RuntimeEnvironment.getApplication());
        registry.onCreate(RuntimeEnvironment.getApplication());
        assertTrue(BaseApplication.Companion.getService("virtualApp") instanceof VirtualAppBridge);
        assertTrue(BaseApplication.Companion.getService("playGame") instanceof app.gamedetail.PlayTimeManager);
    }
}
