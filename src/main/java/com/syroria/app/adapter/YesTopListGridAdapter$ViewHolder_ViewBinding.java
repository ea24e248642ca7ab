/*
 * Binds the container LinearLayout and the second child slot of a ranking grid row to the holder's
 * fields. unbind clears both fields and the target. The target check makes a second unbind throw
 * rather than pass silently.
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

public class YesTopListGridAdapter$ViewHolder_ViewBinding<T extends YesTopListGridAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public YesTopListGridAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.listItemYesLl = Utils.findRequiredViewAsType(source, R.id.list_item_yes_ll, "field 'listItemYesLl'", LinearLayout.class);
    target.yes_list_child_item_2 = Utils.findRequiredViewAsType(source, R.id.yes_list_child_item_2, "field 'yes_list_child_item_2'", RelativeLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // The target is nulled below, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listItemYesLl = null;
    target.yes_list_child_item_2 = null;

    // Marks this binding as cleared for the check above.
    this.target = null;
  }
}
