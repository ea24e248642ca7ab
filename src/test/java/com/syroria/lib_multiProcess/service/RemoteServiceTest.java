package com.syroria.lib_multiProcess.service;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.framework.service.ServiceRegistry;
import com.syroria.app.host.AppTestBase;
import com.syroria.lib_framework.lifecycle.ApplicationLifecycleRegistry;
import com.syroria.lib_multiProcess.MultiProcessApplication;
import com.syroria.lib_utils.utils.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.gamedetail.PlayTimeManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

/** A game process reports play time through RemoteService to the main process's "playGame". */
public class RemoteServiceTest extends AppTestBase {

    @After
    public void backToMainProcess() {
        AppConfig.INSTANCE.setRunInMainProcess(true);
    }

    @Test
    public void gameProcessPlayTimeReachesTheMainProcessManager() {
        Application app = RuntimeEnvironment.getApplication();
        ((com.syroria.app.Application) app).init(); // the protocol was agreed
        // the game process: MultiProcessApplication registers the remote "playGame"
        AppConfig.INSTANCE.setRunInMainProcess(false);
        new MultiProcessApplication().onCreate(app);
        PlayTimeManager proxy = ServiceRegistry.get(app, "playGame");

        // the main process: the virtual-app module registers its PlayTimeManager, RemoteService answers binds
        AppConfig.INSTANCE.setRunInMainProcess(true);
        ApplicationLifecycleRegistry registry = new ApplicationLifecycleRegistry();
        registry.attachBaseContext(app);
        registry.onCreate(app);
        PlayTimeManager main = ServiceRegistry.get(app, "playGame");
        assertNotSame(proxy, main);
        Intent bind = new Intent(app, RemoteService.class).setType(PlayTimeManager.class.getName());
        IBinder binder = Robolectric.buildService(RemoteService.class, bind).create().get().onBind(bind);
        // as seen from another process: no local interface, so calls are parcelled through transact
        IBinder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return binder.transact(code, data, reply, flags);
            }
        };
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RemoteService.class), remote);

        proxy.endPlay("com.example.game", "test", 2_000L, 30L);
        proxy.endPlay("com.example.game", "test", 3_000L, 45L);
        waitFor(() -> main.getSessionPlayGameTime("com.example.game") == 75L);
        assertEquals(0L, proxy.getSessionPlayGameTime("com.example.game"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void bindingWithAnotherTypeIsRefused() {
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), RemoteService.class).setType("app.gamedetail.Other");
        Robolectric.buildService(RemoteService.class, bind).create().get().onBind(bind);
    }
}
