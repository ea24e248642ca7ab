package com.syroria.app.helper.img.listener;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * For original-size pictures: once loaded, the view's height follows the picture's aspect ratio
 * at the view's width. With checkTag, the view's tag holds the uri it is loading, and a result for
 * any other uri (a recycled view that moved on) is left alone.
 */
public class AutoOriginalImageListener extends SimpleImageLoadingListener {

    private final boolean checkTag;

    public AutoOriginalImageListener(boolean checkTag) {
        this.checkTag = checkTag;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        if (checkTag && view != null) {
            view.setTag(imageUri);
        }
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (view == null || loadedImage == null || loadedImage.getWidth() == 0) return;
        if (checkTag && view.getTag() != null && !view.getTag().equals(imageUri)) return;
        int width = view.getWidth();
        if (width <= 0) return;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) return;
        params.height = (int) ((long) width * loadedImage.getHeight() / loadedImage.getWidth());
        view.setLayoutParams(params);
    }
}
