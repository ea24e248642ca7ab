package com.syroria.app.activity.userInfo.signature;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.syroria.app.R;
import com.syroria.app.entity.LoginEntity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.utils.SPUtil;
import com.syroria.app.utils.UserUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 41: the signature editor shows the stored signature with its length, and Save sends the new one. */
public class UserSignatureActivityTest extends AppTestBase {

    @Test
    public void showsTheSignatureAndSavesTheNewOne() throws Exception {
        LoginEntity.DataBean login = new LoginEntity.DataBean();
        login.setUid("4711");
        login.setToken("tok");
        UserUtil.saveLoginInfo(login);
        // the signature the last user-info refresh stored (UserUtil's key)
        SPUtil.setString("user_signature", "Tea over coffee");
        backend.putOld("service/user/setuser", 10000, "签名已保存", new JSONObject());

        // as my profile's signature row does
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        UserSignatureActivity.start(caller, UserSignatureActivity.class);
        UserSignatureActivity screen = Robolectric.buildActivity(UserSignatureActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        EditText field = screen.findViewById(R.id.signature_et);
        TextView count = screen.findViewById(R.id.signature_num_tv);
        assertEquals("Tea over coffee", field.getText().toString());
        assertEquals("15/30", count.getText().toString());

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
