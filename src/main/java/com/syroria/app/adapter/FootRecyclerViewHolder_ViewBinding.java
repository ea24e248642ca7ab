/*
 * Fills the three public footer views of a FootRecyclerViewHolder by id from the row's root view,
 * and clears them again in unbind. Each lookup throws, with the field name in its message, if the
 * id is missing or the view has another type. After unbind the target is null, so calling unbind
 * twice throws IllegalStateException.
 */
package com.syroria.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class FootRecyclerViewHolder_ViewBinding<T extends FootRecyclerViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FootRecyclerViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.xlistview_footer_progressbar, "field 'progressBar'", ProgressBar.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.xlistview_footer_hint_textview, "field 'textView'", TextView.class);
    target.noNetworkView = Utils.findRequiredViewAsType(source, R.id.xlistview_footer_no_network_textview, "field 'noNetworkView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressBar = null;
    target.textView = null;
    target.noNetworkView = null;

    this.target = null;
  }
}
