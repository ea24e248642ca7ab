package com.syroria.app.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * View pager adapter over a list of items; subclasses build each page's view in getView.
 */
public abstract class BasePagerAdapter<T> extends PagerAdapter {
    protected final String TAG = getClass().getSimpleName();
    protected Context mContext;
    protected List<T> mInfos;

    public BasePagerAdapter(Context context, List<T> infos) {
        this.mContext = context;
        this.mInfos = infos != null ? infos : new ArrayList<T>();
    }

    /**
     * Builds the page at position; the adapter adds it to the container.
     */
    public abstract View getView(ViewGroup container, int position);

    public T getItem(int position) {
        if (position < 0 || position >= mInfos.size()) {
            return null;
        }
        return mInfos.get(position);
    }

    @Override
    public int getCount() {
        return mInfos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(container, position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
