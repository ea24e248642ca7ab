/*
 * Connects a PlayerHomeDialog to its layout: five views are looked up by id and stored on the
 * target, and four of them get click listeners that all forward to onViewClicked, which tells them
 * apart by view id. The clickable views are also kept in the view2131296846-style fields, so
 * unbind can detach their listeners after clearing the target's fields. Construct on the UI
 * thread; unbind works once.
 */
package com.syroria.app.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class PlayerHomeDialog_ViewBinding<T extends PlayerHomeDialog> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the delete row's listener; the other three view fields do the
   * same for their rows.
   */
  private View view2131296846;

  private View view2131296844;

  private View view2131296848;

  private View view2131296845;

  @UiThread
  public PlayerHomeDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method if the id is absent;
    // castView then throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.dialog_playerHome_delete_tv, "field 'dialog_playerHome_delete_tv' and method 'onViewClicked'");
    target.dialog_playerHome_delete_tv = Utils.castView(view, R.id.dialog_playerHome_delete_tv, "field 'dialog_playerHome_delete_tv'", TextView.class);
    view2131296846 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // first one, so a quick double tap runs one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The divider has no click handler, so it needs no cast and no stored reference.
    target.dialog_playerHome_delete_tv_line = Utils.findRequiredView(source, R.id.dialog_playerHome_delete_tv_line, "field 'dialog_playerHome_delete_tv_line'");
    view = Utils.findRequiredView(source, R.id.dialog_playerHome_black_tv, "field 'dialogPlayerHomeBlackTv' and method 'onViewClicked'");
    target.dialogPlayerHomeBlackTv = Utils.castView(view, R.id.dialog_playerHome_black_tv, "field 'dialogPlayerHomeBlackTv'", TextView.class);
    view2131296844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_playerHome_report_tv, "field 'dialogPlayerHomeReportTv' and method 'onViewClicked'");
    target.dialogPlayerHomeReportTv = Utils.castView(view, R.id.dialog_playerHome_report_tv, "field 'dialogPlayerHomeReportTv'", TextView.class);
    view2131296848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_playerHome_cancel, "field 'dialogPlayerHomeCancel' and method 'onViewClicked'");
    target.dialogPlayerHomeCancel = Utils.castView(view, R.id.dialog_playerHome_cancel, "field 'dialogPlayerHomeCancel'", TextView.class);
    view2131296845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_playerHome_delete_tv = null;
    target.dialog_playerHome_delete_tv_line = null;
    target.dialogPlayerHomeBlackTv = null;
    target.dialogPlayerHomeReportTv = null;
    target.dialogPlayerHomeCancel = null;

    // Removing the listeners stops the views from holding the target through the anonymous click
    // classes.
    view2131296846.setOnClickListener(null);
    view2131296846 = null;
    view2131296844.setOnClickListener(null);
    view2131296844 = null;
    view2131296848.setOnClickListener(null);
    view2131296848 = null;
    view2131296845.setOnClickListener(null);
    view2131296845 = null;
  }
}
