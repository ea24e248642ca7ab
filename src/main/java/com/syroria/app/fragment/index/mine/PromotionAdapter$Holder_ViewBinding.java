/*
 * Binds and unbinds the three views of a PromotionAdapter.Holder in the ButterKnife pattern. The
 * constructor looks each view up by id in the row view and stores it in the holder's fields, and
 * unbind clears those fields again.
 */
package com.syroria.app.fragment.index.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class PromotionAdapter$Holder_ViewBinding<T extends PromotionAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public PromotionAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws, with the quoted field description, if the layout lacks the id.
    target.listItemPromotionIv = Utils.findRequiredViewAsType(source, R.id.list_item_promotion_iv, "field 'listItemPromotionIv'", ImageView.class);
    target.listItemPromotionTv = Utils.findRequiredViewAsType(source, R.id.list_item_promotion_tv, "field 'listItemPromotionTv'", TextView.class);
    target.ListItemLine2 = Utils.findRequiredView(source, R.id.list_item_line2, "field 'ListItemLine2'");
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target was cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listItemPromotionIv = null;
    target.listItemPromotionTv = null;
    target.ListItemLine2 = null;

    this.target = null;
  }
}
