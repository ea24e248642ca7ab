/*
 * Renders each ranking entry as a list row with a circular avatar, nickname, rank and flower
 * count, and reports row taps. getView reuses a recycled row when ListView passes one in, reading
 * its ViewHolder from the view tag. Otherwise it inflates list_item_now_flows and binds a new
 * holder through ButterKnife. Every call rewrites all shown values, the background and the click
 * listener, because a recycled row still carries those from its earlier item.
 */
package com.syroria.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroria.app.R;
import com.syroria.app.entity.TopFlowersEntity;
import com.syroria.app.helper.img.ImageHelper;

import java.util.List;

/**
 * 今日排行
 */

public class FlowsNowAdapter extends BaseListAdapter<TopFlowersEntity.DataBean.AllBean> {
    /**
     * Receives row taps; when it is null, taps are ignored.
     */
    private onItemClickListener listener;

    public FlowsNowAdapter(Context context, List<TopFlowersEntity.DataBean.AllBean> mInfos, onItemClickListener listener) {
        super(context, mInfos);
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.list_item_now_flows, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final TopFlowersEntity.DataBean.AllBean yesterdayBean = mInfos.get(position);

        ImageHelper.getInstance().loadCirImage(yesterdayBean.getAvatar(), holder.listItemYesTopListIv);
        holder.listItemYesTopListNickTv.setText(yesterdayBean.getNickname());
        holder.listItemYesTopListNumTv.setText(yesterdayBean.getRank());
        holder.listFlowerTv.setText(yesterdayBean.getFlower());

        // Only the first position gets the highlighted background. The else branch resets recycled
        // rows to white; without it, a row that once sat at position 0 would keep the highlight.
        if (position == 0) {
            holder.listItemYesTopListRl.setBackground(mContext.getResources().getDrawable(R.drawable.shape_yes_flower_bg));
        } else {
            holder.listItemYesTopListRl.setBackground(mContext.getResources().getDrawable(R.color.white));
        }

        // A new listener is set on each bind so that it captures this position's bean rather than
        // the one the recycled row showed before.
        holder.listItemYesTopListRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(yesterdayBean);
                }
            }
        });

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.list_item_yes_flowerRank_num_tv)
        TextView listItemYesTopListNumTv;
        @BindView(R.id.list_item_yes_flowerRank_iv)
        ImageView listItemYesTopListIv;
        @BindView(R.id.list_item_yes_flowerRank_nick_tv)
        TextView listItemYesTopListNickTv;
        @BindView(R.id.list_item_yes_flowerRank_flower_tv)
        TextView listFlowerTv;
        @BindView(R.id.list_item_yes_flowerRank_rl)
        RelativeLayout listItemYesTopListRl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface onItemClickListener {
        void onItemClick(TopFlowersEntity.DataBean.AllBean data);
    }
}
