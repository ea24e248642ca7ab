/*
 * Base for ListView adapters that keep their items in mInfos. It answers the count, item and id
 * from that list and offers methods to clear, replace or append items, each followed by
 * notifyDataSetChanged. Subclasses supply getView and can extend BaseViewHolder to have fields
 * bound by ButterKnife.
 */
package com.syroria.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected String TAG = getClass().getSimpleName();
    protected LayoutInflater mInflater = null;
    protected List<T> mInfos = new ArrayList<>();
    protected Context mContext;

    public BaseListAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(this.mContext);

    }

    /**
     * A null list becomes a new empty list. Otherwise the given list is used directly, so clear
     * and setLists will change the caller's list.
     */
    public BaseListAdapter(Context context, List<T> info) {
        this.mContext = context;
        mInflater = LayoutInflater.from(this.mContext);
        this.mInfos = info;
        if (this.mInfos == null) {
            this.mInfos = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        return mInfos.size();
    }

    @Override
    public T getItem(int position) {
        return mInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever items shift.
        return position;
    }

    protected String setStrNoNull(String str) {
        if (str == null) {
            return "";
        }
        return str;
    }

    public void clear() {
        mInfos.clear();
        notifyDataSetChanged();
    }

    public List<T> getLists() {
        return mInfos;
    }

    /**
     * Copies the items into the existing list object. ClearAndSetLists instead swaps in the
     * caller's list reference.
     */
    public void setLists(List<T> info) {
        this.mInfos.clear();
        this.mInfos.addAll(info);
        notifyDataSetChanged();
    }

    public void addLists(List<T> info) {
        this.mInfos.addAll(info);
        notifyDataSetChanged();
    }

    /**
     * Replaces the reference without a null check, so later changes the caller makes to info show
     * through.
     */
    public void ClearAndSetLists(List<T> info) {
        this.mInfos = info;
        notifyDataSetChanged();
    }

    /**
     * Binding runs before itemView is assigned, and both use the same view.
     */
    public abstract class BaseViewHolder {
        public View itemView;

        public BaseViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;

        }
    }

}
