/*
 * Attaches the four views of an H5NewGameAdapter row to its holder's fields and clears them again.
 * The constructor finds each view by id in source. Unbind nulls those fields and the target, and
 * throws if called a second time.
 */
package com.syroria.app.activity.gameDetails.version212.allGames;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.AutoGridView;

public class H5NewGameAdapter$ViewHolder_ViewBinding<T extends H5NewGameAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public H5NewGameAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.game_type_title, "field 'titleTextView'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.list_item_grid_view, "field 'gridView'", AutoGridView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'imageView'", ImageView.class);
    // This view is looked up without a type check, because its field is a plain View.
    target.game_detail_bottom_line = Utils.findRequiredView(source, R.id.game_detail_bottom_line, "field 'game_detail_bottom_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTextView = null;
    target.gridView = null;
    target.imageView = null;
    target.game_detail_bottom_line = null;

    this.target = null;
  }
}
