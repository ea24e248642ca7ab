/*
 * Binds ShareInviteView's four @BindView fields by id; each lookup fails if the view is missing or
 * is of the wrong class. unbind nulls those fields and target, and a second call throws
 * IllegalStateException because target is already null.
 */
package com.syroria.app.fragment.index.appiont;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class ShareInviteView_ViewBinding<T extends ShareInviteView> implements Unbinder {
  protected T target;

  @UiThread
  public ShareInviteView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds and casts the view, and its description string names the
    // field in any error.
    target.appointPicHeadLayout = Utils.findRequiredViewAsType(source, R.id.appoint_pic_head_layout, "field 'appointPicHeadLayout'", RelativeLayout.class);
    target.inviteShareAvatar = Utils.findRequiredViewAsType(source, R.id.invite_share_avatar, "field 'inviteShareAvatar'", ImageView.class);
    target.inviteShareName = Utils.findRequiredViewAsType(source, R.id.invite_share_name, "field 'inviteShareName'", TextView.class);
    target.inviteShareUid = Utils.findRequiredViewAsType(source, R.id.invite_share_uid, "field 'inviteShareUid'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // No listeners were set, so unbinding only clears references.
    target.appointPicHeadLayout = null;
    target.inviteShareAvatar = null;
    target.inviteShareName = null;
    target.inviteShareUid = null;

    this.target = null;
  }
}
