/*
 * Shows a list of game entries in a RecyclerView and reports taps on a row's image to a listener.
 * Each row has a rounded cover image, the name and, for some types, a player count. The list is
 * copied at construction and replaced through setList, which redraws every row. Each bind records
 * its holder under the position, so notifyAnim and errorLoading can later reach that row's
 * ShadowLoadingView to show progress or hide it. The loading view's tag holds the position it was
 * last bound for, so a holder that has since been recycled is skipped.
 */
package com.syroria.app.activity.gameDetails.version212.allGames;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroria.app.R;
import com.syroria.app.entity.AllGamesEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.widget.ShadowLoadingView;

import java.util.ArrayList;
import java.util.List;

public class DosGameAdapter extends RecyclerView.Adapter<DosGameAdapter.ViewHolder> {

    private Context context;
    private OnItemClickListener listener;
    /**
     * This is the adapter's own copy of the entries, filled by the constructor and setList.
     * Changes to the caller's list don't show until setList is called.
     */
    private List<AllGamesEntity.DataBean.GameBean> mInfos = new ArrayList<>();
    /**
     * Maps a position to the holder most recently bound there. A holder stays cached even after
     * RecyclerView reuses it for another row, until that position is bound again or clearCache.
     */
    private SparseArray<ViewHolder> cacheHolder = new SparseArray<>();


    /**
     * The listener stays null until setOnItemClickListener is called, so taps before then are
     * ignored.
     */
    public DosGameAdapter(Context context, List<AllGamesEntity.DataBean.GameBean> mInfos) {
        this.context = context;
        this.mInfos.clear();
        this.mInfos.addAll(mInfos);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView adds the row itself; parent is passed only so the
        // row's layout params are resolved.
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.list_item_double_game, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final AllGamesEntity.DataBean.GameBean indexDuoEntity = mInfos.get(position);
        // Rows with an empty or null picture URL get the default image, which also replaces any
        // image left from the holder's previous row.
        if (!TextUtils.isEmpty(indexDuoEntity.getPic())) {
            ImageHelper.getInstance()
                    .loadRounded(indexDuoEntity.getPic(), holder.listItemDuoGameIv, UiUtil.dp2Px(14.0F));
        } else {
            holder.listItemDuoGameIv.setImageResource(R.mipmap.index_default);
        }

        LogUtil.i("IndexHolderDuoGameAdapter", "onBindViewHolder:");
        holder.listItemDuoGameNameTv.setText(indexDuoEntity.getName());

        // The listener is read at click time, so one set after binding still gets the tap.
        // getAdapterPosition gives the current position, which can differ from the bound position
        // if rows moved. It is RecyclerView.NO_POSITION (-1) if the row was removed.
        holder.listItemDuoGameIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(indexDuoEntity, holder.getAdapterPosition());
                }
            }
        });
        // The text is cleared first, so a recycled holder never keeps its previous row's count
        // when this entry's player is empty.
        holder.listItemDuoGamePlayTv.setText("");
        if (!TextUtils.isEmpty(indexDuoEntity.getPlayer())) {
            // Only types "1" and "3" set the player text, each with its own suffix. Other types
            // leave this view empty.
            if ("1".equals(indexDuoEntity.getType())) {

                // For example, player "12" with type "1" shows 12对在玩.
                holder.listItemDuoGamePlayTv.setText(indexDuoEntity.getPlayer() +"对在玩");
            } else if ("3".equals(indexDuoEntity.getType())) {
                holder.listItemDuoGamePlayTv.setText(indexDuoEntity.getPlayer() +"人在玩");
            }
        }
        // The tag and the cache entry together let notifyAnim and errorLoading confirm that the
        // cached holder still shows this position.
        holder.loadingView.setTag(position);
        cacheHolder.put(position, holder);
    }

    @Override
    public int getItemCount() {
        return mInfos.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.list_item_duo_game_iv)
        ImageView listItemDuoGameIv;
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

    /**
     * Receives the tapped entry and its adapter position as of the tap.
     */
    public interface OnItemClickListener {
        void onItemClick(AllGamesEntity.DataBean.GameBean indexDuoEntity, int position);
    }

    /**
     * Forwards a loading progress to the loading view of the row at position. It does nothing if
     * no holder is cached there, or if the loading view's tag now holds another position. For
     * example, a holder cached at 2 and later rebound to 9 has tag 9, so a call for 2 is dropped.
     */
    public void notifyAnim(float progress, int position) {
        ViewHolder viewHolder = cacheHolder.get(position);

        if (viewHolder == null || viewHolder.loadingView == null) {
            return;
        }
        // the cached holder may have been rebound to another position
        if ((Integer) viewHolder.loadingView.getTag() == position) {
            viewHolder.loadingView.onProcess(progress);
        }

    }

    /**
     * Hides the loading view of the row at position, under the same checks as notifyAnim.
     */
    public void errorLoading(int position) {
        ViewHolder viewHolder = cacheHolder.get(position);
        if (viewHolder != null && viewHolder.loadingView != null) {
            if ((Integer) viewHolder.loadingView.getTag() == position) {
                viewHolder.loadingView.setVisibility(View.GONE);
            }
        } else {
            return;
        }

    }

    /**
     * Drops every position-to-holder entry. After this, notifyAnim and errorLoading ignore all
     * positions until rows are bound again.
     */
    public void clearCache() {
        cacheHolder.clear();
    }

    /**
     * Replaces the entries and redraws all rows. cacheHolder is not cleared here; rebinding
     * overwrites the entries for the positions that get bound again.
     */
    public void setList(List<AllGamesEntity.DataBean.GameBean> list) {
        mInfos.clear();
        mInfos.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
