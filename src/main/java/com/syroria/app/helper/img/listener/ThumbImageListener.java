package com.syroria.app.helper.img.listener;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Thumbnails load through ThumbImageDisplayer, which shows nothing; this listener puts the loaded
 * bitmap into the view once it is complete.
 */
public class ThumbImageListener extends SimpleImageLoadingListener {

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (view instanceof ImageView && loadedImage != null) {
            ((ImageView) view).setImageBitmap(loadedImage);
        }
    }
}
