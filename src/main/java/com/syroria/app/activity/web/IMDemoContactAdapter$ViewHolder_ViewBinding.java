/*
 * Connects the views of one contact row to the fields of an IMDemoContactAdapter.ViewHolder, and
 * later releases them, in the ButterKnife Unbinder style. The constructor finds each required view
 * in the row by id and casts it into the matching holder field. unbind then nulls those same
 * fields and drops the target, so calling it a second time fails.
 */
package com.syroria.app.activity.web;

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

public class IMDemoContactAdapter$ViewHolder_ViewBinding<T extends IMDemoContactAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public IMDemoContactAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted field name appears in that error.
    target.contactIv = Utils.findRequiredViewAsType(source, R.id.contact_iv, "field 'contactIv'", ImageView.class);
    target.contactNickTv = Utils.findRequiredViewAsType(source, R.id.contact_nick_tv, "field 'contactNickTv'", EmojiconTextView.class);
    target.contactContentTv = Utils.findRequiredViewAsType(source, R.id.contact_content_tv, "field 'contactContentTv'", EmojiconTextView.class);
    target.contactRl = Utils.findRequiredViewAsType(source, R.id.contact_rl, "field 'contactRl'", RelativeLayout.class);
    target.contactDateTv = Utils.findRequiredViewAsType(source, R.id.contact_date_tv, "field 'contactDateTv'", TextView.class);
    target.contactUnReadTv = Utils.findRequiredViewAsType(source, R.id.contact_un_read_tv, "field 'contactUnReadTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a repeated call lands here and throws instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.contactIv = null;
    target.contactNickTv = null;
    target.contactContentTv = null;
    target.contactRl = null;
    target.contactDateTv = null;
    target.contactUnReadTv = null;

    this.target = null;
  }
}
