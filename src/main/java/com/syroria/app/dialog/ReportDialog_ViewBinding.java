/*
 * Connects a ReportDialog to its layout: the report row and the cancel text are found, stored on
 * the target and given debounced listeners that call the two handlers, which take no arguments.
 * The heading text is bound without a listener. unbind clears the three fields, detaches both
 * listeners and throws if it is called again.
 */
package com.syroria.app.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class ReportDialog_ViewBinding<T extends ReportDialog> implements Unbinder {
  protected T target;

  private View view2131298577;

  private View view2131296499;

  @UiThread
  public ReportDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field and method name if the id is missing, and
    // the cast throws if the view has a different class.
    view = Utils.findRequiredView(source, R.id.report_ll, "field 'reportLl' and method 'onViewClicked'");
    target.reportLl = Utils.castView(view, R.id.report_ll, "field 'reportLl'", LinearLayout.class);
    view2131298577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped, since onViewClicked takes no argument.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onCancelViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    view2131296499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelViewClicked();
      }
    });
    target.reportDesTv = Utils.findRequiredViewAsType(source, R.id.report_des_tv, "field 'reportDesTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportLl = null;
    target.cancel = null;
    target.reportDesTv = null;

    view2131298577.setOnClickListener(null);
    view2131298577 = null;
    view2131296499.setOnClickListener(null);
    view2131296499 = null;
  }
}
