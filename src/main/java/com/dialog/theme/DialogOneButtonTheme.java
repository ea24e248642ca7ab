/*
 * Maps a one-button dialog style to the color resource id for its button text.
 */
package com.dialog.theme;

import com.dialog.R;

public enum DialogOneButtonTheme {

    Default(R.color.lv_54ba3d);


    private int mOneBtnTextColor;

    public int getOneBtnTextColor() {
        return mOneBtnTextColor;
    }

    DialogOneButtonTheme(int mOneBtnTextColor) {
        this.mOneBtnTextColor = mOneBtnTextColor;
    }

}
