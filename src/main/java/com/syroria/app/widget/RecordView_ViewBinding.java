/*
 * Binds RecordView's three child views. The constructor looks up the image, the media player and
 * the ripple view by id in source, checks each one's type and stores it in the target's field.
 * unbind clears all three fields and drops the target, and a second unbind throws
 * IllegalStateException because target is already null.
 */
package com.syroria.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.activity.voiceRoom.VoiceRoomRippleView;

public class RecordView_ViewBinding<T extends RecordView> implements Unbinder {
  protected T target;

  @UiThread
  public RecordView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given class. The quoted field name
    // identifies it in any error.
    target.recordView_img = Utils.findRequiredViewAsType(source, R.id.recordView_img, "field 'recordView_img'", ImageView.class);
    target.recordView_mediaPlayer = Utils.findRequiredViewAsType(source, R.id.recordView_mediaPlayer, "field 'recordView_mediaPlayer'", MediaPlayerView.class);
    target.spreadView = Utils.findRequiredViewAsType(source, R.id.spreadView, "field 'spreadView'", VoiceRoomRippleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recordView_img = null;
    target.recordView_mediaPlayer = null;
    target.spreadView = null;

    this.target = null;
  }
}
