/*
 * Receives KeyboardHeightProvider's height, orientation and context after each popup layout.
 */
package com.syroria.lib_utils.utils;

import android.content.Context;

public interface KeyboardHeightListener {
    void onKeyboardHeightChanged(int height, int orientation, Context context);
}
