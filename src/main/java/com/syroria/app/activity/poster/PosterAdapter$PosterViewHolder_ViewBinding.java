/*
 * Butter Knife view binding for one poster card holder. The constructor copies each required view
 * out of the card's root view into the holder's fields, and unbind nulls them again. Any missing
 * id or wrong view type makes construction throw.
 */
package com.syroria.app.activity.poster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PosterAdapter$PosterViewHolder_ViewBinding<T extends PosterAdapter.PosterViewHolder> implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  protected T target;

  @UiThread
  public PosterAdapter$PosterViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.checkBox = Utils.findRequiredViewAsType(source, R.id.poster_checkbox, "field 'checkBox'", ImageView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.poster_image, "field 'imageView'", ImageView.class);
    // rootView is declared as a plain View, so the untyped lookup is enough and no cast check is
    // made.
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.userInfoIdTv = Utils.findRequiredViewAsType(source, R.id.user_info_id, "field 'userInfoIdTv'", TextView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNameTv'", TextView.class);
    target.userAvatarIv = Utils.findRequiredViewAsType(source, R.id.user_avatar_iv, "field 'userAvatarIv'", RoundedImageView.class);
    target.userInfoLayout = Utils.findRequiredViewAsType(source, R.id.top_user_info_layout, "field 'userInfoLayout'", RelativeLayout.class);
    target.qrCodeIv = Utils.findRequiredViewAsType(source, R.id.qr_code_image, "field 'qrCodeIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.checkBox = null;
    target.imageView = null;
    target.rootView = null;
    target.userInfoIdTv = null;
    target.userNameTv = null;
    target.userAvatarIv = null;
    target.userInfoLayout = null;
    target.qrCodeIv = null;

    this.target = null;
  }
}
