/*
 * Fills the three view fields of a SignListAdapter row holder from an inflated row, and clears
 * them again on unbind. The constructor looks up each id in the source view and casts it to the
 * declared type. It fails if a view is missing or has another type.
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

public class SignListAdapter$ViewHolder_ViewBinding<T extends SignListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SignListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.listItemSignListCoinTv = Utils.findRequiredViewAsType(source, R.id.list_item_sign_list_coin_tv, "field 'listItemSignListCoinTv'", TextView.class);
    target.listItemSignListDayTv = Utils.findRequiredViewAsType(source, R.id.list_item_sign_list_day_tv, "field 'listItemSignListDayTv'", TextView.class);
    target.listItemSignListViewGroup = Utils.findRequiredViewAsType(source, R.id.list_item_sign_list_view_group, "field 'listItemSignListViewGroup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listItemSignListCoinTv = null;
    target.listItemSignListDayTv = null;
    target.listItemSignListViewGroup = null;

    this.target = null;
  }
}
