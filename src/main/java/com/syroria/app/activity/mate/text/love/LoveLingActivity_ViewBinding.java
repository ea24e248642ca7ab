/*
 * Binds LoveLingActivity's jumpToTv field to its view by id and routes clicks on it to
 * onViewClicked through a debouncing listener that drops rapid repeat taps. unbind() reverses this
 * and clears target, so calling it twice throws IllegalStateException.
 */
package com.syroria.app.activity.mate.text.love;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class LoveLingActivity_ViewBinding<T extends LoveLingActivity> implements Unbinder {
  protected T target;

  private View jumpToTvView;

  @UiThread
  public LoveLingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if jump_to_tv is not in source, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.jump_to_tv, "field 'jumpToTv' and method 'onViewClicked'");
    target.jumpToTv = Utils.castView(view, R.id.jump_to_tv, "field 'jumpToTv'", TextView.class);
    jumpToTvView = view;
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

    target.jumpToTv = null;

    jumpToTvView.setOnClickListener(null);
    jumpToTvView = null;

    this.target = null;
  }
}
