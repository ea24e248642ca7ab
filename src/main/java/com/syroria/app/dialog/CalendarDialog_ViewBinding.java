/*
 * Connects CalendarDialog's ButterKnife-annotated fields and click methods to views found in
 * source, and clears them again in unbind. Cancel and confirm are both stored in fields and given
 * debounced click listeners that call onCancelBtnClicked and onConfirmBtnClicked. The three wheels
 * and the hint text are only looked up and cast. Every lookup is required, so a layout missing any
 * of these ids fails at bind time.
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
import com.syroria.app.widget.wheelview.widget.WheelView;

public class CalendarDialog_ViewBinding<T extends CalendarDialog> implements Unbinder {
  protected T target;

  private View view2131296501;

  private View view2131296651;

  @UiThread
  public CalendarDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn' and method 'onCancelBtnClicked'");
    // castView checks that the found view is a TextView and fails with the field name otherwise.
    target.cancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'cancelBtn'", TextView.class);
    view2131296501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCancelBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onConfirmBtnClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
    view2131296651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onConfirmBtnClicked();
      }
    });
    target.dialogYear = Utils.findRequiredViewAsType(source, R.id.dialog_year, "field 'dialogYear'", WheelView.class);
    target.dialogMouth = Utils.findRequiredViewAsType(source, R.id.dialog_mouth, "field 'dialogMouth'", WheelView.class);
    target.dialogDay = Utils.findRequiredViewAsType(source, R.id.dialog_day, "field 'dialogDay'", WheelView.class);
    target.hinTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hinTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Fields are nulled first, then the two click listeners are detached. Clearing target last
    // makes a repeat unbind throw.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cancelBtn = null;
    target.confirmBtn = null;
    target.dialogYear = null;
    target.dialogMouth = null;
    target.dialogDay = null;
    target.hinTv = null;

    view2131296501.setOnClickListener(null);
    view2131296501 = null;
    view2131296651.setOnClickListener(null);
    view2131296651 = null;

    this.target = null;
  }
}
