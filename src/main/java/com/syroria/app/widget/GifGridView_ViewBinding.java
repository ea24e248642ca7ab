/*
 * Binds GifGridView's two LinearLayout fields from the inflated source view, and clears them again
 * in unbind.
 */
package com.syroria.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class GifGridView_ViewBinding<T extends GifGridView> implements Unbinder {
    protected T target;

    @UiThread
    public GifGridView_ViewBinding(T target, View source) {
        this.target = target;

        // These lookups throw if the id is missing or the view has the wrong type, with a message
        // that names the field.
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.horizontalLl = Utils.findRequiredViewAsType(source, R.id.horizontal_ll, "field 'horizontalLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ll = null;
        target.horizontalLl = null;

        this.target = null;
    }
}
