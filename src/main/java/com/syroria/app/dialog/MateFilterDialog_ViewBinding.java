/*
 * Binds MateFilterDialog's confirm, no-preference, boy and girl text views, plus the range seek
 * bar, from its layout. The four text views also get debounced click listeners that call the
 * dialog's matching handlers. They are kept in private fields so unbind can remove those
 * listeners. The seek bar is bound only as a field. unbind clears every field and the target, and
 * may run only once.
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

public class MateFilterDialog_ViewBinding<T extends MateFilterDialog> implements Unbinder {
  protected T target;

  /**
   * Holds the confirm view for unbind; the next three fields hold the null, boy and girl views in
   * that order.
   */
  private View view2131296652;

  private View view2131298185;

  private View view2131296463;

  private View view2131297126;

  @UiThread
  public MateFilterDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup throws an exception naming both the field and the method if confirm_text is
    // missing.
    view = Utils.findRequiredView(source, R.id.confirm_text, "field 'confirmText' and method 'onViewClicked'");
    target.confirmText = Utils.castView(view, R.id.confirm_text, "field 'confirmText'", TextView.class);
    view2131296652 = view;
    // Rapid repeat taps are filtered before onViewClicked, which saves, dismisses and notifies the
    // listener.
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
    // The seek bar is bound without a click listener; its changes reach the dialog through the
    // RangeSeekBar.OnRangeListener set in show.
    target.rangeSeekBar = Utils.findRequiredViewAsType(source, R.id.range_seek_bar, "field 'rangeSeekBar'", RangeSeekBar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.confirmText = null;
    target.nullText = null;
    target.boyText = null;
    target.girlText = null;
    target.rangeSeekBar = null;

    // Listeners come off before the references are dropped, so the views stop calling into the
    // dialog.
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
