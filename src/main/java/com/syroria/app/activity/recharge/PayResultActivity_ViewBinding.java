/*
 * Binds PayResultActivity's views by id and wires the confirm view's click to onViewClicked;
 * unbind clears the fields and the listener, and may run only once.
 */
package com.syroria.app.activity.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class PayResultActivity_ViewBinding<T extends PayResultActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener from the confirm view.
     */
    private View view2131298239;

    @UiThread
    public PayResultActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no view with this id, so every bound id must
        // exist in the layout.
        view = Utils.findRequiredView(source, R.id.pay_result_confirm_tv, "field 'payResultConfirmTv' and method 'onViewClicked'");
        target.payResultConfirmTv = Utils.castView(view, R.id.pay_result_confirm_tv, "field 'payResultConfirmTv'", TextView.class);
        view2131298239 = view;
        // The debouncing listener ignores further clicks until the current one has been posted
        // through, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.payResultStatusTv = Utils.findRequiredViewAsType(source, R.id.pay_result_status_tv, "field 'payResultStatusTv'", TextView.class);
        target.payResultOrderTv = Utils.findRequiredViewAsType(source, R.id.pay_result_order_tv, "field 'payResultOrderTv'", TextView.class);
        target.payResultIv = Utils.findRequiredViewAsType(source, R.id.pay_result_iv, "field 'payResultIv'", ImageView.class);
        target.payResultPrice = Utils.findRequiredViewAsType(source, R.id.pay_result_price_tv, "field 'payResultPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.payResultConfirmTv = null;
        target.payResultStatusTv = null;
        target.payResultOrderTv = null;
        target.payResultIv = null;
        target.payResultPrice = null;

        view2131298239.setOnClickListener(null);
        view2131298239 = null;

        this.target = null;
    }
}
