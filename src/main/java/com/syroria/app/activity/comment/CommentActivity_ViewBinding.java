/*
 * Butter Knife binding that assigns the activity's pull-refresh list from its layout and nulls it
 * on unbind.
 */
package com.syroria.app.activity.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.PullRefreshListView4MVP;

public class CommentActivity_ViewBinding<T extends CommentActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CommentActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.activityCommentList = Utils.findRequiredViewAsType(source, R.id.activity_comment_list, "field 'activityCommentList'", PullRefreshListView4MVP.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    
    target.activityCommentList = null;

    this.target = null;
  }
}
