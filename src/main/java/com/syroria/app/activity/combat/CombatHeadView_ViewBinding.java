/*
 * Binds CombatHeadView to its layout using ButterKnife. The constructor finds each view in the
 * source hierarchy, assigns it to the target's fields, and installs debouncing click listeners
 * that forward to the target's handlers. Four clicked views are kept in fields so unbind can
 * detach their listeners. unbind then nulls every bound field and the target, so a second call
 * throws.
 */
package com.syroria.app.activity.combat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class CombatHeadView_ViewBinding<T extends CombatHeadView> implements Unbinder {
  protected T target;

  /**
   * Each of these four fields holds one view that received a click listener, so unbind can remove
   * that listener later.
   */
  private View view2131296591;

  private View view2131296604;

  private View view2131296609;

  private View view2131296602;

  @UiThread
  public CombatHeadView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the inflated layout or the view has
    // a different type; the error message includes the quoted field description.
    target.combatHeadTotalNumView = Utils.findRequiredViewAsType(source, R.id.combat_head_total_num_view, "field 'combatHeadTotalNumView'", CombatNumView.class);
    target.combatHeadTotalLayout = Utils.findRequiredViewAsType(source, R.id.combat_head_total_layout, "field 'combatHeadTotalLayout'", RelativeLayout.class);
    target.combatHeadNicknameTxt = Utils.findRequiredViewAsType(source, R.id.combat_head_nickname_txt, "field 'combatHeadNicknameTxt'", TextView.class);
    target.combatHeadLevelNumView = Utils.findRequiredViewAsType(source, R.id.combat_head_level_num_view, "field 'combatHeadLevelNumView'", CombatNumView.class);
    target.combatHeadLevelDecTxt = Utils.findRequiredViewAsType(source, R.id.combat_head_level_dec_txt, "field 'combatHeadLevelDecTxt'", TextView.class);
    target.combatHeadRadarView = Utils.findRequiredViewAsType(source, R.id.combat_head_radar_view, "field 'combatHeadRadarView'", CombatRadarView.class);
    target.combatHeadAvatarImg = Utils.findRequiredViewAsType(source, R.id.combat_head_avatar_img, "field 'combatHeadAvatarImg'", ImageView.class);
    target.combatHeadSexImg = Utils.findRequiredViewAsType(source, R.id.combat_head_sex_img, "field 'combatHeadSexImg'", ImageView.class);
    target.combatHeadLevelNumLayout = Utils.findRequiredViewAsType(source, R.id.combat_head_level_num_layout, "field 'combatHeadLevelNumLayout'", LinearLayout.class);
    // Back and share share the onViewClicked(View) handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.combat_head_back_btn, "field 'combatHeadBackBtn' and method 'onViewClicked'");
    target.combatHeadBackBtn = Utils.castView(view, R.id.combat_head_back_btn, "field 'combatHeadBackBtn'", ImageButton.class);
    view2131296591 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // dispatched. This stops rapid repeated taps from triggering the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.combat_head_share_btn, "field 'combatHeadShareBtn' and method 'onViewClicked'");
    target.combatHeadShareBtn = Utils.castView(view, R.id.combat_head_share_btn, "field 'combatHeadShareBtn'", ImageButton.class);
    view2131296602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.combatHeadDetailLayout = Utils.findRequiredViewAsType(source, R.id.combat_head_detail_layout, "field 'combatHeadDetailLayout'", LinearLayout.class);
    target.combatHeadTipImg = Utils.findRequiredViewAsType(source, R.id.combat_head_tip_img, "field 'combatHeadTipImg'", ImageView.class);
    target.combatHeadWhichTv = Utils.findRequiredViewAsType(source, R.id.combat_head_which_tv, "field 'combatHeadWhichTv'", TextView.class);
    target.comBatTitle = Utils.findRequiredViewAsType(source, R.id.com_bat_title, "field 'comBatTitle'", TextView.class);
    // The history row is both a field and a click target, and its click goes to
    // onCombatHistoryRlClicked.
    view = Utils.findRequiredView(source, R.id.combat_history_rl, "field 'combatHistoryRl' and method 'onCombatHistoryRlClicked'");
    target.combatHistoryRl = Utils.castView(view, R.id.combat_history_rl, "field 'combatHistoryRl'", RelativeLayout.class);
    view2131296609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCombatHistoryRlClicked();
      }
    });
    // The tip layout is bound only for its click, with no field, so only the listener field keeps
    // a reference to it.
    view = Utils.findRequiredView(source, R.id.combat_head_tip_layout, "method 'onViewClicked'");
    view2131296604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.combatHeadTotalNumView = null;
    target.combatHeadTotalLayout = null;
    target.combatHeadNicknameTxt = null;
    target.combatHeadLevelNumView = null;
    target.combatHeadLevelDecTxt = null;
    target.combatHeadRadarView = null;
    target.combatHeadAvatarImg = null;
    target.combatHeadSexImg = null;
    target.combatHeadLevelNumLayout = null;
    target.combatHeadBackBtn = null;
    target.combatHeadShareBtn = null;
    target.combatHeadDetailLayout = null;
    target.combatHeadTipImg = null;
    target.combatHeadWhichTv = null;
    target.comBatTitle = null;
    target.combatHistoryRl = null;

    // Clearing the listeners drops the anonymous listeners, which capture target, so these views
    // no longer reach the CombatHeadView through them.
    view2131296591.setOnClickListener(null);
    view2131296591 = null;
    view2131296602.setOnClickListener(null);
    view2131296602 = null;
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
    view2131296604.setOnClickListener(null);
    view2131296604 = null;

    this.target = null;
  }
}
