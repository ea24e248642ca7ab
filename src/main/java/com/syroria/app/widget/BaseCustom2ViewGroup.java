/*
 * Base FrameLayout for custom views whose subclass builds its own content view in onCreateView.
 * Every constructor runs the same setup: store the context, create the view, bind ButterKnife
 * fields against it, add it as a child, then call init. When the context is an AppCompatActivity,
 * the view registers itself as a lifecycle observer. Subclasses can then override the empty
 * onCreate to onStop hooks, and onDestroy unregisters the view.
 */
package com.syroria.app.widget;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.annotation.StyleRes;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

/**
 * 自定义布局
 */
public abstract class BaseCustom2ViewGroup<T> extends FrameLayout implements LifecycleObserver {
	protected final String TAG = getClass().getSimpleName();

	protected Context mContext;
	/**
	 * Set only when the context is an AppCompatActivity; a wrapping context leaves it null, and
	 * then no lifecycle hook fires.
	 */
	protected AppCompatActivity activity;

	public void setData(T data) {
	}

	public BaseCustom2ViewGroup(@NonNull Context context) {
		super(context);
		initView(context, null);
	}

	public BaseCustom2ViewGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	public BaseCustom2ViewGroup(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context, attrs);
	}

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public BaseCustom2ViewGroup(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initView(context, attrs);
	}

	private void initView(Context context, @Nullable AttributeSet attrs) {
		mContext = context;
		// Runs during the superclass constructor, so a subclass's own field initializers have not
		// run yet when onCreateView is called.
		View view = onCreateView(attrs);
		// Binding before init lets init use the bound fields.
		ButterKnife.bind(this, view);
		if (activity == null && mContext instanceof AppCompatActivity) {
			activity = (AppCompatActivity) mContext;
			activity.getLifecycle().addObserver(this);
		}
		addView(view);
		// init runs last, after the content view is attached and bound.
		init();
	}

	public abstract View onCreateView(@Nullable AttributeSet attrs);

	protected abstract void init();

	protected String strNoNull(String str) {
		// Maps both null and "" to "".
		return TextUtils.isEmpty(str) ? "" : str;
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
	public void onCreate() {
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_START)
	public void onStart() {
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
	public void onResume() {
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
	public void onPause() {
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_STOP)
	public void onStop() {
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
	public void onDestroy() {
		// Removing the observer and clearing the field drops the view's reference to the activity
		// once it is destroyed.
		if (activity != null) {
			activity.getLifecycle().removeObserver(this);
		}
		activity = null;
	}
}
