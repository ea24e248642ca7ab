/*
 * Attaches the six row views of a list_item_intimacy row to an IntimacyTopAdapter.Holder, and
 * detaches them again. The constructor runs on the UI thread with the inflated row as its source.
 * unbind nulls the same six fields and drops the target, so a second unbind call fails.
 */
package com.syroria.app.activity.intimacy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class IntimacyTopAdapter$Holder_ViewBinding<T extends IntimacyTopAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public IntimacyTopAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source or the view is of another
    // class. The quoted field name goes into that error message.
    target.listItemIntimacyRankIv = Utils.findRequiredViewAsType(source, R.id.list_item_intimacy_rank_iv, "field 'listItemIntimacyRankIv'", ImageView.class);
    target.listItemIntimacyRankTv = Utils.findRequiredViewAsType(source, R.id.list_item_intimacy_rank_tv, "field 'listItemIntimacyRankTv'", TextView.class);
    target.listItemIntimacyIv = Utils.findRequiredViewAsType(source, R.id.list_item_intimacy_iv, "field 'listItemIntimacyIv'", RoundedImageView.class);
    target.listItemIntimacyNickname = Utils.findRequiredViewAsType(source, R.id.list_item_intimacy_nickname, "field 'listItemIntimacyNickname'", TextView.class);
    target.listItemIntimacyNum = Utils.findRequiredViewAsType(source, R.id.list_item_intimacy_num, "field 'listItemIntimacyNum'", TextView.class);
    target.listItemIntimacyLl = Utils.findRequiredViewAsType(source, R.id.list_item_intimacy_ll, "field 'listItemIntimacyLl'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so calling unbind again throws rather than
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.listItemIntimacyRankIv = null;
    target.listItemIntimacyRankTv = null;
    target.listItemIntimacyIv = null;
    target.listItemIntimacyNickname = null;
    target.listItemIntimacyNum = null;
    target.listItemIntimacyLl = null;

    this.target = null;
  }
}
