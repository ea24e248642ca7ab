/*
 * Connects CombatShareBottomDialog to its inflated views. The constructor looks up the preview
 * image and seven clickable views under the given root and stores the image in the dialog's field.
 * It gives each clickable view a debouncing listener that calls the matching dialog handler. The
 * clickable views are kept in fields so unbind can detach every listener and drop all references;
 * unbind may run only once.
 */
package com.syroria.app.activity.combat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class CombatShareBottomDialog_ViewBinding<T extends CombatShareBottomDialog> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * These fields keep each clickable view only so unbind can remove its listener later.
   */
  private View view2131296865;

  private View view2131296872;

  private View view2131296869;

  private View view2131296862;

  private View view2131296866;

  private View view2131299220;

  private View view2131296786;

  @UiThread
  public CombatShareBottomDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Written straight into the dialog's field, which therefore cannot be private.
    target.dialogShareImg = Utils.findRequiredViewAsType(source, R.id.dialog_share_img, "field 'dialogShareImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dialog_share_qq_layout, "method 'onDialogShareQqClicked'");
    view2131296865 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap runs the handler
    // once.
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
    view = Utils.findRequiredView(source, R.id.dialog_share_save_layout, "method 'onDialogShareSaveClicked'");
    view2131296866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogShareSaveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_room_share_bottom_cancel_txt, "method 'cannelTxt'");
    view2131299220 = view;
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
    // A second unbind fails here instead of touching listeners that were already removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the field so the dialog no longer holds the image view.
    target.dialogShareImg = null;

    view2131296865.setOnClickListener(null);
    view2131296865 = null;
    view2131296872.setOnClickListener(null);
    view2131296872 = null;
    view2131296869.setOnClickListener(null);
    view2131296869 = null;
    view2131296862.setOnClickListener(null);
    view2131296862 = null;
    view2131296866.setOnClickListener(null);
    view2131296866 = null;
    view2131299220.setOnClickListener(null);
    view2131299220 = null;
    view2131296786.setOnClickListener(null);
    view2131296786 = null;

    // Dropped last, after every listener is detached, so the guard above catches later calls.
    this.target = null;
  }
}
