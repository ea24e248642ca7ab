/*
 * Links TagDetailActivity's list, root layout and emoji keyboard fields to views inside source,
 * and unbind sets all three back to null and drops the target. Each lookup throws if its id is
 * missing or the view has another type, so the layout has to contain all three.
 */
package com.syroria.app.activity.tagDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.EmojiKeyBoardView;
import com.syroria.app.widget.PullRefreshListView4MVP;

public class TagDetailActivity_ViewBinding<T extends TagDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TagDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tagDetailListView = Utils.findRequiredViewAsType(source, R.id.tag_detail_list_view, "field 'tagDetailListView'", PullRefreshListView4MVP.class);
    target.tagDetailRootView = Utils.findRequiredViewAsType(source, R.id.tag_detail_root_view, "field 'tagDetailRootView'", LinearLayout.class);
    target.tagDetailEmojiKeyboard = Utils.findRequiredViewAsType(source, R.id.tag_detail_emoji_keyboard, "field 'tagDetailEmojiKeyboard'", EmojiKeyBoardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This check makes a second unbind fail loudly instead of passing silently over fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tagDetailListView = null;
    target.tagDetailRootView = null;
    target.tagDetailEmojiKeyboard = null;

    this.target = null;
  }
}
