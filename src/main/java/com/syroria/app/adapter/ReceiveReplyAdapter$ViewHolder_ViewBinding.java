/*
 * Binds the row views of a received-reply list item to the fields of a
 * ReceiveReplyAdapter.ViewHolder, and later releases them. The constructor finds each view by id
 * in the inflated row and stores it on the holder. unbind clears those same fields and the kept
 * target reference, so it can succeed only once after construction.
 */
package com.syroria.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.AutoListView;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

/**
 * Holds the bound holder in target until unbind sets it to null, so the field also marks whether
 * the bindings are still live.
 */
public class ReceiveReplyAdapter$ViewHolder_ViewBinding<T extends ReceiveReplyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ReceiveReplyAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup uses ButterKnife's required-view helpers, which throw with the quoted field
    // description if the id is absent from the row. The typed variant also casts to the given
    // class, so a view of another type fails here as well.
    target.firstLine = Utils.findRequiredView(source, R.id.first_line, "field 'firstLine'");
    target.listItemReceiveReplyAvatarIv = Utils.findRequiredViewAsType(source, R.id.list_item_receive_reply_avatar_iv, "field 'listItemReceiveReplyAvatarIv'", ImageView.class);
    target.listItemReceiveReplyNickTv = Utils.findRequiredViewAsType(source, R.id.list_item_receive_reply_nick_tv, "field 'listItemReceiveReplyNickTv'", EmojiconTextView.class);
    target.listItemReceiveCommentCommentTv = Utils.findRequiredViewAsType(source, R.id.list_item_receive_comment_comment_tv, "field 'listItemReceiveCommentCommentTv'", EmojiconTextView.class);
    target.listItemReceiveReplyContentTv = Utils.findRequiredViewAsType(source, R.id.list_item_receive_reply_content_tv, "field 'listItemReceiveReplyContentTv'", EmojiconTextView.class);
    target.receiveReplyReplyList = Utils.findRequiredViewAsType(source, R.id.receive_reply_reply_list, "field 'receiveReplyReplyList'", AutoListView.class);
    target.listItemReceiveReplyDateTv = Utils.findRequiredViewAsType(source, R.id.list_item_receive_reply_date_tv, "field 'listItemReceiveReplyDateTv'", TextView.class);
    target.listItemReceiveReplyReplyTv = Utils.findRequiredViewAsType(source, R.id.list_item_receive_reply_reply_tv, "field 'listItemReceiveReplyReplyTv'", TextView.class);
    target.listItemReceiveReplyRl = Utils.findRequiredViewAsType(source, R.id.list_item_receive_reply_rl, "field 'listItemReceiveReplyRl'", LinearLayout.class);
    target.listItemRegPointTv = Utils.findRequiredViewAsType(source, R.id.list_item_reg_point_tv, "field 'listItemRegPointTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.firstLine = null;
    target.listItemReceiveReplyAvatarIv = null;
    target.listItemReceiveReplyNickTv = null;
    target.listItemReceiveCommentCommentTv = null;
    target.listItemReceiveReplyContentTv = null;
    target.receiveReplyReplyList = null;
    target.listItemReceiveReplyDateTv = null;
    target.listItemReceiveReplyReplyTv = null;
    target.listItemReceiveReplyRl = null;
    target.listItemRegPointTv = null;

    this.target = null;
  }
}
