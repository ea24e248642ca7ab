/*
 * Connects PlayerDynamicFragment's recyclerView, tagTopBtn and swipeRefreshLayout fields to views
 * found in a source view, and routes top-button clicks to onTopViewClicked. unbind undoes all of
 * this and may be called only once.
 */
package com.syroria.app.activity.playHome.version2.playerDynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.LoadMoreRecyclerView;

public class PlayerDynamicFragment_ViewBinding<T extends PlayerDynamicFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener when the target fields are cleared.
   */
  private View topBtnView;

  @UiThread
  public PlayerDynamicFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LoadMoreRecyclerView.class);
    View view;
    // The description string is used in the error thrown if R.id.tag_top_btn is absent from
    // source.
    view = Utils.findRequiredView(source, R.id.tag_top_btn, "field 'tagTopBtn' and method 'onTopViewClicked'");
    target.tagTopBtn = Utils.castView(view, R.id.tag_top_btn, "field 'tagTopBtn'", ImageView.class);
    topBtnView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so rapid taps
    // trigger onTopViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTopViewClicked();
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.tagTopBtn = null;
    target.swipeRefreshLayout = null;

    topBtnView.setOnClickListener(null);
    topBtnView = null;

    this.target = null;
  }
}
