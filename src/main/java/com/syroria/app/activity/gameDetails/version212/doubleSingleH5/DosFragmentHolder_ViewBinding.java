/*
 * Looks up the header's count and label text views by id and stores them in the holder's fields.
 * unbind clears both fields and the holder reference.
 */
package com.syroria.app.activity.gameDetails.version212.doubleSingleH5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class DosFragmentHolder_ViewBinding<T extends DosFragmentHolder> implements Unbinder {
	protected T target;

	@UiThread
	public DosFragmentHolder_ViewBinding(T target, View source) {
		this.target = target;

		// Throws if the id is missing or the view is not a TextView. The quoted field name goes
		// into that error.
		target.holderDosFragmentCountTv = Utils.findRequiredViewAsType(source, R.id.holder_dos_fragment_count_tv, "field 'holderDosFragmentCountTv'", TextView.class);
		target.holderDosFragmentSingleOrDoubleTv = Utils.findRequiredViewAsType(source, R.id.holder_dos_fragment_singleOrDouble_tv, "field 'holderDosFragmentSingleOrDoubleTv'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind finds target null and throws instead of clearing again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.holderDosFragmentCountTv = null;
		target.holderDosFragmentSingleOrDoubleTv = null;

		this.target = null;
	}
}
