/*
 * Binds a TrendsSendFlowerDialog to its layout: five views go into the dialog's fields, and the
 * send button also forwards its clicks to onViewClicked. unbind clears the fields, detaches the
 * listener and may run only once.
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

public class TrendsSendFlowerDialog_ViewBinding<T extends TrendsSendFlowerDialog> implements Unbinder {
  protected T target;

  /**
   * The send button, kept so unbind can remove its listener.
   */
  private View view2131296858;

  @UiThread
  public TrendsSendFlowerDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.dialogSendFlowerNickname = Utils.findRequiredViewAsType(source, R.id.dialog_send_flower_nickname, "field 'dialogSendFlowerNickname'", TextView.class);
    target.dialogSendFlowerRecyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_send_flower_recyclerView, "field 'dialogSendFlowerRecyclerView'", RecyclerView.class);
    target.dialogSendFlowerMyCoin = Utils.findRequiredViewAsType(source, R.id.dialog_send_flower_myCoin, "field 'dialogSendFlowerMyCoin'", TextView.class);
    target.dialogSendFlowerCostTv = Utils.findRequiredViewAsType(source, R.id.dialog_send_flower_cost_tv, "field 'dialogSendFlowerCostTv'", TextView.class);
    // The send button is looked up once and used for both the field and the click, so the
    // description names both; castView throws if it is not a TextView.
    view2131296858 = Utils.findRequiredView(source, R.id.dialog_send_flower_send, "field 'dialogSendFlowerSend' and method 'onViewClicked'");
    target.dialogSendFlowerSend = Utils.castView(view2131296858, R.id.dialog_send_flower_send, "field 'dialogSendFlowerSend'", TextView.class);
    // Debounced, so a double tap in the same frame does not send twice.
    view2131296858.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second unbind throws, since target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogSendFlowerNickname = null;
    target.dialogSendFlowerRecyclerView = null;
    target.dialogSendFlowerMyCoin = null;
    target.dialogSendFlowerCostTv = null;
    target.dialogSendFlowerSend = null;

    view2131296858.setOnClickListener(null);
    view2131296858 = null;
  }
}
