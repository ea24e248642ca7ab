/*
 * ButterKnife binder for BreakTopicView. The constructor looks up each annotated view in source,
 * casts it and stores it in the target's fields. It also attaches debounced click listeners that
 * call the target's click methods. unbind reverses all of this and may be called only once per
 * binder.
 */
package com.syroria.app.activity.mate.text;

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

public class BreakTopicView_ViewBinding<T extends BreakTopicView> implements Unbinder {
    protected T target;

    /**
     * These references are kept so that unbind can detach the click listeners later.
     */
    private View breakTopicChangeIvView;
    private View breakTopicCloseIvView;

    @UiThread
    public BreakTopicView_ViewBinding(final T target, View source) {
        this.target = target;

        // Throws if the id is missing from source or the view has a different type. The
        // description string is used in that error message.
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.break_topic_change_iv, "field 'breakTopicChangeIv' and method 'onBreakTopicChangeIvClicked'");
        target.breakTopicChangeIv = Utils.castView(view, R.id.break_topic_change_iv, "field 'breakTopicChangeIv'", ImageView.class);
        breakTopicChangeIvView = view;
        // DebouncingOnClickListener filters out rapid repeated clicks, so a quick double tap
        // reaches onBreakTopicChangeIvClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBreakTopicChangeIvClicked();
            }
        });
        target.tips1 = Utils.findRequiredViewAsType(source, R.id.tips1, "field 'tips1'", TextView.class);
        target.tips2 = Utils.findRequiredViewAsType(source, R.id.tips2, "field 'tips2'", TextView.class);
        target.tips3 = Utils.findRequiredViewAsType(source, R.id.tips3, "field 'tips3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.break_topic_close_iv, "field 'breakTopicCloseIv' and method 'onBreakTopicCloseIvClicked'");
        target.breakTopicCloseIv = Utils.castView(view, R.id.break_topic_close_iv, "field 'breakTopicCloseIv'", ImageView.class);
        breakTopicCloseIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBreakTopicCloseIvClicked();
            }
        });
        target.breakTopicBgRl = Utils.findRequiredViewAsType(source, R.id.break_topic_bg_rl, "field 'breakTopicBgRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind, so a second call fails here instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv1 = null;
        target.breakTopicChangeIv = null;
        target.tips1 = null;
        target.tips2 = null;
        target.tips3 = null;
        target.breakTopicCloseIv = null;
        target.breakTopicBgRl = null;

        // Removing the listeners stops the views from calling back into a target whose fields are
        // now null.
        breakTopicChangeIvView.setOnClickListener(null);
        breakTopicChangeIvView = null;
        breakTopicCloseIvView.setOnClickListener(null);
        breakTopicCloseIvView = null;

        this.target = null;
    }
}
