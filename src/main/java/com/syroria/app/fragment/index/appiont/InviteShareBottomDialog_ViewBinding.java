/*
 * Wires InviteShareBottomDialog's click handlers to its layout. The constructor looks up four
 * required views in source; a missing view fails with an error naming its handler. Each view gets
 * a DebouncingOnClickListener that forwards to the matching dialog method. Every view is also kept
 * in a field so unbind can detach its listener. unbind then drops target, so a second call throws
 * IllegalStateException.
 */
package com.syroria.app.fragment.index.appiont;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class InviteShareBottomDialog_ViewBinding<T extends InviteShareBottomDialog> implements Unbinder {
  protected T target;

  /**
   * The four view fields exist only so unbind can remove the listeners set in the constructor.
   */
  private View view2131296865;

  private View view2131296872;

  private View view2131297471;

  private View view2131296786;

  @UiThread
  public InviteShareBottomDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_share_qq_layout, "method 'onDialogShareQqClicked'");
    view2131296865 = view;
    // The debouncing listener drops repeat clicks that land before it re-enables itself on the
    // main thread, so a fast double tap runs the handler once.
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
    view = Utils.findRequiredView(source, R.id.invite_share_bottom_cancel_txt, "method 'cannelTxt'");
    view2131297471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cannelTxt();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_cover_layout, "method 'onViewClicked'");
    view2131296786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    view2131296865.setOnClickListener(null);
    view2131296865 = null;
    view2131296872.setOnClickListener(null);
    view2131296872 = null;
    view2131297471.setOnClickListener(null);
    view2131297471 = null;
    view2131296786.setOnClickListener(null);
    view2131296786 = null;

    this.target = null;
  }
}
