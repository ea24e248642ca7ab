/*
 * Connects PublicTrendsFragment's three view fields to views found by id in the source view. It
 * also routes taps on the top button to onViewClicked through a debouncing listener. unbind clears
 * the fields and the listener, and can run only once.
 */
package com.syroria.app.fragment.index.friend.childFragment.square;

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

public class PublicTrendsFragment_ViewBinding<T extends PublicTrendsFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the top button so unbind can remove its click listener.
   */
  private View view2131296778;

  @UiThread
  public PublicTrendsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.fragmentSquareTrendsListView = Utils.findRequiredViewAsType(source, R.id.fragment_square_trends_list_view, "field 'fragmentSquareTrendsListView'", PullRefreshListView4MVP.class);
    target.trendRootView = Utils.findRequiredViewAsType(source, R.id.trend_root_view, "field 'trendRootView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_square_top_btn, "field 'fragmentSquareTopBtn' and method 'onViewClicked'");
    target.fragmentSquareTopBtn = Utils.castView(view, R.id.fragment_square_top_btn, "field 'fragmentSquareTopBtn'", ImageView.class);
    view2131296778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fragmentSquareTrendsListView = null;
    target.trendRootView = null;
    target.fragmentSquareTopBtn = null;

    view2131296778.setOnClickListener(null);
    view2131296778 = null;

    this.target = null;
  }
}
