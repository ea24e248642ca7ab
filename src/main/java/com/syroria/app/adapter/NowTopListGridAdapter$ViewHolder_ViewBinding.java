/*
 * Connects the five view fields of a NowTopListGridAdapter.ViewHolder to the views inside one grid
 * cell and later releases them. The constructor resolves each id under the given source view and
 * stores the typed view in the holder. unbind sets every one of those fields to null and forgets
 * the target.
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

public class NowTopListGridAdapter$ViewHolder_ViewBinding<T extends NowTopListGridAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NowTopListGridAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent or the view has a different type,
    // and the quoted field name appears in that message.
    target.listItemNowTopListGridNumTv = Utils.findRequiredViewAsType(source, R.id.list_item_now_top_list_grid_num_tv, "field 'listItemNowTopListGridNumTv'", TextView.class);
    target.listItemNowTopListGridRl = Utils.findRequiredViewAsType(source, R.id.list_item_now_top_list_grid_rl, "field 'listItemNowTopListGridRl'", RelativeLayout.class);
    target.listItemNowTopListGridIv = Utils.findRequiredViewAsType(source, R.id.list_item_now_top_list_grid_iv, "field 'listItemNowTopListGridIv'", RoundedImageView.class);
    target.listItemNowTopListGridNickTv = Utils.findRequiredViewAsType(source, R.id.list_item_now_top_list_grid_nick_tv, "field 'listItemNowTopListGridNickTv'", TextView.class);
    target.listItemNowTopListGridFlowsTv = Utils.findRequiredViewAsType(source, R.id.list_item_now_top_list_grid_flows_tv, "field 'listItemNowTopListGridFlowsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listItemNowTopListGridNumTv = null;
    target.listItemNowTopListGridRl = null;
    target.listItemNowTopListGridIv = null;
    target.listItemNowTopListGridNickTv = null;
    target.listItemNowTopListGridFlowsTv = null;

    this.target = null;
  }
}
