/*
 * Butter Knife binding that fills RadarView's annotated view fields from a source view and clears
 * them on unbind. The constructor looks up each required ID and casts the view to its field type,
 * failing if a view is missing. unbind nulls the fields and its own target reference, so a second
 * call throws.
 */
package com.syroria.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class RadarView_ViewBinding<T extends RadarView> implements Unbinder {
  protected T target;

  @UiThread
  public RadarView_ViewBinding(T target, View source) {
    this.target = target;

    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", ImageView.class);
    target.sexIv = Utils.findRequiredViewAsType(source, R.id.sex_iv, "field 'sexIv'", RoundedImageView.class);
    target.avatarRl = Utils.findRequiredViewAsType(source, R.id.avatar_rl, "field 'avatarRl'", RelativeLayout.class);
    target.radarViewTv = Utils.findRequiredViewAsType(source, R.id.radar_view_tv, "field 'radarViewTv'", TextView.class);
    target.radarScanIv = Utils.findRequiredViewAsType(source, R.id.radar_scan_iv, "field 'radarScanIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatarIv = null;
    target.sexIv = null;
    target.avatarRl = null;
    target.radarViewTv = null;
    target.radarScanIv = null;

    this.target = null;
  }
}
