/*
 * Binds the rich text view and the trailing divider of one reply row into
 * PostDetailCommentAdapter.ViewHolder. unbind clears both fields and the target, and throws if
 * called again after that.
 */
package com.syroria.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.RichTextView;

public class PostDetailCommentAdapter$ViewHolder_ViewBinding<T extends PostDetailCommentAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PostDetailCommentAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.comment4CommentTv = Utils.findRequiredViewAsType(source, R.id.comment_4_comment_tv, "field 'comment4CommentTv'", RichTextView.class);
    // The divider is looked up without a class check because the holder declares it as a plain
    // View.
    target.lastLine = Utils.findRequiredView(source, R.id.last_line, "field 'lastLine'");
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.comment4CommentTv = null;
    target.lastLine = null;

    this.target = null;
  }
}
