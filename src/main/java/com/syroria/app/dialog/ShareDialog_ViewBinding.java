package com.syroria.app.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class ShareDialog_ViewBinding<T extends ShareDialog> implements Unbinder {
  protected T target;

  private View view2131299516;

  private View view2131299517;

  private View view2131299518;

  private View view2131299519;

  private View view2131298556;

  @UiThread
  public ShareDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_share_wx, "field 'dialogShareWx' and method 'onDialogShareWxClicked'");
    target.dialogShareWx = Utils.castView(view, R.id.dialog_share_wx, "field 'dialogShareWx'", TextView.class);
    view2131299516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogShareWxClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_share_qq, "field 'dialogShareQq' and method 'onDialogShareQqClicked'");
    target.dialogShareQq = Utils.castView(view, R.id.dialog_share_qq, "field 'dialogShareQq'", TextView.class);
    view2131299517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogShareQqClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_share_circle, "field 'shareCircleTv' and method 'shareCircleClicked'");
    target.shareCircleTv = Utils.castView(view, R.id.dialog_share_circle, "field 'shareCircleTv'", TextView.class);
    view2131299518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareCircleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_share_weibo, "field 'dialogShareWeibo' and method 'onDialogShareWeiboClicked'");
    target.dialogShareWeibo = Utils.castView(view, R.id.dialog_share_weibo, "field 'dialogShareWeibo'", TextView.class);
    view2131299519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogShareWeiboClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onCancelClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    view2131298556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dialogShareWx = null;
    target.dialogShareQq = null;
    target.shareCircleTv = null;
    target.dialogShareWeibo = null;
    target.cancelTv = null;

    view2131299516.setOnClickListener(null);
    view2131299516 = null;
    view2131299517.setOnClickListener(null);
    view2131299517 = null;
    view2131299518.setOnClickListener(null);
    view2131299518 = null;
    view2131299519.setOnClickListener(null);
    view2131299519 = null;
    view2131298556.setOnClickListener(null);
    view2131298556 = null;

    this.target = null;
  }
}
