/*
 * Binds the five views of a ReceivePraiseAdapter.ViewHolder from a praise row by resource id, and
 * clears them under ButterKnife's Unbinder contract. The constructor stores the holder and writes
 * each view it looks up into the matching package-visible field. unbind nulls those fields and
 * then the stored target, so a second unbind throws IllegalStateException.
 */
package com.syroria.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

public class ReceivePraiseAdapter$ViewHolder_ViewBinding<T extends ReceivePraiseAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ReceivePraiseAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the quoted field if the id is absent or
        // the view is not of the given class.
        target.listItemReceivePraiseAvatarIv = Utils.findRequiredViewAsType(source, R.id.list_item_receive_praise_avatar_iv, "field 'listItemReceivePraiseAvatarIv'", ImageView.class);
        target.listItemReceivePraiseNickTv = Utils.findRequiredViewAsType(source, R.id.list_item_receive_praise_nick_tv, "field 'listItemReceivePraiseNickTv'", EmojiconTextView.class);
        target.listItemReceivePraiseCommentTv = Utils.findRequiredViewAsType(source, R.id.list_item_receive_praise_comment_tv, "field 'listItemReceivePraiseCommentTv'", EmojiconTextView.class);
        target.listItemReceivePraiseDateTv = Utils.findRequiredViewAsType(source, R.id.list_item_receive_praise_date_tv, "field 'listItemReceivePraiseDateTv'", TextView.class);
        target.listItemRegPointTv = Utils.findRequiredViewAsType(source, R.id.list_item_reg_point_tv, "field 'listItemRegPointTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.listItemReceivePraiseAvatarIv = null;
        target.listItemReceivePraiseNickTv = null;
        target.listItemReceivePraiseCommentTv = null;
        target.listItemReceivePraiseDateTv = null;
        target.listItemRegPointTv = null;

        // Nulling the target last is what lets the check above detect a repeated call.
        this.target = null;
    }
}
