/*
 * Fills the title view's four view fields from its layout and nulls them again on unbind, with no
 * click handling here. Each lookup throws if the id is absent or the view has the wrong type.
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

public class VoiceRoomTitleView_ViewBinding<T extends VoiceRoomTitleView> implements Unbinder {
  protected T target;

  @UiThread
  public VoiceRoomTitleView_ViewBinding(T target, View source) {
    this.target = target;

    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.voice_room_title_txt, "field 'titleTxt'", TextView.class);
    target.infoTxt = Utils.findRequiredViewAsType(source, R.id.voice_room_info_txt, "field 'infoTxt'", TextView.class);
    target.infoImg = Utils.findRequiredViewAsType(source, R.id.voice_room_info_img, "field 'infoImg'", ImageView.class);
    target.infoLayout = Utils.findRequiredView(source, R.id.voice_room_info_layout, "field 'infoLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTxt = null;
    target.infoTxt = null;
    target.infoImg = null;
    target.infoLayout = null;

    this.target = null;
  }
}
