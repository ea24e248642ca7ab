/*
 * Binds SplashActivity's description and button views by id and sends button clicks, debounced, to
 * onViewClicked; unbind clears the fields and detaches the listener.
 */
package com.syroria.app.activity.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
  protected T target;

  private View splashButtonView;

  @UiThread
  public SplashActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups: a missing view id fails at bind time instead of leaving a null field.
    target.splashDesTv = Utils.findRequiredViewAsType(source, R.id.splash_des_tv, "field 'splashDesTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.splash_button, "field 'splashButton' and method 'onViewClicked'");
    target.splashButton = Utils.castView(view, R.id.splash_button, "field 'splashButton'", TextView.class);
    // Kept so unbind can detach the click listener.
    splashButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.splashDesTv = null;
    target.splashButton = null;

    splashButtonView.setOnClickListener(null);
    splashButtonView = null;

    this.target = null;
  }
}
