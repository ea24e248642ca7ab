/*
 * Connects the five views of CommentRecordAdapter.ViewHolder to a row view and detaches them in
 * unbind. The constructor looks each id up under source and casts the view to the field's type.
 * unbind clears the same five fields and then target.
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
import com.makeramen.roundedimageview.RoundedImageView;

public class CommentRecordAdapter$ViewHolder_ViewBinding<T extends CommentRecordAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CommentRecordAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Field names and ids differ here; for example, listItemCommentListImage is
    // list_item_comment_record_image. The quoted name is the holder field and appears only in the
    // error raised when the view is missing or has another type.
    target.listItemCommentListImage = Utils.findRequiredViewAsType(source, R.id.list_item_comment_record_image, "field 'listItemCommentListImage'", RoundedImageView.class);
    target.listItemCommentListNameSex = Utils.findRequiredViewAsType(source, R.id.list_item_comment_record_name_sex, "field 'listItemCommentListNameSex'", TextView.class);
    target.listItemCommentListDate = Utils.findRequiredViewAsType(source, R.id.list_item_comment_record_date, "field 'listItemCommentListDate'", TextView.class);
    target.listItemPlayerHomeCommentContent = Utils.findRequiredViewAsType(source, R.id.list_item_comment_record_content, "field 'listItemPlayerHomeCommentContent'", TextView.class);
    target.list_item_comment_record_ll = Utils.findRequiredViewAsType(source, R.id.list_item_comment_record_ll, "field 'list_item_comment_record_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listItemCommentListImage = null;
    target.listItemCommentListNameSex = null;
    target.listItemCommentListDate = null;
    target.listItemPlayerHomeCommentContent = null;
    target.list_item_comment_record_ll = null;

    this.target = null;
  }
}
