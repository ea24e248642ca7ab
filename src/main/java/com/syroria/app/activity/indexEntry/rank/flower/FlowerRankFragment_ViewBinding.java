package com.syroria.app.activity.indexEntry.rank.flower;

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

/**
 * Connects a FlowerRankFragment to its inflated layout. The constructor finds each annotated view
 * in source, stores it in the target's field, and wires the three tab views to onViewClicked;
 * unbind later reverses all of it. The three view fields are kept only so that unbind can detach
 * the click listeners the constructor attached.
 */
public class FlowerRankFragment_ViewBinding<T extends FlowerRankFragment> implements Unbinder {
  protected T target;

  private View view2131297205;

  private View view2131297206;

  private View view2131297204;

  @UiThread
  public FlowerRankFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the id is missing or the view is not a
    // SlideViewPager. A layout change therefore fails at bind time rather than later.
    target.fragmentFlowerRankViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_flower_rank_view_pager, "field 'fragmentFlowerRankViewPager'", SlideViewPager.class);
    view = Utils.findRequiredView(source, R.id.holder_flows_now_tv, "field 'holderFlowsNowTv' and method 'onViewClicked'");
    target.holderFlowsNowTv = Utils.castView(view, R.id.holder_flows_now_tv, "field 'holderFlowsNowTv'", TextView.class);
    view2131297205 = view;
    // The debouncing listener drops a tap that arrives while an earlier debounced click is still
    // being handled, so a fast double tap moves the pager once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.holder_flows_yes_tv, "field 'holderFlowsYesTv' and method 'onViewClicked'");
    target.holderFlowsYesTv = Utils.castView(view, R.id.holder_flows_yes_tv, "field 'holderFlowsYesTv'", TextView.class);
    view2131297206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.holder_flows_hof_tv, "field 'holderFlowsHofTv' and method 'onViewClicked'");
    target.holderFlowsHofTv = Utils.castView(view, R.id.holder_flows_hof_tv, "field 'holderFlowsHofTv'", TextView.class);
    view2131297204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fragment_flower_rank_tab_ll = Utils.findRequiredViewAsType(source, R.id.fragment_flower_rank_tab_ll, "field 'fragment_flower_rank_tab_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fragmentFlowerRankViewPager = null;
    target.holderFlowsNowTv = null;
    target.holderFlowsYesTv = null;
    target.holderFlowsHofTv = null;
    target.fragment_flower_rank_tab_ll = null;

    // Removing each listener stops the tab views from holding a reference back to the fragment
    // after unbinding.
    view2131297205.setOnClickListener(null);
    view2131297205 = null;
    view2131297206.setOnClickListener(null);
    view2131297206 = null;
    view2131297204.setOnClickListener(null);
    view2131297204 = null;

    this.target = null;
  }
}
