/*
 * Adapts views to sit under the status bar on KitKat and later. setStatusBarSmart enlarges a view
 * by the status bar height. setStatusBarSmartWithNavbar also applies the navbar drawable, or plain
 * white below KitKat. operStatusBarVersion is the version gate both rely on.
 */
package com.syroria.app.utils;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.syroria.app.Application;
import com.syroria.app.R;

public class ViewUtil {

    /**
     * Adds the status bar height to top padding, and also to any fixed positive layout height so
     * the padding does not eat into the content. A height of zero or a negative constant such as
     * MATCH_PARENT is left alone. Calling this twice adds the height twice.
     */
    public static void setStatusBarSmart(View view) {
        if (operStatusBarVersion()) {
            int statusBarHeight = UiUtil.getStatusBarHeight();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null && layoutParams.height > 0) {
                layoutParams.height = layoutParams.height + statusBarHeight;
            }
            view.setPadding(
                    view.getPaddingLeft(),
                    view.getPaddingTop() + statusBarHeight,
                    view.getPaddingRight(),
                    view.getPaddingBottom()
            );
        }
    }

    public static void setStatusBarSmartWithNavbar(View view) {
        setStatusBarSmart(view);
        if (operStatusBarVersion()) {
            view.setBackground(Application.context.getResources().getDrawable(R.drawable.shape_navbar_backgroud));
        } else {
            view.setBackgroundColor(Application.context.getResources().getColor(android.R.color.white));
        }
    }

    public static boolean operStatusBarVersion() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

}
