/*
 * Fills the rich-text comment view and the row layout of a FriendChildMsgAdapter.ViewHolder by id
 * from the row's view, and clears them in unbind. Each lookup throws, naming the field, when the
 * id is absent or the view is not of the expected type. A second unbind throws
 * IllegalStateException because the target is already null.
 */
package com.syroria.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.RichTextView;

public class FriendChildMsgAdapter$ViewHolder_ViewBinding<T extends FriendChildMsgAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FriendChildMsgAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.listItemFriendChildMsgTv = Utils.findRequiredViewAsType(source, R.id.list_item_friend_child_msg_tv, "field 'listItemFriendChildMsgTv'", RichTextView.class);
    target.msgItemRl = Utils.findRequiredViewAsType(source, R.id.msg_item_rl, "field 'msgItemRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listItemFriendChildMsgTv = null;
    target.msgItemRl = null;

    this.target = null;
  }
}
