/*
 * Binds the seven views of a post-detail message row into PlayerPostDetailMsgAdapter.ViewHolder
 * and releases them. The constructor resolves each id under the source view, checking most against
 * a concrete widget class, including the emoji text view and the AutoListView for replies. The
 * divider line is fetched as a plain View with no class check. unbind clears each field and then
 * the target, so it is allowed only once.
 */
package com.syroria.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.AutoListView;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

public class PlayerPostDetailMsgAdapter$ViewHolder_ViewBinding<T extends PlayerPostDetailMsgAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PlayerPostDetailMsgAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the inflated layout or the view is
    // not of the requested class; the quoted field name goes into that error message.
    target.listItemPlayerPostDetailCrIv = Utils.findRequiredViewAsType(source, R.id.list_item_player_post_detail_cr_iv, "field 'listItemPlayerPostDetailCrIv'", ImageView.class);
    target.listItemPlayerPostDetailNickTv = Utils.findRequiredViewAsType(source, R.id.list_item_player_post_detail_nick_tv, "field 'listItemPlayerPostDetailNickTv'", TextView.class);
    target.listItemPlayerPostDetailContentTv = Utils.findRequiredViewAsType(source, R.id.list_item_player_post_detail_content_tv, "field 'listItemPlayerPostDetailContentTv'", EmojiconTextView.class);
    target.comment4CommentList = Utils.findRequiredViewAsType(source, R.id.list_item_player_post_detail_list, "field 'comment4CommentList'", AutoListView.class);
    target.comment4TrendsRl = Utils.findRequiredViewAsType(source, R.id.comment_4_trends_rl, "field 'comment4TrendsRl'", RelativeLayout.class);
    target.list_item_player_post_detail_line = Utils.findRequiredView(source, R.id.list_item_player_post_detail_line, "field 'list_item_player_post_detail_line'");
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.list_item_player_post_detail_date_tv, "field 'dateTv'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listItemPlayerPostDetailCrIv = null;
    target.listItemPlayerPostDetailNickTv = null;
    target.listItemPlayerPostDetailContentTv = null;
    target.comment4CommentList = null;
    target.comment4TrendsRl = null;
    target.list_item_player_post_detail_line = null;
    target.dateTv = null;

    this.target = null;
  }
}
