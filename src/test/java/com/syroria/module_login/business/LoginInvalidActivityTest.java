package com.syroria.module_login.business;

import android.app.Dialog;
import android.content.Intent;

import com.syroria.app.host.AppTestBase;
import com.syroria.module_home.business.HomeActivityTest;
import com.syroria.module_login.LoginUser;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginInvalidActivityTest extends AppTestBase {

    private static Intent nextStarted() {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A signed-in user whose session the service rejects (401): the app opens /login/login_invalid. */
    private static LoginInvalidActivity expire() throws Exception {
        HomeActivityTest.agree();
        LoginUser user = new LoginUser();
        user.parse(new JSONObject().put("uid", "42").put("accessToken", "tok-42").put("info", new JSONObject().put("nick", "Neo")));
        UserManager.Companion.getInstance().login(user);
        // the service answers the home's index with 401: the session has expired
        backend.putRefusal("android/game/v2.0.1/index.html", 401, "");
        HomeActivityTest.openHome();
        waitFor(() -> !backend.requests("android/game/v2.0.1/index.html").isEmpty());
        Intent invalid = null;
        for (int i = 0; i < 5 && invalid == null; i++) {
            Intent next = nextStarted();
            if (LoginInvalidActivity.class.getName().equals(next.getComponent().getClassName())) invalid = next;
        }
        assertNotNull(invalid);
        LoginInvalidActivity activity = Robolectric.buildActivity(LoginInvalidActivity.class, invalid).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return activity;
    }

    @Test
    public void expiredLoginAsksToSignInAgain() throws Exception {
        LoginInvalidActivity activity = expire();
        // right button: sign in again
        ShadowDialog.getLatestDialog().findViewById(com.syroria.lib_dialog.R.id.btn_dialog_horizontal_right).performClick();
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("invalid", login.getStringExtra("login_source"));
        assertFalse(UserManager.Companion.getInstance().isLogin());
        waitFor(activity::isFinishing);
    }

    @Test
    public void exitSignsOutAndGoesHome() throws Exception {
        LoginInvalidActivity activity = expire();
        // left button: exit; half a second later the user is signed out and home comes back on top
        ShadowDialog.getLatestDialog().findViewById(com.syroria.lib_dialog.R.id.btn_dialog_horizontal_left).performClick();
        Intent home = nextStarted();
        assertEquals("com.syroria.module_home.business.HomeActivity", home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertFalse(UserManager.Companion.getInstance().isLogin());
        waitFor(activity::isFinishing);
    }

    @Test
    public void notSignedInClosesAtOnce() {
        HomeActivityTest.agree();
        UserManager.Companion.getInstance().logout();
        LoginInvalidActivity activity = Robolectric.buildActivity(LoginInvalidActivity.class).setup().get();
        assertTrue(activity.isFinishing());
    }
}
