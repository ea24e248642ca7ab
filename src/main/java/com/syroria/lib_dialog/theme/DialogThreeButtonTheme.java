/*
 * Maps each vertical three-button dialog style to color resource IDs for the left, middle and
 * right button text. Each getter returns the resource ID given to the constructor, not a resolved
 * color value, so callers must resolve it themselves.
 */
package com.syroria.lib_dialog.theme;

import com.syroria.lib_dialog.R;

/**
 * description： 三个按钮主题样式
 */
public enum DialogThreeButtonTheme {
    /**
     * In all four styles the right button uses transparent_alpha_dd.
     */
    Vertical_Default(R.color.lv_54ba3d,R.color.lv_54ba3d,R.color.transparent_alpha_dd),
    Vertical_Confirm(R.color.hong_ff6868,R.color.lv_54ba3d,R.color.transparent_alpha_dd),
    Vertical_Red_Red_Gray(R.color.hong_ff6868,R.color.hong_ff6868,R.color.transparent_alpha_dd),
    Vertical_Green_Red_Gray(R.color.lv_54ba3d,R.color.hong_ff6868,R.color.transparent_alpha_dd);

    private int mLeftBtnTextColor;
    private int mMiddleBtnTextColor;
    private int mRightBtnTextColor;

    public int getLeftBtnTextColor() {
        return mLeftBtnTextColor;
    }

    public int getMiddleBtnTextColor() {
        return mMiddleBtnTextColor;
    }

    public int getRightBtnTextColor() {
        return mRightBtnTextColor;
    }

    DialogThreeButtonTheme(int leftBtnTextColor, int middleBtnTextColor, int rightBtnTextColor) {
        mLeftBtnTextColor = leftBtnTextColor;
        mMiddleBtnTextColor=middleBtnTextColor;
        mRightBtnTextColor = rightBtnTextColor;
    }
}
