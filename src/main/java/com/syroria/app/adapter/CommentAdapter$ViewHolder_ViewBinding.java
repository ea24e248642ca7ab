/*
 * Assigns the three views of CommentAdapter.ViewHolder from a row and clears them in unbind. Each
 * lookup by id under source throws, naming the field, if the view is absent or has another type.
 * unbind nulls the fields and then target, so calling it twice throws IllegalStateException.
 */
package com.syroria.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class CommentAdapter$ViewHolder_ViewBinding<T extends CommentAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CommentAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.listItemContent = Utils.findRequiredViewAsType(source, R.id.list_item_content, "field 'listItemContent'", TextView.class);
    target.listItemCommentNum = Utils.findRequiredViewAsType(source, R.id.list_item_comment_num, "field 'listItemCommentNum'", TextView.class);
    target.list_item_comment_ll = Utils.findRequiredViewAsType(source, R.id.list_item_comment_ll, "field 'list_item_comment_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because of @CallSuper, a subclass that overrides unbind must still call this method so these
    // fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listItemContent = null;
    target.listItemCommentNum = null;
    target.list_item_comment_ll = null;

    this.target = null;
  }
}
