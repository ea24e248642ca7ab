/*
 * Binds the search screen's views to the activity's fields and routes the cancel label's clicks to
 * onViewClicked. unbind undoes both steps.
 */
package com.syroria.app.im.acitivity.friendList.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.ClearEditText;

public class SearchFriendListActivity_ViewBinding<T extends SearchFriendListActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the cancel view so unbind can detach its click listener after the activity field is
   * cleared.
   */
  private View view2131298683;

  @UiThread
  public SearchFriendListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The findRequired calls fail at bind time if a view id is missing from the layout or has the
    // wrong type.
    target.searchFriendListEt = Utils.findRequiredViewAsType(source, R.id.search_friend_list_et, "field 'searchFriendListEt'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.search_friend_list_cancel_tv, "field 'searchFriendListCancelTv' and method 'onViewClicked'");
    target.searchFriendListCancelTv = Utils.castView(view, R.id.search_friend_list_cancel_tv, "field 'searchFriendListCancelTv'", TextView.class);
    view2131298683 = view;
    // The debouncing listener forwards taps to onViewClicked, which closes the screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.searchFriendListView = Utils.findRequiredViewAsType(source, R.id.search_friend_list_view, "field 'searchFriendListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchFriendListEt = null;
    target.searchFriendListCancelTv = null;
    target.searchFriendListView = null;

    view2131298683.setOnClickListener(null);
    view2131298683 = null;

    this.target = null;
  }
}
