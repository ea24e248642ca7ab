/*
 * Feeds a horizontal list of nearby users. Each row shows an avatar, a nickname, a description
 * line and a sex icon, plus a divider on the first row only. Tapping the avatar records a
 * statistic and opens the user's player page, and tapping the greet text opens a chat with that
 * user. NearbyRecommendHeadHolder creates the adapter with an empty list and fills it through
 * initDatas; addDatas appends more items.
 */
package com.syroria.app.fragment.index.friend.childFragment.recommendhead;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.adapter.BaseRecyclerViewHolder;
import com.syroria.app.entity.FriendCircleEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.im.acitivity.chatting.ChattingActivity;
import com.syroria.app.utils.UmengUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

import java.util.ArrayList;
import java.util.List;

public class NearbyAdapter extends RecyclerView.Adapter<NearbyAdapter.NearbyHolder> {
    private LayoutInflater inflater;
    private Context mContext;
    private List<FriendCircleEntity.DataBean.NearbyIndex.NearbyEntity> datas = new ArrayList<>();

    public NearbyAdapter(List<FriendCircleEntity.DataBean.NearbyIndex.NearbyEntity> list, Context mContext) {
        // The caller's list is kept rather than copied, so initDatas and addDatas change the very
        // list that was passed in.
        this.datas = list;
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public NearbyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NearbyHolder(inflater.inflate(R.layout.list_item_nearby_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(NearbyHolder holder, int position) {
        final FriendCircleEntity.DataBean.NearbyIndex.NearbyEntity entity = datas.get(position);
        ImageHelper.getInstance().load(entity.getAvatar(), holder.headIv);
        holder.nickTv.setText(entity.getNickname());
        holder.locationTv.setText(entity.getDesc());
        // A sex value of "1" shows the boy icon and "2" the girl icon; any other value, including
        // null, hides the icon. Comparing from the literal means a null sex does not throw.
        if ("1".equals(entity.getSex())) {
            holder.sexIv.setVisibility(View.VISIBLE);
            holder.sexIv.setImageResource(R.mipmap.icon_boy_stroke);
        } else if ("2".equals(entity.getSex())) {
            holder.sexIv.setVisibility(View.VISIBLE);
            holder.sexIv.setImageResource(R.mipmap.icon_girl_stroke);
        } else {
            holder.sexIv.setVisibility(View.GONE);
        }
        // The listeners are set again on every bind and capture that row's final entity, so a
        // recycled holder always acts on its current row.
        holder.headIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmengUtil.lastPlayClick();
                PlayerActivity.start(mContext, entity.getUid());
            }
        });
        // The visibility is set in both branches because holders are recycled; otherwise a reused
        // first-row holder would keep the divider at other positions.
        if (position == 0) {
            holder.leftLine.setVisibility(View.VISIBLE);
        } else {
            holder.leftLine.setVisibility(View.GONE);
        }
        holder.greetText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chat screen receives the target's uid and nickname, plus the action value 3,
                // as extras.
                Intent intent = new Intent();
                intent.putExtra("friend_uid", entity.getUid());
                intent.putExtra("friend_name", entity.getNickname());
                intent.putExtra("action", 3);
                ChattingActivity.start(mContext, intent, ChattingActivity.class);
            }
        });
    }

    /**
     * This replaces the content in place and redraws the whole list. The list passed in must not
     * be null.
     */
    public void initDatas(List<FriendCircleEntity.DataBean.NearbyIndex.NearbyEntity> list) {
        datas.clear();
        datas.addAll(list);
        notifyDataSetChanged();
    }

    public void addDatas(List<FriendCircleEntity.DataBean.NearbyIndex.NearbyEntity> list) {
        datas.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class NearbyHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.list_item_nearby_head_iv)
        RoundedImageView headIv;
        @BindView(R.id.list_item_nearby_head_sex_iv)
        ImageView sexIv;
        @BindView(R.id.list_item_nearby_head_nick_tv)
        EmojiconTextView nickTv;
        @BindView(R.id.list_item_nearby_head_location_tv)
        TextView locationTv;
        @BindView(R.id.list_item_nearby_left_line)
        View leftLine;
        @BindView(R.id.greet_text)
        TextView greetText;

        public NearbyHolder(View itemView) {
            super(itemView);
        }
    }
}
