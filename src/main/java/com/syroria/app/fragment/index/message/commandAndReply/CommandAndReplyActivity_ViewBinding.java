/*
 * Assigns the activity's list view, emoji layout and emoji keyboard fields from its view by id and
 * type, and nulls them again in unbind. Binding must come first; a second unbind throws
 * IllegalStateException.
 */
package com.syroria.app.fragment.index.message.commandAndReply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.EmojiKeyBoardView;
import com.syroria.app.widget.EmojiKeyboardLayout;
import com.syroria.app.widget.PullRefreshListView4MVP;

public class CommandAndReplyActivity_ViewBinding<T extends CommandAndReplyActivity> implements Unbinder {
  /**
   * Held until unbind, then set to null so a repeated unbind is caught.
   */
  protected T target;

  @UiThread
  public CommandAndReplyActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", PullRefreshListView4MVP.class);
    target.emojiLayout = Utils.findRequiredViewAsType(source, R.id.emoji_layout, "field 'emojiLayout'", EmojiKeyboardLayout.class);
    // The keyboard field must be set before init attaches its listener and binds it to the emoji
    // layout.
    target.receiveKeyboard = Utils.findRequiredViewAsType(source, R.id.receive_keyboard, "field 'receiveKeyboard'", EmojiKeyBoardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails when the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.emojiLayout = null;
    target.receiveKeyboard = null;

    this.target = null;
  }
}
