/*
 * Attaches the album and photo views of an UploadCardDialog to its onViewClicked(View) handler,
 * passing the clicked view so the handler can switch on its id. unbind removes both listeners and
 * may run only once.
 */
package com.syroria.app.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class UploadCardDialog_ViewBinding<T extends UploadCardDialog> implements Unbinder {
  protected T target;

  /**
   * These two fields exist only so unbind can detach the listeners; the dialog has no bound view
   * fields.
   */
  private View view2131296876;

  private View view2131296877;

  @UiThread
  public UploadCardDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if the id is missing from source.
    view2131296876 = Utils.findRequiredView(source, R.id.dialog_uploadcard_album_tv, "method 'onViewClicked'");
    view2131296876.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131296877 = Utils.findRequiredView(source, R.id.dialog_uploadcard_photo_tv, "method 'onViewClicked'");
    view2131296877.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws here, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131296876.setOnClickListener(null);
    view2131296876 = null;
    view2131296877.setOnClickListener(null);
    view2131296877 = null;
  }
}
