/*
 * Plugs into the image loader as a BitmapDisplayer. Its display callback receives the bitmap, the
 * target view and the load source, and takes no action with them.
 */
package com.syroria.app.helper.img.displayer;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public class ThumbImageDisplayer implements BitmapDisplayer {

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
    }
}
