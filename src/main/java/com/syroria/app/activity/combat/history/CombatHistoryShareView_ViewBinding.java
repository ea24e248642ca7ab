/*
 * Wires the views of the CombatHistoryShareView layout into the target's fields and clears them
 * again. The constructor looks up each view id in the source view and casts it to the field's
 * type. unbind later nulls the same fields, so the two must be called in that order and unbind
 * only once.
 */
package com.syroria.app.activity.combat.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.AutoListView;
import com.makeramen.roundedimageview.RoundedImageView;

public class CombatHistoryShareView_ViewBinding<T extends CombatHistoryShareView> implements Unbinder {
  protected T target;

  @UiThread
  public CombatHistoryShareView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, so a layout missing any of these six ids fails here rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", AutoListView.class);
    target.shareQrCode = Utils.findRequiredViewAsType(source, R.id.share_qr_code, "field 'shareQrCode'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.combat_scroll_view, "field 'scrollView'", ScrollView.class);
    target.combatQrRl = Utils.findRequiredViewAsType(source, R.id.combat_qr_rl, "field 'combatQrRl'", RelativeLayout.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.listView = null;
    target.shareQrCode = null;
    target.scrollView = null;
    target.combatQrRl = null;
    target.avatarIv = null;

    this.target = null;
  }
}
