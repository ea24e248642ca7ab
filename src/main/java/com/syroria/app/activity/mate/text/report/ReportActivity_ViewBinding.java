/*
 * Binds ReportActivity's list view and submit text view from the inflated layout and routes submit
 * clicks, through a debouncing listener, to onViewClicked. unbind clears those fields and the
 * click listener and works once; a second call throws IllegalStateException.
 */
package com.syroria.app.activity.mate.text.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class ReportActivity_ViewBinding<T extends ReportActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the submit view.
   */
  private View view7f090912;

  @UiThread
  public ReportActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.report_submit_tv, "field 'reportSubmitTv' and method 'onViewClicked'");
    target.reportSubmitTv = Utils.castView(view, R.id.report_submit_tv, "field 'reportSubmitTv'", TextView.class);
    view7f090912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so this check turns a repeated unbind into an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.reportSubmitTv = null;

    view7f090912.setOnClickListener(null);
    view7f090912 = null;

    this.target = null;
  }
}
