/*
 * Binds the eight views of one 2-vs-2 row into the fields of a Combat2VS2Adapter.Holder, and
 * clears them again. The constructor looks up each id in the row view and casts the result to the
 * field's type. It fails at once if a view is missing or has another type. unbind nulls every
 * field and then the stored target, so a second unbind call throws. Both run on the UI thread.
 */
package com.syroria.app.activity.combat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class Combat2VS2Adapter$Holder_ViewBinding<T extends Combat2VS2Adapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public Combat2VS2Adapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    // Each string names the field only to make the failure message readable. The lookups can run
    // in any order.
    target.left2AvatarIv = Utils.findRequiredViewAsType(source, R.id.left_2_avatar_iv, "field 'left2AvatarIv'", RoundedImageView.class);
    target.left1AvatarIv = Utils.findRequiredViewAsType(source, R.id.left_1_avatar_iv, "field 'left1AvatarIv'", RoundedImageView.class);
    target.left1SexIv = Utils.findRequiredViewAsType(source, R.id.left_1_sex_iv, "field 'left1SexIv'", ImageView.class);
    target.left1SexRl = Utils.findRequiredViewAsType(source, R.id.left_1_sex_rl, "field 'left1SexRl'", RelativeLayout.class);
    target.left2SexIv = Utils.findRequiredViewAsType(source, R.id.left_2_sex_iv, "field 'left2SexIv'", ImageView.class);
    target.left2SexRl = Utils.findRequiredViewAsType(source, R.id.left_2_sex_rl, "field 'left2SexRl'", RelativeLayout.class);
    target.combatVsIv = Utils.findRequiredViewAsType(source, R.id.combat_vs_iv, "field 'combatVsIv'", ImageView.class);
    target.combat2vs2Ll = Utils.findRequiredViewAsType(source, R.id.combat_2vs2_ll, "field 'combat2vs2Ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran. Failing here stops a double release from going
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.left2AvatarIv = null;
    target.left1AvatarIv = null;
    target.left1SexIv = null;
    target.left1SexRl = null;
    target.left2SexIv = null;
    target.left2SexRl = null;
    target.combatVsIv = null;
    target.combat2vs2Ll = null;

    // The target is cleared last, so the guard above trips on any later call.
    this.target = null;
  }
}
