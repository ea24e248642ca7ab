// Stand-in for FlycoTabLayout's OnTabSelectListener (com.flyco.tablayout, not served), in the
// project fork's form (onTabSelect carries the smooth-scroll flag).
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position, boolean smoothScroll);

    void onTabReselect(int position);
}
