package com.syroria.app.activity.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Fills the header holder's banner and count text and attaches their click methods.
 */
public class NoviceTaskHeadHolder_ViewBinding<T extends NoviceTaskHeadHolder> implements Unbinder {
  protected T target;

  private View view_novice_task_holder_banner;

  private View view_novice_task_holder_cnt_tv;

  @UiThread
  public NoviceTaskHeadHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.novice_task_holder_banner, "field 'noviceTaskHolderBanner' and method 'onViewClicked'");
    target.noviceTaskHolderBanner = Utils.castView(view, R.id.novice_task_holder_banner, "field 'noviceTaskHolderBanner'", RoundedImageView.class);
    view_novice_task_holder_banner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.novice_task_holder_cnt_tv, "field 'noviceTaskHolderCntTv' and method 'onTVClick'");
    target.noviceTaskHolderCntTv = Utils.castView(view, R.id.novice_task_holder_cnt_tv, "field 'noviceTaskHolderCntTv'", TextView.class);
    view_novice_task_holder_cnt_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTVClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.noviceTaskHolderBanner = null;
    target.noviceTaskHolderCntTv = null;

    view_novice_task_holder_banner.setOnClickListener(null);
    view_novice_task_holder_banner = null;

    view_novice_task_holder_cnt_tv.setOnClickListener(null);
    view_novice_task_holder_cnt_tv = null;

    this.target = null;
  }
}
