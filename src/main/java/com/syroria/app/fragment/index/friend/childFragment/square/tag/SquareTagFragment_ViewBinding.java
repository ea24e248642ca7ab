/*
 * Binds the fragment's pull-refresh list field to the view with id fragment_square_hot_tag_list,
 * and clears that field and its own target reference on unbind.
 */
package com.syroria.app.fragment.index.friend.childFragment.square.tag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.PullRefreshListView4MVP;

public class SquareTagFragment_ViewBinding<T extends SquareTagFragment> implements Unbinder {
    protected T target;

    @UiThread
    public SquareTagFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the layout has no view with this id or it is another
        // type, naming the field in the error.
        target.fragmentSquareHotTagList = Utils.findRequiredViewAsType(source, R.id.fragment_square_hot_tag_list, "field 'fragmentSquareHotTagList'", PullRefreshListView4MVP.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one sets target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.fragmentSquareHotTagList = null;

        this.target = null;
    }
}
