package com.syroria.app.activity.perfectUserInfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.syroria.app.R;
import com.syroria.app.activity.login.WebLoginActivity;
import com.syroria.app.helper.ActionHelper;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.SPUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.ClearEditText;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A first login whose profile lacks a nickname goes to "complete your profile", which asks only for what
 * is missing and saves it. */
public class PerfectUserInfoActivityTest extends AppTestBase {

    @Test
    public void loginWithoutNicknameAsksForItAndSavesIt() throws Exception {
        SPUtil.setString("first_login_out", "1");
        backend.putOld("service/user/userinfo", new JSONObject().put("version237", true)
                .put("setAvatar", "1").put("avatar", "http://example.invalid/a.png").put("setNickname", "0")
                .put("nickname", "").put("setSex", "1").put("sex", "2").put("setBirthday", "0").put("birthday", ""));
        backend.putOld("service/user/setuser", 10000, "", new JSONObject());
        backend.putOld("service/user/setBirthday", 10000, "", new JSONObject());

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.login(caller, 30008);
        WebLoginActivity login = Robolectric.buildActivity(WebLoginActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        WebView web = webView(login.findViewById(R.id.login_web_view));
        String answer = new JSONObject().put("code", 10000).put("data", new JSONObject().put("uid", "4711")
                .put("token", "tok")).toString();
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://pro//" + URLEncoder.encode(answer, "UTF-8"));
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(PerfectUserInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra(PerfectUserInfoActivity.need_jump, false));

        PerfectUserInfoActivity screen = Robolectric.buildActivity(PerfectUserInfoActivity.class, intent).setup().get();
        waitFor(() -> screen.findViewById(R.id.activity_perfectUserInfo_sex_ll).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.activity_perfectUserInfo_nickname_ll).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.activity_perfectUserInfo_rl).getVisibility());

        Screens.tap(screen.findViewById(R.id.activity_perfectUserInfo_complete_tv));
        assertEquals("请设置您的昵称", toast());
        shadowOf(Looper.getMainLooper()).idle();
        ((ClearEditText) screen.findViewById(R.id.activity_perfectUserInfo_et)).setText("Nova");
        Screens.tap(screen.findViewById(R.id.activity_perfectUserInfo_complete_tv));
        assertEquals("请设置您的生日", toast());
        shadowOf(Looper.getMainLooper()).idle();
        // the birthday row opens the date picker; its confirm picks today's date
        Screens.tap(screen.findViewById(R.id.user_info_birthday_rl));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // the picker's wheels settle on today
        // its year, month and day wheels stand side by side, the day wheel's foot within the screen
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        View year = picker.findViewById(R.id.dialog_year);
        View month = picker.findViewById(R.id.dialog_mouth);
        View day = picker.findViewById(R.id.dialog_day);
        int[] at = new int[2];
        day.getLocationOnScreen(at);
        assertTrue(year + " " + month + " " + day + " at " + at[1], year.getTop() == day.getTop()
                && month.getTop() == day.getTop() && year.getWidth() > 0 && year.getRight() <= month.getLeft()
                && month.getRight() <= day.getLeft() && day.getLeft() < day.getRight()
                && at[1] + day.getHeight() <= day.getResources().getDisplayMetrics().heightPixels);
        picker.findViewById(R.id.confirm_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Screens.tap(screen.findViewById(R.id.activity_perfectUserInfo_complete_tv));
        waitFor(screen::isFinishing);
        String birthday = backend.requests("service/user/setBirthday").get(0).params.get("birthday");
        assertTrue(birthday, birthday.matches("\\d{4}-\\d{2}-\\d{2}"));
        Map<String, String> sent = backend.requests("service/user/setuser").get(0).params;
        assertEquals("1", sent.get("settype"));
        assertEquals("Nova", sent.get("nickname"));
        assertEquals("保存成功！", toast());
        assertTrue(UserUtil.isSetNickName());
    }

    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) return null;
        TextView text = toast.getView().findViewById(R.id.custom_toast_layout_text);
        return text == null ? null : text.getText().toString();
    }

    /** The web view inside the screen's PublicWebView. */
    static WebView webView(android.view.View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
