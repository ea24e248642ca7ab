/*
 * Butter Knife binding for AddTagListAdapter.ViewHolder. It finds the five required views of a tag
 * row and assigns them to the holder, and unbind resets them to null, throwing if it is called a
 * second time.
 */
package com.syroria.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class AddTagListAdapter$ViewHolder_ViewBinding<T extends AddTagListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public AddTagListAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.listItemAddTagTv = Utils.findRequiredViewAsType(source, R.id.list_item_add_tag_tv, "field 'listItemAddTagTv'", TextView.class);
        target.listItemAddTagSelectedIv = Utils.findRequiredViewAsType(source, R.id.list_item_add_tag_selected_iv, "field 'listItemAddTagSelectedIv'", ImageView.class);
        // The icon field is bound to the id list_item_add_tag_icon; renaming that id in the layout
        // makes this lookup throw.
        target.listItemAddTagIconIv = Utils.findRequiredViewAsType(source, R.id.list_item_add_tag_icon, "field 'listItemAddTagIconIv'", ImageView.class);
        target.listItemAddTagParticipateTv = Utils.findRequiredViewAsType(source, R.id.list_item_add_tag_participate_tv, "field 'listItemAddTagParticipateTv'", TextView.class);
        // line is a plain View, so no type is checked; findRequiredView only makes sure the view
        // exists.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.listItemAddTagTv = null;
        target.listItemAddTagSelectedIv = null;
        target.listItemAddTagIconIv = null;
        target.listItemAddTagParticipateTv = null;
        target.line = null;

        this.target = null;
    }
}
