package com.syroria.app.widget.tag;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * 圆角背景的标签, 文字颜色和背景色可单独设置.
 */
public class CustomTagView extends TextView {

    private final GradientDrawable background = new GradientDrawable();

    public CustomTagView(Context context, String text) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        setText(text);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        setTextColor(Color.DKGRAY);
        int h = (int) (12 * density);
        int v = (int) (5 * density);
        setPadding(h, v, h, v);
        background.setCornerRadius(100 * density);
        background.setColor(Color.parseColor("#f2f2f2"));
        setBackground(background);
    }

    public void setTagTextColor(int color) {
        setTextColor(color);
    }

    public void setTagBackgroundColor(int color) {
        background.setColor(color);
        invalidate();
    }

    /** 绑定点击/长按到 listener, 带上标签位置和文字. */
    void bindListener(final int position, final OnTagClickListener listener) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTagClick(position, getText().toString());
                }
            }
        });
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onTagLongClick(position, getText().toString());
                }
                return listener != null;
            }
        });
    }

    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);
    }
}
