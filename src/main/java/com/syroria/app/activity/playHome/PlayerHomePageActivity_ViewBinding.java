/*
 * Binds the player home page activity's list, emoji keyboard and send bar to its fields, and wires
 * three clickable views to its handler methods. The constructor looks up each view by id in the
 * source view. For the three clickable views it keeps the view and attaches a debouncing listener
 * that calls the activity. unbind() nulls the fields, detaches the listeners and clears the
 * target, and it may run only once.
 */
package com.syroria.app.activity.playHome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.EmojiKeyBoardView;
import com.syroria.app.widget.EmojiKeyboardLayout;
import com.syroria.app.widget.PullRefreshListView4MVP;

/**
 * Besides the target, keeps each clicked view so unbind() can remove exactly the listeners it
 * added.
 */
public class PlayerHomePageActivity_ViewBinding<T extends PlayerHomePageActivity> implements Unbinder {
  protected T target;

  /**
   * Also reachable as target.fragmentFriendChildTopBtn until unbind, but kept separately for
   * listener removal.
   */
  private View topBtnClickView;

  private View appointClickView;

  private View sendLlClickView;

  /**
   * Any id missing from the source, or a view of the wrong class, makes construction throw
   * IllegalStateException with the quoted description.
   */
  @UiThread
  public PlayerHomePageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.playerHomeListView = Utils.findRequiredViewAsType(source, R.id.player_home_list_view, "field 'playerHomeListView'", PullRefreshListView4MVP.class);
    View view = Utils.findRequiredView(source, R.id.fragment_friend_child_top_btn, "field 'fragmentFriendChildTopBtn' and method 'onViewClicked'");
    target.fragmentFriendChildTopBtn = Utils.castView(view, R.id.fragment_friend_child_top_btn, "field 'fragmentFriendChildTopBtn'", ImageView.class);
    topBtnClickView = view;
    // This onViewClicked takes no argument, unlike the header holder's version, so it serves only
    // this top button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.emojiLayout = Utils.findRequiredViewAsType(source, R.id.emoji_layout, "field 'emojiLayout'", EmojiKeyboardLayout.class);
    target.emojiKeyboard = Utils.findRequiredViewAsType(source, R.id.emoji_keyboard, "field 'emojiKeyboard'", EmojiKeyBoardView.class);
    target.holderPlayerSendBtn = Utils.findRequiredViewAsType(source, R.id.holder_player_sendMsg_iv, "field 'holderPlayerSendBtn'", ImageView.class);
    // Only a field is bound here with no click listener; the header holder attaches its own
    // listener to a view with the same id inside its own layout.
    target.holderPlayerSendTv = Utils.findRequiredViewAsType(source, R.id.holder_player_sendMsg_tv, "field 'holderPlayerSendTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.holder_player_appoint_ll, "field 'holderPlayerAppointLL' and method 'onHolderPlayerAppointBtnClicked'");
    target.holderPlayerAppointLL = Utils.castView(view, R.id.holder_player_appoint_ll, "field 'holderPlayerAppointLL'", LinearLayout.class);
    appointClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHolderPlayerAppointBtnClicked();
      }
    });
    target.sendLayout = Utils.findRequiredViewAsType(source, R.id.send_layout, "field 'sendLayout'", LinearLayout.class);
    // The send row gets a click handler but no field.
    view = Utils.findRequiredView(source, R.id.holder_player_send_ll, "method 'onHolderPlayerSendBtn'");
    sendLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHolderPlayerSendBtn();
      }
    });
  }

  /**
   * Clears the view fields so the activity no longer holds its views once bindings are released.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.playerHomeListView = null;
    target.fragmentFriendChildTopBtn = null;
    target.emojiLayout = null;
    target.emojiKeyboard = null;
    target.holderPlayerSendBtn = null;
    target.holderPlayerSendTv = null;
    target.holderPlayerAppointLL = null;
    target.sendLayout = null;

    // The listeners capture target, so they are detached from the views to stop the views from
    // keeping the activity reachable.
    topBtnClickView.setOnClickListener(null);
    topBtnClickView = null;
    appointClickView.setOnClickListener(null);
    appointClickView = null;
    sendLlClickView.setOnClickListener(null);
    sendLlClickView = null;

    this.target = null;
  }
}
