package com.syroria.app.activity.userInfo.signature;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.syroria.app.R;
import com.syroria.app.activity.userInfo.UserInfoActivity;
import com.syroria.app.entity.LoginEntity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.utils.UserUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My profile's signature row opens the signature editor, which shows the user's signature with its length, and Save sends the new one. */
public class UserSignatureActivityTest extends AppTestBase {

    @Test
    public void showsTheSignatureAndSavesTheNewOne() throws Exception {
        LoginEntity.DataBean login = new LoginEntity.DataBean();
        login.setUid("4711");
        login.setToken("tok");
        UserUtil.saveLoginInfo(login);
        backend.putOld("service/user/userinfo", new JSONObject().put("nickname", "Mira").put("sex", "1")
                .put("signature", "Tea over coffee").put("card_list", new JSONArray()));
        backend.putOld("service/user/home", new JSONObject()
                .put("voice", new JSONObject().put("url", "").put("sec", "0"))
                .put("dynamic", new JSONObject().put("hasNext", false).put("list", new JSONArray())));
        backend.putOld("service/user/setuser", 10000, "签名已保存", new JSONObject());

        // the app's necessary permissions are granted (else the profile's resume asks for them)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // my profile's signature row opens the editor
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        UserInfoActivity.start(caller, UserInfoActivity.class);
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        waitFor(() -> "Tea over coffee".equals(((TextView) profile.findViewById(R.id.user_info_signature_tv)).getText().toString()));
        profile.findViewById(R.id.user_info_signature_rl).performClick();
        Intent intent = shadowOf(profile).getNextStartedActivity();
        assertEquals(UserSignatureActivity.class.getName(), intent.getComponent().getClassName());
        UserSignatureActivity screen = Robolectric.buildActivity(UserSignatureActivity.class, intent).setup().get();
        EditText field = screen.findViewById(R.id.signature_et);
        TextView count = screen.findViewById(R.id.signature_num_tv);
        assertEquals("Tea over coffee", field.getText().toString());
        assertEquals("15/30", count.getText().toString());

        // the field takes no more than the 30 the screen counts against
        field.setText("Chess at noon, tea at four, and a long walk by the harbour after dark");
        assertEquals("30/30", count.getText().toString());
        field.setText("Chess at noon");
        assertEquals("13/30", count.getText().toString());
        find(screen.getWindow().getDecorView(), "保存").performClick();
        waitFor(screen::isFinishing);
        Map<String, String> sent = backend.requests("service/user/setuser").get(0).params;
        assertEquals("4", sent.get("settype"));
        assertEquals("Chess at noon", sent.get("content"));
    }

    private static View find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
