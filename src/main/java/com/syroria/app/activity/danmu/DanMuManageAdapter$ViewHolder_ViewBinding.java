/*
 * ButterKnife Unbinder for the adapter's ViewHolder, reached through ButterKnife.bind in the
 * ViewHolder constructor once per inflated row. It looks up each row view by id and writes it into
 * the holder's package-private fields, and unbind clears them again. Each lookup is required, so
 * an id missing from list_item_danmu_layout or a view of the wrong type throws while the row is
 * being bound.
 */
package com.syroria.app.activity.danmu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class DanMuManageAdapter$ViewHolder_ViewBinding<T extends DanMuManageAdapter.ViewHolder> implements Unbinder {
  /**
   * Set to null by unbind, so it also marks whether the bindings are still live.
   */
  protected T target;

  @UiThread
  public DanMuManageAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.checkImageLayout = Utils.findRequiredViewAsType(source, R.id.check_image_layout, "field 'checkImageLayout'", RelativeLayout.class);
    target.checkImage = Utils.findRequiredViewAsType(source, R.id.check_image, "field 'checkImage'", ImageView.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", RoundedImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.danmu_content_tv, "field 'contentTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.danmu_date_tv, "field 'dateTv'", TextView.class);
    target.contentRootView = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentRootView'", RelativeLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootView'", LinearLayout.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    // lastView is a plain View field, so it is looked up without a type check.
    target.lastView = Utils.findRequiredView(source, R.id.lastItem, "field 'lastView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.checkImageLayout = null;
    target.checkImage = null;
    target.avatarIv = null;
    target.contentTv = null;
    target.dateTv = null;
    target.contentRootView = null;
    target.rootView = null;
    target.userNameTv = null;
    target.lastView = null;

    this.target = null;
  }
}
