package com.syroria.app.activity.buyZB;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.syroria.app.R;
import com.syroria.app.activity.buyZB.buyList.BuyListActivity;
import com.syroria.app.activity.recharge.RechargeActivity;
import com.syroria.app.entity.LoginEntity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.UserUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BuyZhuoBiActivityTest extends AppTestBase {

    @Test
    public void listsCoinPackagesAndAPackageOpensRechargeWithItsPrice() throws Exception {
        LoginEntity.DataBean login = new LoginEntity.DataBean();
        login.setUid("4711");
        login.setToken("tok");
        UserUtil.saveLoginInfo(login);
        backend.putOld("service/user/userinfo", new JSONObject().put("nickname", "Mira").put("coin", "880"));
        backend.putOld("service/operate/banners", new JSONObject().put("list", new JSONArray()));
        backend.putOld("service/coinshop/list", new JSONObject().put("firstOrder", "0").put("list", new JSONArray()
                .put(new JSONObject().put("id", "p6").put("name", "600 coins").put("price", "6").put("num", "600")
                        .put("img", "").put("icon", "").put("firstNum", "0"))
                .put(new JSONObject().put("id", "p30").put("name", "3000 coins").put("price", "30").put("num", "3000")
                        .put("img", "").put("icon", "").put("firstNum", "0"))));

        // as the mine tab's coin row does
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        BuyZhuoBiActivity.start(caller, BuyZhuoBiActivity.class);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        BuyZhuoBiActivity screen = Robolectric.buildActivity(BuyZhuoBiActivity.class, intent).setup().get();
        waitFor(() -> Screens.texts(screen).contains("3000 coins"));
        waitFor(() -> Screens.texts(screen).contains("880"));

        List<String> texts = Screens.texts(screen);
        assertTrue(texts.toString(), texts.contains("金币充值"));
        assertTrue(texts.toString(), texts.contains("¥ 30"));
        assertTrue(texts.toString(), texts.contains("购买记录"));

        // a package opens the recharge screen for it
        row(screen, "3000 coins").performClick();
        Intent recharge = shadowOf(screen).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), recharge.getComponent().getClassName());
        assertEquals("30", recharge.getStringExtra(RechargeActivity.RECHARGE_PRICE));
        assertEquals("p30", recharge.getStringExtra(RechargeActivity.RECHARGE_ID));
        assertEquals("3000", recharge.getStringExtra(RechargeActivity.NUM));

        // the toolbar's record button opens the order history
        viewWithText(screen.getWindow().getDecorView(), "购买记录").performClick();
        assertEquals(BuyListActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    private static View viewWithText(View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View row(Activity screen, String text) {
        ViewGroup list = screen.findViewById(R.id.buy_zhuobi_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }
}
