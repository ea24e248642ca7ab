/*
 * Connects a MateChattingLoveView to its layout: the constructor looks up both ImageViews in the
 * source view, stores them in the target's fields, and hooks up the tips icon's click. Unbind may
 * run only once after construction. It drops the target reference, so later calls fail fast.
 */
package com.syroria.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

/**
 * Binds the love and tips icons into the target view and routes tip-image clicks to onViewClicked;
 * unbind reverses all of it.
 */
public class MateChattingLoveView_ViewBinding<T extends MateChattingLoveView> implements Unbinder {
    protected T target;

    /**
     * Holds the tips view separately so unbind can still detach its listener after the target's
     * field has been nulled.
     */
    private View view2131298924;

    @UiThread
    public MateChattingLoveView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the id is absent from source, so both
        // icons must exist in the inflated layout.
        view = Utils.findRequiredView(source, R.id.text_mate_chatting_tips_iv, "field 'textMateChattingTipsIv' and method 'onViewClicked'");
        target.textMateChattingTipsIv = Utils.castView(view, R.id.text_mate_chatting_tips_iv, "field 'textMateChattingTipsIv'", ImageView.class);
        view2131298924 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.textMateChattingLoveIv = Utils.findRequiredViewAsType(source, R.id.text_mate_chatting_love_iv, "field 'textMateChattingLoveIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws here instead of silently clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.textMateChattingLoveIv = null;
        target.textMateChattingTipsIv = null;

        view2131298924.setOnClickListener(null);
        view2131298924 = null;

        this.target = null;
    }
}
