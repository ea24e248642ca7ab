/*
 * Looks up the list view, emoji keyboard and emoji layout by id and stores them in the activity's
 * fields; each lookup fails if the layout lacks that view. unbind sets all three fields and the
 * target to null, so the activity must not use them afterwards.
 */
package com.syroria.app.im.acitivity.receiveReply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.EmojiKeyBoardView;
import com.syroria.app.widget.EmojiKeyboardLayout;
import com.syroria.app.widget.PullRefreshListView4MVP;

public class ReceiveReplyActivity_ViewBinding<T extends ReceiveReplyActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ReceiveReplyActivity_ViewBinding(T target, View source) {
        this.target = target;

        // All three views are required, so once binding succeeds the activity's init can use them
        // without null checks.
        target.receiveReplyListView = Utils.findRequiredViewAsType(source, R.id.receive_reply_list_view, "field 'receiveReplyListView'", PullRefreshListView4MVP.class);
        target.receiveReplyKeyboard = Utils.findRequiredViewAsType(source, R.id.receive_reply_keyboard, "field 'receiveReplyKeyboard'", EmojiKeyBoardView.class);
        target.emojiLayout = Utils.findRequiredViewAsType(source, R.id.emoji_layout, "field 'emojiLayout'", EmojiKeyboardLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice; the first call leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.receiveReplyListView = null;
        target.receiveReplyKeyboard = null;
        target.emojiLayout = null;

        this.target = null;
    }
}
