/*
 * Binds the image, name, date and LinearLayout views of CommentDetailAdapter.ViewHolder from a row
 * view and releases them in unbind. Each lookup runs under source by id and throws with the field
 * name when a view is missing or has the wrong type. unbind nulls all four fields and then target,
 * so a second call throws IllegalStateException.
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

public class CommentDetailAdapter$ViewHolder_ViewBinding<T extends CommentDetailAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CommentDetailAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.listItemCommentDetailImage = Utils.findRequiredViewAsType(source, R.id.list_item_comment_detail_image, "field 'listItemCommentDetailImage'", RoundedImageView.class);
    target.listItemCommentDetailNameSex = Utils.findRequiredViewAsType(source, R.id.list_item_comment_detail_name_sex, "field 'listItemCommentDetailNameSex'", TextView.class);
    target.listItemCommentDetailDate = Utils.findRequiredViewAsType(source, R.id.list_item_comment_detail_date, "field 'listItemCommentDetailDate'", TextView.class);
    target.listItemCommentDetailLl = Utils.findRequiredViewAsType(source, R.id.list_item_comment_detail_ll, "field 'listItemCommentDetailLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listItemCommentDetailImage = null;
    target.listItemCommentDetailNameSex = null;
    target.listItemCommentDetailDate = null;
    target.listItemCommentDetailLl = null;

    this.target = null;
  }
}
