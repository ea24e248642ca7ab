/*
 * Turns a Context and a non-null Uri into a non-null Bitmap, and may throw any Exception on
 * failure.
 */
package com.syroria.app.widget.subscaleview.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;

public interface ImageDecoder {

    @NonNull
    Bitmap decode(Context context, @NonNull Uri uri) throws Exception;

}
