package com.syroria.app.activity.withdraw.wx.bind;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.syroria.app.R;
import com.syroria.app.entity.LoginEntity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.UserUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BindWxActivityTest extends AppTestBase {

    @Test
    public void failedWeChatAuthShowsTheFailureWithARetry() throws Exception {
        LoginEntity.DataBean login = new LoginEntity.DataBean();
        login.setUid("4711");
        login.setToken("tok");
        UserUtil.saveLoginInfo(login);

        // as WithdrawHelper.openWxWithdraw does when WeChat is not bound yet
        Intent from = new Intent();
        from.putExtra("From", "NoviceTaskActivity");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        BindWxActivity.start(caller, from, BindWxActivity.class);
        BindWxActivity screen = Robolectric.buildActivity(BindWxActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        assertTrue(Screens.texts(screen).contains("绑定微信"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bind_wx_process_layout).getVisibility());

        // WeChat is not installed here: the sign-in fails, the screen shows the failure, binds nothing, and the
        // button tries again
        waitFor(() -> screen.findViewById(R.id.bind_wx_fail_layout).getVisibility() == View.VISIBLE);
        assertTrue(backend.requests("service/withdraw/bindweixin").isEmpty());
        assertEquals("微信绑定失败", ((android.widget.TextView) screen.findViewById(R.id.bind_wx_tip_txt)).getText().toString());
        screen.findViewById(R.id.wx_btn).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bind_wx_process_layout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.bind_wx_fail_layout).getVisibility());
    }
}
