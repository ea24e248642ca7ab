/*
 * Binds Guide18CalendarDialog's next button, its three date wheels and its hint text to the
 * matching views in source. It routes next-button clicks to onViewClicked, and unbind reverses all
 * of this, throwing if it is called twice.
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

public class Guide18CalendarDialog_ViewBinding<T extends Guide18CalendarDialog> implements Unbinder {
  protected T target;

  /**
   * The next button's view is kept here only so that unbind can remove its click listener.
   */
  private View nextBtnView;

  @UiThread
  public Guide18CalendarDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The next button is the only view in this binding with a click handler, and its anonymous
    // listener captures target.
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", TextView.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // A missing wheel view or hint view makes the binding fail at this point.
    target.dialogYear = Utils.findRequiredViewAsType(source, R.id.dialog_year, "field 'dialogYear'", WheelView.class);
    target.dialogMouth = Utils.findRequiredViewAsType(source, R.id.dialog_mouth, "field 'dialogMouth'", WheelView.class);
    target.dialogDay = Utils.findRequiredViewAsType(source, R.id.dialog_day, "field 'dialogDay'", WheelView.class);
    target.hint_tv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hint_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are cleared before the listener is removed, and target is cleared last, which is
    // what makes a repeat unbind call throw.
    target.nextBtn = null;
    target.dialogYear = null;
    target.dialogMouth = null;
    target.dialogDay = null;
    target.hint_tv = null;

    nextBtnView.setOnClickListener(null);
    nextBtnView = null;

    this.target = null;
  }
}
