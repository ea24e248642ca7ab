/*
 * A FrameLayout base with the same setup order as its layout-id sibling: inflate the subclass's
 * getLayoutID layout, bind ButterKnife fields against it, add it as the only child, then call
 * init, guarded to run once. It differs only in passing itself as the inflation parent, so the
 * child's size and margins follow its layout XML.
 */
package com.syroria.app.widget;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

/**
 * 自定义布局
 */

public abstract class BaseCustomViewGroup4RootParent<Data> extends FrameLayout {
	protected final String TAG = this.getClass().getSimpleName();

	protected Context mContext;
	protected AttributeSet attrs;


	private boolean isInit = false;

	private Data data;
	private AppCompatActivity activity;


	protected abstract int getLayoutID();

	protected abstract void init();

	public abstract void setData(Data data);


	public BaseCustomViewGroup4RootParent(Context context) {
		super(context);
		initConfig(context, null);
	}

	public BaseCustomViewGroup4RootParent(Context context, AttributeSet attrs) {
		super(context, attrs);
		initConfig(context, attrs);

	}

	public BaseCustomViewGroup4RootParent(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initConfig(context, attrs);
	}

	private void initConfig(Context context, AttributeSet attrs) {
		// Skips setup when it has already run for this instance.
		if (isInit)
			return;

		this.attrs = attrs;
		this.mContext = context;
		// This view is passed as root without attaching, so the layout root keeps its own
		// layout_* attributes as FrameLayout params.
		View view = LayoutInflater.from(mContext).inflate(getLayoutID(), this, false);
		ButterKnife.bind(this, view);
		addView(view);
		// Called during the superclass constructor, so subclass fields set in the subclass
		// constructor are not yet available here.
		init();
		isInit = true;
	}

	protected AttributeSet getAttrs() {
		return attrs;
	}

}
