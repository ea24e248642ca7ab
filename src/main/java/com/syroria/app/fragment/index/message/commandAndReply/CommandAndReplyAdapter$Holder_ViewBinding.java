/*
 * Binds the nine view fields of a CommandAndReplyAdapter.Holder to views found by id under a row's
 * root view, and later clears them. The constructor looks up each id and casts the view to the
 * field's widget type. unbind sets every field to null and then drops its reference to the holder,
 * so the binding can be released only once.
 */
package com.syroria.app.fragment.index.message.commandAndReply;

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

public class CommandAndReplyAdapter$Holder_ViewBinding<T extends CommandAndReplyAdapter.Holder> implements Unbinder {
  /**
   * The holder whose fields are filled. It is null after unbind, and that is how a repeated unbind
   * call is detected.
   */
  protected T target;

  @UiThread
  public CommandAndReplyAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required. If an id is missing from the layout, or its view has another type,
    // findRequiredViewAsType throws and names the field given in the description string.
    target.listItemReceiveAvatarIv = Utils.findRequiredViewAsType(source, R.id.list_item_receive_avatar_iv, "field 'listItemReceiveAvatarIv'", ImageView.class);
    target.listItemReceiveNickTv = Utils.findRequiredViewAsType(source, R.id.list_item_receive_nick_tv, "field 'listItemReceiveNickTv'", EmojiconTextView.class);
    target.listItemRegPointTv = Utils.findRequiredViewAsType(source, R.id.list_item_reg_point_tv, "field 'listItemRegPointTv'", TextView.class);
    target.listItemReceiveCommentCommentTv = Utils.findRequiredViewAsType(source, R.id.list_item_receive_comment_comment_tv, "field 'listItemReceiveCommentCommentTv'", EmojiconTextView.class);
    target.listItemReceiveContentTv = Utils.findRequiredViewAsType(source, R.id.list_item_receive_content_tv, "field 'listItemReceiveContentTv'", EmojiconTextView.class);
    target.receiveReplyList = Utils.findRequiredViewAsType(source, R.id.receive_reply_list, "field 'receiveReplyList'", AutoListView.class);
    target.listItemReceiveDateTv = Utils.findRequiredViewAsType(source, R.id.list_item_receive_date_tv, "field 'listItemReceiveDateTv'", TextView.class);
    target.listItemReceiveReplyTv = Utils.findRequiredViewAsType(source, R.id.list_item_receive_reply_tv, "field 'listItemReceiveReplyTv'", TextView.class);
    target.listItemReceiveRl = Utils.findRequiredViewAsType(source, R.id.list_item_receive_rl, "field 'listItemReceiveRl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here, because target becomes null only at the end of a first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listItemReceiveAvatarIv = null;
    target.listItemReceiveNickTv = null;
    target.listItemRegPointTv = null;
    target.listItemReceiveCommentCommentTv = null;
    target.listItemReceiveContentTv = null;
    target.receiveReplyList = null;
    target.listItemReceiveDateTv = null;
    target.listItemReceiveReplyTv = null;
    target.listItemReceiveRl = null;

    // Clearing target last lets the guard above reject any later call, and releases the holder
    // itself.
    this.target = null;
  }
}
