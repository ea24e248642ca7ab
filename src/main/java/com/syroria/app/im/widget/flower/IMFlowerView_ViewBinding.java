/*
 * Connects IMFlowerView's annotated fields and click handlers to the views of an inflated layout.
 * The constructor looks up every view by id with a type check, assigns it to the target, and
 * attaches debounced click listeners that call onViewClicked for the send button and
 * onReLoadViewClicked for the reload text. unbind clears every bound field, detaches both
 * listeners and marks the binding cleared; a second call throws.
 */
package com.syroria.app.im.widget.flower;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class IMFlowerView_ViewBinding<T extends IMFlowerView> implements Unbinder {
  /**
   * Non-null until unbind; null marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Held only so unbind can remove the send button's click listener.
   */
  private View view2131296858;

  /**
   * Held only so unbind can remove the reload text's click listener.
   */
  private View view2131298515;

  @UiThread
  public IMFlowerView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent or
    // the view has another type.
    target.sendFlowerRecyclerView = Utils.findRequiredViewAsType(source, R.id.send_flower_recyclerView, "field 'sendFlowerRecyclerView'", RecyclerView.class);
    target.dialogSendFlowerMyCoin = Utils.findRequiredViewAsType(source, R.id.dialog_send_flower_myCoin, "field 'dialogSendFlowerMyCoin'", TextView.class);
    target.dialogSendFlowerCostTv = Utils.findRequiredViewAsType(source, R.id.dialog_send_flower_cost_tv, "field 'dialogSendFlowerCostTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_send_flower_send, "field 'dialogSendFlowerSend' and method 'onViewClicked'");
    target.dialogSendFlowerSend = Utils.castView(view, R.id.dialog_send_flower_send, "field 'dialogSendFlowerSend'", TextView.class);
    view2131296858 = view;
    // Debounced, so a quick double tap on send opens only one confirm dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.flowerLl = Utils.findRequiredViewAsType(source, R.id.flower_ll, "field 'flowerLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.re_load_tv, "field 'reLoadTv' and method 'onReLoadViewClicked'");
    target.reLoadTv = Utils.castView(view, R.id.re_load_tv, "field 'reLoadTv'", TextView.class);
    view2131298515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReLoadViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind from working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendFlowerRecyclerView = null;
    target.dialogSendFlowerMyCoin = null;
    target.dialogSendFlowerCostTv = null;
    target.dialogSendFlowerSend = null;
    target.flowerLl = null;
    target.reLoadTv = null;

    // Removing the listeners stops later taps from calling a target whose fields are now null.
    view2131296858.setOnClickListener(null);
    view2131296858 = null;
    view2131298515.setOnClickListener(null);
    view2131298515 = null;
  }
}
