package com.syroria.app.helper.game;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.syroria.app.R;
import com.syroria.app.activity.webGame.WebGameActivity;
import com.syroria.app.entity.LoginEntity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.UserUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FrameLauncherHelperTest extends AppTestBase {

    @Test
    public void aGameIsFetchedUnzippedAndOpened() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        LoginEntity.DataBean user = new LoginEntity.DataBean();
        user.setUid("1001");
        user.setToken("token-1001");
        UserUtil.saveLoginInfo(user);

        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("index.html"));
            out.write("<html><body>frame</body></html>".getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        backend.putFile("files/main_190101000000.zip", zip.toByteArray());
        JSONObject game = new JSONObject().put("flag", "snake").put("name", "Snake").put("frame_type", "1")
                .put("screen_type", 0).put("version", "1");
        JSONObject main = new JSONObject().put("version", "190101000000")
                .put("zip_url", backend.url() + "/files/main_190101000000.zip");
        backend.putOld("service/index/gamedetail", new JSONObject().put("game", game).put("main", main));

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLauncherHelper.getInstance().startGame(host, "snake");

        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals("snake", backend.requests("service/index/gamedetail").get(0).params.get("flag"));
        assertEquals(WebGameActivity.class.getName(), next.getComponent().getClassName());
        String frameDir = FrameDownLoadHelper.getInstance().getMAIN_UNZIP_PATH();
        assertEquals("file://" + frameDir + "index.html?flag=snake", next.getStringExtra("url"));
        assertEquals("snake", next.getStringExtra(WebGameActivity.GAME_FLAG));
        assertTrue(new File(frameDir, "index.html").isFile());
        // the loading dialog shown while the game downloaded kept its ring and words on a panel
        Dialog loading = ShadowDialog.getLatestDialog();
        View ring = loading.findViewById(R.id.progress_view);
        assertTrue(ring.getWidth() > 0 && ring.getHeight() > 0);
        assertNotNull(Screens.panel(loading.findViewById(R.id.progress_tv)));
    }
}
