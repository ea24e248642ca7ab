// Stand-in for com.opensource.svgaplayer.SVGAParser (SVGAPlayer; jitpack-only, not on Maven Central).
// A plain stand-in: it reads the animation file from the assets on a worker thread and hands back an
// SVGAVideoEntity holding its bytes on the main thread; a missing or unreadable file gives onError().
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(@NonNull SVGAVideoEntity videoItem);

        void onError();
    }

    private static final ExecutorService sThreadPool = Executors.newCachedThreadPool();

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
        mContext = context == null ? null : context.getApplicationContext() == null
                ? context : context.getApplicationContext();
    }

    public void decodeFromAssets(@NonNull final String name, final ParseCompletion callback) {
        if (mContext == null) {
            return;
        }
        sThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                final byte[] data = readAsset(name);
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback == null) {
                            return;
                        }
                        if (data == null) {
                            callback.onError();
                        } else {
                            callback.onComplete(new SVGAVideoEntity(name, data));
                        }
                    }
                });
            }
        });
    }

    private byte[] readAsset(String name) {
        InputStream inputStream = null;
        try {
            inputStream = mContext.getAssets().open(name);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
