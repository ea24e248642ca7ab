/*
 * Butter Knife binding that fills the holder's two view fields from its layout and clears them
 * again on unbind.
 */
package com.syroria.app.activity.userInfo.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class LocationListHeadHolder_ViewBinding<T extends LocationListHeadHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LocationListHeadHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or points to another view type, so a
    // mismatched layout fails here at bind time.
    target.autoLocationTv = Utils.findRequiredViewAsType(source, R.id.auto_location_tv, "field 'autoLocationTv'", TextView.class);
    target.autoLocationRl = Utils.findRequiredViewAsType(source, R.id.auto_location_rl, "field 'autoLocationRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.autoLocationTv = null;
    target.autoLocationRl = null;

    this.target = null;
  }
}
