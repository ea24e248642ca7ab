/*
 * Wires the three views of one comment-count row into a
 * PlayerHomeHolderTACommentAdapter.ViewHolder and later detaches them. The constructor looks up
 * each view by id under the given source view and assigns it to the holder's field. unbind nulls
 * those fields and the stored target, so it can run only once after construction.
 */
package com.syroria.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class PlayerHomeHolderTACommentAdapter$ViewHolder_ViewBinding<T extends PlayerHomeHolderTACommentAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PlayerHomeHolderTACommentAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.name_tv = Utils.findRequiredViewAsType(source, R.id.list_item_player_home_comment_name, "field 'name_tv'", TextView.class);
    target.num_tv = Utils.findRequiredViewAsType(source, R.id.list_item_player_home_comment_num, "field 'num_tv'", TextView.class);
    target.list_item_player_home_comment_ll = Utils.findRequiredViewAsType(source, R.id.list_item_player_home_comment_ll, "field 'list_item_player_home_comment_ll'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name_tv = null;
    target.num_tv = null;
    target.list_item_player_home_comment_ll = null;

    this.target = null;
  }
}
