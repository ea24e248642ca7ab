/*
 * Single-method callback taking x and y drag deltas as floats.
 */
package com.syroria.app.widget.photoview;

public interface OnViewDragListener {


    void onDrag(float dx, float dy);
}
