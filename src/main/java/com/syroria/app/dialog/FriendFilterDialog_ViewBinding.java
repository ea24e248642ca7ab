/*
 * Connects FriendFilterDialog to its layout. The constructor looks up each required view in source
 * and casts it into the target's field. Four of those views get a click listener that calls the
 * matching handler, and they are also kept here so unbind() can detach those listeners.
 * rangeSeekBar is only assigned.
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
import com.syroria.app.widget.RangeSeekBar;

public class FriendFilterDialog_ViewBinding<T extends FriendFilterDialog> implements Unbinder {
  protected T target;

  private View view2131296652;

  private View view2131298185;

  private View view2131296463;

  private View view2131297126;

  /**
   * Each lookup throws if the id is absent or the view has the wrong type; the description string
   * names the field and method in that error.
   */
  @UiThread
  public FriendFilterDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.confirm_text, "field 'confirmText' and method 'onViewClicked'");
    target.confirmText = Utils.castView(view, R.id.confirm_text, "field 'confirmText'", TextView.class);
    view2131296652 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap on confirm does not save and notify twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.null_text, "field 'nullText' and method 'onNullTextClicked'");
    target.nullText = Utils.castView(view, R.id.null_text, "field 'nullText'", TextView.class);
    view2131298185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNullTextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.boy_text, "field 'boyText' and method 'onBoyTextClicked'");
    target.boyText = Utils.castView(view, R.id.boy_text, "field 'boyText'", TextView.class);
    view2131296463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBoyTextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.girl_text, "field 'girlText' and method 'onGirlTextClicked'");
    target.girlText = Utils.castView(view, R.id.girl_text, "field 'girlText'", TextView.class);
    view2131297126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGirlTextClicked();
      }
    });
    target.rangeSeekBar = Utils.findRequiredViewAsType(source, R.id.range_seek_bar, "field 'rangeSeekBar'", RangeSeekBar.class);
  }

  /**
   * Clears the target's view fields, removes the four click listeners, then drops the target. A
   * second call throws IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.confirmText = null;
    target.nullText = null;
    target.boyText = null;
    target.girlText = null;
    target.rangeSeekBar = null;

    view2131296652.setOnClickListener(null);
    view2131296652 = null;
    view2131298185.setOnClickListener(null);
    view2131298185 = null;
    view2131296463.setOnClickListener(null);
    view2131296463 = null;
    view2131297126.setOnClickListener(null);
    view2131297126 = null;

    this.target = null;
  }
}
