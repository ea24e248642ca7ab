/*
 * Binds four text fields of an IMMsgDialog and attaches click listeners that forward to its
 * handlers. The delete, pin and unpin items each get a field and a listener. The nickname view
 * gets only a field, and the cancel view gets only a listener. Each clicked view is also kept
 * privately, so unbind can detach its listener after the target's fields are cleared. unbind may
 * run only once.
 */
package com.syroria.app.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class IMMsgDialog_ViewBinding<T extends IMMsgDialog> implements Unbinder {

	protected T target;

	/**
	 * These four references outlive the target's fields so unbind can still remove each listener.
	 */
	private View deleteChatView;
	private View topChatingView;
	private View deleteTopChatingView;
	private View cancelView;

	@UiThread
	public IMMsgDialog_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// Lookup and cast are separate because the same view serves both the field and the click
		// listener.
		view = Utils.findRequiredView(source, R.id.delete_chat_tv, "field 'deleteChatTv' and method 'onDeleteChatTvClicked'");
		target.deleteChatTv = Utils.castView(view, R.id.delete_chat_tv, "field 'deleteChatTv'", TextView.class);
		deleteChatView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onDeleteChatTvClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.top_chating_tv, "field 'topChatingTv' and method 'onTopChattingTvClicked'");
		target.topChatingTv = Utils.castView(view, R.id.top_chating_tv, "field 'topChatingTv'", TextView.class);
		topChatingView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onTopChattingTvClicked();
			}
		});
		// This item's taps go to the target's onViewClicked.
		view = Utils.findRequiredView(source, R.id.delete_top_chating_tv, "field 'deleteTopChatingTv' and method 'onViewClicked'");
		target.deleteTopChatingTv = Utils.castView(view, R.id.delete_top_chating_tv, "field 'deleteTopChatingTv'", TextView.class);
		deleteTopChatingView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked();
			}
		});
		// No listener is attached, so this view needs no private reference.
		target.dialogImNickTv = Utils.findRequiredViewAsType(source, R.id.dialog_im_nick_tv, "field 'dialogImNickTv'", TextView.class);
		// Bound for its click only; the dialog has no field for this view.
		view = Utils.findRequiredView(source, R.id.dialog_im_cancel_tv, "method 'onClickCancel'");
		cancelView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickCancel();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// The first unbind nulls target, so a second call throws here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.deleteChatTv = null;
		target.topChatingTv = null;
		target.deleteTopChatingTv = null;
		target.dialogImNickTv = null;

		// Each listener captures target, so detaching them drops the views' references to the
		// dialog.
		deleteChatView.setOnClickListener(null);
		deleteChatView = null;
		topChatingView.setOnClickListener(null);
		topChatingView = null;
		deleteTopChatingView.setOnClickListener(null);
		deleteTopChatingView = null;
		cancelView.setOnClickListener(null);
		cancelView = null;

		// Cleared last, after every listener is detached.
		this.target = null;
	}
}
