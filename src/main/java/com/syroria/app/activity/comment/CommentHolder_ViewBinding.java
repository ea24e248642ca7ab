package com.syroria.app.activity.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

/**
 * Binds the header's text view.
 */
public class CommentHolder_ViewBinding<T extends CommentHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CommentHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.holderTaCommentTv = Utils.findRequiredViewAsType(source, R.id.holder_ta_comment_tv, "field 'holderTaCommentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.holderTaCommentTv = null;

    this.target = null;
  }
}
