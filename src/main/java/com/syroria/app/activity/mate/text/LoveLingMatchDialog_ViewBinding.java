/*
 * Binds a LoveLingMatchDialog target. The constructor finds each required view in the source,
 * casts it and stores it in the target's fields. It wires the connect and close views to
 * onDialogConnectIvClicked and onDialogCloseIvClicked through debouncing click listeners. Those
 * two views are also kept here so that unbind can detach their listeners; unbind then nulls every
 * bound field and may run only once.
 */
package com.syroria.app.activity.mate.text;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class LoveLingMatchDialog_ViewBinding<T extends LoveLingMatchDialog> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the connect view's listener; the next field does the same for the
   * close view.
   */
  private View view2131296784;

  private View view2131296779;

  @UiThread
  public LoveLingMatchDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type throws here and names the field in the message,
    // so the layout must contain every bound id.
    target.mateCornersView = Utils.findRequiredViewAsType(source, R.id.mate_corners_view, "field 'mateCornersView'", MateCornersView.class);
    target.leftPlugIv = Utils.findRequiredViewAsType(source, R.id.dialog_left_plug_iv, "field 'leftPlugIv'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_connect_iv, "field 'dialogConnectIv' and method 'onDialogConnectIvClicked'");
    target.dialogConnectIv = Utils.castView(view, R.id.dialog_connect_iv, "field 'dialogConnectIv'", ImageView.class);
    view2131296784 = view;
    // Debouncing means a fast double tap on connect reaches the handler once; startPlugAnim also
    // guards against repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogConnectIvClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_close_iv, "field 'dialogCloseIv' and method 'onDialogCloseIvClicked'");
    target.dialogCloseIv = Utils.castView(view, R.id.dialog_close_iv, "field 'dialogCloseIv'", ImageView.class);
    view2131296779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogCloseIvClicked();
      }
    });
    target.dialogMatchLoveIv = Utils.findRequiredViewAsType(source, R.id.dialog_match_love_iv, "field 'dialogMatchLoveIv'", ImageView.class);
    target.dialogConnectLl = Utils.findRequiredViewAsType(source, R.id.dialog_connect_ll, "field 'dialogConnectLl'", LinearLayout.class);
    target.dialogCloseLl = Utils.findRequiredViewAsType(source, R.id.dialog_close_ll, "field 'dialogCloseLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mateCornersView = null;
    target.leftPlugIv = null;
    target.tv1 = null;
    target.dialogConnectIv = null;
    target.dialogCloseIv = null;
    target.dialogMatchLoveIv = null;
    target.dialogConnectLl = null;
    target.dialogCloseLl = null;

    // Clearing the listeners drops the reference each anonymous listener holds to the target.
    view2131296784.setOnClickListener(null);
    view2131296784 = null;
    view2131296779.setOnClickListener(null);
    view2131296779 = null;

    this.target = null;
  }
}
