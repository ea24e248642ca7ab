package com.syroria.app.activity.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.syroria.app.R;
import com.syroria.app.activity.playHome.version2.PlayerHomeActivity;
import com.syroria.app.entity.LoginEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.SPUtil;
import com.syroria.app.utils.UserUtil;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My QR card shows the user's name and a code of their home page; the scanner opens the player page of a scanned home-page code. */
// the code is read back from the pixels drawn, on a phone-like screen (76 dp of code)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xxhdpi")
public class MyQrCodeActivityTest extends AppTestBase {

    @Test
    public void myCodeNamesMyHomePageAndAScannedCodeOpensThePlayer() throws Exception {
        LoginEntity.DataBean user = new LoginEntity.DataBean();
        user.setUid("u1");
        user.setToken("t1");
        UserUtil.saveLoginInfo(user);
        SPUtil.setString("user_info_nick_name", "Mira");

        // the user-info screen's QR entry: MyQrCodeActivity.start(self, MyQrCodeActivity.class)
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        MyQrCodeActivity.start(caller, MyQrCodeActivity.class);
        ActivityController<MyQrCodeActivity> card = Robolectric.buildActivity(MyQrCodeActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup();
        card.windowFocusChanged(true);
        ImageView code = card.get().findViewById(R.id.my_qrcode_image);
        waitFor(() -> code.getDrawable() instanceof BitmapDrawable);
        assertTrue(Screens.texts(card.get()).contains("Mira"));
        assertTrue(Screens.texts(card.get()).contains("我的二维码"));
        assertEquals(HttpHelper.BASE_WEB_URL + "h5/homepage.html?uid=u1",
                read(save(((BitmapDrawable) code.getDrawable()).getBitmap(), "mine")));

        // the scanner reads a home-page code picked from the album and opens that player's page
        File picked = save(CodeUtils.createImage("http://static.app.example/h5/homepage.html?uid=u9", 600, 600, null, 0), "picked");
        ScanQrCodeActivity scanner = Robolectric.buildActivity(ScanQrCodeActivity.class).setup().get();
        scanner.findViewById(R.id.scan_photo_album).performClick();
        waitFor(() -> shadowOf(scanner).peekNextStartedActivityForResult() != null);
        Intent pick = shadowOf(scanner).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitFor(() -> shadowOf(scanner).peekNextStartedActivity() != null);
        Intent player = shadowOf(scanner).getNextStartedActivity();
        assertEquals(PlayerHomeActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("u9", player.getStringExtra(PlayerHomeActivity.USER_ID));
    }

    private static File save(Bitmap bitmap, String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static String read(File file) {
        AtomicReference<String> text = new AtomicReference<>();
        CodeUtils.analyzeBitmap(file.getPath(), new CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap bitmap, String result) {
                text.set(result);
            }

            @Override
            public void onAnalyzeFailed() {
                text.set("unreadable");
            }
        });
        return text.get();
    }
}
