/*
 * Feeds a RecyclerView with game entries from its own copy of the given list. Each row shows a
 * picture, a name, a player line and a loading view. Binding fills these views, routes a tap on
 * the picture to the optional listener, and records the holder under its position in cacheHolder.
 * notifyAnim and errorLoading later look up a holder there by position and drive or hide its
 * loading view, acting only while that holder is still bound to the same position.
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

/**
 * 首页游戏adapter
 */
public class IndexHolderDuoGameAdapter extends RecyclerView.Adapter<IndexHolderDuoGameAdapter.ViewHolder> {
    private List<IndexDuoEntity> mInfos = new ArrayList<>();
    /**
     * Maps an adapter position to the holder last bound there, so progress calls can find a
     * holder by index. Entries are never removed.
     */
    private SparseArray<ViewHolder> cacheHolder = new SparseArray<>();
    private Context context;
    private OnItemClickListener listener;

    public IndexHolderDuoGameAdapter(Context context, List<IndexDuoEntity> infos) {
        this.context = context;
        // The entries are copied into this adapter's own list, so later changes to the caller's
        // list do not reach the rows.
        mInfos.clear();
        mInfos.addAll(infos);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.list_item_duo_game, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final IndexDuoEntity indexDuoEntity = mInfos.get(position);
        // An empty or null picture address shows the bundled default image instead of starting a
        // load.
        if (!TextUtils.isEmpty(indexDuoEntity.getPic())) {
            ImageHelper.getInstance().load(indexDuoEntity.getPic(), holder.listItemDuoGameIv);
        } else {
            holder.listItemDuoGameIv.setImageResource(R.mipmap.index_default);
        }
        holder.listItemDuoGameNameTv.setText(indexDuoEntity.getName());
        holder.listItemDuoGameIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read with getAdapterPosition when the tap happens, not captured
                // at binding, so it follows later moves of the row.
                if (listener != null) listener.onItemClick(indexDuoEntity, holder.getAdapterPosition());
            }
        });
        // An empty player value leaves the line blank; otherwise a fixed suffix is appended, so
        // "12" shows as "12对在玩".
        holder.listItemDuoGamePlayTv.setText(TextUtils.isEmpty(indexDuoEntity.getPlayer()) ? "" : indexDuoEntity.getPlayer() + "对在玩");
        // The tag records which position this holder's loading view now belongs to, and both
        // progress methods compare against it.
        holder.loadingView.setTag(position);
        // The holder last bound at a position is stored.
        cacheHolder.put(position, holder);
    }

    @Override
    public int getItemCount() {
        return mInfos.size();
    }

    public void notifyAnim(float process, int index) {
        ViewHolder holder = cacheHolder.get(index);
        if (holder != null && holder.loadingView != null) {
            // A recycled holder can stay cached under an old position: if the holder stored at 3
            // was later bound at 10, its tag reads 10, so a call for index 3 changes nothing.
            int locIndex = (Integer) holder.loadingView.getTag();
            if (locIndex == index) {
                holder.loadingView.onProcess(process);
            }
        }
    }

    public void errorLoading(int index) {
        ViewHolder holder = cacheHolder.get(index);
        if (holder != null && holder.loadingView != null) {
            int locIndex = (Integer) holder.loadingView.getTag();
            if (locIndex == index) {
                // Uses the same guard as notifyAnim, but on a match it hides the loading view
                // instead of updating it.
                holder.loadingView.setVisibility(View.GONE);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(IndexDuoEntity indexDuoEntity, int adapterPosition);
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
}
