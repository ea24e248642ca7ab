/*
 * Connects one praise list row's child views to the fields of PlayerHomePraiseAdapter.Holder, and
 * disconnects them again. The constructor looks up each of the eight views by id in the row's root
 * view and stores it in the holder. unbind clears them, so the constructor must run first and
 * unbind may be called only once.
 */
package com.syroria.app.activity.playHome.praise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

public class PlayerHomePraiseAdapter$Holder_ViewBinding<T extends PlayerHomePraiseAdapter.Holder> implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  @UiThread
  public PlayerHomePraiseAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup puts the field name in its description, so a missing view or one of another type
    // fails here with a message naming it, rather than leaving a null field for bindView to hit
    // later.
    target.listItemPlayerHomePraiseAvatarIv = Utils.findRequiredViewAsType(source, R.id.list_item_player_home_praise_avatar_iv, "field 'listItemPlayerHomePraiseAvatarIv'", ImageView.class);
    target.listItemPlayerHomePraiseNickTv = Utils.findRequiredViewAsType(source, R.id.list_item_player_home_praise_nick_tv, "field 'listItemPlayerHomePraiseNickTv'", EmojiconTextView.class);
    target.listItemPlayerHomePraiseTimeTv = Utils.findRequiredViewAsType(source, R.id.list_item_player_home_praise_time_tv, "field 'listItemPlayerHomePraiseTimeTv'", TextView.class);
    target.listItemPlayerHomePraiseNumTv = Utils.findRequiredViewAsType(source, R.id.list_item_player_home_praise_num_tv, "field 'listItemPlayerHomePraiseNumTv'", TextView.class);
    target.listItemPlayerHomePraiseBtn = Utils.findRequiredViewAsType(source, R.id.list_item_player_home_praise_btn, "field 'listItemPlayerHomePraiseBtn'", ImageView.class);
    target.listItemPlayerHomePraiseText = Utils.findRequiredViewAsType(source, R.id.list_item_player_home_praise_text, "field 'listItemPlayerHomePraiseText'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.praiseAnimIv = Utils.findRequiredViewAsType(source, R.id.list_item_player_home_praise_anim_iv, "field 'praiseAnimIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so a repeat call throws instead of clearing an
    // already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field drops the holder's references to the row's views, so the holder no
    // longer keeps them alive.
    target.listItemPlayerHomePraiseAvatarIv = null;
    target.listItemPlayerHomePraiseNickTv = null;
    target.listItemPlayerHomePraiseTimeTv = null;
    target.listItemPlayerHomePraiseNumTv = null;
    target.listItemPlayerHomePraiseBtn = null;
    target.listItemPlayerHomePraiseText = null;
    target.rootView = null;
    target.praiseAnimIv = null;

    this.target = null;
  }
}
