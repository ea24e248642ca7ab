package com.syroria.app.activity;

import android.content.Intent;

import com.syroria.app.activity.recharge.PayResultActivity;
import com.syroria.app.activity.recharge.RechargeActivity;
import com.syroria.app.host.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QQPayActivityTest extends AppTestBase {

    @Test
    public void theWalletsUnpaidAnswerClosesTheCallbackAndTheRechargeScreenShowsTheFailure() throws Exception {
        Intent pay = new Intent();
        pay.putExtra(RechargeActivity.RECHARGE_PRICE, "6");
        pay.putExtra(RechargeActivity.RECHARGE_ID, "p6");
        pay.putExtra(RechargeActivity.NUM, "600");
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class, pay).setup().get();

        // QQ wallet returns to the app through this callback screen
        QQPayActivity callback = Robolectric.buildActivity(QQPayActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), QQPayActivity.class).setAction(Intent.ACTION_VIEW)).setup().get();
        assertTrue(callback.isFinishing());

        java.util.List<Intent> started = new java.util.ArrayList<>();
        for (Intent i = shadowOf(recharge).getNextStartedActivity(); i != null; i = shadowOf(recharge).getNextStartedActivity()) {
            started.add(i);
        }
        Intent result = started.stream().filter(i -> i.getComponent() != null
                && PayResultActivity.class.getName().equals(i.getComponent().getClassName())).findFirst().orElse(null);
        assertTrue(started.toString(), result != null);
        assertEquals(PayResultActivity.ERROR, result.getIntExtra(PayResultActivity.TYPE, -1));
    }
}
