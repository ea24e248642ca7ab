/*
 * Connects the RankGodAdapter ViewHolder to its row layout. The constructor, reached through
 * ButterKnife.bind, finds the container and the second and third slots by id and writes them into
 * the holder. unbind clears those fields and the target, so calling it twice throws
 * IllegalStateException.
 */
package com.syroria.app.activity.indexEntry.rank.baserank.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class RankGodAdapter$ViewHolder_ViewBinding<T extends RankGodAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RankGodAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another type makes findRequiredViewAsType throw, and the message
    // uses the quoted field name.
    target.listItemRnakgodLl = Utils.findRequiredViewAsType(source, R.id.list_item_rank_god_ll, "field 'listItemRnakgodLl'", LinearLayout.class);
    target.hof_list_child_item_2 = Utils.findRequiredViewAsType(source, R.id.hof_list_child_item_2, "field 'hof_list_child_item_2'", RelativeLayout.class);
    target.hof_list_child_item_3 = Utils.findRequiredViewAsType(source, R.id.hof_list_child_item_3, "field 'hof_list_child_item_3'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listItemRnakgodLl = null;
    target.hof_list_child_item_2 = null;
    target.hof_list_child_item_3 = null;

    this.target = null;
  }
}
