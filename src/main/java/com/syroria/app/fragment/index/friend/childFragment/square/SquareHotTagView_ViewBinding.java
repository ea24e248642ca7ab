/*
 * Binds SquareHotTagView's "more" row and its ListView by id under the view's root, and sends
 * clicks on the "more" row to onViewClicked through a debouncing listener. The binder keeps its
 * own reference to the clicked view so that unbind can remove the listener after it clears the
 * target's fields. unbind may run only once.
 */
package com.syroria.app.fragment.index.friend.childFragment.square;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class SquareHotTagView_ViewBinding<T extends SquareHotTagView> implements Unbinder {
    protected T target;

    private View moreLlView;

    @UiThread
    public SquareHotTagView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // If the id is missing or the view has the wrong type, this throws at bind time with this
        // description in the message.
        view = Utils.findRequiredView(source, R.id.hot_label_more_ll, "field 'hotLabelMoreLl' and method 'onViewClicked'");
        target.hotLabelMoreLl = Utils.castView(view, R.id.hot_label_more_ll, "field 'hotLabelMoreLl'", LinearLayout.class);
        moreLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onViewClicked takes no argument, so the clicked view is dropped.
                target.onViewClicked();
            }
        });
        target.auToListView = Utils.findRequiredViewAsType(source, R.id.au_to_list_view, "field 'auToListView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.hotLabelMoreLl = null;
        target.auToListView = null;

        // The listener, which captures target, is cleared before the view reference is dropped.
        moreLlView.setOnClickListener(null);
        moreLlView = null;

        this.target = null;
    }
}
