/*
 * Connects EmojiconFragment to its views. The constructor looks up the pager, the people tab
 * button and the tab row by id under the given root view and writes them into the fragment's
 * fields. A missing view or one of the wrong type makes the lookup fail. unbind nulls the same
 * fields.
 */
package com.syroria.app.fragment.emojicon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class EmojiconFragment_ViewBinding<T extends EmojiconFragment> implements Unbinder {
  protected T target;

  @UiThread
  public EmojiconFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.emojisPager = Utils.findRequiredViewAsType(source, R.id.emojis_pager, "field 'emojisPager'", ViewPager.class);
    target.emojisTab1People = Utils.findRequiredViewAsType(source, R.id.emojis_tab_1_people, "field 'emojisTab1People'", ImageButton.class);
    target.emojisTab = Utils.findRequiredViewAsType(source, R.id.emojis_tab, "field 'emojisTab'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works once; a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.emojisPager = null;
    target.emojisTab1People = null;
    target.emojisTab = null;

    this.target = null;
  }
}
