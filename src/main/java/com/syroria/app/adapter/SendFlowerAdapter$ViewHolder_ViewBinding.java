package com.syroria.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class SendFlowerAdapter$ViewHolder_ViewBinding<T extends SendFlowerAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SendFlowerAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.flowerNumTv = Utils.findRequiredViewAsType(source, R.id.recycle_item_send_flower_num_tv, "field 'flowerNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flowerNumTv = null;

    this.target = null;
  }
}
