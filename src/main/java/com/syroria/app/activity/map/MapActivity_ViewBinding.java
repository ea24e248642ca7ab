package com.syroria.app.activity.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

/**
 * Binds the avatar, name, address and coordinate views.
 */
public class MapActivity_ViewBinding<T extends MapActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MapActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mapAvatarIv = Utils.findRequiredViewAsType(source, R.id.map_avatar_iv, "field 'mapAvatarIv'", ImageView.class);
    target.mapNameTv = Utils.findRequiredViewAsType(source, R.id.map_name_tv, "field 'mapNameTv'", TextView.class);
    target.mapAddressTv = Utils.findRequiredViewAsType(source, R.id.map_address_tv, "field 'mapAddressTv'", TextView.class);
    target.mapCoordinateTv = Utils.findRequiredViewAsType(source, R.id.map_coordinate_tv, "field 'mapCoordinateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mapAvatarIv = null;
    target.mapNameTv = null;
    target.mapAddressTv = null;
    target.mapCoordinateTv = null;

    this.target = null;
  }
}
