/*
 * Binds the guide view's image and its clickable container from a source view and routes container
 * clicks to onViewClicked through a debouncing listener. unbind() clears both fields, detaches the
 * listener and the target, and throws IllegalStateException on a second call.
 */
package com.syroria.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class FindFriendFirstGuideView_ViewBinding<T extends FindFriendFirstGuideView> implements Unbinder {
  protected T target;

  private View view2131296985;

  @UiThread
  public FindFriendFirstGuideView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Only the container gets a listener; the image view is stored so that onViewClicked can swap
    // its picture.
    target.firstGuideIv = Utils.findRequiredViewAsType(source, R.id.first_guide_iv, "field 'firstGuideIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.first_guide, "field 'relativeLayout' and method 'onViewClicked'");
    target.relativeLayout = Utils.castView(view, R.id.first_guide, "field 'relativeLayout'", RelativeLayout.class);
    // Held only so unbind() can remove the listener from this view.
    view2131296985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.firstGuideIv = null;
    target.relativeLayout = null;

    view2131296985.setOnClickListener(null);
    view2131296985 = null;

    this.target = null;
  }
}
