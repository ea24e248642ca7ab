/*
 * Links the seven views of one conversation row to fields of a ConversationListAdapter.ViewHolder,
 * looking each one up in that row's source view. They are the avatar image and its container, the
 * unread text, the nickname, the emoji-capable content text, the date and the row container.
 * unbind sets the same seven fields and the target to null, so one binding is released once.
 */
package com.syroria.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.EmojiTextView;

public class ConversationListAdapter$ViewHolder_ViewBinding<T extends ConversationListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ConversationListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches only within source, so every id must belong to the row layout passed
    // in. A missing id, or a view of the wrong class, throws instead of leaving the field null.
    target.listItemCustomConversationAvatarIv = Utils.findRequiredViewAsType(source, R.id.list_item_custom_conversation_avatar_iv, "field 'listItemCustomConversationAvatarIv'", ImageView.class);
    target.listItemCustomConversationUnReadTv = Utils.findRequiredViewAsType(source, R.id.list_item_custom_conversation_un_read_tv, "field 'listItemCustomConversationUnReadTv'", TextView.class);
    target.listItemCustomConversationAvatarRl = Utils.findRequiredViewAsType(source, R.id.list_item_custom_conversation_avatar_rl, "field 'listItemCustomConversationAvatarRl'", RelativeLayout.class);
    target.listItemCustomConversationNickTv = Utils.findRequiredViewAsType(source, R.id.list_item_custom_conversation_nick_tv, "field 'listItemCustomConversationNickTv'", TextView.class);
    // The content field is typed EmojiTextView, so the layout must declare that class at this id,
    // not a plain TextView.
    target.listItemCustomConversationContentTv = Utils.findRequiredViewAsType(source, R.id.list_item_custom_conversation_content_tv, "field 'listItemCustomConversationContentTv'", EmojiTextView.class);
    target.listItemCustomConversationDateTv = Utils.findRequiredViewAsType(source, R.id.list_item_custom_conversation_date_tv, "field 'listItemCustomConversationDateTv'", TextView.class);
    target.listItemConversationRl = Utils.findRequiredViewAsType(source, R.id.list_item_conversation_rl, "field 'listItemConversationRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listItemCustomConversationAvatarIv = null;
    target.listItemCustomConversationUnReadTv = null;
    target.listItemCustomConversationAvatarRl = null;
    target.listItemCustomConversationNickTv = null;
    target.listItemCustomConversationContentTv = null;
    target.listItemCustomConversationDateTv = null;
    target.listItemConversationRl = null;

    this.target = null;
  }
}
