/*
 * An image view with rounded corners that draws each frame with anti-aliasing and bitmap
 * filtering, by setting a paint draw filter on the canvas before the parent class paints.
 */
package com.syroria.app.widget.pageCard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

public class CardImageView extends RoundedImageView {
    public CardImageView(Context context) {
        super(context);
    }

    public CardImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The filter clears no paint flags and sets both flags, and it is set before super.onDraw
        // so that the image drawing itself uses them.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        super.onDraw(canvas);
    }
}
