/*
 * Shows games grouped into rows in a RecyclerView. A row of exactly two games uses a side-by-side
 * layout with names and player counts, and any other row shows only its first game in one wide
 * image. Row heights come from the device width once, in the constructor, and are applied on each
 * bind. Image taps pass the row position and that game to TeamItemClickListener. setList copies
 * new rows in and redraws.
 */
package com.syroria.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroria.app.R;
import com.syroria.app.entity.AllGamesEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.UiUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class IndexHolderMultiGameAdapter extends RecyclerView.Adapter<IndexHolderMultiGameAdapter.ViewHolder> {
    /**
     * Each inner list is one row, and the outer list is a private copy of what the constructor or
     * setList receives.
     */
    private List<List<AllGamesEntity.DataBean.GameBean>> mInfos = new ArrayList<>();
    private Context context;
    private int height;
    private int two_style_height;
    private TeamItemClickListener listener;

    private SparseArray<ViewHolder> cacheHolder = new SparseArray<>();

    public void clearCache() {
        cacheHolder.clear();
    }

    public IndexHolderMultiGameAdapter(Context context, List<List<AllGamesEntity.DataBean.GameBean>> mInfos) {
        this.context = context;
        this.mInfos.clear();
        this.mInfos.addAll(mInfos);
        // Single-game image height is the device width less 30dp, divided by 3.67 and truncated;
        // at 1080 px width and density 3, (1080 - 90) / 3.67 ≈ 269.75, so 269.
        height = (int) ((UiUtil.getDeviceWidth() - UiUtil.dp2Px(30))/ 3.67);
        // Two-game height takes 40dp off the width, halves it for two columns, then divides by
        // 1.86; with the same numbers, (1080 - 120) / 2 / 1.86 ≈ 258.06, so 258.
        two_style_height = (int) ((UiUtil.getDeviceWidth() - UiUtil.dp2Px(30 + 10))/ 2 / 1.86);
    }

    @Override
    public IndexHolderMultiGameAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IndexHolderMultiGameAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_all_game_multi_game, parent, false));
    }

    @Override
    public void onBindViewHolder(final IndexHolderMultiGameAdapter.ViewHolder holder, int position) {
        // Only the first row hides the top spacer, and both branches are set because a holder can
        // be reused at another position.
        if (position == 0) {
            holder.listItemTeamGameTopMargin.setVisibility(View.GONE);
        } else {
            holder.listItemTeamGameTopMargin.setVisibility(View.VISIBLE);
        }

        List<AllGamesEntity.DataBean.GameBean> beans = mInfos.get(position);
        // Only exactly two games select the two-column layout; one game, or three or more, go to
        // the else branch, which shows only the first.
        if (beans.size() == 2) {
            holder.onePicTypeRl.setVisibility(View.GONE);
            // The computed height replaces the layout's own height, and setting the params again
            // makes the view apply it.
            ViewGroup.LayoutParams twoTypeLayoutParams = holder.twoPicTypeLl.getLayoutParams();
            twoTypeLayoutParams.height = two_style_height;
            holder.twoPicTypeLl.setLayoutParams(twoTypeLayoutParams);
            holder.twoPicTypeLl.setVisibility(View.VISIBLE);

            final AllGamesEntity.DataBean.GameBean left_bean = beans.get(0);
            ImageHelper.getInstance().load(left_bean.getPic(), holder.listItemTeamGame1Iv, R.mipmap.multi_image_default);
            // Counts get the "人在玩" suffix here, while the single-game branch below shows the raw
            // player value and no name.
            holder.listItemTeamGamePlayer1Tv.setText(left_bean.getPlayer() + "人在玩");
            holder.listItemTeamGameName1Tv.setText(left_bean.getName());
            holder.listItemTeamGame1Iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != listener) {
                        // The position is read from the holder at click time, while the game is
                        // the one captured at bind.
                        listener.onTeamItemClick(holder.getAdapterPosition(), left_bean);
                    }
                }
            });

            final AllGamesEntity.DataBean.GameBean right_bean = beans.get(1);
            ImageHelper.getInstance().load(right_bean.getPic(),holder.listItemTeamGame2Iv, R.mipmap.multi_image_default);
            holder.listItemTeamGamePlayer2Tv.setText(right_bean.getPlayer() + "人在玩");
            holder.listItemTeamGameName2Tv.setText(right_bean.getName());
            holder.listItemTeamGame2Iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != listener) {
                        listener.onTeamItemClick(holder.getAdapterPosition(), right_bean);
                    }
                }
            });
        } else {
            holder.onePicTypeRl.setVisibility(View.VISIBLE);
            holder.twoPicTypeLl.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = holder.listItemTeamGameIv.getLayoutParams();
            layoutParams.height = height;
            holder.listItemTeamGameIv.setLayoutParams(layoutParams);

            final AllGamesEntity.DataBean.GameBean gameBean = beans.get(0);
            ImageHelper.getInstance().load(gameBean.getPic(), holder.listItemTeamGameIv, R.mipmap.multi_image_default);
            holder.listItemTeamGamePlayerTv.setText(gameBean.getPlayer());
            holder.listItemTeamGameIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != listener) {
                        listener.onTeamItemClick(holder.getAdapterPosition(), gameBean);
                    }
                }
            });
        }
        // Unlike the flat adapter, a position keeps the first holder bound there, and later
        // holders at that position are not recorded until clearCache.
        ViewHolder cache = cacheHolder.get(position);
        if (cache == null) {
            cacheHolder.put(position, holder);
        }
    }

    @Override
    public int getItemCount() {
        return mInfos.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.list_item_team_game_iv)
        RoundedImageView listItemTeamGameIv;
        @BindView(R.id.list_item_team_game_player_tv)
        TextView listItemTeamGamePlayerTv;
        @BindView(R.id.list_item_team_game1_iv)
        RoundedImageView listItemTeamGame1Iv;
        @BindView(R.id.list_item_team_game_name_1_tv)
        TextView listItemTeamGameName1Tv;
        @BindView(R.id.list_item_team_game_player1_tv)
        TextView listItemTeamGamePlayer1Tv;
        @BindView(R.id.list_item_team_game2_iv)
        RoundedImageView listItemTeamGame2Iv;
        @BindView(R.id.list_item_team_game_name_2_tv)
        TextView listItemTeamGameName2Tv;
        @BindView(R.id.list_item_team_game_player2_tv)
        TextView listItemTeamGamePlayer2Tv;
        @BindView(R.id.list_item_team_game_top_margin)
        View listItemTeamGameTopMargin;
        @BindView(R.id.two_pic_type_ll)
        LinearLayout twoPicTypeLl;
        @BindView(R.id.one_pic_type_rl)
        RelativeLayout onePicTypeRl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setList(List<List<AllGamesEntity.DataBean.GameBean>> newList) {
        this.mInfos.clear();
        this.mInfos.addAll(newList);
        notifyDataSetChanged();
    }

    public void setOnTeamItemClickListener(TeamItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Both take a progress value or position but do nothing in this adapter.
     */
    public void notifyAnim(float progress, int pos) {}

    public void errorLoading(int pos) {}

    public interface TeamItemClickListener {
        void onTeamItemClick(int position, AllGamesEntity.DataBean.GameBean gameBean);
    }
}
