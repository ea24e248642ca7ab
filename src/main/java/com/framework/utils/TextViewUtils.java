package com.framework.utils;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

/**
 * TextView 工具
 */
public class TextViewUtils {

    /**
     * 设置左侧图标（保留其它方向的图标）；resId 为 0 时去掉左侧图标
     */
    public static void setDrawableLeft(TextView textView, int resId) {
        if (textView == null) {
            return;
        }
        Drawable drawable = null;
        if (resId != 0) {
            drawable = ContextCompat.getDrawable(textView.getContext(), resId);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
        }
        Drawable[] drawables = textView.getCompoundDrawables();
        textView.setCompoundDrawables(drawable, drawables[1], drawables[2], drawables[3]);
    }
}
