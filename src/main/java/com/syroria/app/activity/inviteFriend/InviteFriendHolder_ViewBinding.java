package com.syroria.app.activity.inviteFriend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class InviteFriendHolder_ViewBinding<T extends InviteFriendHolder> implements Unbinder {
  protected T target;

  @UiThread
  public InviteFriendHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.holderInviteFriendTitle = Utils.findRequiredViewAsType(source, R.id.holder_invite_friend_title, "field 'holderInviteFriendTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.holderInviteFriendTitle = null;

    this.target = null;
  }
}
