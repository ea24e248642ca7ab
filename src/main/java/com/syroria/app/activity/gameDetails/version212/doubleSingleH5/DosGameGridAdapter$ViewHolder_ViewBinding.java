/*
 * Fills a grid row holder from its view: the container whose children are the game cells, the four
 * cell layouts and the bottom divider. unbind nulls every field and the target, and a second
 * unbind throws IllegalStateException.
 */
package com.syroria.app.activity.gameDetails.version212.doubleSingleH5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class DosGameGridAdapter$ViewHolder_ViewBinding<T extends DosGameGridAdapter.ViewHolder> implements Unbinder {
	protected T target;

	@UiThread
	public DosGameGridAdapter$ViewHolder_ViewBinding(T target, View source) {
		this.target = target;

		// The adapter reads this container's children by index, so cell i must be child i in the
		// layout.
		target.listItemGameDetailLl = Utils.findRequiredViewAsType(source, R.id.listItemGameDetailLl, "field 'listItemGameDetailLl'", LinearLayout.class);
		// Each cell layout throws at bind time if its id is missing or the view is not a
		// LinearLayout.
		target.game_detail_child_item_1 = Utils.findRequiredViewAsType(source, R.id.game_detail_child_item_1, "field 'game_detail_child_item_1'", LinearLayout.class);
		target.game_detail_child_item_2 = Utils.findRequiredViewAsType(source, R.id.game_detail_child_item_2, "field 'game_detail_child_item_2'", LinearLayout.class);
		target.game_detail_child_item_3 = Utils.findRequiredViewAsType(source, R.id.game_detail_child_item_3, "field 'game_detail_child_item_3'", LinearLayout.class);
		target.game_detail_child_item_4 = Utils.findRequiredViewAsType(source, R.id.game_detail_child_item_4, "field 'game_detail_child_item_4'", LinearLayout.class);
		// The bottom line is bound as a plain View, with no type check.
		target.game_detail_bottom_line = Utils.findRequiredView(source, R.id.game_detail_bottom_line, "field 'game_detail_bottom_line'");
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.listItemGameDetailLl = null;
		target.game_detail_child_item_1 = null;
		target.game_detail_child_item_2 = null;
		target.game_detail_child_item_3 = null;
		target.game_detail_child_item_4 = null;
		target.game_detail_bottom_line = null;

		this.target = null;
	}
}
