/*
 * Binds SignInfoView's views and its three click handlers in the Butter Knife style. The
 * constructor finds each required view by id, casts it and stores it on the view. The coin number,
 * the sign button and tomorrow's box each get a debouncing listener that forwards to SignInfoView.
 * unbind() clears the fields and listeners, and a second call throws.
 */
package com.syroria.app.activity.sign.sign240;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.activity.combat.CombatNumView;

public class SignInfoView_ViewBinding<T extends SignInfoView> implements Unbinder {
    protected T target;

    /**
     * Views that received click listeners, kept only so unbind can detach them.
     */
    private View view2131296606;

    private View view2131298772;

    private View view2131298774;

    @UiThread
    public SignInfoView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.signInfoDesTv = Utils.findRequiredViewAsType(source, R.id.sign_info_des_tv, "field \'signInfoDesTv\'", TextView.class);
        // The coin number view is both a bound field and the trigger that opens the coin web page.
        view = Utils.findRequiredView(source, R.id.combat_head_total_num_view, "field \'combatHeadTotalNumView\' and method \'onNumViewClicked\'");
        target.combatHeadTotalNumView = Utils.castView(view, R.id.combat_head_total_num_view, "field \'combatHeadTotalNumView\'", CombatNumView.class);
        this.view2131296606 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNumViewClicked();
            }
        });
        target.signInfoViewDoAddTv = Utils.findRequiredViewAsType(source, R.id.sign_info_view_do_add_tv, "field \'signInfoViewDoAddTv\'", TextView.class);
        target.signInfoViewDoLl = Utils.findRequiredViewAsType(source, R.id.sign_info_view_do_ll, "field \'signInfoViewDoLl\'", LinearLayout.class);
        // The sign button forwards taps to onViewClicked, which passes them on to the
        // SignInfoListener.
        view = Utils.findRequiredView(source, R.id.sign_info_view_do_sign, "field \'signInfoViewDoSign\' and method \'onViewClicked\'");
        target.signInfoViewDoSign = Utils.castView(view, R.id.sign_info_view_do_sign, "field \'signInfoViewDoSign\'", TextView.class);
        this.view2131298772 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // Tomorrow's box gets a listener even though its handler does nothing.
        view = Utils.findRequiredView(source, R.id.sign_info_view_tomorrow_sign_rl, "field \'signTomorrowRl\' and method \'onTomorrowSignRlClicked\'");
        target.signTomorrowRl = Utils.castView(view, R.id.sign_info_view_tomorrow_sign_rl, "field \'signTomorrowRl\'", RelativeLayout.class);
        this.view2131298774 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTomorrowSignRlClicked();
            }
        });
        target.tomorrowCoinNumTv = Utils.findRequiredViewAsType(source, R.id.sign_info_view_tomorrow_coin_num_tv, "field \'tomorrowCoinNumTv\'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.signInfoDesTv = null;
        target.combatHeadTotalNumView = null;
        target.signInfoViewDoAddTv = null;
        target.signInfoViewDoLl = null;
        target.signInfoViewDoSign = null;
        target.signTomorrowRl = null;
        target.tomorrowCoinNumTv = null;

        view2131296606.setOnClickListener(null);
        view2131296606 = null;
        view2131298772.setOnClickListener(null);
        view2131298772 = null;
        view2131298774.setOnClickListener(null);
        view2131298774 = null;

        this.target = null;
    }
}
