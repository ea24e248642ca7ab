/*
 * Shows a flat list of games in a RecyclerView, one image, name and player count per row, and
 * reports image taps through OnItemClickListener. Each bind records the holder under its position
 * in cacheHolder and tags its loading view with that position. notifyAnim and errorLoading use
 * that map and tag to drive or hide the loading view of the row still showing a given position.
 * setList swaps in a copied list and redraws, and clearCache empties the map.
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
import com.syroria.app.entity.AllGamesEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.widget.ShadowLoadingView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class IndexHolderDosGameAdapter extends RecyclerView.Adapter<IndexHolderDosGameAdapter.ViewHolder> {
    /**
     * A private copy: the constructor and setList copy entries in, so later edits to the caller's
     * list are not seen until setList runs.
     */
    private List<AllGamesEntity.DataBean.GameBean> mInfos = new ArrayList<>();
    private Context context;
    private OnItemClickListener listener;

    /**
     * Maps position to holder; a recycled holder can remain listed under an old position, which
     * the tag check guards against.
     */
    private SparseArray<ViewHolder> cacheHolder = new SparseArray<>();


    public IndexHolderDosGameAdapter(Context context, List<AllGamesEntity.DataBean.GameBean> mInfos) {
        this.context = context;
        this.mInfos.clear();
        this.mInfos.addAll(mInfos);
    }

    @Override
    public IndexHolderDosGameAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IndexHolderDosGameAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_duo_game, parent, false));
    }

    @Override
    public void onBindViewHolder(IndexHolderDosGameAdapter.ViewHolder holder, int position) {
        final AllGamesEntity.DataBean.GameBean indexDuoEntity = mInfos.get(position);
        // With no picture URL the default image is set, so a reused holder does not keep the
        // previous row's picture in that case.
        if (!TextUtils.isEmpty(indexDuoEntity.getPic())) {
            ImageHelper.getInstance().load(indexDuoEntity.getPic(), holder.listItemDuoGameIv);
        } else {
            holder.listItemDuoGameIv.setImageResource(R.mipmap.index_default);
        }
        holder.listItemDuoGameNameTv.setText(indexDuoEntity.getName());
        // The listener is read at click time, so one set after binding still gets clicks; the
        // entity is the one bound here, and the position is read when clicked.
        holder.listItemDuoGameIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(indexDuoEntity, holder.getAdapterPosition());
                }
            }
        });
        // Cleared first so a reused holder shows no stale count; an empty player value or a type
        // other than "1" or "3" leaves it blank.
        holder.listItemDuoGamePlayTv.setText("");
        if (!TextUtils.isEmpty(indexDuoEntity.getPlayer())) {
            // For example, player "12" gives "12对在玩" for type "1" and "12人在玩" for type "3".
            if ("1".equals(indexDuoEntity.getType())) {
                holder.listItemDuoGamePlayTv.setText(indexDuoEntity.getPlayer() + "对在玩");
            } else if ("3".equals(indexDuoEntity.getType())) {
                holder.listItemDuoGamePlayTv.setText(indexDuoEntity.getPlayer() + "人在玩");
            }
        }

        holder.loadingView.setTag(position);
        // The holder last bound at a position is kept.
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


    public void notifyAnim(float progress, int pos) {
        ViewHolder holder = cacheHolder.get(pos);
        if (holder != null && holder.loadingView != null) {
            // If the holder was rebound to another position since it was cached, its tag differs
            // and the update is skipped.
            if ((int) holder.loadingView.getTag() == pos) {
                holder.loadingView.onProcess(progress);
            }
        }
    }

    public void errorLoading(int pos) {
        ViewHolder holder = cacheHolder.get(pos);
        if (holder != null && holder.loadingView != null) {
            if ((int) holder.loadingView.getTag() == pos) {
                holder.loadingView.setVisibility(View.GONE);
            }
        }
    }

    public void clearCache() {
        cacheHolder.clear();
    }

    public void setList(List<AllGamesEntity.DataBean.GameBean> newList) {
        this.mInfos.clear();
        this.mInfos.addAll(newList);
        notifyDataSetChanged();
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(AllGamesEntity.DataBean.GameBean gameBean, int pos);
    }


}
