/*
 * Binds GuideActivity's pager field and the skip-text click to views in the layout, and undoes
 * both on unbind; the findRequired calls fail if either id is absent from source.
 */
package com.syroria.app.activity.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.GuidePageViewPage;

public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
  protected T target;

  private View view2131297154;

  @UiThread
  public GuideActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.guide_view_pager, "field 'viewPager'", GuidePageViewPage.class);
    view2131297154 = Utils.findRequiredView(source, R.id.guide_skip_txt, "method 'skipClick'");
    // The debouncing listener drops rapid repeat clicks before calling skipClick.
    this.view2131297154.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;

    view2131297154.setOnClickListener(null);
    view2131297154 = null;

    this.target = null;
  }
}
