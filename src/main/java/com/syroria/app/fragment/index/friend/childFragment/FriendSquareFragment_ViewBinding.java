/*
 * Binds FriendSquareFragment's two labels and pager to views found by id in a source view, and
 * routes label clicks to the fragment's click methods through debouncing listeners. unbind undoes
 * this exactly once: it clears the fragment's fields, detaches the listeners and drops the target.
 */
package com.syroria.app.fragment.index.friend.childFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class FriendSquareFragment_ViewBinding<T extends FriendSquareFragment> implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the flag that bindings are already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View trendsTvView;

  private View tagTvView;

  @UiThread
  public FriendSquareFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent from source, so a
    // layout without this label cannot be bound.
    view = Utils.findRequiredView(source, R.id.fragment_friend_square_trends_tv, "field 'fragmentFriendSquareTrendsTv' and method 'onFragmentFriendSquareTrendsTvClicked'");
    target.fragmentFriendSquareTrendsTv = Utils.castView(view, R.id.fragment_friend_square_trends_tv, "field 'fragmentFriendSquareTrendsTv'", TextView.class);
    trendsTvView = view;
    // The debouncing listener forwards a click to the fragment handler, which selects the trends
    // tab.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFragmentFriendSquareTrendsTvClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_friend_square_tag_tv, "field 'fragmentFriendSquareTagTv' and method 'onFragmentFriendSquareTagTvClicked'");
    target.fragmentFriendSquareTagTv = Utils.castView(view, R.id.fragment_friend_square_tag_tv, "field 'fragmentFriendSquareTagTv'", TextView.class);
    tagTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFragmentFriendSquareTagTvClicked();
      }
    });
    // The pager gets no listener here; the fragment registers its page listener itself in init.
    target.fragmentFriendSquareViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_friend_square_view_pager, "field 'fragmentFriendSquareViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fragmentFriendSquareTrendsTv = null;
    target.fragmentFriendSquareTagTv = null;
    target.fragmentFriendSquareViewPager = null;

    // Removing the listeners drops the anonymous classes that hold the target, so the view no
    // longer keeps the fragment reachable.
    trendsTvView.setOnClickListener(null);
    trendsTvView = null;
    tagTvView.setOnClickListener(null);
    tagTvView = null;

    this.target = null;
  }
}
