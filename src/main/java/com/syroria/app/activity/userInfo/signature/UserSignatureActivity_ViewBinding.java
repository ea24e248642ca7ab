/*
 * Butter Knife binding for the signature screen. The constructor finds the editor and counter
 * views in the given root and stores them in the activity's fields, and unbind clears them again.
 */
package com.syroria.app.activity.userInfo.signature;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.zhuoqu.emoji.emoji.EmojiconEditText;

public class UserSignatureActivity_ViewBinding<T extends UserSignatureActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UserSignatureActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.signatureEt = Utils.findRequiredViewAsType(source, R.id.signature_et, "field 'signatureEt'", EmojiconEditText.class);
    target.signatureNumTv = Utils.findRequiredViewAsType(source, R.id.signature_num_tv, "field 'signatureNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.signatureEt = null;
    target.signatureNumTv = null;

    this.target = null;
  }
}
