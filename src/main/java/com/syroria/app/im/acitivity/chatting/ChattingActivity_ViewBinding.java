/*
 * Binds the chat screen's views, such as the message list, keyboard, board and reply panels,
 * intimacy and timer views, to the fields of a ChattingActivity. The constructor looks up thirteen
 * required views by id in source; a missing id or wrong type throws. Only the add-friend text gets
 * a click listener, and it calls onAddFriendClicked without passing the view. unbind nulls all
 * thirteen fields, detaches that listener and clears the target, and it may run only once.
 */
package com.syroria.app.im.acitivity.chatting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.im.widget.FastReplyView.FastReplyView;
import com.syroria.app.im.widget.IMBoardLayout;
import com.syroria.app.im.widget.IMIntimacyView;
import com.syroria.app.im.widget.IMKeyBoard;
import com.syroria.app.widget.MateChattingLoveView;
import com.syroria.app.widget.PullRefreshListView4MVP;

public class ChattingActivity_ViewBinding<T extends ChattingActivity> implements Unbinder {
    protected T target;

    /**
     * The only clickable view is kept so unbind can detach its listener.
     */
    private View addFriendTvView;

    @UiThread
    public ChattingActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call throws when the id is absent or the view is not of the
        // given class, so the layout must supply all thirteen.
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'",
                PullRefreshListView4MVP.class);
        target.voiceChangeTipsTv =
                Utils.findRequiredViewAsType(source, R.id.voice_change_tips_tv, "field 'voiceChangeTipsTv'", TextView.class);
        target.mainKeyboard =
                Utils.findRequiredViewAsType(source, R.id.main_keyboard, "field 'mainKeyboard'",
                        IMKeyBoard.class);
        target.addFriendRl =
                Utils.findRequiredViewAsType(source, R.id.im_add_friend_rl, "field 'addFriendRl'",
                        RelativeLayout.class);
        // Looked up once and then cast, so the field and the listener share the same view
        // instance.
        view = Utils.findRequiredView(source, R.id.im_add_friend_tv, "field 'addFriendTv' and " +
                "method 'onAddFriendClicked'");
        target.addFriendTv = Utils.castView(view, R.id.im_add_friend_tv, "field 'addFriendTv'", TextView.class);
        addFriendTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler takes no arguments, so the tapped view is ignored.
                target.onAddFriendClicked();
            }
        });
        target.tipsViewIv =
                Utils.findRequiredViewAsType(source, R.id.play_game_tips_iv, "field 'tipsViewIv'", ImageView
                        .class);
        target.contentLL =
                Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLL'",
                        LinearLayout.class);
        target.imBoardLayout =
                Utils.findRequiredViewAsType(source, R.id.im_board_layout, "field 'imBoardLayout'",
                        IMBoardLayout.class);
        target.fastReplyView =
                Utils.findRequiredViewAsType(source, R.id.fast_reply_view, "field 'fastReplyView'",
                        FastReplyView.class);
        // The quoted name is only used in the exception message if this view is missing; it has no
        // effect on which field is set.
        target.intimacyView =
                Utils.findRequiredViewAsType(source, R.id.im_intimacy_view, "field 'imIntimacyView'",
                        IMIntimacyView.class);
        target.timerHeadTv =
                Utils.findRequiredViewAsType(source, R.id.timer_head_tv, "field 'timerHeadTv'", TextView
                        .class);
        target.mateChattingLoveView =
                Utils.findRequiredViewAsType(source, R.id.mate_chatting_love,
                        "field 'mateChattingLoveView'", MateChattingLoveView.class);
        target.contentRl =
                Utils.findRequiredViewAsType(source, R.id.content_rl, "field 'contentRl'",
                        RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call fails here.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Every field assigned in the constructor is nulled so the activity no longer holds its
        // views after unbinding.
        target.listView = null;
        target.voiceChangeTipsTv = null;
        target.mainKeyboard = null;
        target.addFriendRl = null;
        target.addFriendTv = null;
        target.tipsViewIv = null;
        target.contentLL = null;
        target.imBoardLayout = null;
        target.fastReplyView = null;
        target.intimacyView = null;
        target.timerHeadTv = null;
        target.mateChattingLoveView = null;
        target.contentRl = null;

        // The listener captures target, so it is removed before the view reference is dropped.
        addFriendTvView.setOnClickListener(null);
        addFriendTvView = null;

        // Cleared last so that any later unbind call hits the guard.
        this.target = null;
    }
}
