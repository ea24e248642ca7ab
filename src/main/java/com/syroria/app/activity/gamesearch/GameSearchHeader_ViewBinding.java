/*
 * Binds the header's text view and empty-result layout from its inflated view, and clears both on
 * unbind.
 */
package com.syroria.app.activity.gamesearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class GameSearchHeader_ViewBinding<T extends GameSearchHeader> implements Unbinder {
  protected T target;

  @UiThread
  public GameSearchHeader_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups are required; a missing id or a wrong view type throws, with the quoted field
    // name in the message.
    target.holderGameSearchHeaderTv = Utils.findRequiredViewAsType(source, R.id.holder_game_search_header_tv, "field 'holderGameSearchHeaderTv'", TextView.class);
    target.noSearchRl = Utils.findRequiredViewAsType(source, R.id.no_search_rl, "field 'noSearchRl'", RelativeLayout.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing twice throws instead of passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.holderGameSearchHeaderTv = null;
    target.noSearchRl = null;

    this.target = null;
  }
}
