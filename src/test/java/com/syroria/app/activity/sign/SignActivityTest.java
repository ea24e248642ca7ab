package com.syroria.app.activity.sign;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.syroria.app.R;
import com.syroria.app.entity.LoginEntity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.UserUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SignActivityTest extends AppTestBase {

    @Test
    public void theOlderSignScreenShowsTheRewardAndSigns() throws Exception {
        LoginEntity.DataBean login = new LoginEntity.DataBean();
        login.setUid("4711");
        login.setToken("tok");
        UserUtil.saveLoginInfo(login);
        backend.putOld("service/user/userinfo", new JSONObject().put("nickname", "Mira").put("coin", "120"));
        backend.putOld("service/menu/all", new JSONObject().put("list", new JSONArray()));
        backend.putOld("service/task/list", new JSONObject().put("cnt", "300"));
        backend.putOld("service/sign/list", new JSONObject().put("isSign", "0").put("signCount", "3").put("signCoin", "15")
                .put("ini", new JSONArray().put(new JSONObject().put("day", "1").put("coin", "5")))
                .put("taskStatus", new JSONArray()));
        backend.putOld("service/sign/sign", new JSONObject().put("coin", "15").put("signCount", "4").put("tomorrowCoin", "20")
                .put("game", new JSONObject().put("name", "").put("pic", "").put("flag", "")));

        // nothing in the program opens this older screen: the intent its own start builds
        SignActivity screen = Robolectric.buildActivity(SignActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignActivity.class)).setup().get();
        TextView sign = screen.findViewById(R.id.custom_view_sign_tv);
        waitFor(() -> "可得15金币".contentEquals(sign.getText()));
        waitFor(() -> "+300金币".contentEquals(((TextView) screen.findViewById(R.id.task_count_tv)).getText()));

        sign.performClick();
        waitFor(() -> !backend.requests("service/sign/sign").isEmpty());
        waitFor(() -> "可得20金币".contentEquals(((TextView) screen.findViewById(R.id.custom_view_sign_tomorrow_tv)).getText()));
        View panel = Screens.panel(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sign_coin));
        assertTrue("the reward stands on a white panel", panel != null && panel.getWidth() >= 240 * panel.getResources().getDisplayMetrics().density);
    }
}
