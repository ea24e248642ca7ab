/*
 * Binds the two views of a game grid cell holder from its inflated layout and later releases them.
 * The constructor looks up each view by id and casts it to the field's type, failing with the
 * quoted field name if the view is absent or of another type. unbind clears those fields and the
 * stored target.
 */
package com.syroria.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class GameListGridViewAdapter$ViewHolder_ViewBinding<T extends GameListGridViewAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public GameListGridViewAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.listItemGameListGridIv = Utils.findRequiredViewAsType(source, R.id.list_item_game_list_grid_iv, "field 'listItemGameListGridIv'", RoundedImageView.class);
        target.listItemGameListGridTv = Utils.findRequiredViewAsType(source, R.id.list_item_game_list_grid_tv, "field 'listItemGameListGridTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is set to null at the end of unbind, so this check makes a second unbind throw
        // instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.listItemGameListGridIv = null;
        target.listItemGameListGridTv = null;

        this.target = null;
    }
}
