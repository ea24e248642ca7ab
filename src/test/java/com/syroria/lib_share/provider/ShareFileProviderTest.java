package com.syroria.lib_share.provider;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.util.Base64;

import com.syroria.app.host.AppTestBase;
import com.syroria.lib_framework.BaseApplication;
import com.syroria.lib_service.share.ShareParams;
import com.syroria.lib_service.share.ShareProvider;
import com.syroria.module_home.business.HomeActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The image a share writes is handed out through ShareFileProvider's content URI. */
public class ShareFileProviderTest extends AppTestBase {

    @Test
    public void aSharedImageIsReadableThroughTheProvider() throws Exception {
        HomeActivityTest.agree();
        Application app = RuntimeEnvironment.getApplication();
        byte[] picture = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4, 5, 6, 7, 8};
        String base64 = "data:image/png;base64," + Base64.encodeToString(picture, Base64.NO_WRAP);
        ShareProvider share = BaseApplication.Companion.getService("share");
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        share.share(page, new ShareParams() {
            @Override public String getShareType() { return "Image"; }
            @Override public String getShareTitle() { return "Poster"; }
            @Override public String getShareMessage() { return ""; }
            @Override public String getShareJumpUrl() { return ""; }
            @Override public String getShareIcoUrl() { return ""; }
            @Override public String getShareBase64Image() { return base64; }
            @Override public String getShareExtra() { return null; }
        }, "System", null, null);
        // the picture is written to a file off the main thread, then shared as a stream
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent send = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        File file = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertTrue(file.getPath(), file.getName().endsWith(".png"));

        // what ImageUrlHelper hands WeChat: a content URI of the app's share authority
        Uri uri = FileProvider.getUriForFile(app, "com.syroria.app.ShareFileProvider", file);
        assertEquals("content", uri.getScheme());
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            assertTrue(Arrays.equals(picture, in.readAllBytes()));
        }
        assertEquals("image/png", app.getContentResolver().getType(uri));
    }
}
