/*
 * Binds the item's image, name and content container fields to views looked up by ID in the given
 * root, and resets them to null on unbind. Each lookup throws if the ID is absent or the view has
 * another type. unbind throws if it is called twice, because it clears target last.
 */
package com.syroria.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ListItemJumpGameItem_ViewBinding<T extends ListItemJumpGameItem> implements Unbinder {
  protected T target;

  @UiThread
  public ListItemJumpGameItem_ViewBinding(T target, View source) {
    this.target = target;

    target.jumpGameIv = Utils.findRequiredViewAsType(source, R.id.jump_game_iv, "field 'jumpGameIv'", RoundedImageView.class);
    target.jumpGameNick = Utils.findRequiredViewAsType(source, R.id.jump_game_nick, "field 'jumpGameNick'", TextView.class);
    target.jumpContentRl = Utils.findRequiredViewAsType(source, R.id.jump_content_rl, "field 'jumpContentRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.jumpGameIv = null;
    target.jumpGameNick = null;
    target.jumpContentRl = null;

    this.target = null;
  }
}
