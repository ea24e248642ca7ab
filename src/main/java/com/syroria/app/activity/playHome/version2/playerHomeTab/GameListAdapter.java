/*
 * Shows a list of games, one row per GameListBean: getLayout and getHolder give the base adapter
 * the row layout and its holder, and bindView fills a holder from one item by loading the picture
 * into the rounded image and setting the name as text.
 */
package com.syroria.app.activity.playHome.version2.playerHomeTab;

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

public class GameListAdapter extends BaseRecyclerAdapter<PlayerHomeEntity.DataBean.GameListBean, GameListAdapter.Holder> {
    public GameListAdapter(Context context, List<PlayerHomeEntity.DataBean.GameListBean> list) {
        super(context, list);
    }

    @Override
    protected int getLayout() {
        return R.layout.recycle_item_home_game_list;
    }

    @Override
    protected GameListAdapter.Holder getHolder(View view) {
        return new GameListAdapter.Holder(view);
    }

    @Override
    protected void bindView(GameListAdapter.Holder holder, PlayerHomeEntity.DataBean.GameListBean item, final int position) {
        // The shared ImageHelper instance loads the item's picture value, passed on unchecked,
        // into the row's image view.
        ImageHelper.getInstance().load(item.getPic(), holder.itemHomeGameListIv);
        holder.itemHomeGameListTv.setText(item.getName());
    }

    public class Holder extends BaseRecyclerViewHolder {
        /**
         * These fields stay non-private because the binding class assigns and clears them
         * directly.
         */
        @BindView(R.id.item_home_game_list_iv)
        RoundedImageView itemHomeGameListIv;
        @BindView(R.id.item_home_game_list_tv)
        TextView itemHomeGameListTv;

        public Holder(View itemView) { super(itemView); }
    }
}
