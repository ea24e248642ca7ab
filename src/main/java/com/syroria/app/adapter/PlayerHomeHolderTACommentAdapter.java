/*
 * RecyclerView adapter that shows evaluate entries as rows with a name and a count, and reports an
 * entry's id when its row is tapped. Rows are inflated from one layout and their views are bound
 * by ButterKnife in ViewHolder. onBindViewHolder fills each row from mInfos by position, and row
 * clicks go to the ItemClickListener given at construction.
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
import com.syroria.app.entity.PlayerHomeEntity;

import java.util.List;

public class PlayerHomeHolderTACommentAdapter extends RecyclerView.Adapter<PlayerHomeHolderTACommentAdapter.ViewHolder> {

    private Context context;
    /**
     * Held as passed in; getItemCount and onBindViewHolder read it directly, so it must not be
     * null.
     */
    private List<PlayerHomeEntity.DataBean.EvaluateBean.EvaluateListBean> mInfos;
    private ItemClickListener listener;

    public PlayerHomeHolderTACommentAdapter(Context context, List<PlayerHomeEntity.DataBean.EvaluateBean.EvaluateListBean> mInfos, ItemClickListener listener) {

        this.context = context;
        this.mInfos = mInfos;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent with attachToRoot false resolves the row root's layout params against the
        // RecyclerView while leaving attachment to the RecyclerView itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_player_home_holder_comment,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final PlayerHomeEntity.DataBean.EvaluateBean.EvaluateListBean data = mInfos.get(position);
        holder.name_tv.setText(data.getName());   //名字
        holder.num_tv.setText(data.getNum());  //数量

        holder.list_item_player_home_comment_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each bind installs a new click listener capturing that bind's data, so a
                // recycled row reports the id of the entry it currently shows.
                listener.onItemClick(data.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mInfos.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.list_item_player_home_comment_name) TextView name_tv;
        @BindView(R.id.list_item_player_home_comment_num) TextView num_tv;
        @BindView(R.id.list_item_player_home_comment_ll) LinearLayout list_item_player_home_comment_ll;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind locates the companion binding class for ViewHolder and fills the
            // three @BindView fields from this row view.
            ButterKnife.bind(this,view);
        }
    }

    public  interface  ItemClickListener{
        void onItemClick(String id);
    }
}
