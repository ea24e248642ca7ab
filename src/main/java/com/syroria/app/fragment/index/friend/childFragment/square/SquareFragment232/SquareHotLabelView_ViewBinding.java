/*
 * Binds SquareHotLabelView's "more" row and tag list. The constructor stores both views on the
 * target and sends debounced clicks on the row to onViewClicked. unbind clears the fields and the
 * listener, and throws if called a second time.
 */
package com.syroria.app.fragment.index.friend.childFragment.square.SquareFragment232;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class SquareHotLabelView_ViewBinding<T extends SquareHotLabelView> implements Unbinder {
    protected T target;

    private View hotLabelMoreLlView;

    @UiThread
    public SquareHotLabelView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.hot_label_more_ll, "field 'hotLabelMoreLl' and method 'onViewClicked'");
        target.hotLabelMoreLl = Utils.castView(view, R.id.hot_label_more_ll, "field 'hotLabelMoreLl'", LinearLayout.class);
        // Kept separately so unbind can remove the listener after target.hotLabelMoreLl is nulled.
        hotLabelMoreLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

        // Both ids are required, so a missing list view throws here with the quoted field name in
        // the message.
        target.auToListView = Utils.findRequiredViewAsType(source, R.id.au_to_list_view, "field 'auToListView'", ListView.class);   }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.hotLabelMoreLl = null;
        target.auToListView = null;


        hotLabelMoreLlView.setOnClickListener(null);
        hotLabelMoreLlView = null;

        this.target = null;
    }
}
