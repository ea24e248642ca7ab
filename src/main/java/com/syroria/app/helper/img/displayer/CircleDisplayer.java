/*
 * Acts as the image loader's display step: it turns the loaded bitmap into a circular bitmap and
 * sets that on the target view. The bitmap's own width is passed as the size argument.
 */
package com.syroria.app.helper.img.displayer;

import android.graphics.Bitmap;

import com.syroria.app.utils.BitmapUtil;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public class CircleDisplayer implements BitmapDisplayer {

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        imageAware.setImageBitmap(BitmapUtil.createCircleBitmap(bitmap,bitmap.getWidth()));
    }
}
