/*
 * Binds the four views of one room-type grid cell into a RoomTypeAdapter.Holder by resource id,
 * and clears them again on unbind. The constructor must run before the holder's fields are read.
 * Utils.findRequiredView throws if the cell layout lacks any of the ids.
 */
package com.syroria.app.activity.voiceRoom.create;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class RoomTypeAdapter$Holder_ViewBinding<T extends RoomTypeAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public RoomTypeAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    target.roomTypeTitleTv = Utils.findRequiredViewAsType(source, R.id.room_type_title_tv, "field 'roomTypeTitleTv'", TextView.class);
    target.roomTypeTitleRl = Utils.findRequiredViewAsType(source, R.id.room_type_title_rl, "field 'roomTypeTitleRl'", RelativeLayout.class);
    target.roomTypeSpaceView = Utils.findRequiredView(source, R.id.room_type_space_view, "field 'roomTypeSpaceView'");
    target.verticalLine = Utils.findRequiredView(source, R.id.vertical_line, "field 'verticalLine'");
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.roomTypeTitleTv = null;
    target.roomTypeTitleRl = null;
    target.roomTypeSpaceView = null;
    target.verticalLine = null;

    this.target = null;
  }
}
