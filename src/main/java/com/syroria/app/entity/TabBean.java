package com.syroria.app.entity;

import android.support.v4.app.Fragment;

/**
 * One page of a view pager: its fragment and its tab title.
 */
public class TabBean {

    private Fragment fragment;
    private String title;

    public TabBean(Fragment fragment, String title) {
        this.fragment = fragment;
        this.title = title;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
