// Stand-in for FlycoTabLayout's CustomTabEntity (com.flyco.tablayout, jcenter-only, not served),
// in the form of the project's fork (drawable icons besides resource icons).
package com.flyco.tablayout.listener;

import android.graphics.drawable.Drawable;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();

    Drawable getTabSelectedDrawable();

    Drawable getTabUnselectedDrawable();

    /** true: the tab shows getTabSelectedDrawable()/getTabUnselectedDrawable() instead of the resource icons. */
    boolean getTabIconByDrawable();
}
