/*
 * Binds VoiceRoomShareDialog's three share icons and its friend list view from the inflated
 * layout. For each icon, the constructor finds the required view and casts it into the matching
 * ImageView field on target. It then attaches a debounced click listener that calls the share
 * handler. The list view is found and typed in one call. unbind reverses this: it nulls the
 * dialog's fields, detaches the listeners and drops the saved views.
 */
package com.syroria.app.activity.voiceRoom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.PullRefreshListView4MVP;

public class VoiceRoomShareDialog_ViewBinding<T extends VoiceRoomShareDialog> implements Unbinder {
    protected T target;

    /**
     * Kept apart from target's fields so unbind can still detach the listener after those fields
     * are nulled.
     */
    private View wxImgView;

    private View qqImgView;

    private View weiboImgView;

    @UiThread
    public VoiceRoomShareDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        wxImgView = view = Utils
                .findRequiredView(source, R.id.dialog_share_wx_img, "field 'dialogShareWx' and method 'onDialogShareWxClicked'");
        // castView throws if the view is not an ImageView, naming the field in its message.
        target.dialogShareWx = Utils.castView(view, R.id.dialog_share_wx_img, "field 'dialogShareWx'",
                ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDialogShareWxClicked();
            }
        });
        qqImgView = view = Utils.findRequiredView(source, R.id.dialog_share_qq_img,
                "field 'dialogShareQq' and method 'onDialogShareQqClicked'");
        target.dialogShareQq = Utils.castView(view, R.id.dialog_share_qq_img, "field 'dialogShareQq'",
                ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDialogShareQqClicked();
            }
        });
        weiboImgView = view = Utils.findRequiredView(source, R.id.dialog_share_weibo_img,
                "field 'dialogShareWeibo' and method 'onDialogShareWeiboClicked'");
        target.dialogShareWeibo = Utils.castView(view, R.id.dialog_share_weibo_img, "field 'dialogShareWeibo'",
                ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDialogShareWeiboClicked();
            }
        });
        // Bound without a click listener, so unbind only has to null the field.
        target.listView = Utils.findRequiredViewAsType(source, R.id.dialog_voice_room_share_list_view, "field 'listView'", PullRefreshListView4MVP.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so repeating it throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.dialogShareWx = null;
        target.dialogShareQq = null;
        target.dialogShareWeibo = null;
        target.listView = null;

        wxImgView.setOnClickListener(null);
        wxImgView = null;
        qqImgView.setOnClickListener(null);
        qqImgView = null;
        weiboImgView.setOnClickListener(null);
        weiboImgView = null;

        this.target = null;
    }
}
