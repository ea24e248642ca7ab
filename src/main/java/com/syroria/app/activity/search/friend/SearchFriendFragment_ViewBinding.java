/*
 * Binds the user-search list and the no-result layout into the fragment and clears both on unbind,
 * which may run only once.
 */
package com.syroria.app.activity.search.friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.PullRefreshListView4MVP;

public class SearchFriendFragment_ViewBinding<T extends SearchFriendFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SearchFriendFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The lookups throw if either id is missing or has the wrong type, and the error names the
    // field.
    target.fragment_search_friend_list = Utils.findRequiredViewAsType(source, R.id.fragment_search_friend_list, "field 'fragment_search_friend_list'", PullRefreshListView4MVP.class);
    target.noSearchRl = Utils.findRequiredViewAsType(source, R.id.no_search_rl, "field 'noSearchRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fragment_search_friend_list = null;
    target.noSearchRl = null;

    // Clearing the target makes any further unbind call throw.
    this.target = null;
  }
}
