package com.syroria.app.activity.invite;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.syroria.app.R;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.SPUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The invite page the sign-in screens open; a signed-in user may fill in an inviter's code. */
public class InviteActivityTest extends AppTestBase {

    @Test
    public void loadsThePageAndSendsTheInvitersCode() throws Exception {
        SPUtil.setString("user_info_uid", "u1");
        SPUtil.setString("user_info_token", "t1");
        backend.putOld("service/invite/showInput", new JSONObject().put("show", "true").put("tip", "Enter your friend's code"));
        backend.putOld("service/invite/code", 10000, "You both got 100 coins", new JSONObject().put("show", "false"));
        String page = backend.url() + "/h5/2.2/invite-friends.html";
        // as the sign-in screen's invite banner does
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        InviteActivity.start(caller, page);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        InviteActivity screen = Robolectric.buildActivity(InviteActivity.class, intent).setup().get();
        android.webkit.WebView web = webViewIn(screen.findViewById(R.id.invite_web_view));
        waitFor(() -> page.equals(shadowOf(web).getLastLoadedUrl()));

        Button fill = screen.findViewById(R.id.custom_actionbar_right_btn);
        waitFor(() -> fill.getVisibility() == View.VISIBLE);
        assertEquals("填写邀请码", fill.getText().toString());

        fill.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // the dialog is laid out once the looper idles
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(Screens.texts(dialog.getWindow().getDecorView()).contains("Enter your friend's code"));
        ((EditText) dialog.findViewById(R.id.dialog_invite_fill_code_edit)).setText(" K7Q2 ");
        Screens.tap(dialog.findViewById(R.id.dialog_invite_fill_code_confirm_btn));
        waitFor(() -> fill.getVisibility() == View.GONE);
        assertEquals("K7Q2", backend.requests("service/invite/code").get(0).params.get("code"));
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("You both got 100 coins"));
    }

    private static android.webkit.WebView webViewIn(View v) {
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.webkit.WebView w = webViewIn(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
