/*
 * ButterKnife binding for FriendSearchFootViewHolder. The constructor finds the search icon, the
 * label and its container by id in the source view and assigns them to the holder. unbind sets
 * them back to null and drops the target.
 */
package com.syroria.app.im.acitivity.searchLocal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class FriendSearchFootViewHolder_ViewBinding<T extends FriendSearchFootViewHolder> implements Unbinder {
  protected T target;

  /**
   * The source must contain all three ids with the listed view classes, or the lookup throws an
   * exception that names the field.
   */
  @UiThread
  public FriendSearchFootViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.searchAll = Utils.findRequiredViewAsType(source, R.id.search_all, "field 'searchAll'", TextView.class);
    target.searchAllRl = Utils.findRequiredViewAsType(source, R.id.search_all_rl, "field 'searchAllRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.search = null;
    target.searchAll = null;
    target.searchAllRl = null;

    this.target = null;
  }
}
