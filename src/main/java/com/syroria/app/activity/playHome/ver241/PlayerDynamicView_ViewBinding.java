/*
 * Connects a PlayerDynamicView to the views inside its layout. The constructor finds each required
 * view by id in source, casts it and writes it into the target's fields. It also wires three of
 * those views to the target's click methods through debounced listeners. The three click views are
 * kept here as well, so unbind can still detach their listeners. Construction is marked for the UI
 * thread, and unbind may run only once per binding.
 */
package com.syroria.app.activity.playHome.ver241;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class PlayerDynamicView_ViewBinding<T extends PlayerDynamicView> implements Unbinder {
  /**
   * Set to null at the end of unbind, so a second unbind call can detect it and throw.
   */
  protected T target;

  /**
   * Kept apart from the target field so unbind can still reach this view and remove its listener
   * after the target's fields have been cleared.
   */
  private View rightArrowClickView;

  private View selfDefaultShowClickView;

  private View recycleParentClickView;

  @UiThread
  public PlayerDynamicView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the id is absent from source; the quoted string names
    // the field in that error message.
    target.playerDynamicViewNumTv = Utils.findRequiredViewAsType(source, R.id.player_dynamic_view_num_tv, "field 'playerDynamicViewNumTv'", TextView.class);
    target.playerDynamicRecyclerView = Utils.findRequiredViewAsType(source, R.id.player_dynamic_recycler_view, "field 'playerDynamicRecyclerView'", RecyclerView.class);
    // Found as a plain View first, so the same instance can be cast into the field and also be
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.player_dynamic_right_arrow_iv, "field 'playerDynamicRightArrowIv' and method 'onArrowViewClicked'");
    target.playerDynamicRightArrowIv = Utils.castView(view, R.id.player_dynamic_right_arrow_iv, "field 'playerDynamicRightArrowIv'", ImageView.class);
    rightArrowClickView = view;
    // The debouncing listener collapses rapid repeat taps before forwarding to the target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onArrowViewClicked();
      }
    });
    target.playerDynamicViewTitleLl = Utils.findRequiredViewAsType(source, R.id.player_dynamic_view_title_ll, "field 'playerDynamicViewTitleLl'", LinearLayout.class);
    target.playerDynamicViewOtherDefaultShowTv = Utils.findRequiredViewAsType(source, R.id.player_dynamic_view_other_default_show_tv, "field 'playerDynamicViewOtherDefaultShowTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.player_dynamic_view_self_default_show_ll, "field 'playerDynamicViewSelfDefaultShowLl' and method 'onViewClicked'");
    target.playerDynamicViewSelfDefaultShowLl = Utils.castView(view, R.id.player_dynamic_view_self_default_show_ll, "field 'playerDynamicViewSelfDefaultShowLl'", LinearLayout.class);
    selfDefaultShowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.recycle_parent, "field 'recycleParent' and method 'onRecycleParentViewClicked'");
    target.recycleParent = Utils.castView(view, R.id.recycle_parent, "field 'recycleParent'", LinearLayout.class);
    recycleParentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecycleParentViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.playerDynamicViewNumTv = null;
    target.playerDynamicRecyclerView = null;
    target.playerDynamicRightArrowIv = null;
    target.playerDynamicViewTitleLl = null;
    target.playerDynamicViewOtherDefaultShowTv = null;
    target.playerDynamicViewSelfDefaultShowLl = null;
    target.recycleParent = null;

    // Removing the listeners drops the anonymous classes' captured reference to the target, so
    // these views no longer keep it alive.
    rightArrowClickView.setOnClickListener(null);
    rightArrowClickView = null;
    selfDefaultShowClickView.setOnClickListener(null);
    selfDefaultShowClickView = null;
    recycleParentClickView.setOnClickListener(null);
    recycleParentClickView = null;

    this.target = null;
  }
}
