/*
 * Butter Knife binding that fills four view fields of a LocationNearbyActivity from a root view
 * when it is constructed, and nulls them on unbind.
 */
package com.syroria.app.activity.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.ClearEditText;
import com.syroria.app.widget.PullRefreshListView4MVP;

public class LocationNearbyActivity_ViewBinding<T extends LocationNearbyActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LocationNearbyActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from the layout or its view is not of
    // the given class, so each of these ids must exist with a matching type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.rank_list_view, "field 'listView'", PullRefreshListView4MVP.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", ClearEditText.class);
    target.locationPoiCancel = Utils.findRequiredViewAsType(source, R.id.location_poi_cancel, "field 'locationPoiCancel'", TextView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call throws here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity fields are nulled so it no longer holds references to the bound views after
    // unbinding.
    target.listView = null;
    target.searchEt = null;
    target.locationPoiCancel = null;
    target.noDataView = null;

    this.target = null;
  }
}
