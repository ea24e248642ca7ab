/*
 * Shows game entries in a RecyclerView with a picture, a name and a player count, and lets outside
 * code drive a loading view on each item. onBindViewHolder fills an item, tags its loading view
 * with the position and caches the holder under that position. notifyAnim and errorLoading later
 * look up that cache and act only if the holder's tag still matches, so updates for an item whose
 * holder has moved to another position are dropped. Clicks on the picture go to the optional
 * listener.
 */
package com.syroria.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroria.app.R;
import com.syroria.app.entity.IndexDuoEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.widget.ShadowLoadingView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class GameDetailDuoGameAdapter extends RecyclerView.Adapter<GameDetailDuoGameAdapter.ViewHolder> {

    /**
     * The adapter's own list. The constructor copies the caller's entries into it, so later
     * changes to the caller's list are not seen here.
     */
    private List<IndexDuoEntity> mInfos = new ArrayList<>();
    /**
     * Maps each position to the holder last bound there. Entries are only added or replaced, never
     * removed, so a cached holder may now show another position.
     */
    private SparseArray<ViewHolder> cacheHolder = new SparseArray<>();
    private OnItemClickListener listener;
    private Context context;


    public GameDetailDuoGameAdapter(Context context, List<IndexDuoEntity> mInfos) {
        this.context = context;
        this.mInfos.clear();
        this.mInfos.addAll(mInfos);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_game_detail_duo_game, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final IndexDuoEntity indexDuoEntity = mInfos.get(position);
        // An empty or null picture URL shows the index_default image instead of loading one.
        if (!TextUtils.isEmpty(indexDuoEntity.getPic())) {
            ImageHelper.getInstance().load(indexDuoEntity.getPic(), holder.listItemDuoGameIv);
        } else {
            holder.listItemDuoGameIv.setImageResource(R.mipmap.index_default);
        }

        holder.listItemDuoGameNameTv.setText(indexDuoEntity.getName());
        holder.listItemDuoGameIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read when the picture is clicked rather than captured at
                    // bind time, so it reflects the item's current adapter position.
                    listener.onItemClick(indexDuoEntity, holder.getAdapterPosition());
                }
            }
        });

        // Cleared first, because a reused holder would otherwise keep the previous item's count
        // when this item has no player value or has another type.
        holder.listItemDuoGamePlayTv.setText("");
        if (!TextUtils.isEmpty(indexDuoEntity.getPlayer())) {
            final String type = indexDuoEntity.getType();
            // Type "1" reports pairs playing and "3" reports people playing. Any other type leaves
            // the text empty.
            if ("1".equals(type))
                holder.listItemDuoGamePlayTv.setText(indexDuoEntity.getPlayer() + "对在玩");
            else if ("3".equals(type))
                holder.listItemDuoGamePlayTv.setText(indexDuoEntity.getPlayer() + "人在玩");

        }

        // The tag records the position this holder was last bound to. The cache keeps the holder
        // last bound at each position, and holders are reused for other positions.
        holder.loadingView.setTag(position);
        cacheHolder.put(position, holder);
    }

    @Override
    public int getItemCount() {
        return mInfos.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.list_item_duo_game_iv)
        RoundedImageView listItemDuoGameIv;
        @BindView(R.id.list_item_duo_game_name_tv)
        TextView listItemDuoGameNameTv;
        @BindView(R.id.list_item_duo_game_play_tv)
        TextView listItemDuoGamePlayTv;
        @BindView(R.id.list_item_duo_game_ll)
        LinearLayout listItemDuoGameLl;
        @BindView(R.id.list_item_duo_game_shadow_loading_view)
        ShadowLoadingView loadingView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public void notifyAnim(float process, int position) {
        ViewHolder holder = cacheHolder.get(position);
        // Nothing happens if no item was ever bound at this position.
        if (null == holder || null == holder.loadingView)
            return;
        // For example, a holder bound at 3 and then reused for 9 stays cached under 3 but is
        // tagged 9, so progress for 3 is not drawn on item 9.
        if ((int) holder.loadingView.getTag() == position)
            holder.loadingView.onProcess(process);
    }

    public void errorLoading(int position) {
        ViewHolder holder = cacheHolder.get(position);
        if (null == holder || null == holder.loadingView)
            return;
        // Hides the loading view with GONE, under the same tag check as notifyAnim.
        if ((int) holder.loadingView.getTag() == position) {
            holder.loadingView.setVisibility(View.GONE);
        }
    }


    public interface OnItemClickListener {
        void onItemClick(IndexDuoEntity indexDuoEntity, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

}
