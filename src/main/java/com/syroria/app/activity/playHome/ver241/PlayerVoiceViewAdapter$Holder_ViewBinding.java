/*
 * Attaches the row views of a PlayerVoiceViewAdapter.Holder to its fields by looking each one up
 * by id in the given source view, and detaches them again on unbind. The constructor does every
 * lookup at once, so the holder's fields are ready as soon as it returns. Unbind sets each field
 * back to null and drops its own reference to the holder, so it can run only once per binding.
 */
package com.syroria.app.activity.playHome.ver241;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.MediaPlayerView;

public class PlayerVoiceViewAdapter$Holder_ViewBinding<T extends PlayerVoiceViewAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public PlayerVoiceViewAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws, naming the quoted field, if the id is absent
    // from the row layout, and the class argument casts the found view to the field's type.
    target.listItemPlayerVoiceAvatarIv = Utils.findRequiredViewAsType(source, R.id.list_item_player_voice_avatar_iv, "field 'listItemPlayerVoiceAvatarIv'", ImageView.class);
    target.listItemPlayerVoiceStatusIv = Utils.findRequiredViewAsType(source, R.id.list_item_player_voice_status_iv, "field 'listItemPlayerVoiceStatusIv'", ImageView.class);
    target.listItemPlayerVoiceProcessView = Utils.findRequiredViewAsType(source, R.id.list_item_player_voice_process_view, "field 'listItemPlayerVoiceProcessView'", MediaPlayerView.class);
    target.listItemPlayerVoiceAvatarRl = Utils.findRequiredViewAsType(source, R.id.list_item_player_voice_avatar_rl, "field 'listItemPlayerVoiceAvatarRl'", RelativeLayout.class);
    target.listItemPlayerVoiceNickTv = Utils.findRequiredViewAsType(source, R.id.list_item_player_voice_nick_tv, "field 'listItemPlayerVoiceNickTv'", TextView.class);
    target.listItemBeautifulVoiceListPlayTv = Utils.findRequiredViewAsType(source, R.id.list_item_beautiful_voice_list_play_tv, "field 'listItemBeautifulVoiceListPlayTv'", TextView.class);
    target.listItemBeautifulVoiceListTimeTv = Utils.findRequiredViewAsType(source, R.id.list_item_beautiful_voice_list_time_tv, "field 'listItemBeautifulVoiceListTimeTv'", TextView.class);
    target.playerVoiceItem = Utils.findRequiredViewAsType(source, R.id.player_voice_item, "field 'playerVoiceItem'", RelativeLayout.class);
    // The divider is bound as a plain View, so no cast is needed.
    target.listItemBeautifulVoiceListLineView = Utils.findRequiredView(source, R.id.list_item_beautiful_voice_list_line_view, "field 'listItemBeautifulVoiceListLineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after the target was cleared, fails here rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.listItemPlayerVoiceAvatarIv = null;
    target.listItemPlayerVoiceStatusIv = null;
    target.listItemPlayerVoiceProcessView = null;
    target.listItemPlayerVoiceAvatarRl = null;
    target.listItemPlayerVoiceNickTv = null;
    target.listItemBeautifulVoiceListPlayTv = null;
    target.listItemBeautifulVoiceListTimeTv = null;
    target.playerVoiceItem = null;
    target.listItemBeautifulVoiceListLineView = null;

    // Clearing the reference marks this binding as used up, which the check above relies on.
    this.target = null;
  }
}
