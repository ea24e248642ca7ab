/*
 * Connects the six view fields of one grid cell holder to views in the inflated cell, and clears
 * them on unbind. The constructor fills each field by id and throws at once on a missing id or
 * wrong type. unbind() nulls the fields and then the target, after which another call throws.
 */
package com.syroria.app.fragment.index.appiont;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class AppointLatelyGridAdapter$ViewHolder_ViewBinding<T extends AppointLatelyGridAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AppointLatelyGridAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.listItemAppointLatelyGridIv = Utils.findRequiredViewAsType(source, R.id.list_item_appoint_lately_grid_iv, "field 'listItemAppointLatelyGridIv'", RoundedImageView.class);
    target.listItemAppointLatelySexIv = Utils.findRequiredViewAsType(source, R.id.list_item_appoint_lately_sex_iv, "field 'listItemAppointLatelySexIv'", ImageView.class);
    target.listItemAppointLatelyUserNameTv = Utils.findRequiredViewAsType(source, R.id.list_item_appoint_lately_userName_tv, "field 'listItemAppointLatelyUserNameTv'", TextView.class);
    target.listItemAppointLatelyGridLayout = Utils.findRequiredViewAsType(source, R.id.list_item_appoint_lately_grid_layout, "field 'listItemAppointLatelyGridLayout'", LinearLayout.class);
    target.list_item_appoint_lately_online_ll = Utils.findRequiredViewAsType(source, R.id.list_item_appoint_lately_online_ll, "field 'list_item_appoint_lately_online_ll'", LinearLayout.class);
    // The field named view is bound to the right_line id. The grid adapter resizes it when a cell
    // is created.
    target.view = Utils.findRequiredView(source, R.id.right_line, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind(), so this rejects a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listItemAppointLatelyGridIv = null;
    target.listItemAppointLatelySexIv = null;
    target.listItemAppointLatelyUserNameTv = null;
    target.listItemAppointLatelyGridLayout = null;
    target.list_item_appoint_lately_online_ll = null;
    // All six fields are cleared here, matching the six set in the constructor.
    target.view = null;

    this.target = null;
  }
}
