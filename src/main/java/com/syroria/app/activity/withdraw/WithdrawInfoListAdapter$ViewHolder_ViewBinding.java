/*
 * Connects the four view fields of a withdraw list row holder to views found in its row layout,
 * and clears them again on unbind. The constructor looks up each view by id and type and fails
 * when one is absent. unbind nulls every field and drops the target, so a second call throws.
 */
package com.syroria.app.activity.withdraw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class WithdrawInfoListAdapter$ViewHolder_ViewBinding<T extends WithdrawInfoListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public WithdrawInfoListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.withdraw_title_txt, "field 'titleTxt'", TextView.class);
    target.selectedImg = Utils.findRequiredViewAsType(source, R.id.withdraw_selected_img, "field 'selectedImg'", ImageView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.withdraw_item_layout, "field 'itemLayout'", LinearLayout.class);
    target.tipTxt = Utils.findRequiredViewAsType(source, R.id.withdraw_tip_txt, "field 'tipTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call fails instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTxt = null;
    target.selectedImg = null;
    target.itemLayout = null;
    target.tipTxt = null;

    this.target = null;
  }
}
