/*
 * Binds GuideStepView's five view fields from the source view and sends clicks on guide_step_rl to
 * onViewClicked. It keeps the clicked view so that unbind can detach the listener later. unbind
 * clears every field and may only be called once.
 */
package com.syroria.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class GuideStepView_ViewBinding<T extends GuideStepView> implements Unbinder {
    protected T target;

    private View guideStepRlClickView;

    @UiThread
    public GuideStepView_ViewBinding(final T target, View source) {
        this.target = target;

        target.guideStepViewFriendBtn = Utils.findRequiredViewAsType(source, R.id.guide_step_view_friend_btn, "field 'guideStepViewFriendBtn'", ImageView.class);
        target.step0View = Utils.findRequiredViewAsType(source, R.id.step_0_view, "field 'step0View'", ImageView.class);
        target.step1View = Utils.findRequiredViewAsType(source, R.id.step_1_view, "field 'step1View'", ImageView.class);
        target.step2View = Utils.findRequiredViewAsType(source, R.id.step_2_view, "field 'step2View'", RelativeLayout.class);
        View view;
        // The error message names both the field and the method, because this one view serves
        // both.
        view = Utils.findRequiredView(source, R.id.guide_step_rl, "field 'guideStepRl' and method 'onViewClicked'");
        // castView throws if the view found is not a RelativeLayout.
        target.guideStepRl = Utils.castView(view, R.id.guide_step_rl, "field 'guideStepRl'", RelativeLayout.class);
        guideStepRlClickView = view;
        // The debouncing listener drops clicks that arrive before the previous click's re-enable
        // has been posted back to the main thread, so a quick double tap advances the guide only
        // one step.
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
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.guideStepViewFriendBtn = null;
        target.step0View = null;
        target.step1View = null;
        target.step2View = null;
        target.guideStepRl = null;

        // Detaching the listener stops the view from calling back into a target that has been
        // unbound.
        guideStepRlClickView.setOnClickListener(null);
        guideStepRlClickView = null;

        this.target = null;
    }
}
