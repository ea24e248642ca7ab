/*
 * Binds the picture preview screen's views to fields on its activity and attaches one click
 * handler, then undoes both on unbind. The constructor looks up each id under the source view and
 * stores the result on the target. It fails with an exception if a required view is missing.
 * unbind nulls those fields and detaches the listener so the activity stops holding the views.
 * Build one binding per target and unbind it at most once.
 */
package com.syroria.app.activity.postTrends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class PostTrendPicPreviewActivity_ViewBinding<T extends PostTrendPicPreviewActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener from the same view, since the target's field is already
   * nulled by then.
   */
  private View selectedPositonGuideView;

  @UiThread
  public PostTrendPicPreviewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.picPreviewViewpager = Utils.findRequiredViewAsType(source, R.id.post_trend_pic_preview_viewpager, "field 'picPreviewViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.post_trend_pic_preview_selected_positon_guide, "field 'previewSelectedPositonGuide' and method 'onViewClicked'");
    target.previewSelectedPositonGuide = Utils.castView(view, R.id.post_trend_pic_preview_selected_positon_guide, "field 'previewSelectedPositonGuide'", TextView.class);
    selectedPositonGuideView = view;
    // The debouncing listener drops further clicks until the current one has been dispatched, so a
    // burst of taps calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.guideRl = Utils.findRequiredViewAsType(source, R.id.post_trend_pic_preview_guide_rl, "field 'guideRl'", RelativeLayout.class);
    target.editTextView = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picPreviewViewpager = null;
    target.previewSelectedPositonGuide = null;
    target.guideRl = null;
    target.editTextView = null;

    // Removing the listener releases the anonymous class, which captured the target in the
    // constructor.
    selectedPositonGuideView.setOnClickListener(null);
    selectedPositonGuideView = null;
  }
}
