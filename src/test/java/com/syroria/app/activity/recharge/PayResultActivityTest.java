package com.syroria.app.activity.recharge;

import android.content.Intent;

import com.syroria.app.R;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PayResultActivityTest extends AppTestBase {

    @Test
    public void showsAFailedPaymentWithItsOrderAndTheButtonCloses() throws Exception {
        // the intent RechargeActivity.showPayResult builds for an unpaid order
        Intent intent = new Intent();
        intent.putExtra(PayResultActivity.TYPE, PayResultActivity.ERROR);
        intent.putExtra(PayResultActivity.ORDER_ID, "L-77");
        PayResultActivity screen = Robolectric.buildActivity(PayResultActivity.class, intent).setup().get();

        List<String> texts = Screens.texts(screen);
        assertTrue(texts.toString(), texts.contains("未支付成功或处理中"));
        assertTrue(texts.toString(), texts.contains("订单号：L-77"));
        assertFalse(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("充值金额")));

        screen.findViewById(R.id.pay_result_confirm_tv).performClick();
        assertTrue(screen.isFinishing());
    }
}
