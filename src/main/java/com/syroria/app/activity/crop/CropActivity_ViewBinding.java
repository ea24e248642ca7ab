/*
 * Binds CropActivity's view fields to a root view and clears them again, in the Butter Knife
 * pattern. The constructor looks up each id in source and assigns it to the matching field.
 * findRequiredViewAsType fails at once if an id is missing or of the wrong type. unbind nulls
 * every field and then the target.
 */
package com.syroria.app.activity.crop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.image.clip.view.ClipImageView;

public class CropActivity_ViewBinding<T extends CropActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CropActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup's description string names the field, which is used in the error message if the
    // view is missing or mistyped.
    target.clipImageView = Utils.findRequiredViewAsType(source, R.id.clip_image, "field 'clipImageView'", ClipImageView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", ImageView.class);
    target.restoreLayout = Utils.findRequiredViewAsType(source, R.id.restore_layout, "field 'restoreLayout'", RelativeLayout.class);
    target.restoreImage = Utils.findRequiredViewAsType(source, R.id.restore_image, "field 'restoreImage'", ImageView.class);
    target.restoreText = Utils.findRequiredViewAsType(source, R.id.restore_text, "field 'restoreText'", TextView.class);
    target.rotate = Utils.findRequiredViewAsType(source, R.id.rotate_layout, "field 'rotate'", RelativeLayout.class);
    target.done = Utils.findRequiredViewAsType(source, R.id.done, "field 'done'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws, so each binder can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.clipImageView = null;
    target.cancel = null;
    target.restoreLayout = null;
    target.restoreImage = null;
    target.restoreText = null;
    target.rotate = null;
    target.done = null;

    // Dropping the target reference releases the activity and marks this binder as spent.
    this.target = null;
  }
}
