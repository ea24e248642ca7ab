/*
 * Wires a MatingView to its layout. The constructor assigns the Lottie and prompt views to the
 * target's fields and attaches a click listener on the cancel icon that calls onViewClicked.
 * Unbind nulls the fields, removes that listener and drops the target, so a second call throws.
 */
package com.syroria.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.syroria.app.R;

public class MatingView_ViewBinding<T extends MatingView> implements Unbinder {
    protected T target;

    /**
     * The cancel icon has no field on the target, so it is kept here for unbind to detach its
     * listener.
     */
    private View view2131296717;

    @UiThread
    public MatingView_ViewBinding(final T target, View source) {
        this.target = target;

        target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_view, "field 'lottieAnimationView'", LottieAnimationView.class);
        target.matingTextTv = Utils.findRequiredViewAsType(source, R.id.mating_text_tv, "field 'matingTextTv'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.custom_view_cancel_mating_iv, "method 'onViewClicked'");
        view2131296717 = view;
        // DebouncingOnClickListener ignores repeat clicks arriving in quick succession, passing
        // only one through to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.lottieAnimationView = null;
        target.matingTextTv = null;

        view2131296717.setOnClickListener(null);
        view2131296717 = null;

        this.target = null;
    }
}
