/*
 * Connects the six view fields of a LocationNearbyAdapter.ViewHolder to their child views inside
 * one inflated row, and clears them again on unbind. The constructor does every lookup up front,
 * and each binding can be unbound only once.
 */
package com.syroria.app.activity.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class LocationNearbyAdapter$ViewHolder_ViewBinding<T extends LocationNearbyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LocationNearbyAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has another type, so the
    // layout and the holder fields must stay in step.
    target.address = Utils.findRequiredViewAsType(source, R.id.location_nearby_address_text, "field 'address'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.location_nearby_name_text, "field 'name'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.selectedIv = Utils.findRequiredViewAsType(source, R.id.location_nearby_selected_iv, "field 'selectedIv'", ImageView.class);
    target.noShowLocationTv = Utils.findRequiredViewAsType(source, R.id.no_show_location_tv, "field 'noShowLocationTv'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the target reference is cleared at the end of the first
    // one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.address = null;
    target.name = null;
    target.rootLayout = null;
    target.selectedIv = null;
    target.noShowLocationTv = null;
    target.contentLayout = null;

    this.target = null;
  }
}
