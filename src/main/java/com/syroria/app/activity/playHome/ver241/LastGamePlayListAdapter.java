/*
 * Recycler adapter that shows a player's games as rounded pictures with names. Each row is built
 * from recycle_item_home_last_game_play_list and bound through Holder.
 */
package com.syroria.app.activity.playHome.ver241;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.adapter.BaseRecyclerAdapter;
import com.syroria.app.adapter.BaseRecyclerViewHolder;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class LastGamePlayListAdapter extends BaseRecyclerAdapter<PlayerHomeEntity.DataBean.GameListBean, LastGamePlayListAdapter.Holder> {

    public LastGamePlayListAdapter(Context context, List<PlayerHomeEntity.DataBean.GameListBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected void bindView(Holder holder, PlayerHomeEntity.DataBean.GameListBean bean, int position) {
        ImageHelper.getInstance().load(bean.getPic(), holder.itemHomeGameListIv);
        holder.itemHomeGameListTv.setText(bean.getName());
        // Only position 0 shows the first spacer, while every item shows the last one. Both
        // branches set both views because holders are recycled: a holder last used at position 0
        // and reused at position 3 would otherwise keep its first spacer visible.
        if (position == 0) {
            holder.firstSpaceView.setVisibility(View.VISIBLE);
            holder.lastSpaceView.setVisibility(View.VISIBLE);
        } else {
            holder.firstSpaceView.setVisibility(View.GONE);
            holder.lastSpaceView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected Holder getHolder(View view) {
        return new Holder(view);
    }

    @Override
    protected int getLayout() {
        return R.layout.recycle_item_home_last_game_play_list;
    }

    /**
     * LastGamePlayListAdapter$Holder_ViewBinding fills and clears these fields.
     */
    public class Holder extends BaseRecyclerViewHolder {
        @BindView(R.id.first_space_view)
        View firstSpaceView;

        @BindView(R.id.item_home_game_list_iv)
        RoundedImageView itemHomeGameListIv;

        @BindView(R.id.item_home_game_list_tv)
        TextView itemHomeGameListTv;

        @BindView(R.id.last_space_view)
        View lastSpaceView;

        public Holder(View convertView) {
            super(convertView);
        }
    }
}
