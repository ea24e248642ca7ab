/*
 * Contract for region decoding: init opens a Uri and returns a Point, and decodeRegion turns a
 * Rect and sample size into a non-null Bitmap.
 */
package com.syroria.app.widget.subscaleview.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.support.annotation.NonNull;

public interface ImageRegionDecoder {

    @NonNull
    Point init(Context context, @NonNull Uri uri) throws Exception;

    @NonNull
    Bitmap decodeRegion(@NonNull Rect rect, int sampleSize);

    /**
     * Reports readiness; recycle below releases the decoder.
     */
    boolean isReady();

    void recycle();

}
