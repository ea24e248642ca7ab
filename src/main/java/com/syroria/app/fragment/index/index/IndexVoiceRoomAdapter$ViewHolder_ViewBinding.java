/*
 * Fills the five view fields of an IndexVoiceRoomAdapter.ViewHolder from an inflated row and
 * clears them again. The constructor looks each view up by id in source, with its type checked
 * against the field, and unbind sets every field back to null and forgets the holder.
 */
package com.syroria.app.fragment.index.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class IndexVoiceRoomAdapter$ViewHolder_ViewBinding<T extends IndexVoiceRoomAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public IndexVoiceRoomAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Butter Knife's findRequiredView throws if the id is absent from the layout, naming the
    // quoted field in its message.
    target.listItemIndexHolderVoiceRoomLeftView = Utils.findRequiredView(source, R.id.list_item_index_holder_voice_room_left_view, "field 'listItemIndexHolderVoiceRoomLeftView'");
    target.listItemIndexHolderVoiceRoomIv = Utils.findRequiredViewAsType(source, R.id.list_item_index_holder_voice_room_iv, "field 'listItemIndexHolderVoiceRoomIv'", RoundedImageView.class);
    target.listItemIndexHolderVoiceRoomPlayerTv = Utils.findRequiredViewAsType(source, R.id.list_item_index_holder_voice_room_player_tv, "field 'listItemIndexHolderVoiceRoomPlayerTv'", TextView.class);
    target.listItemIndexHolderVoiceRoomNameTv = Utils.findRequiredViewAsType(source, R.id.list_item_index_holder_voice_room_name_tv, "field 'listItemIndexHolderVoiceRoomNameTv'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.list_item_index_holder_voice_room_ll, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listItemIndexHolderVoiceRoomLeftView = null;
    target.listItemIndexHolderVoiceRoomIv = null;
    target.listItemIndexHolderVoiceRoomPlayerTv = null;
    target.listItemIndexHolderVoiceRoomNameTv = null;
    target.layout = null;

    this.target = null;
  }
}
