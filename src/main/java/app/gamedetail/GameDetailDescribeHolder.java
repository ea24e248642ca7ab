/*
 * List row for the game description section: the constructor finds the custom
 * GameDetailDescribeView once, and bindView hands the whole GameDescModel to it, so the
 * description's own layout lives in that view.
 */
package app.gamedetail;

import android.content.Context;
import android.view.View;

import com.syroria.module_virtualApp.R;
import com.syroria.module_virtualApp.business.gamedetail.view.GameDetailDescribeView;

public class GameDetailDescribeHolder extends ContextViewHolder {
    GameDetailDescribeView describeView;
    public GameDetailDescribeHolder(Context context, View itemView) {
        super(context, itemView);
        describeView = (GameDetailDescribeView) itemView.findViewById(R.id.describe_view);
    }

    public void bindView(GameDescModel gameDescModel) {
        describeView.bindUIWithData(gameDescModel);
    }
}
