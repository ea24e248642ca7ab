package com.syroria.app.helper.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.syroria.app.host.AppTestBase;
import com.tbruyelle.rxpermissions.RxPermissionsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The permission checks a feature runs before it starts. */
public class PermissionHelperTest extends AppTestBase {

    /** The camera check asks for storage and phone state first; granting both in the system dialog lets the camera go on, once. */
    @Test
    public void featureGoesOnOnceTheCorePermissionsAreGranted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        int[] calls = {0};
        PermissionHelper.getHelper().checkCameraPermission(activity, () -> calls[0]++);

        // the user grants both in the system dialog, whose answer reaches the request's fragment (request code 42)
        String[] asked = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        RxPermissionsFragment fragment = (RxPermissionsFragment) activity.getFragmentManager().findFragmentByTag("RxPermissions");
        fragment.onRequestPermissionsResult(42, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        assertEquals(1, calls[0]);
    }
}
