package com.syroria.app.activity.userInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import com.syroria.app.widget.ClearEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

/**
 * Binds the nickname input.
 */
public class EditUserNickActivity_ViewBinding<T extends EditUserNickActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EditUserNickActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.clearEt = Utils.findRequiredViewAsType(source, R.id.clear_et, "field 'clearEt'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.clearEt = null;

    this.target = null;
  }
}
