/*
 * Supplies the cells of a ranking grid from a list of TopFlowersEntity.DataBean.AllBean entries
 * held by BaseListAdapter. Each cell shows an entry's avatar, nickname, flower value and rank.
 * getView reuses a recycled cell when one is passed in and fills it from the entry at that
 * position. Taps on a cell go to the NowTopListAdapter.TopListItemClickListener given at
 * construction, if there is one.
 */
package com.syroria.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroria.app.R;
import com.syroria.app.entity.TopFlowersEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class NowTopListGridAdapter extends BaseListAdapter<TopFlowersEntity.DataBean.AllBean> {
    /**
     * Stays null when the context-only constructor is used, and then taps do nothing.
     */
    private NowTopListAdapter.TopListItemClickListener listener;

    public NowTopListGridAdapter(Context context) {
        super(context);
    }

    public NowTopListGridAdapter(Context context, List<TopFlowersEntity.DataBean.AllBean> infos, NowTopListAdapter.TopListItemClickListener listItemClickListener) {
        super(context, infos);
        this.listener = listItemClickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.list_item_now_top_list_grid, null);
            holder = new ViewHolder(convertView);
            // The holder is kept as the view's tag, so a recycled convertView gets its bound
            // fields back without another lookup.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final TopFlowersEntity.DataBean.AllBean allBean = mInfos.get(position);
        ImageHelper.getInstance().load(allBean.getAvatar(), holder.listItemNowTopListGridIv);
        holder.listItemNowTopListGridNickTv.setText(allBean.getNickname());
        holder.listItemNowTopListGridFlowsTv.setText(allBean.getFlower());
        // The rank is shown after a "No." prefix, so rank 3 reads "No.3".
        holder.listItemNowTopListGridNumTv.setText("No." + allBean.getRank());
        // A fresh listener is set on every call, so a recycled cell reports the entry it shows
        // now, not the one it showed before.
        holder.listItemNowTopListGridRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(allBean);
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.list_item_now_top_list_grid_num_tv)
        TextView listItemNowTopListGridNumTv;
        @BindView(R.id.list_item_now_top_list_grid_rl)
        RelativeLayout listItemNowTopListGridRl;
        @BindView(R.id.list_item_now_top_list_grid_iv)
        RoundedImageView listItemNowTopListGridIv;
        @BindView(R.id.list_item_now_top_list_grid_nick_tv)
        TextView listItemNowTopListGridNickTv;
        @BindView(R.id.list_item_now_top_list_grid_flows_tv)
        TextView listItemNowTopListGridFlowsTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
