/*
 * Binds the activity's hot-tag list field to the square_hot_tag_list view and clears it again on
 * unbind. The constructor fails if that view is missing from the layout or is not a
 * PullRefreshListView4MVP. unbind may run only once: a second call finds target null and throws
 * IllegalStateException.
 */
package com.syroria.app.activity.labelList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.PullRefreshListView4MVP;

public class LabelListActivity_ViewBinding<T extends LabelListActivity> implements Unbinder {
    protected T target;

    @UiThread
    public LabelListActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.squareHotTagList = Utils.findRequiredViewAsType(source, R.id.square_hot_tag_list, "field 'squareHotTagList'", PullRefreshListView4MVP.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.squareHotTagList = null;

        this.target = null;
    }
}
