/*
 * Connects SquareResponseFragment to its layout: the constructor looks up the list, root layout
 * and top button by id, stores them in the fragment's fields and gives the button a debounced
 * click that calls onViewClicked. unbind clears those fields and the listener, and a second call
 * throws IllegalStateException.
 */
package com.syroria.app.fragment.index.friend.childFragment.square.response;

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

public class SquareResponseFragment_ViewBinding<T extends SquareResponseFragment> implements Unbinder {
  protected T target;

  /**
   * The top button is kept here so unbind can detach its click listener.
   */
  private View view2131297062;

  @UiThread
  public SquareResponseFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.fragmentSquarePublishListView = Utils.findRequiredViewAsType(source, R.id.fragment_square_trends_list_view, "field 'fragmentSquarePublishListView'", PullRefreshListView4MVP.class);
    target.trendRootView = Utils.findRequiredViewAsType(source, R.id.trend_root_view, "field 'trendRootView'", RelativeLayout.class);
    view2131297062 = Utils.findRequiredView(source, R.id.fragment_square_top_btn, "field 'fragmentSquareTopBtn' and method 'onViewClicked'");
    target.fragmentSquareTopBtn = Utils.castView(view2131297062, R.id.fragment_square_top_btn, "field 'fragmentSquareTopBtn'", ImageView.class);
    view2131297062.setOnClickListener(new DebouncingOnClickListener() {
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
    // Nulling target at the end makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fragmentSquarePublishListView = null;
    target.trendRootView = null;
    target.fragmentSquareTopBtn = null;

    view2131297062.setOnClickListener(null);
    view2131297062 = null;

    this.target = null;
  }
}
