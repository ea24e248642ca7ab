/*
 * Binds the novice task footer's detail text view to its holder and wires a debounced click on the
 * detail row to the holder's go2MyCoin. unbind reverses both steps and clears the target, so each
 * binding can be released only once.
 */
package com.syroria.app.activity.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class NoviceTaskFooterHolder_ViewBinding<T extends NoviceTaskFooterHolder> implements Unbinder {
  protected T target;

  /**
   * Keeps the detail row that received the click listener, so unbind can detach that listener
   * later.
   */
  private View view2131298179;

  @UiThread public NoviceTaskFooterHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.novice_task_footer_detail_tv =
        Utils.findRequiredViewAsType(source, R.id.novice_task_footer_detail_tv, "field 'novice_task_footer_detail_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.novice_task_footer_detail_ll, "method 'go2MyCoin'");
    view2131298179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.go2MyCoin();
      }
    });
  }

  @Override @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first call set the target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.novice_task_footer_detail_tv = null;

    view2131298179.setOnClickListener(null);
    view2131298179 = null;


    this.target = null;
  }
}
