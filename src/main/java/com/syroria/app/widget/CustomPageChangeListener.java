/*
 * Lets subclasses handle only page selection: the scroll and scroll-state callbacks are empty, and
 * onPageSelected stays abstract.
 */
package com.syroria.app.widget;

import android.support.v4.view.ViewPager;

public abstract class CustomPageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public abstract void onPageSelected(int position);
    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
