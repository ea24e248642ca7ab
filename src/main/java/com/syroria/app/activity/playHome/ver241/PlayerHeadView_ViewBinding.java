/*
 * Binds PlayerHeadView's six annotated views from source by id. It wires the praise view and the
 * flower icon to onViewClicked and onSendViewClicked through debounced listeners. Both clickable
 * views are held here too, so unbind can clear the target's fields first and still detach the
 * listeners afterwards. A missing id fails during construction, and a second unbind throws.
 */
package com.syroria.app.activity.playHome.ver241;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.activity.playHome.PlayerHomePraiseView;
import com.syroria.app.widget.SimpleIndicator;
import com.syroria.app.widget.pageCard.DanMuOpenView;

public class PlayerHeadView_ViewBinding<T extends PlayerHeadView> implements Unbinder {
  protected T target;

  private View praiseClickView;

  private View sendFlowerClickView;

  @UiThread
  public PlayerHeadView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.danmuOpenView = Utils.findRequiredViewAsType(source, R.id.danmu_open_view, "field 'danmuOpenView'", DanMuOpenView.class);
    // The praise view is found as a plain View and cast to PlayerHomePraiseView for the field, and
    // that same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.player_home_praise_view, "field 'playerHomePraiseView' and method 'onViewClicked'");
    target.playerHomePraiseView = Utils.castView(view, R.id.player_home_praise_view, "field 'playerHomePraiseView'", PlayerHomePraiseView.class);
    praiseClickView = view;
    // Debounced, so back-to-back taps are collapsed before they reach onViewClicked, which may
    // otherwise send a praise or open a screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.playerHeadContentRl = Utils.findRequiredViewAsType(source, R.id.player_head_content_rl, "field 'playerHeadContentRl'", RelativeLayout.class);
    target.simpleIndicator = Utils.findRequiredViewAsType(source, R.id.simple_indicator, "field 'simpleIndicator'", SimpleIndicator.class);
    target.playerHeadViewIdTv = Utils.findRequiredViewAsType(source, R.id.player_head_view_id_tv, "field 'playerHeadViewIdTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.send_flower_iv, "field 'sendFlowerIv' and method 'onSendViewClicked'");
    target.sendFlowerIv = Utils.castView(view, R.id.send_flower_iv, "field 'sendFlowerIv'", ImageView.class);
    sendFlowerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind leaves target null, so this check catches a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.danmuOpenView = null;
    target.playerHomePraiseView = null;
    target.playerHeadContentRl = null;
    target.simpleIndicator = null;
    target.playerHeadViewIdTv = null;
    target.sendFlowerIv = null;

    // The listeners are removed after the target's fields are nulled; the views saved here make
    // that possible and release the captured target.
    praiseClickView.setOnClickListener(null);
    praiseClickView = null;
    sendFlowerClickView.setOnClickListener(null);
    sendFlowerClickView = null;

    this.target = null;
  }
}
