/*
 * Wires the six views of one intimacy list row into an IntimacyAdapter.Holder and clears them
 * again. The constructor looks up each view by id inside the row view and stores it in the holder
 * field of the same name. unbind nulls those fields and the stored target, so a second unbind
 * throws.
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

public class IntimacyAdapter$Holder_ViewBinding<T extends IntimacyAdapter.Holder> implements Unbinder {
  /**
   * Holds the holder being filled. It becomes null once unbind has run, which is what the guard in
   * unbind checks.
   */
  protected T target;

  @UiThread
  public IntimacyAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails, with the quoted field name in its message, if the id is missing or the
    // view has another type, so a layout change shows up here rather than as a null later.
    target.listItemIntimacyRankIv = Utils.findRequiredViewAsType(source, R.id.list_item_intimacy_rank_iv, "field 'listItemIntimacyRankIv'", ImageView.class);
    target.listItemIntimacyRankTv = Utils.findRequiredViewAsType(source, R.id.list_item_intimacy_rank_tv, "field 'listItemIntimacyRankTv'", TextView.class);
    target.listItemIntimacyIv = Utils.findRequiredViewAsType(source, R.id.list_item_intimacy_iv, "field 'listItemIntimacyIv'", RoundedImageView.class);
    target.listItemIntimacyNickname = Utils.findRequiredViewAsType(source, R.id.list_item_intimacy_nickname, "field 'listItemIntimacyNickname'", TextView.class);
    target.listItemIntimacyNum = Utils.findRequiredViewAsType(source, R.id.list_item_intimacy_num, "field 'listItemIntimacyNum'", TextView.class);
    target.listItemIntimacyLl = Utils.findRequiredViewAsType(source, R.id.list_item_intimacy_ll, "field 'listItemIntimacyLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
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
