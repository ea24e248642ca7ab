package com.syroria.module_audited;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;

import com.syroria.app.business.splash.SplashActivity;
import com.syroria.app.host.AppTestBase;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class AuditModelCheckerTest extends AppTestBase {

    /** Writes the installed package as the channel packer leaves it: a signing block holding the channel JSON. */
    private static void installChannel(String json) throws Exception {
        byte[] value = json.getBytes(StandardCharsets.UTF_8);
        long pairLength = 4 + value.length;
        long blockSize = 8 + pairLength + 24;
        ByteBuffer b = ByteBuffer.allocate((int) (8 + blockSize) + 22).order(ByteOrder.LITTLE_ENDIAN);
        b.putLong(blockSize).putLong(pairLength).putInt(0x71777777).put(value)
                .putLong(blockSize).putLong(0x20676953204b5041L).putLong(0x3234206b636f6c42L);
        int centralDir = b.position();
        // end of central directory: no entries, the central directory right after the signing block
        b.putInt(0x06054b50).putShort((short) 0).putShort((short) 0).putShort((short) 0).putShort((short) 0)
                .putInt(0).putInt(centralDir).putShort((short) 0);
        File apk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "base.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(b.array(), 0, b.position());
        }
        RuntimeEnvironment.getApplication().getApplicationInfo().sourceDir = apk.getPath();
    }

    private static String splashGoesTo() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(com.syroria.app.R.id.protocolAgreeTv).performClick();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void auditedChannelWithAuditOnOpensAuditedHome() throws Exception {
        installChannel("{\"channel\":\"store\",\"action\":\"audited\"}");
        backend.put("android/general/v1.0/software-audit.html", new JSONObject().put("audit", 1));
        assertEquals("com.syroria.module_audited.business.home.HomeActivity", splashGoesTo());
        assertEquals(1, backend.requests("android/general/v1.0/software-audit.html").size());
    }
}
