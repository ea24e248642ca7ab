/*
 * Pairs each two-button dialog style with color resource ids for the left and right button text,
 * in that order. All three styles share one resource id: it sits on the right in Horizontal_Red
 * and on the left in the other two.
 */
package com.dialog.theme;

import com.dialog.R;

public enum  DialogTwoButtonTheme {

    Horizontal_Default(R.color.transparent_alpha_dd,R.color.lv_54ba3d),
    Horizontal_Red(R.color.hong_ff6868,R.color.transparent_alpha_dd),
    Horizontal_Orange(R.color.transparent_alpha_dd,R.color.huang_ff9d11);


    private int mLeftBtnTextColor;
    private int mRightBtnTextColor;

    public int getLeftBtnTextColor() {
        return mLeftBtnTextColor;
    }

    public int getRightBtnTextColor() {
        return mRightBtnTextColor;
    }

    DialogTwoButtonTheme(int mLeftBtnTextColor, int mRightBtnTextColor) {
        this.mLeftBtnTextColor = mLeftBtnTextColor;
        this.mRightBtnTextColor = mRightBtnTextColor;
    }
}
