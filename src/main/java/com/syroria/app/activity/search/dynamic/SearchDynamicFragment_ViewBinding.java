/*
 * Binds the dynamic-search fragment's views into its fields and sends the top button's clicks to
 * onViewClicked. unbind clears those fields and the click listener again, and may run only once
 * per binding.
 */
package com.syroria.app.activity.search.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.PullRefreshListView4MVP;

public class SearchDynamicFragment_ViewBinding<T extends SearchDynamicFragment> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's field so that unbind can still detach the click listener after
   * that field has been nulled.
   */
  private View fragmentSquareTopBtnView;

  @UiThread
  public SearchDynamicFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or has the wrong type, and
    // the quoted text names the field in that error.
    target.fragmentSquarePublishListView = Utils.findRequiredViewAsType(source, R.id.fragment_square_trends_list_view, "field 'fragmentSquarePublishListView'", PullRefreshListView4MVP.class);
    target.trendRootView = Utils.findRequiredViewAsType(source, R.id.trend_root_view, "field 'trendRootView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_square_top_btn, "field 'fragmentSquareTopBtn' and method 'onViewClicked'");
    target.fragmentSquareTopBtn = Utils.castView(view, R.id.fragment_square_top_btn, "field 'fragmentSquareTopBtn'", ImageView.class);
    fragmentSquareTopBtnView = view;
    // The debouncing listener forwards clicks to doClick and filters out rapid repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.no_search_rl = Utils.findRequiredViewAsType(source, R.id.no_search_rl, "field 'no_search_rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fragmentSquarePublishListView = null;
    target.trendRootView = null;
    target.fragmentSquareTopBtn = null;
    target.no_search_rl = null;

    fragmentSquareTopBtnView.setOnClickListener(null);
    fragmentSquareTopBtnView = null;

    this.target = null;
  }
}
