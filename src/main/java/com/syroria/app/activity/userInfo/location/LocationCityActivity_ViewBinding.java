package com.syroria.app.activity.userInfo.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

/**
 * Binds the city list.
 */
public class LocationCityActivity_ViewBinding<T extends LocationCityActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LocationCityActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.cityListView = Utils.findRequiredViewAsType(source, R.id.city_list_view, "field 'cityListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cityListView = null;

    this.target = null;
  }
}
