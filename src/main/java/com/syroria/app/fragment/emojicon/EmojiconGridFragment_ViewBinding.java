/*
 * Connects EmojiconGridFragment to its grid view and delete icon. The constructor looks each up by
 * id under the root view and assigns it to the fragment's field, failing on a missing or mistyped
 * view. unbind nulls both fields.
 */
package com.syroria.app.fragment.emojicon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class EmojiconGridFragment_ViewBinding<T extends EmojiconGridFragment> implements Unbinder {
  protected T target;

  @UiThread
  public EmojiconGridFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.emojiconGridGridview = Utils.findRequiredViewAsType(source, R.id.emojicon_grid_gridview, "field 'emojiconGridGridview'", GridView.class);
    target.emojiconGridDelete = Utils.findRequiredViewAsType(source, R.id.emojicon_grid_delete, "field 'emojiconGridDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.emojiconGridGridview = null;
    target.emojiconGridDelete = null;

    this.target = null;
  }
}
