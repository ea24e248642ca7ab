/*
 * Maps each horizontal two-button dialog style to color resource IDs for the left and right button
 * text; the getters return those IDs unresolved.
 */
package com.syroria.lib_dialog.theme;

import com.syroria.lib_dialog.R;

/**
 * description： 两个按钮按钮主题样式
 */
public enum DialogTwoButtonTheme {
    //默认绿色
    Horizontal_Default(R.color.transparent_alpha_dd, R.color.lv_54ba3d),
    //默认红色
    Horizontal_Red(R.color.hong_ff6868, R.color.transparent_alpha_dd),
    //橙色
    Horizontal_Orange(R.color.transparent_alpha_dd, R.color.huang_ff9d11),
    //默认蓝色
    Horizontal_Blue(R.color.yw_babccb, R.color.yw_2bb0fb),
    /**
     * Same two colors as Horizontal_Red with left and right swapped.
     */
    Horizontal_Back_Red(R.color.transparent_alpha_dd, R.color.hong_ff6868);

    private int mLeftBtnTextColor;
    private int mRightBtnTextColor;

    public int getLeftBtnTextColor() {
        return mLeftBtnTextColor;
    }

    public int getRightBtnTextColor() {
        return mRightBtnTextColor;
    }

    DialogTwoButtonTheme(int leftBtnTextColor, int rightBtnTextColor) {
        mLeftBtnTextColor = leftBtnTextColor;
        mRightBtnTextColor = rightBtnTextColor;
    }
}
