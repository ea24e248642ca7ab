/*
 * Binds AllGamesFragment's pull-to-refresh list, tag text, tag image and tag container to their
 * views, and clears those fields again in unbind. No click listeners are attached, so unbind only
 * nulls the four fields and the target.
 */
package com.syroria.app.activity.gameDetails.version212.allGames;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.PullRefreshListView4MVP;

public class AllGamesFragment_ViewBinding<T extends AllGamesFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AllGamesFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent or the view's
    // type differs, so a layout mismatch surfaces as soon as the binding is built.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", PullRefreshListView4MVP.class);
    target.fragmentAllGamesTag = Utils.findRequiredViewAsType(source, R.id.fragment_allGames_tag, "field 'fragmentAllGamesTag'", TextView.class);
    target.fragment_allGames_tag_img = Utils.findRequiredViewAsType(source, R.id.fragment_allGames_tag_img, "field 'fragment_allGames_tag_img'", ImageView.class);
    target.fragment_allGames_tag_ll = Utils.findRequiredViewAsType(source, R.id.fragment_allGames_tag_ll, "field 'fragment_allGames_tag_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.fragmentAllGamesTag = null;
    target.fragment_allGames_tag_img = null;
    target.fragment_allGames_tag_ll = null;

    this.target = null;
  }
}
