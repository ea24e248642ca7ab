/*
 * Looks up the fragment's pull-refresh list by R.id.list_view and stores it in listView, then
 * clears it on unbind. A second unbind throws IllegalStateException.
 */
package com.syroria.app.activity.gameDetails.version212.doubleSingleH5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.PullRefreshListView4MVP;

public class DosFragment_ViewBinding<T extends DosFragment> implements Unbinder {
	protected T target;

	@UiThread
	public DosFragment_ViewBinding(T target, View source) {
		this.target = target;

		target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", PullRefreshListView4MVP.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// After this line listView is null, so nothing may touch it after unbind.
		target.listView = null;

		this.target = null;
	}
}
