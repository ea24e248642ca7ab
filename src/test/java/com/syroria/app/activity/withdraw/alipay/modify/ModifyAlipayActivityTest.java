package com.syroria.app.activity.withdraw.alipay.modify;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.syroria.app.R;
import com.syroria.app.activity.withdraw.WithdrawActivity;
import com.syroria.app.entity.LoginEntity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.UserUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ModifyAlipayActivityTest extends AppTestBase {

    @Test
    public void theWithdrawScreensAccountRowOpensTheChangeWhichAsksForTheSmsCode() throws Exception {
        LoginEntity.DataBean login = new LoginEntity.DataBean();
        login.setUid("4711");
        login.setToken("tok");
        UserUtil.saveLoginInfo(login);
        backend.putOld("service/withdraw/list", new JSONObject().put("alipay", "mira@pay.example").put("alipayShow", "mi***@pay.example")
                .put("alipayScore", 1000).put("changeAlipay", "true").put("coin", 5000)
                .put("list", new JSONArray().put(new JSONObject().put("id", 1).put("num", "10"))));
        backend.putOld("service/withdraw/getmobilecode", new JSONObject().put("mobile", "138****0000"));

        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), WithdrawActivity.class)).setup().get();
        waitFor(() -> Screens.texts(withdraw).contains("mira@pay.example"));
        withdraw.findViewById(R.id.alipay_info_layout).performClick();
        Intent intent = shadowOf(withdraw).getNextStartedActivity();
        assertEquals(ModifyAlipayActivity.class.getName(), intent.getComponent().getClassName());

        ModifyAlipayActivity screen = Robolectric.buildActivity(ModifyAlipayActivity.class, intent).setup().get();
        assertEquals("mi***@pay.example", ((TextView) screen.findViewById(R.id.alipay_txt)).getText().toString());
        ((EditText) screen.findViewById(R.id.alipay_edit)).setText("new@pay.example");
        ((EditText) screen.findViewById(R.id.alipay_again_edit)).setText("new@pay.example");
        screen.findViewById(R.id.alipay_btn).performClick();
        waitFor(() -> !backend.requests("service/withdraw/getmobilecode").isEmpty());
        assertEquals("new@pay.example", backend.requests("service/withdraw/getmobilecode").get(0).params.get("alipay"));

        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(dialog.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("138****0000")));
    }
}
