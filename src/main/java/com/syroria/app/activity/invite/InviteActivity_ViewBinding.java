/*
 * Fills the activity's inviteWebView from the invite_web_view id and throws if that view is
 * missing or of another type. unbind nulls the field and the target, so a second unbind throws
 * IllegalStateException.
 */
package com.syroria.app.activity.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.PublicWebView;

public class InviteActivity_ViewBinding<T extends InviteActivity> implements Unbinder {
  protected T target;

  @UiThread
  public InviteActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.inviteWebView = Utils.findRequiredViewAsType(source, R.id.invite_web_view, "field 'inviteWebView'", PublicWebView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.inviteWebView = null;

    this.target = null;
  }
}
