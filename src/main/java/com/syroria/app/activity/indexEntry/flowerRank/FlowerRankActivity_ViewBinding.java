/*
 * Binds the flower rank activity's pager, three tab text views and tab strip from a root view into
 * the activity's fields, and routes clicks on the three tabs to onViewClicked. unbind clears all
 * of these again and may run only once.
 */
package com.syroria.app.activity.indexEntry.flowerRank;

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

public class FlowerRankActivity_ViewBinding<T extends FlowerRankActivity> implements Unbinder {
  /**
   * Cleared in unbind; a null target marks the binding as already released.
   */
  protected T target;

  /**
   * Own references to the clickable tab views, kept so unbind can still remove their listeners
   * after the activity's fields are nulled.
   */
  private View holderFlowsNowView;

  private View holderFlowsYesView;

  private View holderFlowsHofView;

  @UiThread
  public FlowerRankActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The findRequired and castView helpers throw if an id is missing or has another view type, so
    // a layout lacking any of these views fails here.
    target.fragmentFlowerRankViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_flower_rank_view_pager, "field 'fragmentFlowerRankViewPager'", SlideViewPager.class);
    view = Utils.findRequiredView(source, R.id.holder_flows_now_tv, "field 'holderFlowsNowTv' and method 'onViewClicked'");
    target.holderFlowsNowTv = Utils.castView(view, R.id.holder_flows_now_tv, "field 'holderFlowsNowTv'", TextView.class);
    holderFlowsNowView = view;
    // DebouncingOnClickListener drops a click that follows too soon after another, then passes the
    // view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.holder_flows_yes_tv, "field 'holderFlowsYesTv' and method 'onViewClicked'");
    target.holderFlowsYesTv = Utils.castView(view, R.id.holder_flows_yes_tv, "field 'holderFlowsYesTv'", TextView.class);
    holderFlowsYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.holder_flows_hof_tv, "field 'holderFlowsHofTv' and method 'onViewClicked'");
    target.holderFlowsHofTv = Utils.castView(view, R.id.holder_flows_hof_tv, "field 'holderFlowsHofTv'", TextView.class);
    holderFlowsHofView = view;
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
    // A second unbind call throws instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fragmentFlowerRankViewPager = null;
    target.holderFlowsNowTv = null;
    target.holderFlowsYesTv = null;
    target.holderFlowsHofTv = null;
    target.fragment_flower_rank_tab_ll = null;

    // Listeners are removed so the views no longer hold the activity after unbinding.
    holderFlowsNowView.setOnClickListener(null);
    holderFlowsNowView = null;
    holderFlowsYesView.setOnClickListener(null);
    holderFlowsYesView = null;
    holderFlowsHofView.setOnClickListener(null);
    holderFlowsHofView = null;

    this.target = null;
  }
}
