package com.syroria.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

/**
 * Butter Knife binding of MyWebView: the container (custom_web_body_rl of custom_web_view) that init() adds the
 * web view and its cover, loading and no-network views to.
 */
public class MyWebView_ViewBinding<T extends MyWebView> implements Unbinder {
	protected T target;

	@UiThread
	public MyWebView_ViewBinding(T target, View source) {
		this.target = target;

		target.customWebBodyRl = Utils.findRequiredViewAsType(source, R.id.custom_web_body_rl, "field 'customWebBodyRl'", RelativeLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.customWebBodyRl = null;

		this.target = null;
	}
}
