/*
 * Fills the view fields of a ReceiveCommentAdapter.ViewHolder from an inflated comment row, and
 * clears them again under ButterKnife's Unbinder contract. The constructor looks up ten views by
 * resource id in the given source view and writes each one straight into the holder's
 * package-visible fields. unbind nulls those same fields and then drops the stored target, so a
 * binding can be cleared only once.
 */
package com.syroria.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.AutoListView;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

public class ReceiveCommentAdapter$ViewHolder_ViewBinding<T extends ReceiveCommentAdapter.ViewHolder> implements Unbinder {
    /**
     * Holder being filled. The constructor sets it and unbind nulls it; null here is how a second
     * unbind is detected.
     */
    protected T target;

    @UiThread
    public ReceiveCommentAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Every lookup is required: if an id is missing from source, it throws
        // IllegalStateException naming the quoted field, so a row layout lacking any of these ids
        // fails at bind time. firstLine stays a plain View because no cast is requested.
        target.firstLine = Utils.findRequiredView(source, R.id.first_line, "field 'firstLine'");
        // The AsType variant also casts to the given class, and throws IllegalStateException if
        // the view it finds has another type.
        target.listItemReceiveCommentAvatarIv = Utils.findRequiredViewAsType(source, R.id.list_item_receive_comment_avatar_iv, "field 'listItemReceiveCommentAvatarIv'", ImageView.class);
        target.listItemReceiveCommentNickTv = Utils.findRequiredViewAsType(source, R.id.list_item_receive_comment_nick_tv, "field 'listItemReceiveCommentNickTv'", EmojiconTextView.class);
        target.listItemReceiveCommentCommentTv = Utils.findRequiredViewAsType(source, R.id.list_item_receive_comment_comment_tv, "field 'listItemReceiveCommentCommentTv'", EmojiconTextView.class);
        target.listItemReceiveCommentContentTv = Utils.findRequiredViewAsType(source, R.id.list_item_receive_comment_content_tv, "field 'listItemReceiveCommentContentTv'", EmojiconTextView.class);
        target.listItemReceiveCommentDateTv = Utils.findRequiredViewAsType(source, R.id.list_item_receive_comment_date_tv, "field 'listItemReceiveCommentDateTv'", TextView.class);
        target.listItemReceiveCommentReplyTv = Utils.findRequiredViewAsType(source, R.id.list_item_receive_comment_reply_tv, "field 'listItemReceiveCommentReplyTv'", TextView.class);
        target.listItemReceiveReplyListView = Utils.findRequiredViewAsType(source, R.id.receive_comment_reply_list, "field 'listItemReceiveReplyListView'", AutoListView.class);
        target.listItemReceiveCommentRl = Utils.findRequiredViewAsType(source, R.id.list_item_receive_comment_rl, "field 'listItemReceiveCommentRl'", LinearLayout.class);
        target.listItemRegPointTv = Utils.findRequiredViewAsType(source, R.id.list_item_reg_point_tv, "field 'listItemRegPointTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A repeated unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.firstLine = null;
        target.listItemReceiveCommentAvatarIv = null;
        target.listItemReceiveCommentNickTv = null;
        target.listItemReceiveCommentCommentTv = null;
        target.listItemReceiveCommentContentTv = null;
        target.listItemReceiveCommentDateTv = null;
        target.listItemReceiveCommentReplyTv = null;
        target.listItemReceiveReplyListView = null;
        target.listItemReceiveCommentRl = null;
        target.listItemRegPointTv = null;

        // This is cleared last, so the null check above catches any later call.
        this.target = null;
    }
}
