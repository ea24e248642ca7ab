// Stand-in for the IM SDK (com.alibaba.mobileim), not served by any registry; no IM server can be reached here, so it
// keeps its state in memory and every server call answers an error.
package com.alibaba.mobileim.kit.common;

import android.widget.BaseAdapter;

/** A list adapter that loads its rows' extra data (profiles, avatars) in the background. */
public abstract class YWAsyncBaseAdapter extends BaseAdapter {
    public abstract void loadAsyncTask();

    public void notifyDataSetChangedWithAsyncLoad() {
        notifyDataSetChanged();
        loadAsyncTask();
    }
}
