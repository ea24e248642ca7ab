/*
 * Connects CommentDetailActivity's list field to its view in the given source and clears that
 * field again on unbind.
 */
package com.syroria.app.activity.comment.commentDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.PullRefreshListView4MVP;

public class CommentDetailActivity_ViewBinding<T extends CommentDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CommentDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if source has no view with this id and type, so the layout must contain the list.
    target.activityCommentDetailList = Utils.findRequiredViewAsType(source, R.id.activity_comment_details_list, "field 'activityCommentDetailList'", PullRefreshListView4MVP.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityCommentDetailList = null;

    this.target = null;
  }
}
