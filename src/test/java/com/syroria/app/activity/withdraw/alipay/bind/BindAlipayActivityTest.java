package com.syroria.app.activity.withdraw.alipay.bind;

import android.app.Activity;
import android.widget.EditText;

import com.syroria.app.R;
import com.syroria.app.entity.LoginEntity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.UserUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BindAlipayActivityTest extends AppTestBase {

    @Test
    public void sendsTheAccountOnlyWhenBothEntriesMatch() throws Exception {
        LoginEntity.DataBean login = new LoginEntity.DataBean();
        login.setUid("4711");
        login.setToken("tok");
        UserUtil.saveLoginInfo(login);
        backend.putOld("service/withdraw/bindalipay", 10000, "Alipay bound", new JSONObject());

        // as WithdrawHelper.openAlipayWithdraw does when no Alipay account is bound
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        BindAlipayActivity.start(caller, BindAlipayActivity.class);
        BindAlipayActivity screen = Robolectric.buildActivity(BindAlipayActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        assertTrue(Screens.texts(screen).contains("绑定支付宝"));

        ((EditText) screen.findViewById(R.id.alipay_edit)).setText("mira@pay.example");
        ((EditText) screen.findViewById(R.id.alipay_again_edit)).setText("mira@pay.other");
        screen.findViewById(R.id.alipay_btn).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(backend.requests("service/withdraw/bindalipay").isEmpty());

        ((EditText) screen.findViewById(R.id.alipay_again_edit)).setText(" mira@pay.example ");
        screen.findViewById(R.id.alipay_btn).performClick();
        waitFor(() -> !backend.requests("service/withdraw/bindalipay").isEmpty());
        assertEquals("mira@pay.example", backend.requests("service/withdraw/bindalipay").get(0).params.get("alipay"));
        waitFor(screen::isFinishing);
    }
}
