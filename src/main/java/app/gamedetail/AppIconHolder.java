/*
 * Binds one recommended app into a list row: the constructor looks up the name and icon views
 * once, and bindView fills them from a RecommendModel each time the row is bound.
 */
package app.gamedetail;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syroria.lib_image.ImageLoader;
import com.syroria.module_virtualApp.R;

public class AppIconHolder extends ContextViewHolder {
    private TextView nameView;
    private ImageView iconView;
    public AppIconHolder(Context context, View itemView) {
        super(context, itemView);
        nameView = (TextView) itemView.findViewById(R.id.tv_game_name);
        iconView = (ImageView) itemView.findViewById(R.id.iv_game_icon);
    }

    public void bindView(RecommendModel recommendModel) {
        nameView.setText(recommendModel.getAppName());
        // The icon is fetched by URL through the shared ImageLoader singleton into iconView.
        ImageLoader.getInstance().loadImage(recommendModel.getIcon(), iconView);
    }
}
