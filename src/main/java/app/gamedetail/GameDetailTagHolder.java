/*
 * List row for the game's tags: the constructor caches the GameDetailTagView, and bindView passes
 * only the tag list from GameTagsModel to that view's bindView.
 */
package app.gamedetail;

import android.content.Context;
import android.view.View;

import com.syroria.module_virtualApp.R;
import com.syroria.module_virtualApp.business.gamedetail.view.GameDetailTagView;

public class GameDetailTagHolder extends ContextViewHolder {
    GameDetailTagView tagView;
    public GameDetailTagHolder(Context context, View itemView) {
        super(context, itemView);
        tagView = (GameDetailTagView) itemView.findViewById(R.id.tagView);
    }

    public void bindView(GameTagsModel tagsModel) {
        tagView.bindView(tagsModel.getGameTags());
    }
}
