/*
 * Fills one list row per yesterday-ranking entry: a circular avatar, the nickname, the rank and
 * the flower count. Rows are recycled. A new row is inflated once and keeps its ViewHolder in its
 * tag, and later calls only rebind data. A tap anywhere on the row's RelativeLayout hands that
 * row's bean to the listener given at construction.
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

public class YesTopListFlowsAdapter extends BaseListAdapter<TopFlowersEntity.DataBean.YesterdayBean> {

    /**
     * May be null; taps are then ignored by the check in the click handler.
     */
    private onItemClickListener listener;

    public YesTopListFlowsAdapter(Context c, List<TopFlowersEntity.DataBean.YesterdayBean> list, onItemClickListener listener) {
        super(c, list);
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        // Only a fresh row is inflated and bound; a recycled convertView already carries its
        // holder in its tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.list_item_yes_top_list_flows, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        final TopFlowersEntity.DataBean.YesterdayBean yesterdayBean = mInfos.get(position);
        ImageHelper.getInstance().loadCirImage(yesterdayBean.getAvatar(), vh.listItemYesTopListIv);
        vh.listItemYesTopListNickTv.setText(yesterdayBean.getNickname());
        // The rank is prefixed, so a rank of 4 shows as No.4.
        vh.listItemYesTopListNumTv.setText("No." + yesterdayBean.getRank());
        vh.listFlowerTv.setText(yesterdayBean.getFlower());

        // A new listener is set on every bind, replacing the old one. A recycled row therefore
        // reports the bean at its current position, which is captured through the final local
        // above.
        vh.listItemYesTopListRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(yesterdayBean);
                }
            }
        });
        return convertView;
    }

    /**
     * Holds the row's views, filled by ButterKnife.bind from the ids in the annotations, so
     * getView avoids repeated lookups.
     */
    class ViewHolder {
        @BindView(R.id.list_item_yes_top_list_num_tv)
        TextView listItemYesTopListNumTv;
        @BindView(R.id.list_item_yes_top_list_iv)
        ImageView listItemYesTopListIv;
        @BindView(R.id.list_item_yes_top_list_nick_tv)
        TextView listItemYesTopListNickTv;
        @BindView(R.id.list_item_yes_top_list_flower_tv)
        TextView listFlowerTv;
        @BindView(R.id.list_item_yes_top_list_rl)
        RelativeLayout listItemYesTopListRl;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Called with the bean of the tapped row.
     */
    public interface onItemClickListener {
        void onItemClick(TopFlowersEntity.DataBean.YesterdayBean userInfoEntity);
    }
}
