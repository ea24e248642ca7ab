/*
 * Binds a ManRankFragment to its inflated layout and later releases it. The constructor finds the
 * pager, the three tab text views and the tab row by id and writes them into the target's fields.
 * It then gives each tab a debounced click listener that calls the target's onViewClicked with the
 * clicked view. unbind nulls those fields, clears the listeners and drops the target, and a second
 * call throws IllegalStateException.
 */
package com.syroria.app.activity.indexEntry.rank.man;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.SlideViewPager;

public class ManRankFragment_ViewBinding<T extends ManRankFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listeners; the target's own fields are nulled
   * separately.
   */
  private View holderNowView;
  private View holderYesView;
  private View holderHofView;

  @UiThread
  public ManRankFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup throw with this field named in the
    // message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", SlideViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.holder_flows_now_tv, "field 'holderNowTv' and method 'onViewClicked'");
    target.holderNowTv = Utils.castView(view, R.id.holder_flows_now_tv, "field 'holderNowTv'", TextView.class);
    holderNowView = view;
    // Butter Knife's debouncing listener ignores further clicks on any such listener until the
    // main thread runs its re-enable post, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.holder_flows_yes_tv, "field 'holderYesTv' and method 'onViewClicked'");
    target.holderYesTv = Utils.castView(view, R.id.holder_flows_yes_tv, "field 'holderYesTv'", TextView.class);
    holderYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.holder_flows_hof_tv, "field 'holderHofTv' and method 'onViewClicked'");
    target.holderHofTv = Utils.castView(view, R.id.holder_flows_hof_tv, "field 'holderHofTv'", TextView.class);
    holderHofView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fragment_man_rank_tab_ll = Utils.findRequiredViewAsType(source, R.id.fragment_man_rank_tab_ll, "field 'fragment_man_rank_tab_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.holderNowTv = null;
    target.holderYesTv = null;
    target.holderHofTv = null;
    target.fragment_man_rank_tab_ll = null;

    // Removing the listener stops the view from referencing the anonymous listener, which holds
    // the target.
    holderNowView.setOnClickListener(null);
    holderNowView = null;
    holderYesView.setOnClickListener(null);
    holderYesView = null;
    holderHofView.setOnClickListener(null);
    holderHofView = null;

    this.target = null;
  }
}
