/*
 * Binds VersionUpdateDialog's fields to views in its layout and routes clicks from the cancel,
 * confirm and forced-update labels into onViewClicked. The constructor assigns every field, but
 * only those three views get a listener, and they are remembered here so unbind can detach them.
 * unbind clears every dialog field, removes the three listeners and nulls target, so a second call
 * throws.
 */
package com.syroria.app.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class VersionUpdateDialog_ViewBinding<T extends VersionUpdateDialog> implements Unbinder {
  /**
   * Doubles as the bound/unbound marker checked at the start of unbind.
   */
  protected T target;

  private View dialogVersionUpdateCancelClickView;

  private View dialogVersionUpdateConfirmClickView;

  private View dialogVersionUpdateForceClickView;

  @UiThread
  public VersionUpdateDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused holder for each clickable view between its lookup, its cast and the listener
    // registration.
    View view;
    target.dialogVersionUpdateContentTv = Utils.findRequiredViewAsType(source, R.id.dialog_version_update_content_tv, "field 'dialogVersionUpdateContentTv'", TextView.class);
    // Lookup throws an exception naming this field and method if the layout lacks the ID, so a
    // missing view surfaces at bind time.
    view = Utils.findRequiredView(source, R.id.dialog_version_update_cancel, "field 'dialogVersionUpdateCancel' and method 'onViewClicked'");
    target.dialogVersionUpdateCancel = Utils.castView(view, R.id.dialog_version_update_cancel, "field 'dialogVersionUpdateCancel'", TextView.class);
    dialogVersionUpdateCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through because onViewClicked picks its branch from
        // view.getId().
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_version_update_confirm, "field 'dialogVersionUpdateConfirm' and method 'onViewClicked'");
    target.dialogVersionUpdateConfirm = Utils.castView(view, R.id.dialog_version_update_confirm, "field 'dialogVersionUpdateConfirm'", TextView.class);
    dialogVersionUpdateConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialogVersionUpdateChoiceRl = Utils.findRequiredViewAsType(source, R.id.dialog_version_update_choice_rl, "field 'dialogVersionUpdateChoiceRl'", RelativeLayout.class);
    // Plain View lookup with no cast, matching the field's View type; the dialog only resizes this
    // view through its layout params.
    target.dialogVersionUpdateProgress = Utils.findRequiredView(source, R.id.dialog_version_update_progress, "field 'dialogVersionUpdateProgress'");
    target.dialogVersionUpdateProgressTv = Utils.findRequiredViewAsType(source, R.id.dialog_version_update_progress_tv, "field 'dialogVersionUpdateProgressTv'", TextView.class);
    target.dialogVersionUpdateProgressRl = Utils.findRequiredViewAsType(source, R.id.dialog_version_update_progress_rl, "field 'dialogVersionUpdateProgressRl'", RelativeLayout.class);
    // The forced-update label is both a bound field and a click source, and shares onViewClicked
    // with confirm.
    view = Utils.findRequiredView(source, R.id.dialog_version_update_force_tv, "field 'dialog_version_update_force_tv' and method 'onViewClicked'");
    target.dialog_version_update_force_tv = Utils.castView(view, R.id.dialog_version_update_force_tv, "field 'dialog_version_update_force_tv'", TextView.class);
    dialogVersionUpdateForceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialog_version_update_title_tv = Utils.findRequiredViewAsType(source, R.id.dialog_version_update_title_tv, "field 'dialog_version_update_title_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise reach the click views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.dialogVersionUpdateContentTv = null;
    target.dialogVersionUpdateCancel = null;
    target.dialogVersionUpdateConfirm = null;
    target.dialogVersionUpdateChoiceRl = null;
    target.dialogVersionUpdateProgress = null;
    target.dialogVersionUpdateProgressTv = null;
    target.dialogVersionUpdateProgressRl = null;
    target.dialog_version_update_force_tv = null;
    target.dialog_version_update_title_tv = null;

    // Removing the listeners releases the anonymous classes that capture target.
    dialogVersionUpdateCancelClickView.setOnClickListener(null);
    dialogVersionUpdateCancelClickView = null;
    dialogVersionUpdateConfirmClickView.setOnClickListener(null);
    dialogVersionUpdateConfirmClickView = null;
    dialogVersionUpdateForceClickView.setOnClickListener(null);
    dialogVersionUpdateForceClickView = null;

    this.target = null;
  }
}
