/*
 * Binds a debounced click on the game-info "again" view to the target's onViewClicked(), and
 * unbind() detaches it.
 */
package com.syroria.app.im.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class CustomHolderManager_ViewBinding<T extends CustomHolderManager> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind() can remove the click listener from the same view.
     */
    private View view2131296576;

    @UiThread
    public CustomHolderManager_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, so the layout must contain this
        // view.
        view = Utils.findRequiredView(source, R.id.custom_item_game_info_again_tv, "method 'onViewClicked'");
        view2131296576 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Target is nulled below, so a second unbind() call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        view2131296576.setOnClickListener(null);
        view2131296576 = null;

        this.target = null;
    }
}
