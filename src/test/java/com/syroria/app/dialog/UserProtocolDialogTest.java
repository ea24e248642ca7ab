package com.syroria.app.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.syroria.app.R;
import com.syroria.app.activity.guide.GuideActivity;
import com.syroria.app.activity.splash.SplashActivity;
import com.syroria.app.activity.web.WebActivity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.utils.SPUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older splash's first-install consent dialog: its link, and agreeing going on to the guide. */
public class UserProtocolDialogTest extends AppTestBase {

    @Test
    public void firstInstallAsksConsentThenAgreeingOpensTheGuide() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("同意", ((TextView) dialog.findViewById(R.id.protocol_agree_tv)).getText().toString());
        assertEquals("《用户协议》", ((TextView) dialog.findViewById(R.id.user_agreement_tv)).getText().toString());

        // the agreement link opens the web screen on the agreement page, the dialog stays
        dialog.findViewById(R.id.user_agreement_tv).performClick();
        Intent web = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://static.legaldocs.example/h5/agreement.html", web.getStringExtra("url"));
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle(); // the links and buttons take one click at a time

        // agreeing is stored, and after the permission check a first install goes to the guide
        dialog.findViewById(R.id.protocol_agree_tv).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(SPUtil.getBoolean("protocol_agree", false));
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("upgrade", true));
        assertTrue(splash.isFinishing());
    }
}
