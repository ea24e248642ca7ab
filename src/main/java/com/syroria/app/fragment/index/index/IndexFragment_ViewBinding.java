package com.syroria.app.fragment.index.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.PullRefreshListView4MVP;

/**
 * Binds the index tab's list.
 */
public class IndexFragment_ViewBinding<T extends IndexFragment> implements Unbinder {
  protected T target;

  @UiThread
  public IndexFragment_ViewBinding(T target, View source) {
    this.target = target;
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", PullRefreshListView4MVP.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.listView = null;
    this.target = null;
  }
}
