/*
 * Binds the recommendation holder's list and its enclosing layout, and clears both on unbind.
 */
package com.syroria.app.activity.gamesearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class GameSearchRecommendHolder_ViewBinding<T extends GameSearchRecommendHolder> implements Unbinder {
  protected T target;
  @UiThread
  public GameSearchRecommendHolder_ViewBinding(T target, View source) {
    this.target = target;
    // Both views are required; a missing id or a mismatched type throws, naming the field.
    target.holderGameSearchList = Utils.findRequiredViewAsType(source, R.id.holder_game_search_list, "field 'holderGameSearchList'", RecyclerView.class);
    target.holderGameSearchLl = Utils.findRequiredViewAsType(source, R.id.holder_game_search_ll, "field 'holderGameSearchLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding again after the target is cleared throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.holderGameSearchList = null;
    target.holderGameSearchLl = null;

    // Dropping the target is what lets unbind detect a repeat call.
    this.target = null;
  }
}
