/*
 * Binds the row views that the adapter's ViewHolder needs. ButterKnife.bind in the holder's
 * constructor finds this class by name and calls its constructor, which looks up the row container
 * and the second and third slots by id and stores them in the holder's fields. unbind nulls those
 * fields and then the target, so a second call throws IllegalStateException.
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

public class NowRankAdapter$ViewHolder_ViewBinding<T extends NowRankAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NowRankAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // and the quoted text names the field in that error.
    target.listItemRnakNowLl = Utils.findRequiredViewAsType(source, R.id.list_item_rank_now_ll, "field 'listItemRnakNowLl'", LinearLayout.class);
    target.hof_list_child_item_2 = Utils.findRequiredViewAsType(source, R.id.hof_list_child_item_2, "field 'hof_list_child_item_2'", RelativeLayout.class);
    target.hof_list_child_item_3 = Utils.findRequiredViewAsType(source, R.id.hof_list_child_item_3, "field 'hof_list_child_item_3'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listItemRnakNowLl = null;
    target.hof_list_child_item_2 = null;
    target.hof_list_child_item_3 = null;

    this.target = null;
  }
}
