/*
 * Binds a row holder's three LinearLayout fields from the row view: the left and right tag cells
 * and their shared parent. It releases them on unbind. Each lookup fails if its id is absent from
 * the row layout or the view is not a LinearLayout. unbind nulls the fields and the target, so
 * calling it twice throws IllegalStateException.
 */
package com.syroria.app.activity.labelList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class LabelTagAdapter$Holder_ViewBinding<T extends LabelTagAdapter.Holder> implements Unbinder {
    protected T target;

    @UiThread
    public LabelTagAdapter$Holder_ViewBinding(T target, View source) {
        this.target = target;

        target.leftItem = Utils.findRequiredViewAsType(source, R.id.hot_label_left_item, "field 'leftItem'", LinearLayout.class);
        target.rightItem = Utils.findRequiredViewAsType(source, R.id.hot_label_right_item, "field 'rightItem'", LinearLayout.class);
        target.labelItemParent = Utils.findRequiredViewAsType(source, R.id.label_item_parent, "field 'labelItemParent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.leftItem = null;
        target.rightItem = null;
        target.labelItemParent = null;

        this.target = null;
    }
}
