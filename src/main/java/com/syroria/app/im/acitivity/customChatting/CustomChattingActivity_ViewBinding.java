package com.syroria.app.im.acitivity.customChatting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

/**
 * Binds the chat screen's fragment container; unbind releases it.
 */
public class CustomChattingActivity_ViewBinding<T extends CustomChattingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CustomChattingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.wxChatContainer = Utils.findRequiredViewAsType(source, R.id.wx_chat_container, "field 'wxChatContainer'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wxChatContainer = null;

    this.target = null;
  }
}
