/*
 * Binds the fragment's two views by id when constructed and clears them on unbind, so the
 * fragment's fields are only usable between the two calls.
 */
package com.syroria.app.im.acitivity.message.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.PullRefreshListView4MVP;

public class PrivateMsgFragment_ViewBinding<T extends PrivateMsgFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PrivateMsgFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in the message, if the id is missing from
    // the layout or has the wrong type.
    target.privateMessageMsgListView = Utils.findRequiredViewAsType(source, R.id.private_message_msg_list_view, "field 'privateMessageMsgListView'", PullRefreshListView4MVP.class);
    target.privateMsgLl = Utils.findRequiredViewAsType(source, R.id.private_msg_ll, "field 'privateMsgLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields is why the fragment's async callbacks check privateMessageMsgListView
    // for null.
    target.privateMessageMsgListView = null;
    target.privateMsgLl = null;

    this.target = null;
  }
}
