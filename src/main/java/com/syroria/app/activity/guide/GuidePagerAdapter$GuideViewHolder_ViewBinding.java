/*
 * Fills a GuideViewHolder's image, hidden go-to-main text and two page buttons from one inflated
 * page view, and clears them on unbind so the holder keeps no view references.
 */
package com.syroria.app.activity.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class GuidePagerAdapter$GuideViewHolder_ViewBinding<T extends GuidePagerAdapter.GuideViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GuidePagerAdapter$GuideViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the page layout, so all four views must exist
    // in it.
    target.img = Utils.findRequiredViewAsType(source, R.id.item_guide_img, "field 'img'", ImageView.class);
    target.goManTv = Utils.findRequiredViewAsType(source, R.id.go_man_btn_hide, "field 'goManTv'", TextView.class);
    target.firstBtn = Utils.findRequiredViewAsType(source, R.id.guide_first_go_main_btn, "field 'firstBtn'", Button.class);
    target.upgradeBtn = Utils.findRequiredViewAsType(source, R.id.guide_upgrade_go_main_btn, "field 'upgradeBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;
    target.goManTv = null;
    target.firstBtn = null;
    target.upgradeBtn = null;

    this.target = null;
  }
}
