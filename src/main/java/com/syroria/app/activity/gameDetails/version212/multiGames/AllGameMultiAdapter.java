package com.syroria.app.activity.gameDetails.version212.multiGames;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.adapter.BaseSimpleListAdapter;
import com.syroria.app.adapter.BaseViewHolder;
import com.syroria.app.entity.AllGamesEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.widget.ShadowLoadingView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * Adapter for the multiplayer game grid. Each row shows a game image with a loading overlay whose
 * progress is driven by position.
 */
public class AllGameMultiAdapter extends BaseSimpleListAdapter<AllGamesEntity.DataBean.GameBean, AllGameMultiAdapter.ViewHolder> {
    private TeamItemClickListener listener;
    /**
     * Maps an adapter position to the holder last bound for it. It is cleared on
     * notifyDataSetChanged so stale mappings do not survive a data change.
     */
    private SparseArray<ViewHolder> cacheHolder =  new SparseArray<>();
    private int height;
    public AllGameMultiAdapter(Context context, List<AllGamesEntity.DataBean.GameBean> infos) {
        super(context, infos);
        // Row height from screen width. With a 1080 px width and 30 dp worth 90 px, (1080 - 90) /
        // 3.67 = 269.75, truncated to 269.
        height = (int) ((UiUtil.getDeviceWidth() - UiUtil.dp2Px(30)) / 3.67);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_all_game_multi_game;
    }



    @Override
    protected void bindView(int position, ViewHolder holder, View convertView, AllGamesEntity.DataBean.GameBean dataBean) {
        // The image and the overlay get the same height so the overlay covers the image exactly.
        ViewGroup.LayoutParams layoutParams = holder.listItemTeamGameIv.getLayoutParams();
        layoutParams.height = height;
        holder.listItemTeamGameIv.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams1 = holder.loadingView.getLayoutParams();
        layoutParams1.height = height;
        holder.loadingView.setLayoutParams(layoutParams1);

        ImageHelper.getInstance().load(mInfos.get(position).getPic(), holder.listItemTeamGameIv);
        // The listener captures this bind's position and reads mInfos only at click time.
        holder.listItemTeamGameIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onTeamItemClick(position, mInfos.get(position));
            }
        });
        // The tag records which position this holder currently shows. notifyAnim and errorLoading
        // compare against it.
        holder.loadingView.setTag(position);
        // The holder last bound at a position is kept. A recycled holder keeps its old entry until
        // that position is bound again, and the tag check rejects it once it shows another row.
        cacheHolder.put(position, holder);
    }

    @Override
    public ViewHolder getHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    /**
     * Forwards download progress to the overlay, but only if the cached holder still displays this
     * position. A position not bound since the last notifyDataSetChanged has no holder and is
     * skipped.
     */
    public void notifyAnim(float process, int position) {
        ViewHolder holder = cacheHolder.get(position);
        if (holder == null)
            return;
        int index = (int) holder.loadingView.getTag();
        if (index == position)
            holder.loadingView.onProcess(process);
    }

    @Override
    public void notifyDataSetChanged() {
        // Clears the position cache before rebinding, since positions may now point at different
        // items.
        cacheHolder.clear();
        super.notifyDataSetChanged();
    }

    /**
     * Hides the overlay for a failed load, with the same tag guard as notifyAnim.
     */
    public void errorLoading(int position) {
        ViewHolder holder = cacheHolder.get(position);
        if (holder == null)
            return;
        int index = (int) holder.loadingView.getTag();
        if (index == position)
            holder.loadingView.setVisibility(View.GONE);
    }



    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.list_item_team_game_iv)
        RoundedImageView listItemTeamGameIv;
        @BindView(R.id.list_item_team_game_shadow)
        ShadowLoadingView loadingView;
        public ViewHolder(View view){
            super(view);
        }

    }

    public void setOnTeamItemClickListener(TeamItemClickListener listener) {
        this.listener = listener;
    }

    public interface TeamItemClickListener {
        void onTeamItemClick(int position, AllGamesEntity.DataBean.GameBean gameBean);
    }
}
