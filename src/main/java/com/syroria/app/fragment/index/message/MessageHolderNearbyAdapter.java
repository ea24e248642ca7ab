/*
 * Shows nearby users in a RecyclerView. Each row gets the entry's avatar, nickname and
 * description, plus a boy or girl icon picked from its sex code. Tapping a row records an
 * analytics event and opens the player screen for that user's uid. The list passed in is kept as
 * the same reference, so later changes to it need an adapter notify before rows reflect them.
 */
package com.syroria.app.fragment.index.message;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroria.app.R;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.entity.NearbyEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.UmengUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class MessageHolderNearbyAdapter extends RecyclerView.Adapter<MessageHolderNearbyAdapter.ViewHolder> {

    private Context context;
    private List<NearbyEntity.DataBean.ListBean> mInfos;
    /**
     * The context is used both to inflate rows and to start the player screen.
     */
    MessageHolderNearbyAdapter(Context context, List<NearbyEntity.DataBean.ListBean> mInfos){
        this.context=context;
        this.mInfos=mInfos;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent lets the row's layout params apply, while false leaves adding the row
        // to the RecyclerView.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_holder_appiont_head_nearby,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Kept final so the click listener below opens the user this row was bound to, even after
        // the holder is reused.
        final NearbyEntity.DataBean.ListBean nearUserBean = mInfos.get(position);
        ImageHelper.getInstance().load(nearUserBean.getAvatar(), holder.listItemHolderAppiontHeadIv);
        holder.listItemHolderAppiontHeadNickTv.setText(nearUserBean.getNickname());
        holder.listItemHolderAppiontHeadLocationTv.setText(nearUserBean.getDesc());

        // Reset to visible first because holders are recycled. Otherwise a row that hid the icon
        // for an unknown code would stay hidden when rebound to a "1" or "2" entry.
        holder.listItemHolderAppiontHeadSexIv.setVisibility(View.VISIBLE);
        // Example codes: "1" shows the boy icon, "2" the girl icon, and any other value such as
        // "0" hides the icon.
        if (mInfos.get(position).getSex().equals("1")) {
            holder.listItemHolderAppiontHeadSexIv.setImageResource(R.mipmap.icon_boy_stroke);
        } else if (mInfos.get(position).getSex().equals("2")) {
            holder.listItemHolderAppiontHeadSexIv.setImageResource(R.mipmap.icon_girl_stroke);
        } else {
            holder.listItemHolderAppiontHeadSexIv.setVisibility(View.GONE);
        }
        // Each bind replaces the row's listener, so the click always targets the entry currently
        // shown.
        holder.listItemHolderAppiontLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmengUtil.lastPlayClick();
                PlayerActivity.start(context, nearUserBean.getUid());

            }
        });
    }

    @Override
    public int getItemCount() {
        // Follows the list size directly, so an empty list shows no rows.
        return mInfos.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.list_item_holder_appiont_head_iv)
        RoundedImageView listItemHolderAppiontHeadIv;
        @BindView(R.id.list_item_holder_appiont_head_nick_tv)
        TextView listItemHolderAppiontHeadNickTv;
        @BindView(R.id.list_item_holder_appiont_head_location_tv)
        TextView listItemHolderAppiontHeadLocationTv;
        @BindView(R.id.list_item_holder_appiont_head_sex_iv)
        ImageView listItemHolderAppiontHeadSexIv;
        @BindView(R.id.list_item_holder_appiont_layout)
        LinearLayout listItemHolderAppiontLayout;
        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields above from this row's view.
            ButterKnife.bind(this, itemView);
        }
    }
}
