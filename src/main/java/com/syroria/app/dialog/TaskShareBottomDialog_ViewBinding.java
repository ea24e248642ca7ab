/*
 * Binds a TaskShareBottomDialog to its layout. The reward text view goes into the dialog's field,
 * and four views (QQ, WeChat, Weibo and cancel) each forward clicks to one handler method of the
 * dialog. unbind clears the field, detaches the four listeners and may be called only once.
 */
package com.syroria.app.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class TaskShareBottomDialog_ViewBinding<T extends TaskShareBottomDialog> implements Unbinder {
  protected T target;

  /**
   * Each of these four fields holds a clickable view only so unbind can remove its listener.
   */
  private View view2131296865;

  private View view2131296872;

  private View view2131296869;

  private View view2131299220;

  @UiThread
  public TaskShareBottomDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if the id is missing from source or names a view that is not a TextView.
    target.dialogShareCoinTv = Utils.findRequiredViewAsType(source, R.id.dialog_share_coin_tv, "field 'dialogShareCoinTv'", TextView.class);
    view2131296865 = Utils.findRequiredView(source, R.id.dialog_share_qq_layout, "method 'onDialogShareQqClicked'");
    // The debouncing listener drops a further click arriving in the same frame, so a double tap
    // does not share twice.
    view2131296865.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogShareQqClicked();
      }
    });
    view2131296872 = Utils.findRequiredView(source, R.id.dialog_share_wx_layout, "method 'onDialogShareWxClicked'");
    view2131296872.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogShareWxClicked();
      }
    });
    view2131296869 = Utils.findRequiredView(source, R.id.dialog_share_weibo_layout, "method 'onDialogShareWeiboClicked'");
    view2131296869.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogShareWeiboClicked();
      }
    });
    view2131299220 = Utils.findRequiredView(source, R.id.voice_room_share_bottom_cancel_txt, "method 'cannelTxt'");
    view2131299220.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cannelTxt();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled just below, so a second unbind fails here instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogShareCoinTv = null;

    view2131296865.setOnClickListener(null);
    view2131296865 = null;
    view2131296872.setOnClickListener(null);
    view2131296872 = null;
    view2131296869.setOnClickListener(null);
    view2131296869 = null;
    view2131299220.setOnClickListener(null);
    view2131299220 = null;
  }
}
