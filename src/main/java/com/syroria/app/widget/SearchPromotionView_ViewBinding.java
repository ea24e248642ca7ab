/*
 * Links a SearchPromotionView to its layout. It finds the icon, title, relative layout and linear
 * layout by id, stores them in the target's fields, and sends debounced clicks on the two layouts
 * to their handler methods. unbind clears the fields and listeners and throws if it is called a
 * second time.
 */
package com.syroria.app.widget;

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
import com.makeramen.roundedimageview.RoundedImageView;

public class SearchPromotionView_ViewBinding<T extends SearchPromotionView> implements Unbinder {
    protected T target;

    /**
     * The two clickable views are kept here only so that unbind can remove their listeners.
     */
    private View promotionRlView;
    private View promotionLlView;

    @UiThread
    public SearchPromotionView_ViewBinding(final T target, View source) {
        this.target = target;

        target.promotionIv = Utils.findRequiredViewAsType(source, R.id.promotion_iv, "field 'promotionIv'", RoundedImageView.class);
        target.promotionTv = Utils.findRequiredViewAsType(source, R.id.promotion_tv, "field 'promotionTv'", TextView.class);
        // For each clickable layout, the view is looked up once and used for the field, the kept
        // reference and the click listener.
        View view = Utils.findRequiredView(source, R.id.promotion_rl, "field 'promotionRl' and method 'onPromotionRlClicked'");
        target.promotionRl = Utils.castView(view, R.id.promotion_rl, "field 'promotionRl'", RelativeLayout.class);
        promotionRlView = view;
        // The debounced listener ignores clicks that come in quick succession, so a fast double
        // tap starts one page, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPromotionRlClicked();
            }
        });
        // The local variable view is reused for the second clickable layout, once the first
        // layout's listener has been attached.
        view = Utils.findRequiredView(source, R.id.promotion_ll, "field 'promotionLl' and method 'onPromotionLlClicked'");
        target.promotionLl = Utils.castView(view, R.id.promotion_ll, "field 'promotionLl'", LinearLayout.class);
        promotionLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPromotionLlClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws if unbind runs again after the target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.promotionIv = null;
        target.promotionTv = null;
        target.promotionRl = null;
        target.promotionLl = null;

        // The listeners are removed before the references are dropped. Without this, the views
        // would still point back to the cleared target.
        promotionRlView.setOnClickListener(null);
        promotionRlView = null;
        promotionLlView.setOnClickListener(null);
        promotionLlView = null;

        this.target = null;
    }
}
