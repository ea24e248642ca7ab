/*
 * A fragment pager whose page count and titles come from the title array. Each page is built by
 * FragmentFactory from its position and type, and also from the bundle when one is given.
 * destroyItem is empty, so pages are never removed from the container once created.
 */
package com.syroria.app.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.syroria.app.fragment.FragmentFactory;

public class BaseFragmentAdapter extends FragmentStatePagerAdapter {
    private String[] mTitle;
    private FragmentFactory.Type type;
    private Bundle bundle;

    public BaseFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public BaseFragmentAdapter(FragmentManager fm, String[] mTitle, FragmentFactory.Type type, Bundle bundle) {
        super(fm);
        this.mTitle = mTitle;
        this.type = type;
        this.bundle = bundle;
    }

    /**
     * This constructor leaves bundle null, so getItem uses the factory method without a bundle.
     */
    public BaseFragmentAdapter(FragmentManager fm, String[] mTitle, FragmentFactory.Type type) {
        super(fm);
        this.mTitle = mTitle;
        this.type = type;
    }

    @Override
    public Fragment getItem(int position) {
        if (bundle != null) {
            return FragmentFactory.createFragment(position, bundle, type);
        }
        return FragmentFactory.createFragment(position, type);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Only the constructors that take titles set mTitle. The position must also fall within
        // the array.
        return mTitle[position];
    }

    @Override
    public int getCount() {
        return mTitle.length;
    }

    // Pages are intentionally kept instead of being destroyed.
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

}
