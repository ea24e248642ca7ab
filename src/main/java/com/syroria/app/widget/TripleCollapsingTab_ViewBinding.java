/*
 * Connects a TripleCollapsingTab to its views. It fills the six text and underline fields from
 * source and wires the three tab containers to onTab1Clicked, onTab2Clicked and onTab3Clicked
 * through ButterKnife's DebouncingOnClickListener, which ignores clicks that come right after one
 * it has handled. The containers are kept in fields so that unbind can remove their listeners and
 * clear every reference.
 */
package com.syroria.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class TripleCollapsingTab_ViewBinding<T extends TripleCollapsingTab> implements Unbinder {
  protected T target;

  private View view2131298882;

  private View view2131298885;

  private View view2131298888;

  @UiThread
  public TripleCollapsingTab_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each container lookup; its value is copied into a field before the
    // next lookup overwrites it.
    View view;
    target.tab1Tv = Utils.findRequiredViewAsType(source, R.id.tab1_tv, "field 'tab1Tv'", TextView.class);
    // The underlines are plain View fields, so findRequiredView is enough and no type check is
    // needed.
    target.tab1Line = Utils.findRequiredView(source, R.id.tab1_line, "field 'tab1Line'");
    target.tab2Tv = Utils.findRequiredViewAsType(source, R.id.tab2_tv, "field 'tab2Tv'", TextView.class);
    target.tab2Line = Utils.findRequiredView(source, R.id.tab2_line, "field 'tab2Line'");
    target.tab3Tv = Utils.findRequiredViewAsType(source, R.id.tab3_tv, "field 'tab3Tv'", TextView.class);
    target.tab3Line = Utils.findRequiredView(source, R.id.tab3_line, "field 'tab3Line'");
    view = Utils.findRequiredView(source, R.id.tab1_rl, "method 'onTab1Clicked'");
    view2131298882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTab1Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab2_rl, "method 'onTab2Clicked'");
    view2131298885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTab2Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab3_rl, "method 'onTab3Clicked'");
    view2131298888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTab3Clicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tab1Tv = null;
    target.tab1Line = null;
    target.tab2Tv = null;
    target.tab2Line = null;
    target.tab3Tv = null;
    target.tab3Line = null;

    // Removing the listeners stops a later tap from calling into a target whose fields are already
    // null.
    view2131298882.setOnClickListener(null);
    view2131298882 = null;
    view2131298885.setOnClickListener(null);
    view2131298885 = null;
    view2131298888.setOnClickListener(null);
    view2131298888 = null;

    this.target = null;
  }
}
