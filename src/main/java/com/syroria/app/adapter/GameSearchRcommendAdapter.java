/*
 * Shows search results in a RecyclerView, one row per entry with a picture, a name and a
 * player-count line, and passes the tapped entry to an optional listener. Rows are inflated
 * without attaching to the parent, because RecyclerView adds them itself. Each bind reads the
 * entry at its position from the list given at construction, and that list's size is also the item
 * count. The list is held by reference, so changes to it show only after the adapter is notified.
 */
package com.syroria.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroria.app.R;
import com.syroria.app.entity.GameSearchEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class GameSearchRcommendAdapter extends RecyclerView.Adapter<GameSearchRcommendAdapter.ViewHolder> {

    private Context context;
    private onItemClickListener listener;

    /**
     * Callback that receives the whole result entry for the tapped row.
     */
    public interface onItemClickListener {
        void onItemClick(GameSearchEntity.DataBean.ResultBean resultBean);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.list_item_game_search_iv)
        RoundedImageView listItemGameSearchIv;
        @BindView(R.id.list_item_game_search_name_tv)
        TextView listItemGameSearchNameTv;
        @BindView(R.id.list_item_game_search_online_iv)
        TextView listItemGameSearchOnlineIv;
        @BindView(R.id.list_item_game_search_ll)
        LinearLayout listItemGameSearchLl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    private List<GameSearchEntity.DataBean.ResultBean> list;

    public GameSearchRcommendAdapter(Context context, onItemClickListener listener, List<GameSearchEntity.DataBean.ResultBean> list) {
        this.context = context;
        this.listener = listener;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_game_search,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GameSearchRcommendAdapter.ViewHolder holder, int position) {
        final GameSearchEntity.DataBean.ResultBean resultBean = list.get(position);
        ImageHelper.getInstance().load(resultBean.getPic(),holder.listItemGameSearchIv);
        holder.listItemGameSearchNameTv.setText(resultBean.getName());
        // Type "1" selects one fixed suffix after the player count. Any other value, including
        // null, takes the other suffix.
        if ("1".equals(resultBean.getType())){
            holder.listItemGameSearchOnlineIv.setText(resultBean.getPlayer() + "\u5bf9\u5728\u73a9");
        }else {
            holder.listItemGameSearchOnlineIv.setText(resultBean.getPlayer() + "\u4eba\u5728\u73a9");
        }
        // listener is checked at click time, so a null listener passed to the constructor just
        // makes taps do nothing.
        holder.listItemGameSearchLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    listener.onItemClick(resultBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because its size is read directly here and in
        // onBindViewHolder.
        return list.size();
    }



}
