/*
 * Fills EmptyDataView's four child fields by id from the source view and nulls them again in
 * unbind. Every lookup is required, so a layout missing any of the four ids fails during
 * construction. The typed lookups also fail when the view found is not of the field's class.
 * Because unbind clears target at its end, a second call throws.
 */
package com.syroria.app.activity.voiceRoom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class EmptyDataView_ViewBinding<T extends  EmptyDataView> implements Unbinder {
  protected T target;

  @UiThread
  public EmptyDataView_ViewBinding(T target, View source) {
    this.target = target;

    // llView is a plain View, so this checks only that the view exists, not its type.
    target.llView = Utils.findRequiredView(source, R.id.no_data_ll, "field 'llView'");
    target.descIv = Utils.findRequiredViewAsType(source, R.id.no_date_des_iv, "field 'descIv'", ImageView.class);
    target.desTv = Utils.findRequiredViewAsType(source, R.id.no_date_des_tv, "field 'desTv'", TextView.class);
    target.operTv = Utils.findRequiredViewAsType(source, R.id.no_data_oper_tv, "field 'operTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llView = null;
    target.descIv = null;
    target.desTv = null;
    target.operTv = null;

    this.target = null;
  }
}
