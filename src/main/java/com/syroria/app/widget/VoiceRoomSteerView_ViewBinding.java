/*
 * Binds VoiceRoomSteerView's views in ButterKnife's style: the constructor finds the steer image,
 * name text and rotating avatar in source by id and stores them in the target's package-private
 * fields, and findRequiredViewAsType fails when a view is missing or of another type. unbind
 * clears those fields and the target, and a second call throws IllegalStateException.
 */
package com.syroria.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomRotateImageView;

public class VoiceRoomSteerView_ViewBinding<T extends VoiceRoomSteerView> implements Unbinder {
	protected T target;

	@UiThread
	public VoiceRoomSteerView_ViewBinding(T target, View source) {
		this.target = target;

		target.steerImg = Utils.findRequiredViewAsType(source, R.id.steer_img, "field 'steerImg'", ImageView.class);
		target.nameTxt = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'nameTxt'", TextView.class);
		target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", VoiceRoomRotateImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.steerImg = null;
		target.nameTxt = null;
		target.headImg = null;

		this.target = null;
	}
}
