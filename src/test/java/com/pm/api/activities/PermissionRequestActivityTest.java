package com.pm.api.activities;

import android.app.Activity;
import android.content.Intent;

import com.syroria.app.host.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** A guest app's missing permissions are asked for through the host's permission screen. */
public class PermissionRequestActivityTest extends AppTestBase {

    @Test
    public void asksTheSystemForTheGuestAppsPermissions() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        String[] permissions = {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};
        // what VAAppManager does when a guest app lacks permissions
        PermissionRequestActivity.Companion.requestPermission(from, permissions, "", 0, "com.example.guest", 1);

        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(1, started.requestCode);
        Intent intent = started.intent;
        assertEquals(PermissionRequestActivity.class.getName(), intent.getComponent().getClassName());

        PermissionRequestActivity screen = Robolectric.buildActivity(PermissionRequestActivity.class, intent).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertNotNull(request);
        assertArrayEquals(permissions, request.requestedPermissions);
        assertEquals("com.example.guest", screen.pkg);
    }
}
