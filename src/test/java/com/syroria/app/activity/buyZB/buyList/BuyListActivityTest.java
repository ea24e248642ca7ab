package com.syroria.app.activity.buyZB.buyList;

import android.app.Activity;
import android.content.Intent;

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

public class BuyListActivityTest extends AppTestBase {

    @Test
    public void listsTheUsersCoinOrders() throws Exception {
        LoginEntity.DataBean login = new LoginEntity.DataBean();
        login.setUid("4711");
        login.setToken("tok");
        UserUtil.saveLoginInfo(login);
        JSONArray orders = new JSONArray();
        for (int i = 0; i < 21; i++) {
            orders.put(new JSONObject().put("orderid", "A-" + (1001 + i)).put("img", "").put("num", "600").put("firstNum", "50")
                    .put("price", "6").put("status", "Paid").put("statusColor", "#34353a").put("payChannel", "alipay")
                    .put("time", "2026-12-01"));
        }
        backend.putOldList("service/coinshop/orderlist", new JSONObject(), "list", orders, 20);

        // as the coin shop's "购买记录" button does
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        BuyListActivity.start(caller, BuyListActivity.class);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        BuyListActivity screen = Robolectric.buildActivity(BuyListActivity.class, intent).setup().get();
        waitFor(() -> Screens.texts(screen).contains("订单号：A-1001"));

        List<String> texts = Screens.texts(screen);
        assertTrue(texts.toString(), texts.contains("购买记录"));
        assertTrue(texts.toString(), texts.contains("+600金币"));
        assertTrue(texts.toString(), texts.contains("¥ 6"));
        assertTrue(texts.toString(), texts.contains("Paid"));
        assertTrue(texts.toString(), texts.contains("[首充福利:  再加50金币]"));

        // 21 orders at 20 a page: the list's "load more" footer fetches the second page
        screen.getListView().getmFooterView().performClick();
        waitFor(() -> screen.getAdapter().getCount() == 21);
        assertEquals("2", backend.requests("service/coinshop/orderlist").get(1).params.get("page"));
    }
}
