/*
 * Binds a CollapsingTab's views from its inflated layout and wires its two clickable rows, then
 * undoes it all on unbind. The constructor looks up each required view by id and stores it into
 * the target's fields, passing the quoted field description for error reporting. It attaches
 * debounced click listeners that forward to the target's onHotRlClicked and onNewRlClicked. The
 * two row views are also kept here so unbind can detach their listeners. unbind may run once only,
 * since it clears target and a second call throws.
 */
package com.syroria.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class CollapsingTab_ViewBinding<T extends CollapsingTab> implements Unbinder {
  protected T target;

  /**
   * The hot row view, held only so unbind can remove its click listener.
   */
  private View view2131297348;

  private View view2131298139;

  @UiThread
  public CollapsingTab_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.hotTv = Utils.findRequiredViewAsType(source, R.id.hot_tv, "field 'hotTv'", TextView.class);
    target.hotLine = Utils.findRequiredView(source, R.id.hot_line, "field 'hotLine'");
    // Looked up as a plain View first because the same view is both cast into a field and given
    // the click listener below.
    view = Utils.findRequiredView(source, R.id.hot_rl, "field 'hotRl' and method 'onHotRlClicked'");
    target.hotRl = Utils.castView(view, R.id.hot_rl, "field 'hotRl'", RelativeLayout.class);
    view2131297348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHotRlClicked();
      }
    });
    target.newTv = Utils.findRequiredViewAsType(source, R.id.new_tv, "field 'newTv'", TextView.class);
    target.newLine = Utils.findRequiredView(source, R.id.new_line, "field 'newLine'");
    view = Utils.findRequiredView(source, R.id.new_rl, "field 'newRl' and method 'onNewRlClicked'");
    target.newRl = Utils.castView(view, R.id.new_rl, "field 'newRl'", RelativeLayout.class);
    view2131298139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNewRlClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already-nulled row
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hotTv = null;
    target.hotLine = null;
    target.hotRl = null;
    target.newTv = null;
    target.newLine = null;
    target.newRl = null;

    view2131297348.setOnClickListener(null);
    view2131297348 = null;
    view2131298139.setOnClickListener(null);
    view2131298139 = null;

    this.target = null;
  }
}
