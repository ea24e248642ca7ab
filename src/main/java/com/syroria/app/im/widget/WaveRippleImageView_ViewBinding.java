/*
 * Binds the ripple widget's three required child views to its fields. The constructor looks each
 * id up under the given root and checks its type, failing if a view is missing. unbind clears
 * those fields and the target, and throws if called a second time.
 */
package com.syroria.app.im.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class WaveRippleImageView_ViewBinding<T extends WaveRippleImageView> implements Unbinder {
  protected T target;

  @UiThread
  public WaveRippleImageView_ViewBinding(T target, View source) {
    this.target = target;

    target.waveImg = Utils.findRequiredViewAsType(source, R.id.wave_img, "field 'waveImg'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.rippleRl = Utils.findRequiredViewAsType(source, R.id.ripple_rl, "field 'rippleRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.waveImg = null;
    target.rl = null;
    target.rippleRl = null;

    this.target = null;
  }
}
