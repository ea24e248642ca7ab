/*
 * Binds the views of an ID-card check dialog's layout into fields of an IDCardCheckDialog target
 * and routes the cancel button's clicks to the target's onDialogBtnCancelClicked. The constructor
 * looks up each view by id and type-checks it against the expected class. It keeps its own
 * reference to the cancel view so unbind can detach that listener after the target's fields are
 * cleared. unbind may run only once, because it nulls target and a second call then throws.
 */
package com.syroria.app.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class IDCardCheckDialog_ViewBinding<T extends IDCardCheckDialog> implements Unbinder {

	protected T target;
	/**
	 * Held here, not only in the target, so unbind can still reach the cancel view and remove its
	 * listener.
	 */
	private View dialogBtnCancelView;

	@UiThread
	public IDCardCheckDialog_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// The view is fetched once and used both for the field and for the click listener, so
		// lookup and cast are separate steps.
		view = Utils.findRequiredView(source, R.id.dialog_btn_cancel, "field 'dialogBtnCancel' and method 'onDialogBtnCancelClicked'");
		target.dialogBtnCancel = Utils.castView(view, R.id.dialog_btn_cancel, "field 'dialogBtnCancel'", Button.class);
		dialogBtnCancelView = view;
		// The anonymous listener captures target, so it keeps the dialog reachable from the button
		// until unbind detaches it.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onDialogBtnCancelClicked();
			}
		});
		// Stored as a plain View with no cast, so any widget type under this id is accepted.
		target.dialogMiddleTv = Utils.findRequiredView(source, R.id.dialog_middle_tv, "field 'dialogMiddleTv'");
		target.dialogBtnConfirm = Utils.findRequiredViewAsType(source, R.id.dialog_btn_confirm, "field 'dialogBtnConfirm'", Button.class);
		target.dialogIdRealNameEt = Utils.findRequiredViewAsType(source, R.id.dialog_id_real_name_et, "field 'dialogIdRealNameEt'", EditText.class);
		target.dialogIdCardEt = Utils.findRequiredViewAsType(source, R.id.dialog_id_card_et, "field 'dialogIdCardEt'", EditText.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// Guards against a second unbind, since the first one nulls target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.dialogBtnCancel = null;
		target.dialogMiddleTv = null;
		target.dialogBtnConfirm = null;
		target.dialogIdRealNameEt = null;
		target.dialogIdCardEt = null;

		// Clearing the listener drops the button's reference to the captured target.
		dialogBtnCancelView.setOnClickListener(null);
		dialogBtnCancelView = null;
		this.target = null;
	}
}
