/*
 * Maps each single-button dialog style to the color resource ID for its button text;
 * getOneBtnTextColor returns that ID, not a resolved color.
 */
package com.syroria.lib_dialog.theme;

import com.syroria.lib_dialog.R;

/**
 * description： 一个按钮按钮主题样式
 */
public enum DialogOneButtonTheme {
    //默认绿色
    Default(R.color.lv_54ba3d),
    //默认灰色
    Default_YiWan(R.color.transparent_alpha_dd);

    private int mOneBtnTextColor;

    public int getOneBtnTextColor() {
        return mOneBtnTextColor;
    }

    DialogOneButtonTheme(int oneBtnTextColor) {
        mOneBtnTextColor = oneBtnTextColor;
    }
}
