package com.syroria.app.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.syroria.app.R;
import com.syroria.app.activity.main.MainActivity;
import com.syroria.app.activity.setting.SettingActivity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The older app's version check (service/update/checkupdate) and its update dialog. */
public class VersionUpdateDialogTest extends AppTestBase {

    private void putNewVersion(String force) throws Exception {
        backend.putOld("service/update/checkupdate", new JSONObject()
                .put("version", "4.0.0.0") // 4000, above the app's version code 396
                .put("resourceUrl", backend.url() + "/apk/new.apk")
                .put("md5", "0123456789abcdef0123456789abcdef")
                .put("title", "发现新版本 4.0")
                .put("content", "修复了若干问题")
                .put("force", force)
                .put("remind", "1"));
    }

    private static Dialog updateDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.dialog_version_update_title_tv) != null) return d;
        }
        return null;
    }

    @Test
    public void mainScreenStartShowsTheNewVersion() throws Exception {
        backend.putOld("service/operate/popBanners", new JSONObject()
                .put("first_install", new JSONArray()).put("everyday", new JSONArray()));
        putNewVersion("0");
        Robolectric.buildActivity(MainActivity.class).setup();

        waitFor(() -> updateDialog() != null);
        Dialog dialog = updateDialog();
        assertEquals("发现新版本 4.0", ((TextView) dialog.findViewById(R.id.dialog_version_update_title_tv)).getText().toString());
        assertEquals("修复了若干问题", ((TextView) dialog.findViewById(R.id.dialog_version_update_content_tv)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dialog_version_update_choice_rl).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_version_update_force_tv).getVisibility());
        // its words stand on the dialog's own opaque panel, not on the transparent window, at least 280dp wide
        View panel = Screens.panel(dialog.findViewById(R.id.dialog_version_update_content_tv));
        assertNotNull(panel);
        assertTrue(panel.getWidth() >= 280 * panel.getResources().getDisplayMetrics().density);
        // "later" closes it
        Screens.tap(dialog.findViewById(R.id.dialog_version_update_cancel));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void forcedUpdateFromSettingsShowsOnlyTheForceButton() throws Exception {
        putNewVersion("1");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.setting_check_ver_rl).performClick();

        waitFor(() -> updateDialog() != null);
        Dialog dialog = updateDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_version_update_choice_rl).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dialog_version_update_force_tv).getVisibility());
        Screens.tap(dialog.findViewById(R.id.dialog_version_update_force_tv));
    }
}
