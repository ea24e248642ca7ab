/*
 * Binds the back and add image views of the guide info view from a source view. Each gets a
 * debouncing click listener that calls onViewClicked or onGuideViewClicked. Both views must exist
 * and be ImageViews, or construction throws. unbind() nulls both fields, removes the two listeners
 * and clears the target; a second call throws IllegalStateException.
 */
package com.syroria.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class FindFriendGuideInfoView_ViewBinding<T extends FindFriendGuideInfoView> implements Unbinder {
  protected T target;

  /**
   * This field and the next keep the two clickable views only so unbind() can detach their
   * listeners.
   */
  private View view2131296420;

  private View view2131297151;

  @UiThread
  public FindFriendGuideInfoView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The local view is reused, so the back view is saved in its field before the variable is
    // overwritten here.
    view = Utils.findRequiredView(source, R.id.guide_info_add, "field 'guideInfoAdd' and method 'onGuideViewClicked'");
    target.guideInfoAdd = Utils.castView(view, R.id.guide_info_add, "field 'guideInfoAdd'", ImageView.class);
    view2131297151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGuideViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.guideInfoAdd = null;

    // Removing the listeners drops the anonymous classes' captured target, so views kept elsewhere
    // no longer keep the guide view alive.
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
    view2131297151.setOnClickListener(null);
    view2131297151 = null;

    this.target = null;
  }
}
