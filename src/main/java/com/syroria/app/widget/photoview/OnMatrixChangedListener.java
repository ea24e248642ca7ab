/*
 * Single-method callback that receives a RectF describing a rectangle.
 */
package com.syroria.app.widget.photoview;

import android.graphics.RectF;

public interface OnMatrixChangedListener {
    void onMatrixChanged(RectF rect);

}
