/*
 * Binds the activity's three view fields by resource id from a source view, and wires the cancel
 * view to onViewClicked. unbind undoes this by clearing the fields and the click listener. It can
 * succeed only once, because it clears target.
 */
package com.syroria.app.im.acitivity.searchFriend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.ClearEditText;
import com.syroria.app.widget.PullRefreshListView4MVP;

public class SearchFriend4IMActivity_ViewBinding<T extends SearchFriend4IMActivity> implements Unbinder {
  protected T target;

  private View cancelView;

  @UiThread
  public SearchFriend4IMActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A required view that is missing makes Butter Knife throw. The quoted text names the field in
    // that error.
    target.searchFriend4ImEt = Utils.findRequiredViewAsType(source, R.id.search_friend_4_im_et, "field 'searchFriend4ImEt'", ClearEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.search_friend_4_cancel_tv, "field 'searchFriend4CancelTv' and method 'onViewClicked'");
    target.searchFriend4CancelTv = Utils.castView(view, R.id.search_friend_4_cancel_tv, "field 'searchFriend4CancelTv'", TextView.class);
    // The cancel view is kept so unbind can detach its click listener.
    cancelView = view;
    // A debouncing listener ignores a second click that arrives right after the first before
    // calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.searchFriend4ImListView = Utils.findRequiredViewAsType(source, R.id.search_friend_4_im_list_view, "field 'searchFriend4ImListView'", PullRefreshListView4MVP.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchFriend4ImEt = null;
    target.searchFriend4CancelTv = null;
    target.searchFriend4ImListView = null;

    // The listener is removed so the view no longer holds a reference back to the activity.
    cancelView.setOnClickListener(null);
    cancelView = null;

    this.target = null;
  }
}
