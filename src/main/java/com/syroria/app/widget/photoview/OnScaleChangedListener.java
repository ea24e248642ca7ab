/*
 * Single-method callback taking a scale factor and a focus point.
 */
package com.syroria.app.widget.photoview;

public interface OnScaleChangedListener {


    void onScaleChange(float scaleFactor, float focusX, float focusY);


}
