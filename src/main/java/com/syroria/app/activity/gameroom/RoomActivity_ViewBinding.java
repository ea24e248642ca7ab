/*
 * Binds the room screen's list and back-to-top button onto RoomActivity and sends button clicks to
 * back2Top. The button view is kept in topBtnView so that unbind can remove its listener as well
 * as clear the fields.
 */
package com.syroria.app.activity.gameroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.PullRefreshListView4MVP;

public class RoomActivity_ViewBinding<T extends RoomActivity> implements Unbinder {
  protected T target;

  private View topBtnView;

  @UiThread
  public RoomActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.activityRoomListView = Utils.findRequiredViewAsType(source, R.id.activity_room_listView, "field 'activityRoomListView'", PullRefreshListView4MVP.class);
    View view;
    // A single lookup serves both the field and the click method, and is then cast to ImageView.
    view = Utils.findRequiredView(source, R.id.activity_room_top_btn, "field 'activityRoomTopBtn' and method 'back2Top'");
    target.activityRoomTopBtn = Utils.castView(view, R.id.activity_room_top_btn, "field 'activityRoomTopBtn'", ImageView.class);
    topBtnView = view;
    // DebouncingOnClickListener ignores clicks that arrive straight after one has been handled, so
    // a double tap does not run back2Top twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back2Top();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityRoomListView = null;
    target.activityRoomTopBtn = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    topBtnView.setOnClickListener(null);
    topBtnView = null;

    this.target = null;
  }
}
