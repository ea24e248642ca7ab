/*
 * Fills the six views of a member row's ViewHolder from the row layout and clears them again on
 * unbind. ButterKnife.bind in the ViewHolder constructor locates this class by its name.
 */
package com.syroria.app.activity.voiceRoom.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class VoiceRoomMemberListAdapter$ViewHolder_ViewBinding<T extends VoiceRoomMemberListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public VoiceRoomMemberListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required: a row layout missing any of these ids, or holding a view of the
    // wrong type, throws when the row is inflated. memberLayout and selectLayout are plain Views
    // because only their clicks and visibility are used.
    target.memberLayout = Utils.findRequiredView(source, R.id.voice_room_member_layout, "field 'memberLayout'");
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'nameTxt'", TextView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.memberTxt = Utils.findRequiredViewAsType(source, R.id.member_txt, "field 'memberTxt'", TextView.class);
    target.selectImg = Utils.findRequiredViewAsType(source, R.id.select_img, "field 'selectImg'", ImageView.class);
    target.selectLayout = Utils.findRequiredView(source, R.id.voice_room_select_layout, "field 'selectLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws; after the first call all of the holder's view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.memberLayout = null;
    target.nameTxt = null;
    target.headImg = null;
    target.memberTxt = null;
    target.selectImg = null;
    target.selectLayout = null;

    this.target = null;
  }
}
