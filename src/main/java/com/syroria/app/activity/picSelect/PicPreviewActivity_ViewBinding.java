/*
 * Binds PicPreviewActivity's annotated view fields to views found by id under a source view, and
 * routes clicks on the confirm label to onViewClicked through a debouncing listener. unbind
 * reverses this by nulling each bound field, detaching that listener and clearing target, so a
 * second call throws IllegalStateException.
 */
package com.syroria.app.activity.picSelect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class PicPreviewActivity_ViewBinding<T extends PicPreviewActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View previewSelectedPositonGuideView;

  @UiThread
  public PicPreviewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The findRequiredView calls throw when an id is missing from the layout; the quoted text
    // names the field in that error.
    target.picPreviewViewpager = Utils.findRequiredViewAsType(source, R.id.pic_preview_viewpager, "field 'picPreviewViewpager'", ViewPager.class);
    target.picPreviewRecycle = Utils.findRequiredViewAsType(source, R.id.pic_preview_recycle, "field 'picPreviewRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.preview_selected_positon_guide, "field 'previewSelectedPositonGuide' and method 'onViewClicked'");
    target.previewSelectedPositonGuide = Utils.castView(view, R.id.preview_selected_positon_guide, "field 'previewSelectedPositonGuide'", TextView.class);
    previewSelectedPositonGuideView = view;
    // Debounced, so several clicks arriving before the main thread runs its re-enable step call
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.guideRl = Utils.findRequiredViewAsType(source, R.id.guide_rl, "field 'guideRl'", RelativeLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.picPreviewViewpager = null;
    target.picPreviewRecycle = null;
    target.previewSelectedPositonGuide = null;
    target.guideRl = null;
    target.line = null;

    previewSelectedPositonGuideView.setOnClickListener(null);
    previewSelectedPositonGuideView = null;

    this.target = null;
  }
}
