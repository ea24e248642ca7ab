/*
 * Wires ModifyAlipayActivity's five views by id in the same way: each required view is looked up,
 * cast, and stored in the activity's fields. The button's clicks go through a debouncing listener
 * to onViewClicked. A missing view or one of the wrong type makes the constructor throw with the
 * field named in the message. unbind clears every field and the listener, and may run only once.
 */
package com.syroria.app.activity.withdraw.alipay.modify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class ModifyAlipayActivity_ViewBinding<T extends ModifyAlipayActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listener once the activity's alipayBtn field is cleared.
     */
    private View alipayBtnView;

    @UiThread
    public ModifyAlipayActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.alipayEdit = Utils.findRequiredViewAsType(source, R.id.alipay_edit, "field 'alipayEdit'", EditText.class);
        target.alipayAgainEdit = Utils.findRequiredViewAsType(source, R.id.alipay_again_edit, "field 'alipayAgainEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.alipay_btn, "field 'alipayBtn' and method 'onViewClicked'");
        target.alipayBtn = Utils.castView(view, R.id.alipay_btn, "field 'alipayBtn'", TextView.class);
        alipayBtnView = view;
        // The debouncing listener drops clicks that arrive too close together, so a rapid double
        // tap does not send two code requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tipTxt = Utils.findRequiredViewAsType(source, R.id.tip_txt, "field 'tipTxt'", TextView.class);
        target.alipayTxt = Utils.findRequiredViewAsType(source, R.id.alipay_txt, "field 'alipayTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is set to null at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.alipayEdit = null;
        target.alipayAgainEdit = null;
        target.alipayBtn = null;
        target.tipTxt = null;
        target.alipayTxt = null;

        // Removing the listener drops the anonymous class's reference to target.
        alipayBtnView.setOnClickListener(null);
        alipayBtnView = null;

        this.target = null;
    }
}
