/*
 * Binds TestActivity's two buttons to its onViewClicked method and removes those bindings on
 * unbind. The constructor looks up each required view in the source view and attaches a debouncing
 * listener that forwards the clicked view. unbind clears both listeners and references and may be
 * called only once.
 */
package com.syroria.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class TestActivity_ViewBinding<T extends TestActivity> implements Unbinder {
  protected T target;

  private View testView;

  private View systemToastView;

  @UiThread
  public TestActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing, and the description string names the binding in
    // that error.
    view = Utils.findRequiredView(source, R.id.test, "method 'onViewClicked'");
    testView = view;
    // The debouncing listener passes the clicked view on to onViewClicked, which switches on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.system_toast, "method 'onViewClicked'");
    systemToastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    testView.setOnClickListener(null);
    testView = null;
    systemToastView.setOnClickListener(null);
    systemToastView = null;

    this.target = null;
  }
}
