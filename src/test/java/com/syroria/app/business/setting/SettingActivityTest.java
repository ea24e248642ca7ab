package com.syroria.app.business.setting;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.framework.manager.udid.UdidManager;
import com.syroria.app.R;
import com.syroria.app.business.splash.SplashActivity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.lib_widget.utils.ToolbarHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "me" tab's settings icon opens /app/setting; its menu rows show and the unique-code row copies the udid. */
public class SettingActivityTest extends AppTestBase {

    @Test
    public void meTabOpensSettingsAndTheUniqueCodeRowCopiesIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.protocolAgreeTv).performClick();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent homeIntent = shadowOf(splash).getNextStartedActivity();
        Activity home = Robolectric.buildActivity(Class.forName(homeIntent.getComponent().getClassName())
                .asSubclass(Activity.class), homeIntent).setup().get();
        waitFor(() -> true);

        // the "me" tab is the last one
        CommonTabLayout tabs = find(home.getWindow().getDecorView(), CommonTabLayout.class, null);
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        waitFor(() -> find(home.getWindow().getDecorView(), Toolbar.class,
                t -> t.getMenu().findItem(com.syroria.module_home.R.id.me_menu_settings) != null) != null);
        Toolbar meToolbar = find(home.getWindow().getDecorView(), Toolbar.class,
                t -> t.getMenu().findItem(com.syroria.module_home.R.id.me_menu_settings) != null);
        assertNotNull(meToolbar);
        ToolbarHelper.Companion.findMenuItemView(meToolbar, com.syroria.module_home.R.id.me_menu_settings).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent settingIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), settingIntent.getComponent().getClassName());

        Activity setting = Robolectric.buildActivity(SettingActivity.class, settingIntent).setup().get();
        waitFor(() -> Screens.texts(setting.getWindow().getDecorView()).contains("唯一码"));
        List<String> texts = Screens.texts(setting.getWindow().getDecorView());
        for (String row : new String[]{"设置", "清除缓存", "检查更新", "关于我们", "隐私协议", "唯一码", "登录"}) {
            assertTrue(row + " in " + texts, texts.contains(row));
        }
        String udid = UdidManager.getInstance().getUdid();
        TextView codeTv = setting.findViewById(R.id.uniqueCodeTv);
        assertEquals(udid, codeTv.getText().toString());

        // tapping the unique-code row copies it
        RecyclerView list = setting.findViewById(R.id.recycleView);
        View row = codeTv;
        while (row.getParent() != list) row = (View) row.getParent();
        row.performClick();
        waitFor(() -> "复制成功".equals(ShadowToast.getTextOfLatestToast()));
        ClipboardManager clipboard = (ClipboardManager) setting.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(udid, String.valueOf(clipboard.getText()));
    }

    private static <T extends View> T find(View v, Class<T> type, java.util.function.Predicate<T> test) {
        if (type.isInstance(v) && (test == null || test.test(type.cast(v)))) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type, test);
                if (found != null) return found;
            }
        }
        return null;
    }
}
