package com.syroria.app.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class IntimateDialog_ViewBinding<T extends IntimateDialog> implements Unbinder {
  protected T target;

  @UiThread
  public IntimateDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.dialogIntimateCloseIv = Utils.findRequiredViewAsType(source, R.id.dialog_intimate_close_iv, "field 'dialogIntimateCloseIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dialogIntimateCloseIv = null;

    this.target = null;
  }
}
