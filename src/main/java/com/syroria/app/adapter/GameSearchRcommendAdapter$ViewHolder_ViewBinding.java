/*
 * Binds the search-result row views of GameSearchRcommendAdapter.ViewHolder: the image, the name
 * text, the player-count text and the clickable row layout. Each is looked up by id and cast to
 * its field type, failing with the quoted field name if it is missing or of another type. unbind
 * sets all four fields and the target to null, and the null-target check makes a repeated unbind
 * throw.
 */
package com.syroria.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class GameSearchRcommendAdapter$ViewHolder_ViewBinding<T extends  GameSearchRcommendAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public GameSearchRcommendAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.listItemGameSearchIv = Utils.findRequiredViewAsType(source, R.id.list_item_game_search_iv, "field 'listItemGameSearchIv'", RoundedImageView.class);
        target.listItemGameSearchNameTv = Utils.findRequiredViewAsType(source, R.id.list_item_game_search_name_tv, "field 'listItemGameSearchNameTv'", TextView.class);
        // This field is bound as a TextView, matching its declaration in the holder.
        target.listItemGameSearchOnlineIv = Utils.findRequiredViewAsType(source, R.id.list_item_game_search_online_iv, "field 'listItemGameSearchOnlineIv'", TextView.class);
        target.listItemGameSearchLl = Utils.findRequiredViewAsType(source, R.id.list_item_game_search_ll, "field 'listItemGameSearchLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.listItemGameSearchIv = null;
        target.listItemGameSearchNameTv = null;
        target.listItemGameSearchOnlineIv = null;
        target.listItemGameSearchLl = null;

        this.target = null;
    }
}
