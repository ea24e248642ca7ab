/*
 * Connects the activity's three view fields to views found by id under the given root, and fails
 * if an id is missing or has the wrong type. unbind sets those fields to null again.
 */
package com.syroria.app.im.acitivity.receiveComment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.EmojiKeyBoardView;
import com.syroria.app.widget.EmojiKeyboardLayout;
import com.syroria.app.widget.PullRefreshListView4MVP;

public class ReceiveCommentActivity_ViewBinding<T extends ReceiveCommentActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ReceiveCommentActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.receiveCommentListView = Utils.findRequiredViewAsType(source, R.id.receive_comment_list_view, "field 'receiveCommentListView'", PullRefreshListView4MVP.class);
    target.receiveKeyboard = Utils.findRequiredViewAsType(source, R.id.receive_keyboard, "field 'receiveKeyboard'", EmojiKeyBoardView.class);
    target.emojiLayout = Utils.findRequiredViewAsType(source, R.id.emoji_layout, "field 'emojiLayout'", EmojiKeyboardLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.receiveCommentListView = null;
    target.receiveKeyboard = null;
    target.emojiLayout = null;

    this.target = null;
  }
}
