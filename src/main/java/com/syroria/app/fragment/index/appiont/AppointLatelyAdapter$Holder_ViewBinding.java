/*
 * Connects the four view fields of a recent-session row holder to views in an inflated row, and
 * clears them on unbind. The constructor looks each view up by id, and Utils throws at once if one
 * is missing or has the wrong type. unbind() nulls the fields and then the target, so a second
 * call throws.
 */
package com.syroria.app.fragment.index.appiont;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.AutoGridView;

public class AppointLatelyAdapter$Holder_ViewBinding<T extends AppointLatelyAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public AppointLatelyAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    target.listItemAppointLatelyDateDay = Utils.findRequiredViewAsType(source, R.id.list_item_appoint_lately_date_day, "field 'listItemAppointLatelyDateDay'", TextView.class);
    target.listItemAppointLatelyGameName = Utils.findRequiredViewAsType(source, R.id.list_item_appoint_lately_game_name, "field 'listItemAppointLatelyGameName'", TextView.class);
    // The grid is cast to the app's AutoGridView, so the layout must declare that exact widget
    // type.
    target.listItemAppointLatelyGridView = Utils.findRequiredViewAsType(source, R.id.list_item_appoint_lately_grid_view, "field 'listItemAppointLatelyGridView'", AutoGridView.class);
    target.listItemAppointLatelyDateTime = Utils.findRequiredViewAsType(source, R.id.list_item_appoint_lately_date_time, "field 'listItemAppointLatelyDateTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listItemAppointLatelyDateDay = null;
    target.listItemAppointLatelyGameName = null;
    target.listItemAppointLatelyGridView = null;
    target.listItemAppointLatelyDateTime = null;

    this.target = null;
  }
}
