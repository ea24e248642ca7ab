package com.syroria.app.helper;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * The older screens' Glide loader: the same Glide loading and cache as lib_image's ImageLoader,
 * which does the work, with the shorter calls those screens make.
 */
public class ImageLoader {

    private static volatile ImageLoader instance;

    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    /**
     * Shows the picture at url blurred in imageView, with no placeholder.
     */
    public void loadBlurImage(String url, final ImageView imageView) {
        com.syroria.lib_image.ImageLoader.getInstance().loadBlurImage(url, 0, imageView, new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                imageView.setImageDrawable(resource);
            }
        });
    }

    public void clearImgCache() {
        com.syroria.lib_image.ImageLoader.getInstance().clearImgCache();
    }
}
