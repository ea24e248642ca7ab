package com.syroria.app.im.widget.keyboard.voice;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the chat keyboard (voice, image, flower, emoji), one fragment each, in list order.
 */
public class IMKeyboardModelAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public IMKeyboardModelAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
