/*
 * Binds the four views of one recent-appointment row onto an AppointLatelyAdapter.Holder and later
 * clears them. The constructor looks up each view by id under the source view and stores it in the
 * holder's fields. unbind nulls those fields and the stored target, so each binding can be unbound
 * only once.
 */
package com.syroria.app.activity.gameroom;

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

    // Each lookup throws, naming the field, if the layout lacks the id or the view is of another
    // type, so the row layout must contain all four ids.
    target.listItemAppointLatelyDateDay = Utils.findRequiredViewAsType(source, R.id.list_item_appoint_lately_date_day, "field 'listItemAppointLatelyDateDay'", TextView.class);
    target.listItemAppointLatelyGameName = Utils.findRequiredViewAsType(source, R.id.list_item_appoint_lately_game_name, "field 'listItemAppointLatelyGameName'", TextView.class);
    target.listItemAppointLatelyGridView = Utils.findRequiredViewAsType(source, R.id.list_item_appoint_lately_grid_view, "field 'listItemAppointLatelyGridView'", AutoGridView.class);
    target.listItemAppointLatelyDateTime = Utils.findRequiredViewAsType(source, R.id.list_item_appoint_lately_date_time, "field 'listItemAppointLatelyDateTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call lands here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listItemAppointLatelyDateDay = null;
    target.listItemAppointLatelyGameName = null;
    target.listItemAppointLatelyGridView = null;
    target.listItemAppointLatelyDateTime = null;

    this.target = null;
  }
}
