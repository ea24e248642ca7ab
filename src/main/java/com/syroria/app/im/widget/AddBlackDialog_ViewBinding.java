/*
 * Wires AddBlackDialog's fields and click handlers to views inside a given root view, and undoes
 * that wiring in unbind. The constructor looks up each required view and stores it in the target's
 * field. For the five clickable views it also keeps its own reference, so unbind can detach their
 * listeners later. Each instance serves one target once, and a second unbind throws.
 */
package com.syroria.app.im.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

/**
 * The generic bound lets this binder fill the fields of AddBlackDialog or any subclass of it.
 */
public class AddBlackDialog_ViewBinding<T extends AddBlackDialog> implements Unbinder {
  protected T target;

  /**
   * These five view fields are kept only so unbind can clear each click listener after the
   * target's own fields have been nulled.
   */
  private View view2131297129;

  private View view2131297361;

  private View view2131297366;

  private View view2131296762;

  private View view2131297386;

  @UiThread
  public AddBlackDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.go_player_home_tv, "field 'goPlayerHomeTv' and method 'onGoPlayerHomeTvClicked'");
    target.goPlayerHomeTv = Utils.castView(view, R.id.go_player_home_tv, "field 'goPlayerHomeTv'", TextView.class);
    view2131297129 = view;
    // DebouncingOnClickListener suppresses rapid repeat taps and forwards to the dialog's
    // annotated handler; target is final so the anonymous class can call it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoPlayerHomeTvClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.im_add_black_tv, "field 'imAddBlackTv' and method 'onImAddBlackTvClicked'");
    target.imAddBlackTv = Utils.castView(view, R.id.im_add_black_tv, "field 'imAddBlackTv'", TextView.class);
    view2131297361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImAddBlackTvClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.im_cancel, "field 'imCancel' and method 'onImCancelClicked'");
    target.imCancel = Utils.castView(view, R.id.im_cancel, "field 'imCancel'", TextView.class);
    view2131297366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_tv, "field 'deleteTv' and method 'onViewClicked'");
    target.deleteTv = Utils.castView(view, R.id.delete_tv, "field 'deleteTv'", TextView.class);
    view2131296762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // These two are plain View dividers with no handler, so they need no cast and no stored
    // reference.
    target.deleteLine = Utils.findRequiredView(source, R.id.delete_line, "field 'deleteLine'");
    target.dialogPlayerHomeDeleteTvLine = Utils.findRequiredView(source, R.id.dialog_playerHome_delete_tv_line, "field 'dialogPlayerHomeDeleteTvLine'");
    view = Utils.findRequiredView(source, R.id.im_report_tv, "field 'imReportTv' and method 'onReportViewClicked'");
    target.imReportTv = Utils.castView(view, R.id.im_report_tv, "field 'imReportTv'", TextView.class);
    view2131297386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportViewClicked();
      }
    });
  }

  /**
   * Clears the target's fields first, then detaches each listener, and finally drops target. A
   * second call finds target null and throws IllegalStateException before touching the
   * already-nulled view fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goPlayerHomeTv = null;
    target.imAddBlackTv = null;
    target.imCancel = null;
    target.deleteTv = null;
    target.deleteLine = null;
    target.dialogPlayerHomeDeleteTvLine = null;
    target.imReportTv = null;

    view2131297129.setOnClickListener(null);
    view2131297129 = null;
    view2131297361.setOnClickListener(null);
    view2131297361 = null;
    view2131297366.setOnClickListener(null);
    view2131297366 = null;
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131297386.setOnClickListener(null);
    view2131297386 = null;

    // Nulling target marks this binder as spent and stops it from holding on to the dialog.
    this.target = null;
  }
}
