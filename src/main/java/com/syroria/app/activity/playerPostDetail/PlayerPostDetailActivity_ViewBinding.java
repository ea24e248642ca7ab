/*
 * Looks up the detail activity's views in a source view, stores them in the target's fields, and
 * routes clicks on the top button to the target's onViewClicked. unbind then clears those fields
 * and removes the listener. The constructor must run before unbind, and unbind works only once: it
 * nulls target, so a second call throws.
 */
package com.syroria.app.activity.playerPostDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.EmojiKeyBoardView;
import com.syroria.app.widget.EmojiKeyboardLayout;
import com.syroria.app.widget.PullRefreshListView4MVP;

@SuppressWarnings("ALL")
public class PlayerPostDetailActivity_ViewBinding<T extends PlayerPostDetailActivity> implements Unbinder {
    protected T target;
    /**
     * Holds the button's view so unbind can detach its listener; it is null after unbind.
     */
    private View view2131297030;

    @UiThread
    public PlayerPostDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.playerPostDetailListView = Utils.findRequiredViewAsType(source, R.id.player_post_detail_list_view, "field 'playerPostDetailListView'", PullRefreshListView4MVP.class);
        target.postDetailEmojiKeyboard = Utils.findRequiredViewAsType(source, R.id.post_detail_emoji_keyboard, "field 'postDetailEmojiKeyboard'", EmojiKeyBoardView.class);
        target.emojiLayout = Utils.findRequiredViewAsType(source, R.id.emoji_layout, "field 'emojiLayout'", EmojiKeyboardLayout.class);
        View view;
        // One lookup serves both the field and the click listener, so the message names both
        // bindings if the id is missing.
        view = Utils.findRequiredView(source, R.id.fragment_friend_child_top_btn, "field 'fragmentFriendChildTopBtn' and method 'onViewClicked'");
        target.fragmentFriendChildTopBtn = Utils.castView(view, R.id.fragment_friend_child_top_btn, "field 'fragmentFriendChildTopBtn'", ImageView.class);
        view2131297030 = view;
        // The debouncing listener ignores repeated taps that arrive before it re-enables, so a
        // quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.playerPostDetailListView = null;
        target.postDetailEmojiKeyboard = null;
        target.emojiLayout = null;
        target.fragmentFriendChildTopBtn = null;

        // Removing the listener drops its reference to target, so the view no longer keeps the
        // activity in memory after unbind.
        view2131297030.setOnClickListener(null);
        view2131297030 = null;

        this.target = null;
    }
}
