/*
 * Binds VoiceRoomFragment's headView and listView from the inflated layout by ID, and clears both
 * on unbind.
 */
package com.syroria.app.activity.indexEntry.voiceRoom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.PullRefreshListView4MVP;
import com.syroria.app.widget.VoiceRoomListHeadView;

public class VoiceRoomFragment_ViewBinding<T extends VoiceRoomFragment> implements Unbinder {
  protected T target;

  @UiThread
  public VoiceRoomFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when a view is missing or has the wrong type, so the layout
    // must contain both IDs with these classes.
    target.headView = Utils.findRequiredViewAsType(source, R.id.voice_room_list_head_view, "field 'headView'", VoiceRoomListHeadView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.voice_room_list_view, "field 'listView'", PullRefreshListView4MVP.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headView = null;
    target.listView = null;

    this.target = null;
  }
}
