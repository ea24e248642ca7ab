package com.syroria.lib_share;

import android.app.Activity;
import android.content.Intent;

import com.syroria.app.host.AppTestBase;
import com.syroria.lib_framework.BaseApplication;
import com.syroria.lib_service.share.ShareParams;
import com.syroria.lib_service.share.ShareProvider;
import com.syroria.lib_service.share.ShareResult;
import com.syroria.module_home.business.HomeActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The "share" service: WeChat is not installed here, the system share opens the chooser with the text. */
public class ShareManagerTest extends AppTestBase {

    /** What a page hands the share service. */
    static ShareParams params(String type, String base64) {
        return new ShareParams() {
            @Override public String getShareType() { return type; }
            @Override public String getShareTitle() { return "Snake"; }
            @Override public String getShareMessage() { return "Play it with me"; }
            @Override public String getShareJumpUrl() { return "http://127.0.0.1/game/7"; }
            @Override public String getShareIcoUrl() { return ""; }
            @Override public String getShareBase64Image() { return base64; }
            @Override public String getShareExtra() { return null; }
        };
    }

    @Test
    public void weChatIsNotInstalledAndTheSystemShareOpensTheChooser() {
        HomeActivityTest.agree();
        ShareProvider share = BaseApplication.Companion.getService("share");
        List<String> results = new ArrayList<>();
        share.addShareListener((result, kind, error) -> results.add(result + " " + error));
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();

        share.share(page, params("Link", null), "WeChat", null, null);
        assertEquals("未安装微信，无法分享", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());

        share.share(page, params("Link", null), "System", null, null);
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("分享", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Snake\nPlay it with me\nhttp://127.0.0.1/game/7", send.getStringExtra(Intent.EXTRA_TEXT));

        share.share(page, params("Link", null), "Weibo", null, null);
        assertEquals(List.of(ShareResult.Error + " kind undefine"), results);
    }
}
