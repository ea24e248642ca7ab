/*
 * Connects CommentRecordActivity's list field to its view in the given source and clears that
 * field again on unbind.
 */
package com.syroria.app.activity.comment.commentRecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.PullRefreshListView4MVP;

public class CommentRecordActivity_ViewBinding<T extends CommentRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CommentRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if source lacks this id or the view has another type.
    target.activityCommentRecordList = Utils.findRequiredViewAsType(source, R.id.activity_comment_record_list, "field 'activityCommentRecordList'", PullRefreshListView4MVP.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityCommentRecordList = null;

    this.target = null;
  }
}
