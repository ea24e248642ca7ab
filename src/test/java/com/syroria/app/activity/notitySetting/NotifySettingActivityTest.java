package com.syroria.app.activity.notitySetting;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.syroria.app.R;
import com.syroria.app.activity.setting.SettingActivity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.utils.SPUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The settings' message-reminder row opens the notification switches; each shows its stored state
 * (voice off, chat on by default) and a tap stores the new one. */
public class NotifySettingActivityTest extends AppTestBase {

    @Test
    public void settingsRowOpensSwitchesThatShowAndStoreTheirState() {
        SPUtil.setString(NotifySettingActivity.TRENDS_STATUS, NotifySettingActivity.OFF);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SettingActivity.start(caller, SettingActivity.class);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        setting.findViewById(R.id.msg_notify_remind_rl).performClick();
        Intent intent = shadowOf(setting).getNextStartedActivity();
        assertEquals(NotifySettingActivity.class.getName(), intent.getComponent().getClassName());

        NotifySettingActivity screen = Robolectric.buildActivity(NotifySettingActivity.class, intent).setup().get();
        assertEquals(R.mipmap.icon_switch_off, image(screen, R.id.voice_setting_btn));
        assertEquals(R.mipmap.icon_switch_off, image(screen, R.id.vibrate_setting_btn));
        assertEquals(R.mipmap.icon_switch_off, image(screen, R.id.trends_setting_btn));
        assertEquals(R.mipmap.icon_switch_on, image(screen, R.id.chat_setting_btn));

        screen.findViewById(R.id.voice_setting_btn).findViewById(R.id.switch_btn).performClick();
        assertEquals(NotifySettingActivity.VOICE_ON, SPUtil.getString(NotifySettingActivity.VOICE_STATUS, ""));
        assertEquals(R.mipmap.icon_switch_on, image(screen, R.id.voice_setting_btn));
        // (ButterKnife's click debouncing lets the next click through once the main looper has run)
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.chat_setting_btn).findViewById(R.id.switch_btn).performClick();
        assertEquals(NotifySettingActivity.OFF, SPUtil.getString(NotifySettingActivity.CHAT_STATUS, ""));
    }

    private static int image(Activity screen, int switchId) {
        ImageView button = screen.findViewById(switchId).findViewById(R.id.switch_btn);
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }
}
