/*
 * Looks up the send-flower dialog's nickname, list, coin, cost and send views in a root view and
 * stores them in the dialog's fields. Taps on the send view are forwarded to the dialog's
 * onViewClicked. unbind reverses all of this: it nulls the fields, detaches the listener and drops
 * the target, so calling unbind a second time throws.
 */
package com.syroria.app.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class SendFlowerDialog_ViewBinding<T extends SendFlowerDialog> implements Unbinder {
  protected T target;

  /**
   * Keeps the send view so unbind can still remove its listener after the target's field has been
   * nulled.
   */
  private View view2131296858;

  @UiThread
  public SendFlowerDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the
    // description string names the field in that error.
    target.dialogSendFlowerNickname = Utils.findRequiredViewAsType(source, R.id.dialog_send_flower_nickname, "field 'dialogSendFlowerNickname'", TextView.class);
    target.dialogSendFlowerRecyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_send_flower_recyclerView, "field 'dialogSendFlowerRecyclerView'", RecyclerView.class);
    target.dialogSendFlowerMyCoin = Utils.findRequiredViewAsType(source, R.id.dialog_send_flower_myCoin, "field 'dialogSendFlowerMyCoin'", TextView.class);
    target.dialogSendFlowerCostTv = Utils.findRequiredViewAsType(source, R.id.dialog_send_flower_cost_tv, "field 'dialogSendFlowerCostTv'", TextView.class);
    // The send view is looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.dialog_send_flower_send, "field 'dialogSendFlowerSend' and method 'onViewClicked'");
    target.dialogSendFlowerSend = Utils.castView(view, R.id.dialog_send_flower_send, "field 'dialogSendFlowerSend'", TextView.class);
    view2131296858 = view;
    // Butter Knife's debouncing listener ignores a click that arrives while a previous click is
    // still being handled.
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
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dialogSendFlowerNickname = null;
    target.dialogSendFlowerRecyclerView = null;
    target.dialogSendFlowerMyCoin = null;
    target.dialogSendFlowerCostTv = null;
    target.dialogSendFlowerSend = null;

    view2131296858.setOnClickListener(null);
    view2131296858 = null;

    this.target = null;
  }
}
