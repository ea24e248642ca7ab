/*
 * Wires the click handlers of VoiceRoomShareBottomDialog to views in its inflated layout. The
 * constructor looks up five required views from source and keeps each one in a private field. It
 * attaches a DebouncingOnClickListener to each view that forwards the click to the matching
 * handler on target. unbind later detaches those listeners and drops every reference. The
 * constructor must run on the UI thread before any click can reach the dialog, and unbind may run
 * only once.
 */
package com.syroria.app.activity.voiceRoom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class VoiceRoomShareBottomDialog_ViewBinding<T extends VoiceRoomShareBottomDialog>
		implements Unbinder {
	/**
	 * Shared by the click handlers and unbind; unbind sets it to null, which is how a second
	 * unbind is detected.
	 */
	protected T target;

	private View qqLayoutView;

	private View wxLayoutView;

	private View weiboLayoutView;

	private View localLayoutView;

	private View cancelTxtView;

	@UiThread
	public VoiceRoomShareBottomDialog_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws if the id is not found under source; the quoted text names the
		// handler in that error message.
		qqLayoutView = view = Utils.findRequiredView(source,
				R.id.dialog_share_qq_layout, "method 'onDialogShareQqClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onDialogShareQqClicked();
			}
		});
		wxLayoutView = view = Utils.findRequiredView(source,
				R.id.dialog_share_wx_layout, "method 'onDialogShareWxClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onDialogShareWxClicked();
			}
		});
		weiboLayoutView = view = Utils.findRequiredView(source,
				R.id.dialog_share_weibo_layout,
				"method 'onDialogShareWeiboClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onDialogShareWeiboClicked();
			}
		});
		localLayoutView = view = Utils.findRequiredView(source,
				R.id.dialog_share_local_layout,
				"method 'onDialogShareLocalClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onDialogShareLocalClicked();
			}
		});
		cancelTxtView = view = Utils.findRequiredView(source,
				R.id.voice_room_share_bottom_cancel_txt, "method 'cannelTxt'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.cannelTxt();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		// The first call nulls target, so a later call throws here instead of touching views that
		// are already cleared.
		if (this.target == null)
			throw new IllegalStateException("Bindings already cleared.");
		qqLayoutView.setOnClickListener(null);
		qqLayoutView = null;
		wxLayoutView.setOnClickListener(null);
		wxLayoutView = null;
		weiboLayoutView.setOnClickListener(null);
		weiboLayoutView = null;
		localLayoutView.setOnClickListener(null);
		localLayoutView = null;
		cancelTxtView.setOnClickListener(null);
		cancelTxtView = null;

		this.target = null;
	}
}
