/*
 * Wires LoveLingOpenView to its inflated layout. The constructor looks up each bound id under
 * source, casts it to the declared widget type and writes it into the view's fields. For the pill,
 * the open hint text and the close hint, it also installs a DebouncingOnClickListener that
 * forwards to the matching click method. Those three views are kept so unbind can clear their
 * listeners. unbind nulls every bound field and then the target, and a second call throws
 * IllegalStateException.
 */
package com.syroria.app.activity.mate.text;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class LoveLingOpenView_ViewBinding<T extends LoveLingOpenView> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View loveLingLlView;

  private View loveLingOpenTipsIvView;

  private View loveLingCloseIvView;

  @UiThread
  public LoveLingOpenView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.love_ling_ll, "field 'loveLingLl' and method 'onLoveLingViewClicked'");
    target.loveLingLl = Utils.castView(view, R.id.love_ling_ll, "field 'loveLingLl'", LinearLayout.class);
    loveLingLlView = view;
    // DebouncingOnClickListener filters clicks that arrive in quick succession before forwarding
    // to the target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoveLingViewClicked();
      }
    });
    target.firstLoveLingTipsIv = Utils.findRequiredViewAsType(source, R.id.first_love_ling_tips_iv, "field 'firstLoveLingTipsIv'", ImageView.class);
    target.loveStatusIv = Utils.findRequiredViewAsType(source, R.id.love_status_iv, "field 'loveStatusIv'", ImageView.class);
    target.loveStatusTv = Utils.findRequiredViewAsType(source, R.id.love_status_tv, "field 'loveStatusTv'", TextView.class);
    // The open hint text is both a bound field and the source of onViewClicked calls.
    view = Utils.findRequiredView(source, R.id.love_ling_open_tips_iv, "field 'loveLingOpenTipsIv' and method 'onViewClicked'");
    target.loveLingOpenTipsIv = Utils.castView(view, R.id.love_ling_open_tips_iv, "field 'loveLingOpenTipsIv'", TextView.class);
    loveLingOpenTipsIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.loveLingOpenTipsLl = Utils.findRequiredViewAsType(source, R.id.love_ling_open_tips_ll, "field 'loveLingOpenTipsLl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.love_ling_close_iv, "field 'loveLingCloseIv' and method 'onLoveLingCloseViewClicked'");
    target.loveLingCloseIv = Utils.castView(view, R.id.love_ling_close_iv, "field 'loveLingCloseIv'", TextView.class);
    loveLingCloseIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoveLingCloseViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local before the null check makes a repeated unbind fail fast instead
    // of dereferencing null.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loveLingLl = null;
    target.firstLoveLingTipsIv = null;
    target.loveStatusIv = null;
    target.loveStatusTv = null;
    target.loveLingOpenTipsIv = null;
    target.loveLingOpenTipsLl = null;
    target.loveLingCloseIv = null;

    // Listeners are cleared before the references are dropped, so the views no longer hold
    // callbacks into target.
    loveLingLlView.setOnClickListener(null);
    loveLingLlView = null;
    loveLingOpenTipsIvView.setOnClickListener(null);
    loveLingOpenTipsIvView = null;
    loveLingCloseIvView.setOnClickListener(null);
    loveLingCloseIvView = null;

    this.target = null;
  }
}
