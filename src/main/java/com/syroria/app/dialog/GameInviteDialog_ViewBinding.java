/*
 * Binds the four views of GameInviteDialog from source into the target's fields, and routes clicks
 * on the close image to onViewClicked through a debouncing listener. Only the close view is kept,
 * so that unbind() can remove its listener after clearing the fields.
 */
package com.syroria.app.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.lib_widget.CircleImageView;

public class GameInviteDialog_ViewBinding<T extends GameInviteDialog> implements Unbinder {
  protected T target;

  private View view2131296803;

  @UiThread
  public GameInviteDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the requested type, and the
    // message names the field it was meant for.
    target.dialogInviteGameIv = Utils.findRequiredViewAsType(source, R.id.dialog_invite_game_iv, "field 'dialogInviteGameIv'", CircleImageView.class);
    target.dialogInviteGameTv = Utils.findRequiredViewAsType(source, R.id.dialog_invite_game_tv, "field 'dialogInviteGameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_game_invite_close_iv, "field 'dialogGameInviteCloseIv' and method 'onViewClicked'");
    target.dialogGameInviteCloseIv = Utils.castView(view, R.id.dialog_game_invite_close_iv, "field 'dialogGameInviteCloseIv'", ImageView.class);
    view2131296803 = view;
    // Quick repeat taps on the close image are ignored, so onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.dialogInviteGameTimerTv = Utils.findRequiredViewAsType(source, R.id.dialog_invite_game_timer_tv, "field 'dialogInviteGameTimerTv'", TextView.class);
  }

  /**
   * Clears the fields first, then the listener on view2131296803, then the target. Calling it
   * again throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dialogInviteGameIv = null;
    target.dialogInviteGameTv = null;
    target.dialogGameInviteCloseIv = null;
    target.dialogInviteGameTimerTv = null;

    view2131296803.setOnClickListener(null);
    view2131296803 = null;

    this.target = null;
  }
}
