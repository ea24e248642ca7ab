package com.syroria.app.host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * The host's part of the game voice engine: on a device WebGameActivity's static initializer loads the engine's
 * native library (libGCloudVoice.so, shipped in the APK's lib/ folder); this JVM host has no such library, and the
 * engine's Java side is a stand-in (stubs/com/tencent/gcloud/voice) that needs none, so the load is skipped.
 * Everything else is the activity's own code (and Robolectric's ShadowActivity, which it extends as any activity's shadow).
 */
@Implements(className = "com.syroria.app.activity.webGame.WebGameActivity", isInAndroidSdk = false)
public class ShadowWebGameActivity extends ShadowActivity {

    @Implementation
    protected static void __staticInitializer__() {
        // the class's only static initializer is System.loadLibrary("GCloudVoice")
    }
}
