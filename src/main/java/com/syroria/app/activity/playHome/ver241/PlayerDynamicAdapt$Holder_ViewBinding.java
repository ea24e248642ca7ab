/*
 * Binds the three views of one dynamic-list cell onto a PlayerDynamicAdapt.Holder: the rounded
 * thumbnail, the text view and the content container. unbind nulls those fields and the target.
 */
package com.syroria.app.activity.playHome.ver241;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PlayerDynamicAdapt$Holder_ViewBinding<T extends PlayerDynamicAdapt.Holder> implements Unbinder {
  protected T target;

  /**
   * The lookups are against the holder's item view. A missing id or a wrong view type throws here,
   * during holder creation.
   */
  @UiThread
  public PlayerDynamicAdapt$Holder_ViewBinding(T target, View source) {
    this.target = target;

    target.recycleItemPlayerDynamicIv = Utils.findRequiredViewAsType(source, R.id.recycle_item_player_dynamic_iv, "field 'recycleItemPlayerDynamicIv'", RoundedImageView.class);
    target.recycleItemPlayerContentIv = Utils.findRequiredViewAsType(source, R.id.recycle_item_player_content_iv, "field 'recycleItemPlayerContentIv'", TextView.class);
    target.recycleItemPlayerDynamicContentRl = Utils.findRequiredViewAsType(source, R.id.recycle_item_player_dynamic_content_rl, "field 'recycleItemPlayerDynamicContentRl'", RelativeLayout.class);
  }

  /**
   * Clears the holder's view fields. A second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleItemPlayerDynamicIv = null;
    target.recycleItemPlayerContentIv = null;
    target.recycleItemPlayerDynamicContentRl = null;

    this.target = null;
  }
}
