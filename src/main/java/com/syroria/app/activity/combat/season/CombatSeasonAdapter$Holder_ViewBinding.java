/*
 * Binds the seven views of one season list row to the Holder's fields and releases them. The
 * constructor resolves each id under the row view. unbind nulls every field and the stored target,
 * so it may be called only once per binding.
 */
package com.syroria.app.activity.combat.season;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class CombatSeasonAdapter$Holder_ViewBinding<T extends CombatSeasonAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public CombatSeasonAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    target.statusImg = Utils.findRequiredViewAsType(source, R.id.combat_season_status_img, "field 'statusImg'", ImageView.class);
    target.seasonImg = Utils.findRequiredViewAsType(source, R.id.combat_season_img, "field 'seasonImg'", ImageView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.combat_season_title_txt, "field 'titleTxt'", TextView.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.combat_season_time_txt, "field 'timeTxt'", TextView.class);
    // Both recycler views are bound because the row adapter shows one or the other, depending on
    // whether the record has team data.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.combat_season_recycler_view, "field 'recyclerView'", RecyclerView.class);
    // gameLayout is looked up without a type cast because the Holder field is declared as a plain
    // View.
    target.gameLayout = Utils.findRequiredView(source, R.id.combat_season_game_layout, "field 'gameLayout'");
    target.combat2vs2RecyclerView = Utils.findRequiredViewAsType(source, R.id.combat_2vs2_recycler_view, "field 'combat2vs2RecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once target has been cleared, a repeated unbind throws rather than nulling fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusImg = null;
    target.seasonImg = null;
    target.titleTxt = null;
    target.timeTxt = null;
    target.recyclerView = null;
    target.gameLayout = null;
    target.combat2vs2RecyclerView = null;

    this.target = null;
  }
}
