/*
 * Connects the four annotated fields of PicturePreviewActivity to views in a layout, and clears
 * them again. The constructor looks up each view by id in the source view and checks it against
 * the expected type, so a missing or mismatched view fails at bind time. unbind nulls the fields
 * and the stored target, and a second unbind throws because the target is already gone.
 */
package com.syroria.app.activity.preview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class PicturePreviewActivity_ViewBinding<T extends PicturePreviewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PicturePreviewActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.total_num_text, "field 'textView'", TextView.class);
    target.curNumText = Utils.findRequiredViewAsType(source, R.id.cur_num_text, "field 'curNumText'", TextView.class);
    target.saveImage = Utils.findRequiredViewAsType(source, R.id.save_image, "field 'saveImage'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  /**
   * Subclasses that override unbind must call this one.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textView = null;
    target.curNumText = null;
    target.saveImage = null;
    target.viewPager = null;

    this.target = null;
  }
}
