/*
 * List adapter for the ranking rows. getView reuses a recycled row and its holder when one is
 * offered, picks the game image by type, and marks the first three positions with medal images and
 * the rest with a rank number. It then fills in the name, player count and type label, and
 * forwards row taps to the listener given by the activity. Every branch sets both rank views'
 * visibility and the background, so a recycled row never keeps the look of its previous position.
 */
package com.syroria.app.activity.playrank;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroria.app.R;
import com.syroria.app.adapter.BaseListAdapter;
import com.syroria.app.entity.PlayRankEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class PlayRankAdapter extends BaseListAdapter<PlayRankEntity.DataBean.ListBean> {

    private OnItemClickListener listener;

    public PlayRankAdapter(Context context, List<PlayRankEntity.DataBean.ListBean> infos, OnItemClickListener listener) {
        super(context, infos);
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A new row is inflated and its holder stored in the tag, so a recycled row can skip the
        // view lookups.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.list_item_playrank, null);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        final PlayRankEntity.DataBean.ListBean data = mInfos.get(position);
        // Type "2" rows use the small picture; every other type uses the regular picture.
        if ("2".equals(data.getType())) {
            // 2 多人
            ImageHelper.getInstance().load(data.getSmallpic(), holder.listItemPlayRankIv);
        } else {
            ImageHelper.getInstance().load(data.getPic(), holder.listItemPlayRankIv);
        }
        // Only position 0 gets the highlighted background. Positions 1 and 2 reset it to white, so
        // a recycled first row does not carry it over.
        if (position == 0) {
            holder.listItemPlayRankLl.setBackground(mContext.getResources().getDrawable(R.drawable.shape_yes_flower_bg));
            holder.listItemPlayRankRankIv.setImageResource(R.mipmap.intimacy_first);
            holder.listItemPlayRankRankTv.setVisibility(View.GONE);
            holder.listItemPlayRankRankIv.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            holder.listItemPlayRankLl.setBackground(mContext.getResources().getDrawable(R.color.white));
            holder.listItemPlayRankRankIv.setImageResource(R.mipmap.intimacy_second);
            holder.listItemPlayRankRankTv.setVisibility(View.GONE);
            holder.listItemPlayRankRankIv.setVisibility(View.VISIBLE);
        } else if (position == 2) {
            holder.listItemPlayRankLl.setBackground(mContext.getResources().getDrawable(R.color.white));
            holder.listItemPlayRankRankIv.setImageResource(R.mipmap.intimacy_third);
            holder.listItemPlayRankRankTv.setVisibility(View.GONE);
            holder.listItemPlayRankRankIv.setVisibility(View.VISIBLE);
        } else {
            holder.listItemPlayRankLl.setBackground(mContext.getResources().getDrawable(R.color.white));
            holder.listItemPlayRankRankTv.setText(String.valueOf(position + 1));
            holder.listItemPlayRankRankTv.setVisibility(View.VISIBLE);
            holder.listItemPlayRankRankIv.setVisibility(View.GONE);
        }

        holder.playRankNameTv.setText(data.getName());
        holder.playRankNumTv.setText(data.getTotal_player() + "人玩过");
        holder.playRankTypeTv.setText(judgeType(data.getType()));

        // The listener is set again on every bind so a tap reports the item now shown in this
        // recycled row, not the one it first held.
        holder.listItemPlayRankLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBtnClick(data);
                }
            }
        });
        return convertView;
    }

    /**
     * Maps the type codes "1" to "4" to their labels. Any other code gives an empty label.
     */
    private String judgeType(String type) {
        switch (type) {
            case "1":
                return "对战";
            case "2":
                return "多人";
            case "3":
                return "积分";
            case "4":
                return "单机";
            default:
                return "";
        }
    }

    /**
     * Holds one row's views so a recycled row is bound without new lookups.
     */
    class Holder {

        @BindView(R.id.list_item_playRank_rank_iv)
        ImageView listItemPlayRankRankIv;
        @BindView(R.id.list_item_playRank_rank_tv)
        TextView listItemPlayRankRankTv;
        @BindView(R.id.list_item_playRank_iv)
        RoundedImageView listItemPlayRankIv;
        @BindView(R.id.play_rank_name_tv)
        TextView playRankNameTv;
        @BindView(R.id.play_rank_type_tv)
        TextView playRankTypeTv;
        @BindView(R.id.play_rank_num_tv)
        TextView playRankNumTv;
        @BindView(R.id.list_item_playRank_ll)
        LinearLayout listItemPlayRankLl;

        Holder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Called with the tapped row's item. The activity decides whether to fetch that game's info.
     */
    public interface OnItemClickListener {
        void onBtnClick(PlayRankEntity.DataBean.ListBean listBean);
    }
}
