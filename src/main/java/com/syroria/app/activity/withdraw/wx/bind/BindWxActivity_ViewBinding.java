/*
 * Butter Knife binding for BindWxActivity. The constructor finds each required view in the source
 * view, assigns it to the activity's fields and connects the wx_btn click to onViewClicked; unbind
 * clears those fields and the listener. It runs on the UI thread, and unbind may be called only
 * once per binding.
 */
package com.syroria.app.activity.withdraw.wx.bind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class BindWxActivity_ViewBinding<T extends BindWxActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can still detach the click listener after the target's wxBtn field has been
     * cleared.
     */
    private View wxBtnClickView;

    @UiThread
    public BindWxActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.wx_btn, "field 'wxBtn' and method 'onViewClicked'");
        target.wxBtn = Utils.castView(view, R.id.wx_btn, "field 'wxBtn'", TextView.class);
        wxBtnClickView = view;
        // The debouncing listener drops repeat clicks that arrive before the first one is handled,
        // so a fast double tap starts only one delayed login.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.bindWxProcessLayout = Utils.findRequiredViewAsType(source, R.id.bind_wx_process_layout, "field 'bindWxProcessLayout'", LinearLayout.class);
        target.bindWxSucLayout = Utils.findRequiredViewAsType(source, R.id.bind_wx_suc_layout, "field 'bindWxSucLayout'", LinearLayout.class);
        target.bindWxFailLayout = Utils.findRequiredViewAsType(source, R.id.bind_wx_fail_layout, "field 'bindWxFailLayout'", LinearLayout.class);
        target.bindWxTipTxt = Utils.findRequiredViewAsType(source, R.id.bind_wx_tip_txt, "field 'bindWxTipTxt'", TextView.class);
        target.bindWxProcessImg = Utils.findRequiredViewAsType(source, R.id.bind_wx_process_img, "field 'bindWxProcessImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.wxBtn = null;
        target.bindWxProcessLayout = null;
        target.bindWxSucLayout = null;
        target.bindWxFailLayout = null;
        target.bindWxTipTxt = null;
        target.bindWxProcessImg = null;

        wxBtnClickView.setOnClickListener(null);
        wxBtnClickView = null;

        this.target = null;
    }
}
