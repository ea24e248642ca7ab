/*
 * Abstract adapter base that holds a Context and an item list; subclasses build the View for each
 * position and are handed a convertView they may reuse.
 */
package com.syroria.app.widget.pageTouch;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class PageTouchBaseAdapter<T> {
    protected List<T> mInfos = new ArrayList<>();
    protected Context mContext;

    public PageTouchBaseAdapter(Context context) {
        mContext = context;
    }

    public PageTouchBaseAdapter(Context context, List<T> list) {
        mContext = context;
        mInfos = list;
        // A null list becomes an empty one, so getList returns non-null unless a subclass
        // reassigns mInfos.
        if (mInfos == null) {
            mInfos = new ArrayList<>();
        }
    }

    public abstract View getView(final int position, View convertView);

    public List<T> getList() {
        return mInfos;
    }
}
