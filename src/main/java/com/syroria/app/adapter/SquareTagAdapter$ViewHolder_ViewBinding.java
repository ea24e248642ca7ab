/*
 * Fills the four view fields of a SquareTagAdapter row holder: the rounded icon, the name and
 * count texts, and the clickable container. The constructor looks up each id in the inflated row
 * and casts it to the declared type. It fails when a view is absent or of another type. unbind
 * sets every field and the stored target to null, so the holder no longer holds the row's views.
 */
package com.syroria.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class SquareTagAdapter$ViewHolder_ViewBinding<T extends SquareTagAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SquareTagAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.listItemSquareHotTagImg = Utils.findRequiredViewAsType(source, R.id.list_item_square_hot_tag_img, "field 'listItemSquareHotTagImg'", RoundedImageView.class);
    target.listItemSquareHotTagName = Utils.findRequiredViewAsType(source, R.id.list_item_square_hot_tag_name, "field 'listItemSquareHotTagName'", TextView.class);
    target.listItemSquareHotTagNum = Utils.findRequiredViewAsType(source, R.id.list_item_square_hot_tag_num, "field 'listItemSquareHotTagNum'", TextView.class);
    target.listItemSquareHotTagRl = Utils.findRequiredViewAsType(source, R.id.list_item_square_hot_tag_rl, "field 'listItemSquareHotTagRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listItemSquareHotTagImg = null;
    target.listItemSquareHotTagName = null;
    target.listItemSquareHotTagNum = null;
    target.listItemSquareHotTagRl = null;

    this.target = null;
  }
}
