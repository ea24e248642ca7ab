/*
 * Wires BindAlipayActivity's views by id. The constructor finds each required view, stores it in
 * the activity's fields, and routes button clicks through a debouncing listener to onViewClicked;
 * unbind reverses this. A missing view or one of the wrong type makes the constructor throw, and
 * the description string names the field.
 */
package com.syroria.app.activity.withdraw.alipay.bind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class BindAlipayActivity_ViewBinding<T extends BindAlipayActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listener after the activity's own field has been
     * cleared.
     */
    private View alipayBtnView;

    @UiThread
    public BindAlipayActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.alipay_btn, "field 'alipayBtn' and method 'onViewClicked'");
        target.alipayBtn = Utils.castView(view, R.id.alipay_btn, "field 'alipayBtn'", TextView.class);
        alipayBtnView = view;
        // The debouncing listener drops clicks that arrive too close together, so a rapid double
        // tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.alipayEdit = Utils.findRequiredViewAsType(source, R.id.alipay_edit, "field 'alipayEdit'", EditText.class);
        target.alipayAgainEdit = Utils.findRequiredViewAsType(source, R.id.alipay_again_edit, "field 'alipayAgainEdit'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is set to null at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.alipayBtn = null;
        target.alipayEdit = null;
        target.alipayAgainEdit = null;

        // Removing the listener drops the anonymous class's reference to target, so the old
        // activity is not kept reachable through the view.
        alipayBtnView.setOnClickListener(null);
        alipayBtnView = null;

        this.target = null;
    }
}
