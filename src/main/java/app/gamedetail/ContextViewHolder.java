/*
 * RecyclerView view holder that also keeps the Context it was built with, so every holder made by
 * GameDetailAdapter can read it back through getContext().
 */
package app.gamedetail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ContextViewHolder extends RecyclerView.ViewHolder {

    private Context mContext;

    public ContextViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

}
