/*
 * Binds the heart image, the add icon and the add container of the love animation view from a
 * source view, without any click listeners. Construction throws if any of the three is missing or
 * of the wrong type. unbind() only nulls the three fields and the target, and it throws
 * IllegalStateException if called again.
 */
package com.syroria.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class FindFriendLoveAnimView_ViewBinding<T extends FindFriendLoveAnimView> implements Unbinder {
  protected T target;

  @UiThread
  public FindFriendLoveAnimView_ViewBinding(T target, View source) {
    this.target = target;

    target.loveIv = Utils.findRequiredViewAsType(source, R.id.love_iv, "field 'loveIv'", ImageView.class);
    target.addIv = Utils.findRequiredViewAsType(source, R.id.find_friend_add_iv, "field 'addIv'", ImageView.class);
    target.addTvRl = Utils.findRequiredViewAsType(source, R.id.add_tv_rl, "field 'addTvRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // There are no listeners to detach here, so clearing the fields and the target is all unbind()
    // has to undo.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loveIv = null;
    target.addIv = null;
    target.addTvRl = null;

    this.target = null;
  }
}
