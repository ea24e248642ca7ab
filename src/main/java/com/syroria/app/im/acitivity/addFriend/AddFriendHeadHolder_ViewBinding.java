/*
 * Binds the views of the add-friend header layout to an AddFriendHeadHolder and wires six
 * clickable views to its single onViewClicked handler, which gets the tapped view so it can tell
 * which one was pressed. The constructor looks up each view by id in source, assigns four of them
 * to holder fields and keeps private references to the six clickable ones. unbind clears the
 * holder fields, detaches every listener and drops the target. It can run only once per binding; a
 * second call throws.
 */
package com.syroria.app.im.acitivity.addFriend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

/**
 * Generic over T so a subclass of the holder can reuse this binding for the inherited fields.
 */
public class AddFriendHeadHolder_ViewBinding<T extends AddFriendHeadHolder> implements Unbinder {
  protected T target;

  /**
   * Private copies of each clickable view let unbind remove listeners, including on the share
   * views that have no field on the holder.
   */
  private View addFriendChangeView;

  private View inviteLayoutView;

  private View shareQqView;

  private View shareWeiboView;

  private View shareWxView;

  private View shareLocalView;

  @UiThread
  public AddFriendHeadHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.addFriendUidTv = Utils.findRequiredViewAsType(source, R.id.add_friend_uid_tv, "field 'addFriendUidTv'", TextView.class);
    target.addFriendUidLayout = Utils.findRequiredViewAsType(source, R.id.add_friend_uid_layout, "field 'addFriendUidLayout'", LinearLayout.class);
    // The one view instance is looked up, cast into the holder field and given the listener; the
    // quoted text only appears in the exception thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.add_friend_change, "field 'addFriendChange' and method 'onViewClicked'");
    target.addFriendChange = Utils.castView(view, R.id.add_friend_change, "field 'addFriendChange'", RelativeLayout.class);
    addFriendChangeView = view;
    // Butter Knife's debouncing listener drops rapid repeat taps before they reach the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_layout, "field 'inviteLayout' and method 'onViewClicked'");
    target.inviteLayout = Utils.castView(view, R.id.invite_layout, "field 'inviteLayout'", RelativeLayout.class);
    inviteLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The share buttons are looked up only to attach a listener, so the holder needs no fields for
    // them.
    view = Utils.findRequiredView(source, R.id.add_friend_share_qq, "method 'onViewClicked'");
    shareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_friend_share_weibo, "method 'onViewClicked'");
    shareWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_friend_share_wx, "method 'onViewClicked'");
    shareWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_friend_share_local, "method 'onViewClicked'");
    shareLocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails instead of dereferencing
    // the cleared view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addFriendUidTv = null;
    target.addFriendUidLayout = null;
    target.addFriendChange = null;
    target.inviteLayout = null;

    // Each anonymous listener captures target, so it is detached before the reference is dropped,
    // and the view stops pointing back at the holder.
    addFriendChangeView.setOnClickListener(null);
    addFriendChangeView = null;
    inviteLayoutView.setOnClickListener(null);
    inviteLayoutView = null;
    shareQqView.setOnClickListener(null);
    shareQqView = null;
    shareWeiboView.setOnClickListener(null);
    shareWeiboView = null;
    shareWxView.setOnClickListener(null);
    shareWxView = null;
    shareLocalView.setOnClickListener(null);
    shareLocalView = null;

    // Cleared last so that any later unbind call hits the guard above.
    this.target = null;
  }
}
