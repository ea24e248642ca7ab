/*
 * Binds the ten child views of a CombatView to its fields by id, using the same ids and field
 * names as the CombatView2 binding, so the source view must contain every one of these ids. unbind
 * clears the fields and the target.
 */
package com.syroria.app.activity.combat;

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

public class CombatView_ViewBinding<T extends CombatView> implements Unbinder {
  protected T target;

  @UiThread
  public CombatView_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run in field order; the first missing or wrongly typed view ends the constructor
    // with an exception carrying the quoted field description, leaving later fields unset.
    target.combatPicHeadImg = Utils.findRequiredViewAsType(source, R.id.combat_pic_head_img, "field 'combatPicHeadImg'", ImageView.class);
    target.combatPicTotalTxt = Utils.findRequiredViewAsType(source, R.id.combat_pic_total_txt, "field 'combatPicTotalTxt'", CombatNumView.class);
    target.combatPicHeadLayout = Utils.findRequiredViewAsType(source, R.id.combat_pic_head_layout, "field 'combatPicHeadLayout'", RelativeLayout.class);
    target.combatPicRadarView = Utils.findRequiredViewAsType(source, R.id.combat_pic_radar_view, "field 'combatPicRadarView'", CombatRadarView.class);
    target.combatPicNumView = Utils.findRequiredViewAsType(source, R.id.combat_pic_num_view, "field 'combatPicNumView'", CombatNumView.class);
    target.combatPicLevelDecTxt = Utils.findRequiredViewAsType(source, R.id.combat_pic_level_dec_txt, "field 'combatPicLevelDecTxt'", TextView.class);
    target.combatPicTwoCodeImg = Utils.findRequiredViewAsType(source, R.id.combat_pic_two_code_img, "field 'combatPicTwoCodeImg'", ImageView.class);
    target.combatPicNickTxt = Utils.findRequiredViewAsType(source, R.id.combat_pic_nick_txt, "field 'combatPicNickTxt'", TextView.class);
    target.combatContainerLayout = Utils.findRequiredViewAsType(source, R.id.combat_container_layout, "field 'combatContainerLayout'", LinearLayout.class);
    target.qrCodeLl = Utils.findRequiredViewAsType(source, R.id.qr_code_ll, "field 'qrCodeLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null check turns a repeated unbind into an IllegalStateException instead of a silent
    // no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.combatPicHeadImg = null;
    target.combatPicTotalTxt = null;
    target.combatPicHeadLayout = null;
    target.combatPicRadarView = null;
    target.combatPicNumView = null;
    target.combatPicLevelDecTxt = null;
    target.combatPicTwoCodeImg = null;
    target.combatPicNickTxt = null;
    target.combatContainerLayout = null;
    target.qrCodeLl = null;

    // Clearing target last is what arms that check for any later call.
    this.target = null;
  }
}
