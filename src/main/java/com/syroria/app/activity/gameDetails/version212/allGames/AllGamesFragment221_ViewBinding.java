/*
 * Binds the list and the three tag views of the fragment layout into an AllGamesFragment221
 * target. The constructor looks up each view by id and casts it in one call. None of them gets a
 * click handler, so the binding keeps no view references of its own. unbind may run only once and
 * clears the four fields.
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

public class AllGamesFragment221_ViewBinding<T extends AllGamesFragment221> implements Unbinder {
  protected T target;

  @UiThread
  public AllGamesFragment221_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type; the description
    // string names the field in that error.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", PullRefreshListView4MVP.class);
    target.fragmentAllGamesTagImg = Utils.findRequiredViewAsType(source, R.id.fragment_allGames_tag_img, "field 'fragmentAllGamesTagImg'", ImageView.class);
    target.fragmentAllGamesTag = Utils.findRequiredViewAsType(source, R.id.fragment_allGames_tag, "field 'fragmentAllGamesTag'", TextView.class);
    target.fragmentAllGamesTagLl = Utils.findRequiredViewAsType(source, R.id.fragment_allGames_tag_ll, "field 'fragmentAllGamesTagLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is copied and then nulled before its fields are cleared, so a second unbind
    // raises this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.fragmentAllGamesTagImg = null;
    target.fragmentAllGamesTag = null;
    target.fragmentAllGamesTagLl = null;
  }
}
