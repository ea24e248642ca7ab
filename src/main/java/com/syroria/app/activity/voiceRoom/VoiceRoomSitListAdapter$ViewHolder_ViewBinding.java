/*
 * Fills the seven view fields of a seat grid item's holder from its item view and nulls them again
 * on unbind, with no click handling. Each lookup throws if the id is absent or the view is not of
 * the requested type.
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

public class VoiceRoomSitListAdapter$ViewHolder_ViewBinding<T extends VoiceRoomSitListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public VoiceRoomSitListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.muteImg = Utils.findRequiredViewAsType(source, R.id.mute_img, "field 'muteImg'", ImageView.class);
    target.nicknameTxt = Utils.findRequiredViewAsType(source, R.id.nickname_txt, "field 'nicknameTxt'", TextView.class);
    target.headBgTxt = Utils.findRequiredViewAsType(source, R.id.sit_head_bg_txt, "field 'headBgTxt'", TextView.class);
    target.sitStatusImg = Utils.findRequiredViewAsType(source, R.id.sit_status_img, "field 'sitStatusImg'", ImageView.class);
    target.sitLayout = Utils.findRequiredView(source, R.id.sit_layout, "field 'sitLayout'");
    // The ripple is cast to the custom VoiceRoomRippleView class, so the layout must use that
    // class for this id.
    target.rippleView = Utils.findRequiredViewAsType(source, R.id.sit_ripple_view, "field 'rippleView'", VoiceRoomRippleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headImg = null;
    target.muteImg = null;
    target.nicknameTxt = null;
    target.headBgTxt = null;
    target.sitStatusImg = null;
    target.sitLayout = null;
    target.rippleView = null;

    this.target = null;
  }
}
