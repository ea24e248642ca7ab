/*
 * ButterKnife binding for SearchLocalFriendActivity. It assigns the four bound views and routes
 * clicks on the back icon and the go text to onSearchBackClicked and
 * onSearchFriend4CancelTvClicked. The two clickable views are kept in fields so unbind can remove
 * their listeners as well as null the activity's fields.
 */
package com.syroria.app.im.acitivity.searchLocal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.ClearEditText;

public class SearchLocalFriendActivity_ViewBinding<T extends SearchLocalFriendActivity> implements Unbinder {
  protected T target;

  /**
   * The back view, kept so unbind can detach its click listener.
   */
  private View view2131298670;

  /**
   * The go text view, kept so unbind can detach its click listener.
   */
  private View view2131298682;

  @UiThread
  public SearchLocalFriendActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are separate because the same view is stored in a field and also
    // given a listener. The message names both uses, so a missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.search_back, "field 'searchBack' and method 'onSearchBackClicked'");
    target.searchBack = Utils.castView(view, R.id.search_back, "field 'searchBack'", ImageView.class);
    view2131298670 = view;
    // DebouncingOnClickListener drops clicks that arrive right after another one, so a quick
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchBackClicked();
      }
    });
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.search_friend_go_tv, "field 'searchGoTv' and method 'onSearchFriend4CancelTvClicked'");
    target.searchGoTv = Utils.castView(view, R.id.search_friend_go_tv, "field 'searchGoTv'", TextView.class);
    view2131298682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchFriend4CancelTvClicked();
      }
    });
    target.friendList = Utils.findRequiredViewAsType(source, R.id.friend_list, "field 'friendList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchBack = null;
    target.searchEt = null;
    target.searchGoTv = null;
    target.friendList = null;

    // Listeners are removed as well as the fields being cleared. They hold the target, so leaving
    // them would keep the activity reachable from its views.
    view2131298670.setOnClickListener(null);
    view2131298670 = null;
    view2131298682.setOnClickListener(null);
    view2131298682 = null;

    this.target = null;
  }
}
