package com.syroria.app.activity.cloud;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

/**
 * Binds the status text.
 */
public class CloudGameActivity_ViewBinding<T extends CloudGameActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CloudGameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.cloudGameStatusTv = Utils.findRequiredViewAsType(source, R.id.cloud_game_status_tv, "field 'cloudGameStatusTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cloudGameStatusTv = null;

    this.target = null;
  }
}
