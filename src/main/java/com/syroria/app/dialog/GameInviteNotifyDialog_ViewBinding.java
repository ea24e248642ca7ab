/*
 * Binds the invite-notification dialog's views to fields of a GameInviteNotifyDialog and wires
 * three clickable views to its handler methods. The constructor looks up each view in the given
 * source by resource id and assigns it to the target. For the accept, refuse and close views it
 * also keeps the view in a private field and attaches a debouncing click listener. unbind reverses
 * this: it clears the target's view fields, detaches those listeners and drops the target, so it
 * may run only once per binding.
 */
package com.syroria.app.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

public class GameInviteNotifyDialog_ViewBinding<T extends GameInviteNotifyDialog> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null here as a second call and
     * throws.
     */
    protected T target;

    /**
     * Holds the accept view so unbind can remove its click listener; the next two fields hold the
     * refuse and close views for the same reason.
     */
    private View view2131296804;

    private View view2131296808;

    private View view2131297465;

    @UiThread
    public GameInviteNotifyDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type; the quoted text names the field in that error.
        target.dialogGameInviteNotifyIv = Utils.findRequiredViewAsType(source, R.id.dialog_game_invite_notify_iv, "field 'dialogGameInviteNotifyIv'", ImageView.class);
        target.dialogGameInviteNotifyNameTv = Utils.findRequiredViewAsType(source, R.id.dialog_game_invite_notify_name_tv, "field 'dialogGameInviteNotifyNameTv'", EmojiconTextView.class);
        target.dialogGameInviteNotifyGameNameTv = Utils.findRequiredViewAsType(source, R.id.dialog_game_invite_notify_game_name_tv, "field 'dialogGameInviteNotifyGameNameTv'", TextView.class);
        // Lookup and cast are split here so the same view can both be stored on the target and be
        // given a listener.
        view = Utils.findRequiredView(source, R.id.dialog_game_invite_notify_accept_iv, "field 'dialogGameInviteNotifyAcceptIv' and method 'onDialogGameInviteNotifyAcceptIvClicked'");
        target.dialogGameInviteNotifyAcceptIv = Utils.castView(view, R.id.dialog_game_invite_notify_accept_iv, "field 'dialogGameInviteNotifyAcceptIv'", TextView.class);
        view2131296804 = view;
        // Repeated taps within the debounce window reach onDialogGameInviteNotifyAcceptIvClicked
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDialogGameInviteNotifyAcceptIvClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_game_invite_notify_refused_iv, "field 'dialogGameInviteNotifyRefusedIv' and method 'onDialogGameInviteNotifyRefusedIvClicked'");
        target.dialogGameInviteNotifyRefusedIv = Utils.castView(view, R.id.dialog_game_invite_notify_refused_iv, "field 'dialogGameInviteNotifyRefusedIv'", TextView.class);
        view2131296808 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDialogGameInviteNotifyRefusedIvClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.invite_dialog_close_iv, "field 'closeIv' and method 'onCloseIvClicked'");
        target.closeIv = Utils.castView(view, R.id.invite_dialog_close_iv, "field 'closeIv'", ImageView.class);
        view2131297465 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseIvClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.dialogGameInviteNotifyIv = null;
        target.dialogGameInviteNotifyNameTv = null;
        target.dialogGameInviteNotifyGameNameTv = null;
        target.dialogGameInviteNotifyAcceptIv = null;
        target.dialogGameInviteNotifyRefusedIv = null;
        target.closeIv = null;

        // Clearing each listener drops the anonymous class that captured target, so after unbind
        // these views no longer refer to the dialog.
        view2131296804.setOnClickListener(null);
        view2131296804 = null;
        view2131296808.setOnClickListener(null);
        view2131296808 = null;
        view2131297465.setOnClickListener(null);
        view2131297465 = null;

        this.target = null;
    }
}
