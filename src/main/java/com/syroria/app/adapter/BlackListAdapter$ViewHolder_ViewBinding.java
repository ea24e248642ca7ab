/*
 * Fills the four view fields of BlackListAdapter.ViewHolder from a row view and clears them again
 * in unbind. The constructor looks each id up under source and stores the typed view on the
 * holder. unbind nulls the same fields and then its own target, so a second call throws.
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

public class BlackListAdapter$ViewHolder_ViewBinding<T extends BlackListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BlackListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and puts
    // the quoted field name into that error.
    target.listItemBlackListImage = Utils.findRequiredViewAsType(source, R.id.list_item_black_list_image, "field 'listItemBlackListImage'", RoundedImageView.class);
    target.listItemBlackListNickname = Utils.findRequiredViewAsType(source, R.id.list_item_black_list_nickname, "field 'listItemBlackListNickname'", TextView.class);
    target.listItemBlackListRemove = Utils.findRequiredViewAsType(source, R.id.list_item_black_list_remove, "field 'listItemBlackListRemove'", TextView.class);
    target.list_item_black_list_ll = Utils.findRequiredViewAsType(source, R.id.list_item_black_list_ll, "field 'list_item_black_list_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listItemBlackListImage = null;
    target.listItemBlackListNickname = null;
    target.listItemBlackListRemove = null;
    target.list_item_black_list_ll = null;

    this.target = null;
  }
}
