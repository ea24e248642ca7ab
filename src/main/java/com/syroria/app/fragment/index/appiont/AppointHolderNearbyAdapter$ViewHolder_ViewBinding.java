/*
 * Connects the eight view fields of the nearby-user row holder to views found by resource id in an
 * inflated row, and clears them again. The constructor fills each field once from the given source
 * view. Butter Knife's Utils throws at bind time if an id is missing or a view has the wrong type,
 * so layout mismatches surface when the row is created rather than on first use. unbind() nulls
 * every field and then the stored target.
 */
package com.syroria.app.fragment.index.appiont;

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

public class AppointHolderNearbyAdapter$ViewHolder_ViewBinding<T extends AppointHolderNearbyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AppointHolderNearbyAdapter$ViewHolder_ViewBinding(T target, View source) {
    // The holder is kept so unbind() can clear the same object later.
    this.target = target;

    // Each lookup runs against the row's own view tree, so the ids only need to be unique within
    // one row layout.
    target.listItemHolderAppiontHeadIv = Utils.findRequiredViewAsType(source, R.id.list_item_holder_appiont_head_iv, "field 'listItemHolderAppiontHeadIv'", RoundedImageView.class);
    target.listItemHolderAppiontHeadNickTv = Utils.findRequiredViewAsType(source, R.id.list_item_holder_appiont_head_nick_tv, "field 'listItemHolderAppiontHeadNickTv'", TextView.class);
    target.listItemHolderAppiontHeadLocationTv = Utils.findRequiredViewAsType(source, R.id.list_item_holder_appiont_head_location_tv, "field 'listItemHolderAppiontHeadLocationTv'", TextView.class);
    target.listItemHolderAppiontHeadSexIv = Utils.findRequiredViewAsType(source, R.id.list_item_holder_appiont_head_sex_iv, "field 'listItemHolderAppiontHeadSexIv'", ImageView.class);
    target.listItemHolderAppiontLayout = Utils.findRequiredViewAsType(source, R.id.list_item_holder_appiont_layout, "field 'listItemHolderAppiontLayout'", LinearLayout.class);
    target.list_item_holder_appiont_tv = Utils.findRequiredViewAsType(source, R.id.list_item_holder_appiont_tv, "field 'list_item_holder_appiont_tv'", TextView.class);
    // The two line views are bound as plain View with no cast, because only generic View calls are
    // made on them.
    target.listItemHolderAppiontLeftLine = Utils.findRequiredView(source, R.id.list_item_holder_appiont_left_line, "field 'listItemHolderAppiontLeftLine'");
    target.listItemHolderAppiontRightLine = Utils.findRequiredView(source, R.id.list_item_holder_appiont_right_line, "field 'listItemHolderAppiontRightLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target becomes null only at the end of a previous unbind(), so a second call fails here
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listItemHolderAppiontHeadIv = null;
    target.listItemHolderAppiontHeadNickTv = null;
    target.listItemHolderAppiontHeadLocationTv = null;
    target.listItemHolderAppiontHeadSexIv = null;
    target.listItemHolderAppiontLayout = null;
    target.list_item_holder_appiont_tv = null;
    target.listItemHolderAppiontLeftLine = null;
    target.listItemHolderAppiontRightLine = null;

    // Dropping the reference last means a failure while nulling fields leaves the binding still
    // able to retry.
    this.target = null;
  }
}
