/*
 * Connects SignSuccessView to its layout by assigning its seven view fields and giving four of
 * them click listeners. The invite text and close icon forward to their own handlers. content_ll
 * and content_parent_rl both forward to onViewClicked with the tapped view, so that method can
 * tell them apart by id. Each clickable view is kept in a field so unbind can remove its listener,
 * and unbind nulls target and throws if called again.
 */
package com.syroria.app.activity.sign.sign240;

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

public class SignSuccessView_ViewBinding<T extends SignSuccessView> implements Unbinder {
    protected T target;

    private View signSuccessInviteTvView;
    private View signCloseIvView;
    private View contentLlView;
    private View contentParentRlView;

    @UiThread
    public SignSuccessView_ViewBinding(final T target, View source) {
        this.target = target;

        target.signCountTv = Utils.findRequiredViewAsType(source, R.id.sign_count_tv, "field 'signCountTv'", TextView.class);
        target.signImgRl = Utils.findRequiredViewAsType(source, R.id.sign_img_rl, "field 'signImgRl'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.sign_success_invite_tv, "field 'signSuccessInviteTv' and method 'onSignSuccessInviteTvClicked'");
        target.signSuccessInviteTv = Utils.castView(view, R.id.sign_success_invite_tv, "field 'signSuccessInviteTv'", TextView.class);
        signSuccessInviteTvView = view;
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
        // The content box gets a listener too. Being clickable, it takes taps inside it, so only
        // taps on the surrounding parent close the view.
        view = Utils.findRequiredView(source, R.id.content_ll, "field 'contentLl' and method 'onViewClicked'");
        target.contentLl = Utils.castView(view, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
        contentLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, passed on so onViewClicked can branch on its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.content_parent_rl, "field 'contentParentRl' and method 'onViewClicked'");
        target.contentParentRl = Utils.castView(view, R.id.content_parent_rl, "field 'contentParentRl'", RelativeLayout.class);
        contentParentRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The halo image is looked up after the clickable views and gets no listener, since only
        // setData uses it, to rotate it.
        target.signImgBgIv = Utils.findRequiredViewAsType(source, R.id.sign_img_bg_iv, "field 'signImgBgIv'", ImageView.class);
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
        target.contentLl = null;
        target.contentParentRl = null;
        target.signImgBgIv = null;

        // Each listener is removed before its view reference is dropped, so the views stop
        // pointing at the custom view after unbind.
        signSuccessInviteTvView.setOnClickListener(null);
        signSuccessInviteTvView = null;
        signCloseIvView.setOnClickListener(null);
        signCloseIvView = null;
        contentLlView.setOnClickListener(null);
        contentLlView = null;
        contentParentRlView.setOnClickListener(null);
        contentParentRlView = null;

        this.target = null;
    }
}
