/*
 * Binds the fragment's list, refresh layout and top button to its fields, and wires the button to
 * onTopViewClicked through a debouncing listener; unbind reverses this once by clearing the fields
 * and the listener.
 */
package com.syroria.app.activity.tag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.LoadMoreRecyclerView;

public class LabelFragment_ViewBinding<T extends LabelFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the button only so unbind can remove its listener.
   */
  private View view2131298903;

  @UiThread
  public LabelFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing view or a type mismatch throws here, with a message naming the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LoadMoreRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tag_top_btn, "field 'tagTopBtn' and method 'onTopViewClicked'");
    target.tagTopBtn = Utils.castView(view, R.id.tag_top_btn, "field 'tagTopBtn'", ImageView.class);
    view2131298903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopViewClicked();
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.tagTopBtn = null;
    target.swipeRefreshLayout = null;

    // Detaching the listener releases the anonymous class's reference to the fragment.
    view2131298903.setOnClickListener(null);
    view2131298903 = null;

    this.target = null;
  }
}
