package com.syroria.app.activity.withdraw.wx.bind;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.syroria.app.R;
import com.syroria.app.entity.LoginEntity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.UserUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BindWxActivityTest extends AppTestBase {

    @After
    public void realClock() {
        RxJavaHooks.reset();
    }

    @Test
    public void failedWeChatAuthShowsTheFailureWithARetry() throws Exception {
        LoginEntity.DataBean login = new LoginEntity.DataBean();
        login.setUid("4711");
        login.setToken("tok");
        UserUtil.saveLoginInfo(login);
        // the screen's 2 s timers (Observable.timer on the computation scheduler) run on a clock the test moves,
        // so the progress is checked before they run out however fast the machine is
        TestScheduler clock = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(real -> clock);

        // as WithdrawHelper.openWxWithdraw does when WeChat is not bound yet
        Intent from = new Intent();
        from.putExtra("From", "NoviceTaskActivity");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        BindWxActivity.start(caller, from, BindWxActivity.class);
        BindWxActivity screen = Robolectric.buildActivity(BindWxActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        assertTrue(Screens.texts(screen).contains("绑定微信"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bind_wx_process_layout).getVisibility());

        // WeChat is not installed here: after 2 s the sign-in fails, the screen shows the failure, binds nothing,
        // and the button tries again, showing the progress until its own 2 s have passed
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        waitFor(() -> screen.findViewById(R.id.bind_wx_fail_layout).getVisibility() == View.VISIBLE);
        assertTrue(backend.requests("service/withdraw/bindweixin").isEmpty());
        assertEquals("微信绑定失败", ((android.widget.TextView) screen.findViewById(R.id.bind_wx_tip_txt)).getText().toString());
        Screens.tap(screen.findViewById(R.id.wx_btn));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bind_wx_process_layout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.bind_wx_fail_layout).getVisibility());
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        waitFor(() -> screen.findViewById(R.id.bind_wx_fail_layout).getVisibility() == View.VISIBLE);
    }
}
