/*
 * Binds a RoomHeadHolder to its views: three layout fields are looked up by id and assigned onto
 * the target, and three clickable views get debounced listeners that forward to the holder's
 * create, login and search handlers. The clickable views are kept in private fields so that unbind
 * can detach their listeners. unbind clears everything and nulls the target, so it works once; a
 * second call throws IllegalStateException.
 */
package com.syroria.app.activity.gameroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class RoomHeadHolder_ViewBinding<T extends RoomHeadHolder> implements Unbinder {
  protected T target;

  private View holderRoomCreateViewView;

  private View noLoginLoginBtnView;

  private View holderRoomSearchViewView;

  @UiThread
  public RoomHeadHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.holder_room_no_data_view, "field 'noDataView'", RelativeLayout.class);
    target.holderRoomRecycleLayout = Utils.findRequiredViewAsType(source, R.id.holder_room_recycle_layout, "field 'holderRoomRecycleLayout'", LinearLayout.class);
    target.holderRoomNoLoginLayout = Utils.findRequiredViewAsType(source, R.id.holder_room_noLogin_layout, "field 'holderRoomNoLoginLayout'", LinearLayout.class);
    // The required lookup fails when the id is absent from the source, so the layout must contain
    // each of these views. Only a click listener is wired for them, and no field on the target is
    // set.
    view = Utils.findRequiredView(source, R.id.holder_room_create_view, "method 'onHolderRoomCreateViewClick'");
    holderRoomCreateViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHolderRoomCreateViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.noLogin_login_btn, "method 'onViewClicked'");
    noLoginLoginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.holder_room_search_view, "method 'searchRoom'");
    holderRoomSearchViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchRoom();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, and that is what sends a repeated call into this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.noDataView = null;
    target.holderRoomRecycleLayout = null;
    target.holderRoomNoLoginLayout = null;

    holderRoomCreateViewView.setOnClickListener(null);
    holderRoomCreateViewView = null;
    noLoginLoginBtnView.setOnClickListener(null);
    noLoginLoginBtnView = null;
    holderRoomSearchViewView.setOnClickListener(null);
    holderRoomSearchViewView = null;

    this.target = null;
  }
}
