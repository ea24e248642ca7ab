/*
 * ButterKnife binding that fills the four view fields of a VoiceRoomInviteAdapter.ViewHolder from
 * an inflated row and clears them again on unbind.
 */
package com.syroria.app.activity.voiceRoom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class VoiceRoomInviteAdapter$ViewHolder_ViewBinding<T extends VoiceRoomInviteAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public VoiceRoomInviteAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given type, naming the field in the message.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.list_view_invite_head_img, "field 'headImg'", ImageView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.list_view_invite_name_txt, "field 'nameTxt'", TextView.class);
    target.statusTxt = Utils.findRequiredViewAsType(source, R.id.list_view_invite_status_txt, "field 'statusTxt'", TextView.class);
    target.inviteLayout = Utils.findRequiredView(source, R.id.list_view_invite_layout, "field 'inviteLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after the target was released, fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headImg = null;
    target.nameTxt = null;
    target.statusTxt = null;
    target.inviteLayout = null;

    this.target = null;
  }
}
