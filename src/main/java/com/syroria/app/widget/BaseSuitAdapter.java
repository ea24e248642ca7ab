/*
 * Holds an item list and a LayoutInflater for subclasses that build one View per item through
 * bindView. BaseViewHolder binds a holder's ButterKnife fields to an item view.
 */
package com.syroria.app.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSuitAdapter<T> {
	protected String TAG = this.getClass().getSimpleName();
	protected List<T> mInfos = new ArrayList<T>();
	protected Context mContext;
	protected LayoutInflater mInflater = null;

	public BaseSuitAdapter(Context context, List<T> infos) {
		mContext = context;
		mInflater = LayoutInflater.from(context);
		// Keeps the caller's list itself, so later changes to that list show up in getCount and
		// getLists.
		mInfos = infos;
		// A null list becomes an empty one, so getCount returns 0.
		if (mInfos == null) {
			mInfos = new ArrayList<T>();
		}
	}

	public int getCount() {
		return mInfos.size();
	}

	public List<T> getLists() {
		return mInfos;
	}

	/**
	 * Inner, not static, so each holder keeps a reference to its adapter.
	 */
	public abstract class BaseViewHolder {
		public View itemView;

		public BaseViewHolder(View itemView) {
			ButterKnife.bind(this, itemView);
			this.itemView = itemView;
		}
	}


	public abstract View bindView(int position, View convertView, T info);
}
