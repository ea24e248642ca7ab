/*
 * Binds the crop screen's single CropImageView from the layout into the activity's mCropImageView
 * field and clears it on unbind. No listeners are attached.
 */
package com.syroria.app.activity.picSelect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.cropImageView.CropImageView;

public class CropImageActivity_ViewBinding<T extends CropImageActivity> implements Unbinder {
	protected T target;

	@UiThread
	public CropImageActivity_ViewBinding(T target, View source) {
		this.target = target;

		// Throws at bind time if crop_image_view is missing from the layout or is not a
		// CropImageView.
		target.mCropImageView = Utils.findRequiredViewAsType(source, R.id.crop_image_view, "field 'mCropImageView'", CropImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind finds target already null and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mCropImageView = null;

		this.target = null;
	}
}
