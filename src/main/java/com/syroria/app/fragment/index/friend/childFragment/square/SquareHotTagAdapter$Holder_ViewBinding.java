/*
 * Binds the three LinearLayouts of one hot-tag list row into a SquareHotTagAdapter.Holder. The
 * constructor finds each one by id under the row view and checks its type, and unbind clears them.
 * No click handlers are attached, so unbind only nulls the fields and the target.
 */
package com.syroria.app.fragment.index.friend.childFragment.square;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class SquareHotTagAdapter$Holder_ViewBinding<T extends SquareHotTagAdapter.Holder> implements Unbinder {
    protected T target;

    @UiThread
    public SquareHotTagAdapter$Holder_ViewBinding(T target, View source) {
        this.target = target;

        target.leftItem = Utils.findRequiredViewAsType(source, R.id.hot_label_left_item, "field 'leftItem'", LinearLayout.class);
        target.rightItem = Utils.findRequiredViewAsType(source, R.id.hot_label_right_item, "field 'rightItem'", LinearLayout.class);
        target.labelItemParent = Utils.findRequiredViewAsType(source, R.id.label_item_parent, "field 'labelItemParent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.leftItem = null;
        target.rightItem = null;
        target.labelItemParent = null;

        this.target = null;
    }
}
