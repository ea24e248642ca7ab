/*
 * Holds one process-wide LruCache of merged wave bitmaps keyed by index, created lazily through
 * double-checked locking on the volatile instance field.
 */
package com.syroria.app.widget;

import android.graphics.Bitmap;
import android.util.LruCache;

public class WaveImageViewCacheHelper {
    private final String TAG = this.getClass().getSimpleName();
    private LruCache<Integer, Bitmap> waveMapCache;
    private volatile static WaveImageViewCacheHelper instance;

    private WaveImageViewCacheHelper() {
        int maxSize = (int) (Runtime.getRuntime().maxMemory() / 8);
        waveMapCache = new LruCache<>(maxSize);
    }

    public static WaveImageViewCacheHelper getInstance() {
        if (instance == null) {
            synchronized (WaveImageViewCacheHelper.class) {
                if (instance == null) {
                    instance = new WaveImageViewCacheHelper();
                }
            }
        }

        return instance;
    }

    public Bitmap getBitmap(int index) {
        return waveMapCache.get(index);
    }

    public void putMap(Bitmap bitmap, int index) {
        // The first bitmap stored for an index wins; later ones are dropped while that entry stays
        // cached.
        if (getBitmap(index) == null) {
            waveMapCache.put(index, bitmap);
        }
    }
}
