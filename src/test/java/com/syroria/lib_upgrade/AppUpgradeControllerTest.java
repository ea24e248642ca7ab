package com.syroria.lib_upgrade;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syroria.app.business.setting.SettingActivity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.module_home.business.HomeActivityTest;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings' "check for updates" asks software-upgrade.html, shows the new version in UpgradePromptDialog,
 * and its update button downloads the package from the backend, after which the dialog offers to install it.
 */
public class AppUpgradeControllerTest extends AppTestBase {

    private static final String UPGRADE = "android/general/v1.0/software-upgrade.html";

    @Test
    public void checkForUpdatesShowsTheNewVersionAndDownloadsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        byte[] apk = "NEW-APK-BYTES".getBytes("UTF-8");
        backend.putFile("files/syroria-9.9.9.apk", apk);
        backend.put(UPGRADE, new JSONObject().put("lastVersion", "9.9.9").put("lastVersionCode", 999999)
                .put("upgrade", new JSONObject().put("version", "9.9.9").put("versioncode", 999999)
                        .put("downurl", backend.url() + "/files/syroria-9.9.9.apk").put("md5", "")
                        .put("size", apk.length).put("description", "Faster downloads").put("force_up", 0)));
        HomeActivityTest.agree();

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        waitFor(() -> Screens.texts(setting).contains("检查更新"));
        rowOf(setting.getWindow().getDecorView(), "检查更新").performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpgradePromptDialog);
        BackendStandIn.Request sent = backend.requests(UPGRADE).get(0);
        assertEquals("latest", sent.params.get("upgradeKind"));
        assertEquals(app.getPackageName(), sent.params.get("packageName"));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        List<String> texts = Screens.texts(dialog.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("v 9.9.9"));
        assertTrue(texts.toString(), texts.contains("Faster downloads"));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.closeBtn).getVisibility()); // not forced

        // the device has room for the package
        for (com.framework.manager.storage.StorageVolume volume : com.framework.manager.storage.StorageManager.getStorageVolumes()) {
            org.robolectric.shadows.ShadowStatFs.registerStats(volume.getPath(), 100_000, 100_000, 100_000);
        }
        dialog.findViewById(R.id.updateBtn).performClick();
        // the package comes from the backend; once downloaded the dialog offers to install it
        waitFor(() -> Screens.texts(dialog.getWindow().getDecorView()).contains("立即安装"));
        assertEquals(1, backend.requests("files/syroria-9.9.9.apk").stream().filter(r -> "GET".equals(r.method)).count());
        com.download.DownloadModel download = com.download.DownloadManager.getInstance().getDownloadInfo(app.getPackageName());
        assertEquals(4, download.getStatus());
        assertEquals("NEW-APK-BYTES", new String(java.nio.file.Files.readAllBytes(new java.io.File(download.getFileName()).toPath()), "UTF-8"));
    }

    /** The list row that holds the text. */
    private static View rowOf(View root, String text) {
        View found = find(root, text);
        View row = found;
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
