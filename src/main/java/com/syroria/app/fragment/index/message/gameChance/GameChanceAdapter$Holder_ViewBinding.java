/*
 * Fills the six view fields of a GameChanceAdapter row holder from its row view, and nulls them
 * again on unbind. Every lookup is required and typed, so a row layout lacking one of these ids,
 * or holding a view of another class there, throws at construction. The nickname view must be an
 * EmojiconTextView, not a plain TextView. unbind nulls target last, so a second call sees null and
 * throws IllegalStateException.
 */
package com.syroria.app.fragment.index.message.gameChance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

public class GameChanceAdapter$Holder_ViewBinding<T extends GameChanceAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public GameChanceAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup runs against source, the row view passed to the holder.
    target.listItemGameChanceAvatarIv = Utils.findRequiredViewAsType(source, R.id.list_item_game_chance_avatar_iv, "field 'listItemGameChanceAvatarIv'", ImageView.class);
    target.listItemGameChanceNickTv = Utils.findRequiredViewAsType(source, R.id.list_item_game_chance_nick_tv, "field 'listItemGameChanceNickTv'", EmojiconTextView.class);
    target.listItemGameChanceSexIv = Utils.findRequiredViewAsType(source, R.id.list_item_game_chance_sex_iv, "field 'listItemGameChanceSexIv'", ImageView.class);
    target.listItemGameChanceDes = Utils.findRequiredViewAsType(source, R.id.list_item_game_chance_des, "field 'listItemGameChanceDes'", TextView.class);
    target.listItemGameChanceTimeTv = Utils.findRequiredViewAsType(source, R.id.list_item_game_chance_time_tv, "field 'listItemGameChanceTimeTv'", TextView.class);
    target.listItemGameChanceAddFriendTv = Utils.findRequiredViewAsType(source, R.id.list_item_game_chance_add_friend_tv, "field 'listItemGameChanceAddFriendTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listItemGameChanceAvatarIv = null;
    target.listItemGameChanceNickTv = null;
    target.listItemGameChanceSexIv = null;
    target.listItemGameChanceDes = null;
    target.listItemGameChanceTimeTv = null;
    target.listItemGameChanceAddFriendTv = null;

    this.target = null;
  }
}
