/*
 * Assigns the reply text view and divider of a ReceiveCommentReplyAdapter.ViewHolder from a reply
 * row, and nulls them on unbind under ButterKnife's Unbinder contract.
 */
package com.syroria.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.RichTextView;

public class ReceiveCommentReplyAdapter$ViewHolder_ViewBinding<T extends ReceiveCommentReplyAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ReceiveCommentReplyAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Both lookups throw IllegalStateException naming the field when the id is missing. The
        // reply text must also be a RichTextView.
        target.listItemReceiveReplyTv = Utils.findRequiredViewAsType(source, R.id.list_item_receive_reply_tv, "field 'listItemReceiveReplyTv'", RichTextView.class);
        target.lastLine = Utils.findRequiredView(source, R.id.last_line, "field 'lastLine'");
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Throws on a second unbind, because the target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.listItemReceiveReplyTv = null;
        target.lastLine = null;

        this.target = null;
    }
}
