package com.syroria.app.host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.FileDescriptor;

/**
 * The GIF decoder of android-gif-drawable (pl.droidsonroids.gif) is native code built for Android ABIs only; on
 * this JVM host its library can't load. With the package instrumented, this stands in for the native side: the
 * library isn't loaded, every GIF opens as a one-pixel image, and the remaining native calls answer 0.
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static long openFd(FileDescriptor fd, long offset) {
        return 1;
    }

    @Implementation
    protected static int getWidth(long gifInfoPtr) {
        return 1;
    }

    @Implementation
    protected static int getHeight(long gifInfoPtr) {
        return 1;
    }
}
