package com.syroria.app.widget.danmu;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of DanMuKuView: holds the live item list (the view inserts into it) and builds one
 * view per item; placeholder gives an unbound item that the view measures for its lane height.
 */
public abstract class BaseDanMuAdapter<T> {
    protected Context mContext;
    private List<T> list;

    public BaseDanMuAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    public BaseDanMuAdapter(Context context, List<T> list) {
        this.mContext = context;
        this.list = list == null ? new ArrayList<T>() : list;
    }

    /**
     * The live list, not a copy.
     */
    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list == null ? new ArrayList<T>() : list;
    }

    public int getCount() {
        return list.size();
    }

    /**
     * convertView is a finished item's view to rebind, or null for a new one.
     */
    public abstract View getView(int position, View convertView);

    public abstract View placeholder();
}
