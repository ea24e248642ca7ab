/*
 * Shows the tribe entries from the index data as a row of items, each with a rounded picture, a
 * member count and a name. The adapter keeps a reference to the caller's list and reports its size
 * directly. A click on an item passes that entry's tribe_id to the listener supplied at
 * construction.
 */
package com.syroria.app.fragment.index.index;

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
import com.syroria.app.entity.NewIndexEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class IndexVoiceRoomAdapter extends RecyclerView.Adapter<IndexVoiceRoomAdapter.ViewHolder> {

    private Context context;
    private List<NewIndexEntity.DataBean.AuditBean.TribeBean.ListBean> mInfos;
    private onItemClickListener listener;

    /**
     * Package-private, so only code in this package can create it; listener may be null, in which
     * case clicks are ignored.
     */
    IndexVoiceRoomAdapter(Context context, List<NewIndexEntity.DataBean.AuditBean.TribeBean.ListBean> infos, onItemClickListener listener) {
        this.context = context;
        this.mInfos = infos;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.index_holder_voice_room, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final NewIndexEntity.DataBean.AuditBean.TribeBean.ListBean bean = mInfos.get(position);
        ImageHelper.getInstance().load(bean.getHead_pic(), holder.listItemIndexHolderVoiceRoomIv);
        holder.listItemIndexHolderVoiceRoomPlayerTv.setText(bean.getTribe_member_count());
        holder.listItemIndexHolderVoiceRoomNameTv.setText(bean.getName());

        // The listener is set again on every bind, so a recycled holder reports the bean now at
        // this position, not the one it showed before.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onItemClick(bean.getTribe_id());
                }
            }
        });

        // The left view shows only on item 0; both branches are needed because a recycled holder
        // may still be VISIBLE from position 0.
        if (position==0){
            holder.listItemIndexHolderVoiceRoomLeftView.setVisibility(View.VISIBLE);
        }else {
            holder.listItemIndexHolderVoiceRoomLeftView.setVisibility(View.GONE);
        }
    }



    @Override
    public int getItemCount() {
        return mInfos.size();
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor and must not be read before it
     * runs.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.list_item_index_holder_voice_room_left_view)
        View listItemIndexHolderVoiceRoomLeftView;
        @BindView(R.id.list_item_index_holder_voice_room_iv)
        RoundedImageView listItemIndexHolderVoiceRoomIv;
        @BindView(R.id.list_item_index_holder_voice_room_player_tv)
        TextView listItemIndexHolderVoiceRoomPlayerTv;
        @BindView(R.id.list_item_index_holder_voice_room_name_tv)
        TextView listItemIndexHolderVoiceRoomNameTv;
        @BindView(R.id.list_item_index_holder_voice_room_ll)
        LinearLayout layout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onItemClickListener{
        void onItemClick(String tribe_id);
    }
}
