/*
 * Looks up the selection icon and the description text of one report row and stores them on a
 * ReportAdapter.Holder; findRequiredViewAsType fails if either id is missing or has the wrong
 * type. unbind nulls both fields and then its own target, so calling it twice throws
 * IllegalStateException.
 */
package com.syroria.app.activity.mate.text.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class ReportAdapter$Holder_ViewBinding<T extends ReportAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public ReportAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    target.listReportSelectedIv = Utils.findRequiredViewAsType(source, R.id.list_report_selected_iv, "field 'listReportSelectedIv'", ImageView.class);
    target.listReportDesIv = Utils.findRequiredViewAsType(source, R.id.list_report_des_iv, "field 'listReportDesIv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listReportSelectedIv = null;
    target.listReportDesIv = null;

    this.target = null;
  }
}
