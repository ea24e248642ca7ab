/*
 * Binds GameInfoView's six fields from a root view and routes taps on invite_again_tv to
 * onViewClicked; unbind reverses all of it.
 */
package com.syroria.app.im.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class GameInfoView_ViewBinding<T extends GameInfoView> implements Unbinder {
  protected T target;

  private View view2131297464;

  @UiThread
  public GameInfoView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the type check together; a missing id or a wrong
    // view type fails with the field named in the message.
    target.roundIv = Utils.findRequiredViewAsType(source, R.id.round_iv, "field 'roundIv'", RoundedImageView.class);
    target.imItemGameInfoVictoryAvatarIv = Utils.findRequiredViewAsType(source, R.id.im_item_game_info_victory_avatar_iv, "field 'imItemGameInfoVictoryAvatarIv'", ImageView.class);
    target.imItemGameInfoAvatarIv = Utils.findRequiredViewAsType(source, R.id.im_item_game_info_avatar_iv, "field 'imItemGameInfoAvatarIv'", ImageView.class);
    target.imItemGameInfoRibbonIv = Utils.findRequiredViewAsType(source, R.id.im_item_game_info_ribbon_iv, "field 'imItemGameInfoRibbonIv'", ImageView.class);
    target.gameName = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.invite_again_tv, "field 'inviteAgainTv' and method 'onViewClicked'");
    target.inviteAgainTv = Utils.castView(view, R.id.invite_again_tv, "field 'inviteAgainTv'", TextView.class);
    // Kept because only this view gets a click listener, which unbind must detach.
    view2131297464 = view;
    // Debounced forwarding of taps to onViewClicked, which in turn calls the card's listener if
    // one is set.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.roundIv = null;
    target.imItemGameInfoVictoryAvatarIv = null;
    target.imItemGameInfoAvatarIv = null;
    target.imItemGameInfoRibbonIv = null;
    target.gameName = null;
    target.inviteAgainTv = null;

    view2131297464.setOnClickListener(null);
    view2131297464 = null;

    this.target = null;
  }
}
