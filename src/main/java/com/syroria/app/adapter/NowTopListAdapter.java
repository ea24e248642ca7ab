/*
 * Shows a ranking list in which each list entry is a group of AllBean entries, laid out across the
 * child views of one LinearLayout per row. getView reuses row views through a ViewHolder kept in
 * the view's tag. It fills one child per entry with avatar, nickname, flower count and "No." plus
 * rank, and hides the children the group doesn't use. Taps on a filled child go to the
 * TopListItemClickListener given to the three-argument constructor. The one-argument constructor
 * leaves it null, so taps then do nothing.
 */
package com.syroria.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroria.app.R;
import com.syroria.app.entity.TopFlowersEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.LogUtil;
import com.google.gson.Gson;

import java.util.List;

/**
 * 当前排行榜
 */

public class NowTopListAdapter extends BaseListAdapter<List<TopFlowersEntity.DataBean.AllBean>> {

    public NowTopListAdapter(Context context) {
        super(context);
    }

    public NowTopListAdapter(Context context, List<List<TopFlowersEntity.DataBean.AllBean>> infos, TopListItemClickListener listener) {
        super(context, infos);
        this.listener = listener;
    }

    private TopListItemClickListener listener;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.list_item_now_top_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // position + 1 equals the size only for the last row. With 3 rows, position 2 shows
        // lastLine, while positions 0 and 1 hide it with GONE so it takes no space.
        if (position + 1 == mInfos.size()) {
            holder.lastLine.setVisibility(View.VISIBLE);
        } else {
            holder.lastLine.setVisibility(View.GONE);
        }

        final List<TopFlowersEntity.DataBean.AllBean> allBeans = mInfos.get(position);
        LogUtil.i(TAG, "allBeans==" + new Gson().toJson(allBeans));

        // Entry i goes into child i of listItemNowLl, so the layout needs at least as many
        // children as a group has entries. Otherwise getChildAt returns null for the extra index.
        for (int i = 0; i < allBeans.size(); i++) {
            final TopFlowersEntity.DataBean.AllBean _allBean = allBeans.get(i);
            View view = holder.listItemNowLl.getChildAt(i);
            // Set VISIBLE every time because a recycled row may have had this child hidden by the
            // loop below.
            view.setVisibility(View.VISIBLE);
            ImageView iv = (ImageView) view.findViewById(R.id.list_item_now_top_list_grid_iv);
            ImageHelper.getInstance().loadCirImage(_allBean.getAvatar(), iv);

            TextView nickTv = (TextView) view.findViewById(R.id.list_item_now_top_list_grid_nick_tv);
            nickTv.setText(_allBean.getNickname());

            TextView flowTv = (TextView) view.findViewById(R.id.list_item_now_top_list_grid_flows_tv);
            flowTv.setText(_allBean.getFlower());

            TextView topNumTv = (TextView) view.findViewById(R.id.list_item_now_top_list_grid_num_tv);
            topNumTv.setText("No." + _allBean.getRank());


            // _allBean is a new final local on each pass, so each child's listener reports its own
            // entry. The null check covers the one-argument constructor.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(_allBean);
                    }
                }
            });
        }
        // Leftover children are hidden with INVISIBLE, which keeps their slot width in the row.
        // They also lose their listener so a recycled row can't report an old entry. For example,
        // a group of 2 in a row with 3 children hides only child 2.
        for (int i = allBeans.size(); i < holder.listItemNowLl.getChildCount(); i++) {
            View extra = holder.listItemNowLl.getChildAt(i);
            extra.setVisibility(View.INVISIBLE);
            extra.setOnClickListener(null);
        }

        return convertView;
    }

    public interface TopListItemClickListener {
        void onItemClick(TopFlowersEntity.DataBean.AllBean item);
    }

    /**
     * Holds the row views found once per inflated row; ButterKnife.bind fills the annotated fields
     * by id.
     */
    class ViewHolder {
        @BindView(R.id.list_item_now_top_list_last_line)
        View lastLine;
        @BindView(R.id.list_item_now_top_list_ll)
        LinearLayout listItemNowLl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
