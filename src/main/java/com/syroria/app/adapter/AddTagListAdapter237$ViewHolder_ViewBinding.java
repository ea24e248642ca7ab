/*
 * Connects the four view fields of an AddTagListAdapter237.ViewHolder to the views inside one
 * inflated row, then disconnects them. The constructor finds each view by id in the source view
 * and casts it to the field's type, failing if one is absent. unbind sets those fields to null and
 * then drops the target reference.
 */
package com.syroria.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class AddTagListAdapter237$ViewHolder_ViewBinding<T extends AddTagListAdapter237.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AddTagListAdapter237$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.listItemAddRootLl = Utils.findRequiredViewAsType(source, R.id.list_item_add_tag_root, "field 'listItemAddRootLl'", LinearLayout.class);
    target.hof_list_child_item_1 = Utils.findRequiredViewAsType(source, R.id.hof_list_child_item_1, "field 'hof_list_child_item_1'", RelativeLayout.class);
    target.hof_list_child_item_2 = Utils.findRequiredViewAsType(source, R.id.hof_list_child_item_2, "field 'hof_list_child_item_2'", RelativeLayout.class);
    target.hof_list_child_item_3 = Utils.findRequiredViewAsType(source, R.id.hof_list_child_item_3, "field 'hof_list_child_item_3'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.listItemAddRootLl = null;
    target.hof_list_child_item_1 = null;
    target.hof_list_child_item_2 = null;
    target.hof_list_child_item_3 = null;

    this.target = null;
  }
}
