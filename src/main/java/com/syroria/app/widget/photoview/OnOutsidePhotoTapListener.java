package com.syroria.app.widget.photoview;

import android.widget.ImageView;

/**
 * Interface definition for a callback to be invoked when the ImageView is
 * tapped with a single tap.
 */
public interface OnOutsidePhotoTapListener {

    /**
     *  外面的View被点击
     *
     * @param view - View the user tapped.
     */
    void onOutsidePhotoTap(ImageView view);

}
