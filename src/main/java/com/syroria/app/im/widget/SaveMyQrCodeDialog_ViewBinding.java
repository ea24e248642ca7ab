/*
 * Connects SaveMyQrCodeDialog's two text fields to its layout and routes their taps to savePic and
 * cancelSave, failing at construction if either id is missing or is not a TextView. unbind clears
 * the fields and listeners and may run only once.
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

public class SaveMyQrCodeDialog_ViewBinding<T extends SaveMyQrCodeDialog> implements Unbinder {
  protected T target;

  /**
   * Both views are kept so that unbind can detach the listeners that capture the dialog.
   */
  private View savePicTvView;

  private View cancelTvView;

  @UiThread
  public SaveMyQrCodeDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.save_pic, "field 'savePicTextView' and method 'savePic'");
    target.savePicTextView = Utils.castView(view, R.id.save_pic, "field 'savePicTextView'", TextView.class);
    savePicTvView = view;
    // Debouncing drops a quick second tap, so one save tap cannot call the listener twice in a
    // row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.savePic();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_text, "field 'cancel' and method 'cancelSave'");
    target.cancel = Utils.castView(view, R.id.cancel_text, "field 'cancel'", TextView.class);
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelSave();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Repeated unbinding fails here instead of dereferencing the already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.savePicTextView = null;
    target.cancel = null;

    savePicTvView.setOnClickListener(null);
    savePicTvView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;

    this.target = null;
  }
}
