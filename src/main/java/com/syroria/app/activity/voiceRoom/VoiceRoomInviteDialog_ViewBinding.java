/*
 * ButterKnife binding that hooks the invite dialog's accept and refuse buttons to acceptBtn and
 * refuseBtn, and keeps both views so unbind can detach the listeners.
 */
package com.syroria.app.activity.voiceRoom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class VoiceRoomInviteDialog_ViewBinding<T extends VoiceRoomInviteDialog> implements Unbinder {
    protected T target;

    private View view2131296282;

    private View view2131298570;

    @UiThread
    public VoiceRoomInviteDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.accept_btn, "method 'acceptBtn'");
        view2131296282 = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous click's
        // re-enable has run on the main thread, so a quick double tap reaches acceptBtn only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.acceptBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.refuse_btn, "method 'refuseBtn'");
        view2131298570 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.refuseBtn();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Listeners are removed before the view references are dropped, so the views no longer
        // call into a released target.
        view2131296282.setOnClickListener(null);
        view2131296282 = null;
        view2131298570.setOnClickListener(null);
        view2131298570 = null;

        this.target = null;
    }
}
