/*
 * Binds the title, list, scroll view and avatar of the no-QR share layout to the view's fields,
 * and clears them on unbind. unbind throws if it is called a second time.
 */
package com.syroria.app.activity.combat.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.AutoListView;
import com.makeramen.roundedimageview.RoundedImageView;

public class CombatHistoryShareNoQrView_ViewBinding<T extends CombatHistoryShareNoQrView> implements Unbinder {
  protected T target;

  @UiThread
  public CombatHistoryShareNoQrView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class. The layout must
    // therefore keep combat_scroll_view as a ScrollView, since getPath captures it, and list_view
    // as an AutoListView, since setData fills it.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", AutoListView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.combat_scroll_view, "field 'scrollView'", ScrollView.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null target marks a binding that was already released, so a repeated unbind fails here
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.listView = null;
    target.scrollView = null;
    target.avatarIv = null;

    // The target is cleared after its fields, so the guard above holds for every later call.
    this.target = null;
  }
}
