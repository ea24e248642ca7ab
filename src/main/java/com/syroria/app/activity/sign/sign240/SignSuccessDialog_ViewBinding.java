/*
 * Connects SignSuccessDialog to its layout by assigning its four view fields. It attaches click
 * listeners that forward taps on the invite text and close icon to the dialog's handlers. The two
 * clickable views are kept in their own fields so unbind can remove the listeners as well as null
 * the dialog's fields. Unbind may run only once.
 */
package com.syroria.app.activity.sign.sign240;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class SignSuccessDialog_ViewBinding<T extends SignSuccessDialog> implements Unbinder {
    protected T target;

    private View signSuccessInviteTvView;
    private View signCloseIvView;

    @UiThread
    public SignSuccessDialog_ViewBinding(final T target, View source) {
        this.target = target;

        target.signCountTv = Utils.findRequiredViewAsType(source, R.id.sign_count_tv, "field 'signCountTv'", TextView.class);
        target.signImgRl = Utils.findRequiredViewAsType(source, R.id.sign_img_rl, "field 'signImgRl'", RelativeLayout.class);
        View view;
        // The description names both the field and the method, so a missing view reports which
        // binding failed.
        view = Utils.findRequiredView(source, R.id.sign_success_invite_tv, "field 'signSuccessInviteTv' and method 'onSignSuccessInviteTvClicked'");
        target.signSuccessInviteTv = Utils.castView(view, R.id.sign_success_invite_tv, "field 'signSuccessInviteTv'", TextView.class);
        signSuccessInviteTvView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the previous click has
        // been processed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSignSuccessInviteTvClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.sign_close_iv, "field 'signCloseIv' and method 'onSignCloseIvClicked'");
        target.signCloseIv = Utils.castView(view, R.id.sign_close_iv, "field 'signCloseIv'", ImageView.class);
        signCloseIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSignCloseIvClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.signCountTv = null;
        target.signImgRl = null;
        target.signSuccessInviteTv = null;
        target.signCloseIv = null;

        // Listeners are cleared before the stored views are dropped, so the views no longer
        // reference the dialog.
        signSuccessInviteTvView.setOnClickListener(null);
        signSuccessInviteTvView = null;
        signCloseIvView.setOnClickListener(null);
        signCloseIvView = null;

        this.target = null;
    }
}
