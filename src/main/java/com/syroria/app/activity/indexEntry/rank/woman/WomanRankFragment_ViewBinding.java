/*
 * Binds a WomanRankFragment to its inflated layout and later releases it. The constructor fills
 * the fragment's pager, tab text views and tab row from views found by id. Each of the three tabs
 * gets a debounced listener that forwards clicks to onViewClicked, and the tab views are also held
 * here for unbind. unbind clears the fields and listeners once; calling it again throws
 * IllegalStateException.
 */
package com.syroria.app.activity.indexEntry.rank.woman;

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

public class WomanRankFragment_ViewBinding<T extends WomanRankFragment> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can detach listeners after the target's fields are cleared.
   */
  private View holderNowView;
  private View holderYesView;
  private View holderHofView;

  @UiThread
  public WomanRankFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the message names the field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", SlideViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.holder_flows_now_tv, "field 'holderNowTv' and method 'onViewClicked'");
    target.holderNowTv = Utils.castView(view, R.id.holder_flows_now_tv, "field 'holderNowTv'", TextView.class);
    holderNowView = view;
    // Clicks on any debouncing listener are dropped until the main thread's next re-enable post,
    // so rapid taps call onViewClicked once.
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
    // Looked up as a plain field with no listener, so unbind only nulls it.
    target.fragment_man_rank_tab_ll = Utils.findRequiredViewAsType(source, R.id.fragment_man_rank_tab_ll, "field 'fragment_man_rank_tab_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target has been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.holderNowTv = null;
    target.holderYesTv = null;
    target.holderHofTv = null;
    target.fragment_man_rank_tab_ll = null;

    // Detaching the listener releases its hidden reference to the target fragment.
    holderNowView.setOnClickListener(null);
    holderNowView = null;
    holderYesView.setOnClickListener(null);
    holderYesView = null;
    holderHofView.setOnClickListener(null);
    holderHofView = null;

    this.target = null;
  }
}
