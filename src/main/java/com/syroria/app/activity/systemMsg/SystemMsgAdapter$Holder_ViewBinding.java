/*
 * Binds the views of one system message row to a SystemMsgAdapter.Holder by looking each one up by
 * id in the row layout, and releases them on unbind. The constructor fills five holder fields.
 * Unbind nulls those fields and then drops the target, so it can succeed only once per binding.
 */
package com.syroria.app.activity.systemMsg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

public class SystemMsgAdapter$Holder_ViewBinding<T extends SystemMsgAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public SystemMsgAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has another type, and the
    // quoted field name appears in that error.
    target.sysMsgDateTv = Utils.findRequiredViewAsType(source, R.id.sys_msg_date_tv, "field 'sysMsgDateTv'", TextView.class);
    target.sysMsgIv = Utils.findRequiredViewAsType(source, R.id.sys_msg_iv, "field 'sysMsgIv'", ImageView.class);
    target.systemMsgContentTv = Utils.findRequiredViewAsType(source, R.id.system_msg_content_tv, "field 'systemMsgContentTv'", EmojiconTextView.class);
    target.listItemRegPointTv = Utils.findRequiredViewAsType(source, R.id.list_item_reg_point_tv, "field 'listItemRegPointTv'", TextView.class);
    target.sysMsgRl = Utils.findRequiredViewAsType(source, R.id.sys_msg_rl, "field 'sysMsgRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one set the target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sysMsgDateTv = null;
    target.sysMsgIv = null;
    target.systemMsgContentTv = null;
    target.listItemRegPointTv = null;
    target.sysMsgRl = null;

    this.target = null;
  }
}
