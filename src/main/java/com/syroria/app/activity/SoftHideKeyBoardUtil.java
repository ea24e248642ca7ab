package com.syroria.app.activity;

import android.app.Activity;

import com.framework.utils.ActivityAssistant;

/**
 * Keeps the content of a screen above the soft keyboard: the content is resized to the visible
 * window height whenever the keyboard shows or hides (the work is done by ActivityAssistant).
 */
public class SoftHideKeyBoardUtil {

    private SoftHideKeyBoardUtil() {
    }

    public static void assistActivity(Activity activity) {
        ActivityAssistant.assistActivity(activity);
    }
}
