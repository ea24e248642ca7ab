/*
 * Attaches click listeners to five views of a ShareBottomDialog layout: the QQ, WeChat, Weibo and
 * local share entries and the cancel text. Each listener forwards the tap to the dialog's matching
 * handler method. Each view is kept in its own field only so that unbind can detach its listener.
 * unbind then clears the target, so a second call throws.
 */
package com.syroria.app.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class ShareBottomDialog_ViewBinding<T extends ShareBottomDialog> implements Unbinder {
  protected T target;

  /**
   * The five view fields map one-to-one to the bound ids, in the same order used in the
   * constructor and in unbind.
   */
  private View view2131296865;

  private View view2131296872;

  private View view2131296869;

  private View view2131296862;

  private View view2131299220;

  @UiThread
  public ShareBottomDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the string names the handler method in
    // that error.
    view = Utils.findRequiredView(source, R.id.dialog_share_qq_layout, "method 'onDialogShareQqClicked'");
    view2131296865 = view;
    // The debouncing listener drops a repeat tap that arrives while the earlier one is still being
    // handled, so a share is not started twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogShareQqClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_share_wx_layout, "method 'onDialogShareWxClicked'");
    view2131296872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogShareWxClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_share_weibo_layout, "method 'onDialogShareWeiboClicked'");
    view2131296869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogShareWeiboClicked();
      }
    });
      view = Utils.findRequiredView(source, R.id.dialog_share_local_layout, "method 'onDialogShareLocalClicked'");
      view2131296862 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onDialogShareLocalClicked();
          }
      });
    // The cancel handler only dismisses the dialog.
    view = Utils.findRequiredView(source, R.id.voice_room_share_bottom_cancel_txt, "method 'cannelTxt'");
    view2131299220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    // A null target means this binding was already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131296865.setOnClickListener(null);
    view2131296865 = null;
    view2131296872.setOnClickListener(null);
    view2131296872 = null;
    view2131296869.setOnClickListener(null);
    view2131296869 = null;
      view2131296862.setOnClickListener(null);
      view2131296862 = null;
    view2131299220.setOnClickListener(null);
    view2131299220 = null;

    // Clearing the target releases the dialog and makes any later unbind fail fast.
    this.target = null;
  }
}
