/*
 * Binds IntimacyTopDialog's list and root layout fields to views under the source, checking their
 * types, and clears both on unbind. No click listeners are set here.
 */
package com.syroria.app.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.PullRefreshListView4MVP;

public class IntimacyTopDialog_ViewBinding<T extends IntimacyTopDialog> implements Unbinder {
  protected T target;

  @UiThread
  public IntimacyTopDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Throws with the quoted field description if the id is missing or the view has a different
    // type.
    target.activityIntimacyList = Utils.findRequiredViewAsType(source, R.id.share_intimacy_list, "field 'activityIntimacyList'", PullRefreshListView4MVP.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Makes unbind single-use for this binding instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityIntimacyList = null;
    target.rootView = null;

    this.target = null;
  }
}
