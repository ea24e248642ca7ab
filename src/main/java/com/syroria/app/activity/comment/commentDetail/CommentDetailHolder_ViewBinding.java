/*
 * Binds CommentDetailHolder's content and number text views to views in its layout and sets both
 * fields back to null on unbind.
 */
package com.syroria.app.activity.comment.commentDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class CommentDetailHolder_ViewBinding<T extends CommentDetailHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CommentDetailHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing from source or points to a view that is not a
    // TextView.
    target.holderCommentDetailContent = Utils.findRequiredViewAsType(source, R.id.holder_commentDetail_content, "field 'holderCommentDetailContent'", TextView.class);
    target.holderCommentDetailNum = Utils.findRequiredViewAsType(source, R.id.holder_commentDetail_num, "field 'holderCommentDetailNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.holderCommentDetailContent = null;
    target.holderCommentDetailNum = null;

    this.target = null;
  }
}
