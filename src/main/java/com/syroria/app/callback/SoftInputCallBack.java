/*
 * Callback reporting soft keyboard visibility changes together with the keyboard's height.
 */
package com.syroria.app.callback;

public interface SoftInputCallBack {
    void visible(boolean isVisible, int keyboardHeight);
}
