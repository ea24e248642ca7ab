/*
 * Binds VoiceTipsView's views in ButterKnife's style: the constructor finds the mic frame and
 * cancel icons, the hint text, the start layout and the too-short message in source, and stores
 * them in the target's package-private fields. findRequiredViewAsType fails on a missing or
 * mistyped view. unbind nulls those five fields and the target, so calling it a second time throws
 * IllegalStateException.
 */
package com.syroria.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class VoiceTipsView_ViewBinding<T extends VoiceTipsView> implements Unbinder {
	protected T target;

	@UiThread
	public VoiceTipsView_ViewBinding(T target, View source) {
		this.target = target;

		target.micFrameIv = Utils.findRequiredViewAsType(source, R.id.mic_frame_iv, "field 'micFrameIv'", ImageView.class);
		target.micCancelIv = Utils.findRequiredViewAsType(source, R.id.mic_cancel_iv, "field 'micCancelIv'", ImageView.class);
		target.micDesTv = Utils.findRequiredViewAsType(source, R.id.mic_des_tv, "field 'micDesTv'", TextView.class);
		target.voiceStartLl = Utils.findRequiredViewAsType(source, R.id.voice_start_ll, "field 'voiceStartLl'", LinearLayout.class);
		target.voiceToLess = Utils.findRequiredViewAsType(source, R.id.voice_to_less, "field 'voiceToLess'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.micFrameIv = null;
		target.micCancelIv = null;
		target.micDesTv = null;
		target.voiceStartLl = null;
		target.voiceToLess = null;

		this.target = null;
	}
}
