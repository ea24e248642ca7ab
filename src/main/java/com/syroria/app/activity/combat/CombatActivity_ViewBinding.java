/*
 * Binds CombatActivity's eleven view fields from its layout and sends clicks on the back and share
 * buttons to onViewClicked. The constructor resolves each id and casts it, failing on a missing or
 * mistyped view. The two clickable views are also kept in fields of this class. unbind nulls the
 * activity's fields, removes both click listeners, then clears the target, so a second call
 * throws.
 */
package com.syroria.app.activity.combat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.flyco.tablayout.SlidingTabLayout;

public class CombatActivity_ViewBinding<T extends CombatActivity> implements Unbinder {
  protected T target;

  /**
   * These are kept here because unbind clears the activity's fields before removing the listeners,
   * so it needs its own references to the clickable views.
   */
  private View combatBackBtnView;
  private View combatShareBtnView;

  @UiThread
  public CombatActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.combatHeadView = Utils.findRequiredViewAsType(source, R.id.combat_head_view, "field 'combatHeadView'", CombatHeadView.class);
    target.combatSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.combat_sliding_tab_layout, "field 'combatSlidingTabLayout'", SlidingTabLayout.class);
    target.combatViewPager = Utils.findRequiredViewAsType(source, R.id.combat_view_pager, "field 'combatViewPager'", ViewPager.class);
    View view;
    // findRequiredView and castView are separate steps because the uncast view is needed to attach
    // the listener. The message names both the field and the method that need this view.
    view = Utils.findRequiredView(source, R.id.combat_back_btn, "field 'combatBackBtn' and method 'onViewClicked'");
    target.combatBackBtn = Utils.castView(view, R.id.combat_back_btn, "field 'combatBackBtn'", ImageButton.class);
    combatBackBtnView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled. This way a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter, so the listener holds the activity until
        // unbind removes it.
        target.onViewClicked(p0);
      }
    });
    target.combatAppBarLayout = Utils.findRequiredViewAsType(source, R.id.combat_app_bar_layout, "field 'combatAppBarLayout'", AppBarLayout.class);
    target.combatCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.combat_coordinator_layout, "field 'combatCoordinatorLayout'", CoordinatorLayout.class);
    target.combatView = Utils.findRequiredViewAsType(source, R.id.combat_view, "field 'combatView'", CombatView.class);
    target.combatView2 = Utils.findRequiredViewAsType(source, R.id.combat_view2, "field 'combatView2'", CombatView2.class);
    view = Utils.findRequiredView(source, R.id.combat_share_btn, "field 'combatShareBtn' and method 'onViewClicked'");
    target.combatShareBtn = Utils.castView(view, R.id.combat_share_btn, "field 'combatShareBtn'", ImageButton.class);
    combatShareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.combatToolBarLayout = Utils.findRequiredViewAsType(source, R.id.combat_tool_bar_layout, "field 'combatToolBarLayout'", Toolbar.class);
    target.combatTitleTxt = Utils.findRequiredViewAsType(source, R.id.combat_title_txt, "field 'combatTitleTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran. Failing here stops a double release from going
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.combatHeadView = null;
    target.combatSlidingTabLayout = null;
    target.combatViewPager = null;
    target.combatBackBtn = null;
    target.combatAppBarLayout = null;
    target.combatCoordinatorLayout = null;
    target.combatView = null;
    target.combatView2 = null;
    target.combatShareBtn = null;
    target.combatToolBarLayout = null;
    target.combatTitleTxt = null;

    // Removing the listeners drops the last references from the views to the activity.
    combatBackBtnView.setOnClickListener(null);
    combatBackBtnView = null;
    combatShareBtnView.setOnClickListener(null);
    combatShareBtnView = null;

    this.target = null;
  }
}
