/*
 * Fills the four fields of LastGamePlayListAdapter.Holder from the item view by id, casting the
 * image and text views, and clears them again in unbind. A missing id makes the constructor throw.
 */
package com.syroria.app.activity.playHome.ver241;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class LastGamePlayListAdapter$Holder_ViewBinding<T extends LastGamePlayListAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public LastGamePlayListAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    // The spacer fields are plain View, so they are looked up without a type cast.
    target.firstSpaceView = Utils.findRequiredView(source, R.id.first_space_view, "field 'firstSpaceView'");
    target.itemHomeGameListIv = Utils.findRequiredViewAsType(source, R.id.item_home_game_list_iv, "field 'itemHomeGameListIv'", RoundedImageView.class);
    target.itemHomeGameListTv = Utils.findRequiredViewAsType(source, R.id.item_home_game_list_tv, "field 'itemHomeGameListTv'", TextView.class);
    target.lastSpaceView = Utils.findRequiredView(source, R.id.last_space_view, "field 'lastSpaceView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) {
      // unbind works only once: the target reference is dropped at the end, so a repeat call
      // throws.
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.firstSpaceView = null;
    target.itemHomeGameListIv = null;
    target.itemHomeGameListTv = null;
    target.lastSpaceView = null;

    this.target = null;
  }
}
