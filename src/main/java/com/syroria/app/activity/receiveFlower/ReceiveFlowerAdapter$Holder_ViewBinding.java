/*
 * Fills the six view fields of a ReceiveFlowerAdapter.Holder by looking up ids in a row view.
 * unbind sets all six to null, so the holder no longer refers to that row's views.
 */
package com.syroria.app.activity.receiveFlower;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

public class ReceiveFlowerAdapter$Holder_ViewBinding<T extends ReceiveFlowerAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public ReceiveFlowerAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // row layout or the view has a different type. A layout change that drops or retypes any of
    // these ids therefore breaks binding here.
    target.listItemReceiveFlowerAvatarIv = Utils.findRequiredViewAsType(source, R.id.list_item_receive_flower_avatar_iv, "field 'listItemReceiveFlowerAvatarIv'", ImageView.class);
    target.listItemReceiveFlowerNickTv = Utils.findRequiredViewAsType(source, R.id.list_item_receive_flower_nick_tv, "field 'listItemReceiveFlowerNickTv'", EmojiconTextView.class);
    target.listItemReceiveFlowerDes = Utils.findRequiredViewAsType(source, R.id.list_item_receive_flower_des, "field 'listItemReceiveFlowerDes'", TextView.class);
    target.listItemReceiveFlowerTimeTv = Utils.findRequiredViewAsType(source, R.id.list_item_receive_flower_time_tv, "field 'listItemReceiveFlowerTimeTv'", TextView.class);
    target.listItemReceiveFlowerNumTv = Utils.findRequiredViewAsType(source, R.id.list_item_receive_flower_num_tv, "field 'listItemReceiveFlowerNumTv'", TextView.class);
    // redPoint is the unread marker; bindView and the activity's click handler both set its
    // visibility.
    target.redPoint = Utils.findRequiredViewAsType(source, R.id.list_item_receive_flower_red_poiont, "field 'redPoint'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.listItemReceiveFlowerAvatarIv = null;
    target.listItemReceiveFlowerNickTv = null;
    target.listItemReceiveFlowerDes = null;
    target.listItemReceiveFlowerTimeTv = null;
    target.listItemReceiveFlowerNumTv = null;
    target.redPoint = null;

    this.target = null;
  }
}
