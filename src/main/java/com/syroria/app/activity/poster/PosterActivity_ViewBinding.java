/*
 * Butter Knife view binding for the poster screen. The constructor looks up each required view in
 * the inflated layout by id and stores it in the matching field of the target activity. It fails
 * with an exception naming the field if an id is missing or the view has the wrong type. unbind
 * nulls those same fields and drops the target, so it can succeed only once. Binding has to happen
 * after the activity's layout exists and before any bound field is read.
 */
package com.syroria.app.activity.poster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.activity.poster.util.SpeedRecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;

public class PosterActivity_ViewBinding<T extends PosterActivity> implements Unbinder {
  /**
   * Holds the activity from construction until unbind. A null value marks the bindings as already
   * cleared.
   */
  protected T target;

  @UiThread
  public PosterActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches only inside source, so every id here must be present in the inflated
    // layout or binding stops with an exception.
    target.posterToolBarLayout = Utils.findRequiredViewAsType(source, R.id.poster_tool_bar_layout, "field 'posterToolBarLayout'", Toolbar.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.poster_back_btn, "field 'backBtn'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", SpeedRecyclerView.class);
    target.shareWxTextView = Utils.findRequiredViewAsType(source, R.id.share_wx, "field 'shareWxTextView'", TextView.class);
    target.shareQQTextView = Utils.findRequiredViewAsType(source, R.id.share_qq, "field 'shareQQTextView'", TextView.class);
    target.savePicTextView = Utils.findRequiredViewAsType(source, R.id.save_pic, "field 'savePicTextView'", TextView.class);
    target.shareLayout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'shareLayout'", LinearLayout.class);
    target.rootReLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'rootReLayout'", RelativeLayout.class);
    target.posterImage = Utils.findRequiredViewAsType(source, R.id.preview_image, "field 'posterImage'", ImageView.class);
    target.posterQrCoreImage = Utils.findRequiredViewAsType(source, R.id.qr_code_image, "field 'posterQrCoreImage'", ImageView.class);
    target.userAvatarIv = Utils.findRequiredViewAsType(source, R.id.user_avatar_iv, "field 'userAvatarIv'", RoundedImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNameTv'", TextView.class);
    target.userInfoIdTv = Utils.findRequiredViewAsType(source, R.id.user_info_id, "field 'userInfoIdTv'", TextView.class);
    target.userInviteNum = Utils.findRequiredViewAsType(source, R.id.user_invite_num, "field 'userInviteNum'", TextView.class);
    target.qrCodeRootRelayout = Utils.findRequiredViewAsType(source, R.id.qr_code_root_relayout, "field 'qrCodeRootRelayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call reaches this check after target was nulled, and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.posterToolBarLayout = null;
    target.backBtn = null;
    target.mRecyclerView = null;
    target.shareWxTextView = null;
    target.shareQQTextView = null;
    target.savePicTextView = null;
    target.shareLayout = null;
    target.rootReLayout = null;
    target.posterImage = null;
    target.posterQrCoreImage = null;
    target.userAvatarIv = null;
    target.userNameTv = null;
    target.userInfoIdTv = null;
    target.userInviteNum = null;
    target.qrCodeRootRelayout = null;

    // Clearing the reference releases the activity and arms the already-cleared check above.
    this.target = null;
  }
}
