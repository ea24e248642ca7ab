/*
 * Wires TopListFragment to its layout in the ButterKnife pattern. The constructor finds the two
 * tab texts, their underlines and the ViewPager by id and stores them in the fragment's fields. It
 * also attaches click listeners to the two tab texts that call the fragment's matching click
 * handlers. The two clickable views are kept here as well, so unbind can detach their listeners
 * after clearing the fragment's fields. unbind may run only once.
 */
package com.syroria.app.fragment.index.topList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class TopListFragment_ViewBinding<T extends TopListFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can remove the click listener from this view, and likewise yesTvView
   * below.
   */
  private View nowTvView;

  private View yesTvView;

  @UiThread
  public TopListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener, which is why the description names
    // both. A missing id throws with that text.
    view = Utils.findRequiredView(source, R.id.fragment_top_list_now_tv, "field 'fragmentTopListNowTv' and method 'onFragmentTopListNowTvClicked'");
    target.fragmentTopListNowTv = Utils.castView(view, R.id.fragment_top_list_now_tv, "field 'fragmentTopListNowTv'", TextView.class);
    nowTvView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession before
    // calling the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFragmentTopListNowTvClicked();
      }
    });
    target.fragmentTopListNowLine = Utils.findRequiredView(source, R.id.fragment_top_list_now_line, "field 'fragmentTopListNowLine'");
    // Same steps as for the now tab: the view is found once, cast into the field, kept for unbind
    // and given a listener calling the yes handler.
    view = Utils.findRequiredView(source, R.id.fragment_top_list_yes_tv, "field 'fragmentTopListYesTv' and method 'onFragmentTopListYesTvClicked'");
    target.fragmentTopListYesTv = Utils.castView(view, R.id.fragment_top_list_yes_tv, "field 'fragmentTopListYesTv'", TextView.class);
    yesTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFragmentTopListYesTvClicked();
      }
    });
    target.fragmentTopListYesLine = Utils.findRequiredView(source, R.id.fragment_top_list_yes_line, "field 'fragmentTopListYesLine'");
    target.fragmentTopListViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_top_list_view_pager, "field 'fragmentTopListViewPager'", ViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind again after it has cleared target throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fragmentTopListNowTv = null;
    target.fragmentTopListNowLine = null;
    target.fragmentTopListYesTv = null;
    target.fragmentTopListYesLine = null;
    target.fragmentTopListViewPager = null;

    // The listeners capture the fragment, so removing them keeps these views from holding it after
    // unbind.
    nowTvView.setOnClickListener(null);
    nowTvView = null;
    yesTvView.setOnClickListener(null);
    yesTvView = null;

    this.target = null;
  }
}
