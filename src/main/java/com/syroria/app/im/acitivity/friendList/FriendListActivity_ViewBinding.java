/*
 * Connects FriendListActivity's annotated fields to views found by id in source, failing if a
 * required view is missing or of the wrong type. It routes clicks on the search row through a
 * debouncing listener to onViewClicked. unbind reverses this, clearing every field and the click
 * listener, and may run only once.
 */
package com.syroria.app.im.acitivity.friendList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.PullRefreshListView4MVP;
import com.syroria.app.widget.RecommendFriendView;
import com.syroria.app.widget.SideBar;

public class FriendListActivity_ViewBinding<T extends FriendListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the same view it was attached to.
   */
  private View searchLlClickView;

  @UiThread
  public FriendListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.friendListView = Utils.findRequiredViewAsType(source, R.id.friend_list_view, "field 'friendListView'", PullRefreshListView4MVP.class);
    target.friendListSubTv = Utils.findRequiredViewAsType(source, R.id.friend_list_sub_tv, "field 'friendListSubTv'", TextView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.friend_list_side_bar, "field 'sideBar'", SideBar.class);
    target.letterShowText = Utils.findRequiredViewAsType(source, R.id.letter_show_text, "field 'letterShowText'", TextView.class);
    target.friendListRl = Utils.findRequiredViewAsType(source, R.id.friend_list_rl, "field 'friendListRl'", RelativeLayout.class);
    target.emptyFriendView = Utils.findRequiredViewAsType(source, R.id.recommend_friend_view, "field 'emptyFriendView'", RecommendFriendView.class);
    View view;
    // One lookup serves both the searchLL field and the click binding, so the error text names
    // both.
    view = Utils.findRequiredView(source, R.id.search_ll, "field 'searchLL' and method 'onViewClicked'");
    target.searchLL = Utils.castView(view, R.id.search_ll, "field 'searchLL'", LinearLayout.class);
    searchLlClickView = view;
    // DebouncingOnClickListener passes rapid repeat taps on to doClick only once, so the search
    // screen is not opened twice.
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
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.friendListView = null;
    target.friendListSubTv = null;
    target.sideBar = null;
    target.letterShowText = null;
    target.friendListRl = null;
    target.emptyFriendView = null;
    target.searchLL = null;

    searchLlClickView.setOnClickListener(null);
    searchLlClickView = null;

    this.target = null;
  }
}
