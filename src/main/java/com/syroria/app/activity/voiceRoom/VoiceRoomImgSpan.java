/*
 * ImageSpan whose draw override ignores the vertical alignment given to the constructor and
 * centers the drawable on the text line.
 */
package com.syroria.app.activity.voiceRoom;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 房间聊天图片默认居中
 */

public class VoiceRoomImgSpan extends ImageSpan {

    public VoiceRoomImgSpan(Drawable b, int verticalAlignment) {
        super(b, verticalAlignment);
    }

    /**
     * 居中图片
     */
    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        Drawable b = getDrawable();
        // Midpoint of ascent and descent minus half the drawable height. With y=100, ascent=-40,
        // descent=10 and bottom=30, this gives 85-15=70.
        int transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2;
        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
