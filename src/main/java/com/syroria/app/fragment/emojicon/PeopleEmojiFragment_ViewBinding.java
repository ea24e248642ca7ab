/*
 * Connects PeopleEmojiFragment to its pager and page indicator. The constructor finds each by id
 * under the root view and writes it into the fragment's field, failing if a view is missing or of
 * another type. unbind nulls both fields.
 */
package com.syroria.app.fragment.emojicon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.CirclePageIndicator;

public class PeopleEmojiFragment_ViewBinding<T extends PeopleEmojiFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PeopleEmojiFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.emojisTabViewpager = Utils.findRequiredViewAsType(source, R.id.emojis_tab_viewpager, "field 'emojisTabViewpager'", ViewPager.class);
    target.emojisTabIndicator = Utils.findRequiredViewAsType(source, R.id.emojis_tab_indicator, "field 'emojisTabIndicator'", CirclePageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; later calls throw, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.emojisTabViewpager = null;
    target.emojisTabIndicator = null;

    this.target = null;
  }
}
