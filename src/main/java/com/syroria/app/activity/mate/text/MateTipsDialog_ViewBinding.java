/*
 * Binds MateTipsDialog's four annotated views from the dialog layout and wires the close icon to
 * onViewClicked through a debounced listener. unbind clears those fields, detaches the listener
 * and nulls the target, so it can run only once.
 */
package com.syroria.app.activity.mate.text;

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

public class MateTipsDialog_ViewBinding<T extends MateTipsDialog> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can detach the close icon's listener.
     */
    private View view2131297994;

    @UiThread
    public MateTipsDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.mate_close, "field 'mateClose' and method 'onViewClicked'");
        target.mateClose = Utils.castView(view, R.id.mate_close, "field 'mateClose'", ImageView.class);
        view2131297994 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // The remaining views are plain lookups; a wrong type or an id absent from the layout
        // throws here, when the dialog is bound.
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'linearLayout'", LinearLayout.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        target.mateCountTv = Utils.findRequiredViewAsType(source, R.id.mate_count_tv, "field 'mateCountTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mateClose = null;
        target.linearLayout = null;
        target.rlContent = null;
        target.mateCountTv = null;

        view2131297994.setOnClickListener(null);
        view2131297994 = null;

        this.target = null;
    }
}
