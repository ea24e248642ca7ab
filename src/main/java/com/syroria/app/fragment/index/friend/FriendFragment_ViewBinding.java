/*
 * ButterKnife view binding for FriendFragment: the constructor finds each required view in the
 * inflated layout, assigns it to the fragment's fields and attaches click listeners that call the
 * fragment's handlers. unbind reverses this by nulling the fields and detaching the listeners, and
 * it may run only once.
 */
package com.syroria.app.fragment.index.friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class FriendFragment_ViewBinding<T extends FriendFragment> implements Unbinder {
  /**
   * The bound fragment; set to null by unbind, and that null is how a second unbind is detected.
   */
  protected T target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners after the fragment
   * fields are cleared.
   */
  private View friendTvView;

  private View squareTvView;

  private View searchIvView;

  @UiThread
  public FriendFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method in the description string
    // if the layout lacks this id; castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.fragment_friend_tv, "field 'fragmentFriendTv' and method 'onFragmentFriendTvClicked'");
    target.fragmentFriendTv = Utils.castView(view, R.id.fragment_friend_tv, "field 'fragmentFriendTv'", TextView.class);
    friendTvView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap on a tab runs
    // onFragmentFriendTvClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFragmentFriendTvClicked();
      }
    });
    target.fragmentFriendLine = Utils.findRequiredView(source, R.id.fragment_friend_line, "field 'fragmentFriendLine'");
    view = Utils.findRequiredView(source, R.id.fragment_square_tv, "field 'fragmentSquareTv' and method 'onFragmentSquareTvClicked'");
    target.fragmentSquareTv = Utils.castView(view, R.id.fragment_square_tv, "field 'fragmentSquareTv'", TextView.class);
    squareTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFragmentSquareTvClicked();
      }
    });
    target.fragmentSquareLine = Utils.findRequiredView(source, R.id.fragment_square_line, "field 'fragmentSquareLine'");
    // The pager has no click handler, so it is found and typed in one step and no view reference
    // is kept.
    target.fragmentFriendViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_friend_view_pager, "field 'fragmentFriendViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.fragment_friend_search_iv, "field 'fragmentFriendPostMsgIv' and method 'onFragmentPostMsgIvClicked'");
    target.fragmentFriendPostMsgIv = Utils.castView(view, R.id.fragment_friend_search_iv, "field 'fragmentFriendPostMsgIv'", ImageView.class);
    searchIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFragmentPostMsgIvClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may only be called once per binding; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fragmentFriendTv = null;
    target.fragmentFriendLine = null;
    target.fragmentSquareTv = null;
    target.fragmentSquareLine = null;
    target.fragmentFriendViewPager = null;
    target.fragmentFriendPostMsgIv = null;

    // Listeners are detached before the references are dropped so the views no longer hold the
    // anonymous listeners, which capture target.
    friendTvView.setOnClickListener(null);
    friendTvView = null;
    squareTvView.setOnClickListener(null);
    squareTvView = null;
    searchIvView.setOnClickListener(null);
    searchIvView = null;

    this.target = null;
  }
}
