package com.syroria.app.activity.recharge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.syroria.app.R;
import com.syroria.app.activity.buyZB.BuyZhuoBiActivity;
import com.syroria.app.entity.LoginEntity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.UserUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RechargeActivityTest extends AppTestBase {

    @Test
    public void asksForTheRealNameThenCreatesTheOrderAndTheUnpaidPaymentOpensNoResult() throws Exception {
        LoginEntity.DataBean login = new LoginEntity.DataBean();
        login.setUid("4711");
        login.setToken("tok");
        UserUtil.saveLoginInfo(login);
        backend.putOld("service/user/saveidcard", new JSONObject());
        backend.putOld("service/coinshop/create4399", new JSONObject().put("orderid", "L-88")
                .put("param", new JSONObject().put("uri", "pay/create").put("pay_type", "alipay").put("pay_money", "30")));

        // the intent the coin shop builds for a package
        Intent intent = new Intent();
        intent.putExtra(RechargeActivity.RECHARGE_PRICE, "30");
        intent.putExtra(RechargeActivity.RECHARGE_ID, "p30");
        intent.putExtra(RechargeActivity.NUM, "3000");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        RechargeActivity.start(caller, intent, RechargeActivity.class);
        RechargeActivity screen = Robolectric.buildActivity(RechargeActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();

        List<String> texts = Screens.texts(screen);
        assertTrue(texts.toString(), texts.contains("¥ 30"));
        assertTrue(texts.toString(), texts.contains("充值金币: 3000"));

        // Alipay, then pay: no ID card on record, so the real-name dialog comes first and no order is made
        screen.findViewById(R.id.recharge_zfb_pay_rl).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        screen.findViewById(R.id.recharge_pay_confirm_tv).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(backend.requests("service/coinshop/create4399").isEmpty());
        // its confirm button names what it does
        assertTrue(!Screens.texts(dialog.findViewById(R.id.dialog_btn_confirm)).isEmpty());
        ((EditText) dialog.findViewById(R.id.dialog_id_real_name_et)).setText("张三");
        ((EditText) dialog.findViewById(R.id.dialog_id_card_et)).setText("110101199001011234");
        // the fields stand above its buttons, as wide as each other however much is typed
        shadowOf(android.os.Looper.getMainLooper()).idle();
        EditText card = dialog.findViewById(R.id.dialog_id_card_et);
        int[] cardAt = new int[2], confirmAt = new int[2];
        card.getLocationOnScreen(cardAt);
        dialog.findViewById(R.id.dialog_btn_confirm).getLocationOnScreen(confirmAt);
        assertTrue(cardAt[1] + card.getHeight() + " > " + confirmAt[1], cardAt[1] + card.getHeight() <= confirmAt[1]);
        assertEquals(dialog.findViewById(R.id.dialog_id_real_name_et).getWidth(), card.getWidth());
        Screens.tap(dialog.findViewById(R.id.dialog_btn_confirm));

        waitFor(() -> !backend.requests("service/coinshop/create4399").isEmpty());
        BackendStandIn.Request saved = backend.requests("service/user/saveidcard").get(0);
        assertEquals("张三", saved.params.get("name"));
        assertEquals("110101199001011234", saved.params.get("idcard"));
        BackendStandIn.Request order = backend.requests("service/coinshop/create4399").get(0);
        assertEquals("alipay", order.params.get("payChannel"));
        assertEquals("p30", order.params.get("pid"));

        // the payment service answers unpaid: the screen says so and no result page opens
        waitFor(() -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null
                && screen.getString(R.string.net_work_bad).contentEquals(((android.widget.TextView) ShadowToast.getLatestToast()
                .getView().findViewById(R.id.custom_toast_layout_text)).getText()));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
