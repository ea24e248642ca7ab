package com.syroria.app.activity.login.localLogin;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.syroria.app.R;
import com.syroria.app.activity.login.WebLoginActivity;
import com.syroria.app.helper.ActionHelper;
import com.syroria.app.helper.UrlFactory;
import com.syroria.app.host.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 24: a sign-in asked for by a screen opens the third-party login; with the agreement unticked a login button
 * only asks for it, and the phone button goes on to the web login with the same action. */
public class LocalLoginActivityTest extends AppTestBase {

    @Test
    public void loginButtonsWaitForTheAgreementAndPhoneGoesToWebLogin() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.login(caller, 30008);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(LocalLoginActivity.class.getName(), intent.getComponent().getClassName());
        LocalLoginActivity screen = Robolectric.buildActivity(LocalLoginActivity.class, intent).setup().get();

        tap(screen, R.id.protocol_ll);
        ImageView check = screen.findViewById(R.id.local_login_check_iv);
        assertEquals(R.mipmap.icon_login_un_checked, shadowOf(check.getDrawable()).getCreatedFromResId());
        tap(screen, R.id.wx_ll);
        assertEquals("请同意并勾选《用户协议》及《隐私政策》", toast());
        assertTrue(backend.requests("service/third/login").isEmpty());

        tap(screen, R.id.protocol_ll);
        assertEquals(R.mipmap.icon_login_checked, shadowOf(check.getDrawable()).getCreatedFromResId());
        tap(screen, R.id.login_phone_iv);
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebLoginActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(UrlFactory.createLoginUrl(), web.getStringExtra("url"));
        assertEquals(30008, web.getIntExtra("action", 0));
        assertTrue(screen.isFinishing());
    }

    /** Clicks, then lets ButterKnife's click debouncing reset on the main looper. */
    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) return null;
        TextView text = toast.getView().findViewById(R.id.custom_toast_layout_text);
        return text == null ? null : text.getText().toString();
    }
}
