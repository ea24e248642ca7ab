/*
 * Binds the send-flower dialog's nickname, grid, balance, cost and send views into the target's
 * fields. It also routes taps on the send view, through a debouncing listener, to onViewClicked.
 * unbind clears every bound field and detaches the send listener, and it may run only once.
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

public class CardSendFlowerDialog_ViewBinding<T extends CardSendFlowerDialog> implements Unbinder {
  protected T target;

  private View view2131296858;

  @UiThread
  public CardSendFlowerDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.dialogSendFlowerNickname = Utils.findRequiredViewAsType(source, R.id.dialog_send_flower_nickname, "field 'dialogSendFlowerNickname'", TextView.class);
    target.dialogSendFlowerRecyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_send_flower_recyclerView, "field 'dialogSendFlowerRecyclerView'", RecyclerView.class);
    target.dialogSendFlowerMyCoin = Utils.findRequiredViewAsType(source, R.id.dialog_send_flower_myCoin, "field 'dialogSendFlowerMyCoin'", TextView.class);
    target.dialogSendFlowerCostTv = Utils.findRequiredViewAsType(source, R.id.dialog_send_flower_cost_tv, "field 'dialogSendFlowerCostTv'", TextView.class);
    View view;
    // The send view is both a bound field and a click source, so it is found once, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.dialog_send_flower_send, "field 'dialogSendFlowerSend' and method 'onViewClicked'");
    target.dialogSendFlowerSend = Utils.castView(view, R.id.dialog_send_flower_send, "field 'dialogSendFlowerSend'", TextView.class);
    view2131296858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The click is forwarded without the view, since the send view is the only click source
        // bound here.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields means the dialog's handlers will hit null views if they run after
    // unbind.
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
