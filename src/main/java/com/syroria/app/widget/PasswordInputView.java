package com.syroria.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 4 位数字密码输入框: 画 4 个格子, 已输入的位显示圆点; getOriginText 返回输入的原文.
 */
public class PasswordInputView extends EditText {

    private static final int PASSWORD_LENGTH = 4;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        setCursorVisible(false);
        setBackground(null);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.parseColor("#cccccc"));
        dotPaint.setColor(Color.parseColor("#333333"));
    }

    public String getOriginText() {
        return getText() == null ? "" : getText().toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The digits are not drawn, only the boxes and one dot per typed digit.
        float gap = 8 * density;
        float boxWidth = (getWidth() - gap * (PASSWORD_LENGTH - 1)) / PASSWORD_LENGTH;
        float half = borderPaint.getStrokeWidth() / 2;
        int typed = getOriginText().length();
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            float left = i * (boxWidth + gap);
            rect.set(left + half, half, left + boxWidth - half, getHeight() - half);
            canvas.drawRoundRect(rect, 4 * density, 4 * density, borderPaint);
            if (i < typed) {
                canvas.drawCircle(rect.centerX(), rect.centerY(), 5 * density, dotPaint);
            }
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // The cursor always stays after the last digit.
        int length = getText() == null ? 0 : getText().length();
        if (selStart != length || selEnd != length) {
            setSelection(length);
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }
}
