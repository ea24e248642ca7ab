package com.syroria.app.helper.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import com.syroria.app.activity.webGame.WebGameActivity;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.entity.LoginEntity;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.utils.UserUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GameLauncherHelperTest extends AppTestBase {

    @Test
    public void theOldLauncherFetchesFrameAndGameThenOpensTheFrame() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        LoginEntity.DataBean user = new LoginEntity.DataBean();
        user.setUid("1001");
        user.setToken("token-1001");
        UserUtil.saveLoginInfo(user);
        // the main frame holds the games' folder (resource/game/); a game's zip holds its own folder
        backend.putFile("files/main.zip", zip("index.html", "<html>frame</html>", "resource/game/"));
        backend.putFile("files/snake.zip", zip("snake/index.js", "start()", null));
        JSONObject game = new JSONObject().put("flag", "snake").put("name", "Snake").put("frame_type", "1")
                .put("screen_type", 0).put("version", "7").put("zip_url", backend.url() + "/files/snake.zip");
        JSONObject main = new JSONObject().put("version", "190101000000").put("zip_url", backend.url() + "/files/main.zip");
        backend.putOld("service/index/gamedetail", new JSONObject().put("game", game).put("main", main));

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // As a caller does: the game's detail, then the launcher's check, and start once the files are ready.
        GameVerCheckUtil.check("snake", new GameVerCheckUtil.CallBack() {
            @Override
            public void onSuccess(GameInfoEntity entity, String flag) {
                GameLauncherHelper.getInstance().checkGame(entity.getData(), flag, new ReadyListener() {
                    @Override
                    public void onResReady(String flag, GameLauncherHelper.LauncherType type, String id, String name) {
                        GameLauncherHelper.start(host, flag, type, id, name);
                    }
                });
            }

            @Override
            public void onFail() {
            }
        });

        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(WebGameActivity.class.getName(), next.getComponent().getClassName());
        String url = next.getStringExtra("url");
        assertEquals("file://" + GameDownLoadHelper.getInstance().getMAIN_UNZIP_PATH() + "index.html?flag=snake", url);
        assertTrue(new File(URI.create(url.substring(0, url.indexOf('?')))).isFile());
        assertTrue(new File(GameDownLoadHelper.getInstance().getGAME_FRAME_PATH(), "snake/index.js").isFile());
    }

    private static byte[] zip(String file, String text, String dir) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            if (dir != null) {
                out.putNextEntry(new ZipEntry(dir));
                out.closeEntry();
            }
            out.putNextEntry(new ZipEntry(file));
            out.write(text.getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        return bytes.toByteArray();
    }

    /** A caller's listener: only the ready call matters to it. */
    private abstract static class ReadyListener implements GameDownLoadHelper.GameDownLoadListener {
        public void ZIPMainFrameSuccess(String path) {}
        public void onMainFrameStart(int mainFrameStatus) {}
        public void onMainFrameProgress(double total, double current, float correct_num, int mMainFrameStatus) {}
        public void onMainFrameSuccess(String path) {}
        public void onMainFrameError(Request request, Exception e) {}
        public void onMainFrameUnZip() {}
        public void onGameFrameStart() {}
        public void onGameFrameProgress(double total, double current, float correct_num) {}
        public void onGameFrameSuccess(String path) {}
        public void onGameFrameError() {}
        public void onGameFrameUnZip() {}
        public void UnZIPError() {}
    }
}
