/*
 * List row for the gallery section: the constructor caches the GameDetailGallery view once, and
 * bindView passes each GalleryModel straight to that view's own bindView.
 */
package app.gamedetail;

import android.content.Context;
import android.view.View;

import com.syroria.module_virtualApp.R;
import com.syroria.module_virtualApp.business.gamedetail.view.GameDetailGallery;

public class GameDetailGalleryHolder extends ContextViewHolder {
    GameDetailGallery gallery;
    public GameDetailGalleryHolder(Context context, View itemView) {
        super(context, itemView);
        gallery = (GameDetailGallery) itemView.findViewById(R.id.gallery);
    }

    public void bindView(GalleryModel galleryModel) {
        gallery.bindView(galleryModel);
    }
}
