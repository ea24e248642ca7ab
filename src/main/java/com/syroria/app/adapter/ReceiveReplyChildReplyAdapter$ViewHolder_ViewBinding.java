/*
 * Binds the rich text view and divider of a nested reply row to a
 * ReceiveReplyChildReplyAdapter.ViewHolder, and clears both on unbind. A repeated unbind throws
 * once the target has been cleared.
 */
package com.syroria.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.RichTextView;

public class ReceiveReplyChildReplyAdapter$ViewHolder_ViewBinding<T extends ReceiveReplyChildReplyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ReceiveReplyChildReplyAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing from the row; the first also requires a
    // RichTextView.
    target.listItemReceiveReplyTv = Utils.findRequiredViewAsType(source, R.id.list_item_receive_reply_tv, "field 'listItemReceiveReplyTv'", RichTextView.class);
    target.lastLine = Utils.findRequiredView(source, R.id.last_line, "field 'lastLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listItemReceiveReplyTv = null;
    target.lastLine = null;

    this.target = null;
  }
}
