/*
 * Binds the new-fans list and the empty-state layout into NewFansActivity, and sends taps on the
 * back button and the my-fans text to its onViewClicked. unbind nulls those fields, detaches both
 * listeners, and throws if called a second time.
 */
package com.syroria.app.activity.newFans;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.PullRefreshListView4MVP;

public class NewFansActivity_ViewBinding<T extends NewFansActivity> implements Unbinder {
  protected T target;

  private View backBtnView;

  private View myFansTvView;

  @UiThread
  public NewFansActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.activityNewFansListView = Utils.findRequiredViewAsType(source, R.id.activity_newFans_listView, "field 'activityNewFansListView'", PullRefreshListView4MVP.class);
    target.noDataLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'noDataLl'", LinearLayout.class);
    View view;
    // These two views have no activity field, so they are kept only in private holders for unbind.
    // The description string names only the method for Butter Knife's error message.
    view = Utils.findRequiredView(source, R.id.custom_actionbar_back_btn, "method 'onViewClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_newFans_myFans_tv, "method 'onViewClicked'");
    myFansTvView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityNewFansListView = null;
    target.noDataLl = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
    myFansTvView.setOnClickListener(null);
    myFansTvView = null;

    this.target = null;
  }
}
