/*
 * Connects the five views of one today-ranking row to the matching fields of
 * FlowsNowAdapter.ViewHolder and later releases them. The constructor looks each view up by id
 * inside the row's root view and casts it to the field's type. Utils.findRequiredViewAsType fails
 * with an exception naming the field if an id is absent or the type does not match. unbind may run
 * only once: it nulls the holder's fields and then the stored target, so a second call throws
 * IllegalStateException.
 */
package com.syroria.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class FlowsNowAdapter$ViewHolder_ViewBinding<T extends FlowsNowAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FlowsNowAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.listItemYesTopListNumTv = Utils.findRequiredViewAsType(source, R.id.list_item_yes_flowerRank_num_tv, "field 'listItemYesTopListNumTv'", TextView.class);
    target.listItemYesTopListIv = Utils.findRequiredViewAsType(source, R.id.list_item_yes_flowerRank_iv, "field 'listItemYesTopListIv'", ImageView.class);
    target.listItemYesTopListNickTv = Utils.findRequiredViewAsType(source, R.id.list_item_yes_flowerRank_nick_tv, "field 'listItemYesTopListNickTv'", TextView.class);
    target.listFlowerTv = Utils.findRequiredViewAsType(source, R.id.list_item_yes_flowerRank_flower_tv, "field 'listFlowerTv'", TextView.class);
    target.listItemYesTopListRl = Utils.findRequiredViewAsType(source, R.id.list_item_yes_flowerRank_rl, "field 'listItemYesTopListRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listItemYesTopListNumTv = null;
    target.listItemYesTopListIv = null;
    target.listItemYesTopListNickTv = null;
    target.listFlowerTv = null;
    target.listItemYesTopListRl = null;

    this.target = null;
  }
}
