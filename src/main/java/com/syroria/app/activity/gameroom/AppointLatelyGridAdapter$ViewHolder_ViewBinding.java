/*
 * Binds the five views of one participant cell in the appointment grid onto an
 * AppointLatelyGridAdapter.ViewHolder and clears them again on unbind. Lookups run once per
 * inflated cell, reached through the ButterKnife.bind call in the ViewHolder constructor. After
 * the first unbind the target is null, so any later unbind throws.
 */
package com.syroria.app.activity.gameroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
    // The divider is bound as a plain View with no type cast, and the grid adapter then resizes
    // its width.
    target.view = Utils.findRequiredView(source, R.id.right_line, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listItemAppointLatelyGridIv = null;
    target.listItemAppointLatelySexIv = null;
    target.listItemAppointLatelyUserNameTv = null;
    target.listItemAppointLatelyGridLayout = null;
    target.view = null;

    this.target = null;
  }
}
