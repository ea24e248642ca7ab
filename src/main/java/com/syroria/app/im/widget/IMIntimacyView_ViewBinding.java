/*
 * Connects IMIntimacyView to its inflated layout. The constructor finds each view by id in source,
 * checks its type and stores it in the target's field, failing if a required view is absent. It
 * also routes clicks on intimacy_rl through a debouncing listener to onIntimacyIvClicked. unbind
 * reverses this once, clearing the fields and the click listener; a second call throws
 * IllegalStateException.
 */
package com.syroria.app.im.widget;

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

public class IMIntimacyView_ViewBinding<T extends IMIntimacyView> implements Unbinder {

    protected T target;

    /**
     * Kept so unbind can detach the click listener even after target.intimacyRl has been cleared.
     */
    private View intimacyRlView;
    @UiThread
    public IMIntimacyView_ViewBinding(final T target, View source) {
        this.target = target;

        target.imIntimacyTv = Utils.findRequiredViewAsType(source, R.id.im_intimacy_tv, "field 'imIntimacyTv'", TextView.class);
        target.intimacyIv = Utils.findRequiredViewAsType(source, R.id.intimacy_iv, "field 'intimacyIv'", ImageView.class);
        target.fullLoveIv = Utils.findRequiredViewAsType(source, R.id.intimacy_full_love_iv, "field 'fullLoveIv'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.intimacy_rl, "field 'intimacyRl' and method 'onIntimacyIvClicked'");
        target.intimacyRl = Utils.castView(view, R.id.intimacy_rl, "field 'intimacyRl'", RelativeLayout.class);
        intimacyRlView = view;
        // The debouncing listener filters rapid repeated taps before they reach
        // onIntimacyIvClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIntimacyIvClicked();
            }
        });
        target.supIv = Utils.findRequiredViewAsType(source, R.id.sup_iv, "field 'supIv'", ImageView.class);

        target.spaceView = Utils.findRequiredView(source, R.id.space_view, "field 'spaceView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.imIntimacyTv = null;
        target.intimacyIv = null;
        target.fullLoveIv = null;
        target.intimacyRl = null;
        target.supIv = null;
        target.spaceView = null;

        intimacyRlView.setOnClickListener(null);
        intimacyRlView = null;
        this.target = null;
    }
}
