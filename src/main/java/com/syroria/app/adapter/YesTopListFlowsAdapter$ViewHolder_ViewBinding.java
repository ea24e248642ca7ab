/*
 * Binds the five views of one row in yesterday's flower ranking to the holder's fields, and clears
 * them later. The constructor looks up each view by id under the row's root view and casts it to
 * the field's type. A missing or wrongly typed view fails at bind time, not later when the row is
 * drawn. unbind nulls every field and drops the target, so each binding can be cleared only once.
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

public class YesTopListFlowsAdapter$ViewHolder_ViewBinding<T extends YesTopListFlowsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public YesTopListFlowsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The text passed with each lookup names the field, so a failed lookup says which holder field
    // had no view.
    target.listItemYesTopListNumTv = Utils.findRequiredViewAsType(source, R.id.list_item_yes_top_list_num_tv, "field 'listItemYesTopListNumTv'", TextView.class);
    target.listItemYesTopListIv = Utils.findRequiredViewAsType(source, R.id.list_item_yes_top_list_iv, "field 'listItemYesTopListIv'", ImageView.class);
    target.listItemYesTopListNickTv = Utils.findRequiredViewAsType(source, R.id.list_item_yes_top_list_nick_tv, "field 'listItemYesTopListNickTv'", TextView.class);
    target.listFlowerTv = Utils.findRequiredViewAsType(source, R.id.list_item_yes_top_list_flower_tv, "field 'listFlowerTv'", TextView.class);
    target.listItemYesTopListRl = Utils.findRequiredViewAsType(source, R.id.list_item_yes_top_list_rl, "field 'listItemYesTopListRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // The target is nulled at the end of this method, so a second call ends here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listItemYesTopListNumTv = null;
    target.listItemYesTopListIv = null;
    target.listItemYesTopListNickTv = null;
    target.listFlowerTv = null;
    target.listItemYesTopListRl = null;

    // Clearing the target marks this binding as used up for the check above.
    this.target = null;
  }
}
