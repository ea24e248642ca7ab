/*
 * Links a SearchEditText to its layout: it finds the required edit box and clear icon by id,
 * stores them in the target's fields, and connects clicks on the icon to onViewClicked. unbind
 * undoes this, and it can run only once.
 */
package com.syroria.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class SearchEditText_ViewBinding<T extends SearchEditText> implements Unbinder {
    protected T target;

    private View clearIvView;

    @UiThread
    public SearchEditText_ViewBinding(final T target, View source) {
        this.target = target;

        target.customClearEditText = Utils.findRequiredViewAsType(source, R.id.custom_search_edit_text, "field 'customClearEditText'", EditText.class);
        // A single lookup serves both the field and the click handler. The view is kept in
        // clearIvView so that unbind can detach the listener later.
        View view = Utils.findRequiredView(source, R.id.custom_search_clear_iv, "field 'customClearClearIv' and method 'onViewClicked'");
        target.customClearClearIv = Utils.castView(view, R.id.custom_search_clear_iv, "field 'customClearClearIv'", ImageView.class);
        clearIvView = view;
        // ButterKnife's debouncing listener drops clicks that come in quick succession, so a
        // double tap clears only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.customClearEditText = null;
        target.customClearClearIv = null;

        clearIvView.setOnClickListener(null);
        clearIvView = null;

        this.target = null;
    }
}
