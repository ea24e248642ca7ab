package com.syroria.app.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

/**
 * Binds ShareDialog's five text buttons and routes WeChat, QQ, friend circle, Weibo and cancel to
 * their handlers.
 */
public class ShareDialog_ViewBinding<T extends ShareDialog> implements Unbinder {
  protected T target;

  private View wxView;
  private View qqView;
  private View circleView;
  private View weiboView;
  private View cancelView;

  @UiThread
  public ShareDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_share_wx, "field 'dialogShareWx' and method 'onDialogShareWxClicked'");
    target.dialogShareWx = Utils.castView(view, R.id.dialog_share_wx, "field 'dialogShareWx'", TextView.class);
    wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogShareWxClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_share_qq, "field 'dialogShareQq' and method 'onDialogShareQqClicked'");
    target.dialogShareQq = Utils.castView(view, R.id.dialog_share_qq, "field 'dialogShareQq'", TextView.class);
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogShareQqClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_share_circle, "field 'shareCircleTv' and method 'shareCircleClicked'");
    target.shareCircleTv = Utils.castView(view, R.id.dialog_share_circle, "field 'shareCircleTv'", TextView.class);
    circleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareCircleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_share_weibo, "field 'dialogShareWeibo' and method 'onDialogShareWeiboClicked'");
    target.dialogShareWeibo = Utils.castView(view, R.id.dialog_share_weibo, "field 'dialogShareWeibo'", TextView.class);
    weiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogShareWeiboClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onCancelClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    cancelView = view;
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
    this.target = null;

    target.dialogShareWx = null;
    target.dialogShareQq = null;
    target.shareCircleTv = null;
    target.dialogShareWeibo = null;
    target.cancelTv = null;

    wxView.setOnClickListener(null);
    wxView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    circleView.setOnClickListener(null);
    circleView = null;
    weiboView.setOnClickListener(null);
    weiboView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
