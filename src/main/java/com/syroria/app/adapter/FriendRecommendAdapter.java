/*
 * Fills the rows of a list of recommended users and tracks, for each row position, whether a
 * friend request has been marked as added. getView binds the avatar, sex icon, nickname and
 * description, then styles the action button from addMap. A click on a button not yet added is
 * passed to the registered listener. The adapter changes no state on a click; only setAdd records
 * a position as added and redraws.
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
import com.syroria.app.entity.RecommendListEntity;
import com.syroria.app.helper.img.ImageHelper;

import java.util.HashMap;
import java.util.List;

public class FriendRecommendAdapter extends BaseListAdapter<RecommendListEntity> {
    /**
     * Maps row position to its added flag. getView unboxes the value, so each position shown needs
     * an entry; otherwise get returns null and unboxing throws NullPointerException.
     */
    private HashMap<Integer, Boolean> addMap = new HashMap<>();
    private onAddFriendClickListener listener;


    public FriendRecommendAdapter(Context context, List<RecommendListEntity> mInfos) {
        super(context, mInfos);
        initAddMap();
    }

    //默认所有item都未添加
    private void initAddMap() {
        // Reads the superclass's mInfos, so it sees the list passed to super in the constructor.
        for (int i = 0; i < mInfos.size(); i++) {
            addMap.put(i, false);
        }
    }

    //默认前几个item都未添加
    public void initAddMap(int count) {
        // Writes false for positions 0 to count-1 and overwrites any true set by setAdd in that
        // range. Positions at or above count keep their value, and a count of 0 changes nothing.
        for (int i = 0; i < count; i++) {
            addMap.put(i, false);
        }
    }


    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        // A recycled row keeps its holder in the view tag, so the lookups by ID run only when a
        // row is first inflated.
        if (view == null) {
            view = View.inflate(mContext, R.layout.list_item_recommend_friend, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final RecommendListEntity item = getItem(position);

        ImageHelper.getInstance().loadCirImage(item.getAvatar(), holder.listItemRecommendAvatarIv);
        // Sex "1" shows icon_boy_stroke and "2" shows icon_girl_stroke; null or any other value
        // hides the icon with GONE.
        if (item.getSex() != null && item.getSex().equals("1")) {
            holder.listItemRecommendSexIv.setImageResource(R.mipmap.icon_boy_stroke);
            holder.listItemRecommendSexIv.setVisibility(View.VISIBLE);
        } else if (item.getSex() != null && item.getSex().equals("2")) {
            holder.listItemRecommendSexIv.setImageResource(R.mipmap.icon_girl_stroke);
            holder.listItemRecommendSexIv.setVisibility(View.VISIBLE);
        } else {
            holder.listItemRecommendSexIv.setVisibility(View.GONE);
        }
        holder.listItemRecommendNickTv.setText(item.getNickname());
        holder.listItemRecommendDesTv.setText(item.getDesc());

        if (addMap.get(position)) {
            holder.listItemRecommendAddFriendTv.setText("已添加");
            holder.listItemRecommendAddFriendTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.cir_30_radio_d6d8db_no_store));
        } else {
            holder.listItemRecommendAddFriendTv.setText("加好友");
            holder.listItemRecommendAddFriendTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.cir_30_radio_2bb0f8_no_store));
        }

        // The listener is replaced on every bind, because a recycled row would otherwise keep the
        // position and item captured for an earlier row.
        holder.listItemRecommendAddFriendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks on rows already marked as added are ignored.
                if (listener != null && addMap.get(position) == false) {
                    listener.onClick(item, position);
                }
            }
        });
        return view;
    }

    /**
     * Marks the position as added and redraws all rows, so the button's text and background switch
     * and its click handler stops forwarding.
     */
    public void setAdd(int position) {
        addMap.put(position, true);
        notifyDataSetChanged();
    }

    class ViewHolder {
        @BindView(R.id.list_item_recommend_avatar_iv)
        ImageView listItemRecommendAvatarIv;
        @BindView(R.id.list_item_recommend_sex_iv)
        ImageView listItemRecommendSexIv;
        @BindView(R.id.list_item_recommend_avatar_rl)
        RelativeLayout listItemRecommendAvatarRl;
        @BindView(R.id.list_item_recommend_nick_tv)
        TextView listItemRecommendNickTv;
        @BindView(R.id.list_item_recommend_des_tv)
        TextView listItemRecommendDesTv;
        @BindView(R.id.list_item_recommend_add_friend_tv)
        TextView listItemRecommendAddFriendTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setOnAddFriendClickListener(onAddFriendClickListener listener) {
        this.listener = listener;
    }

    public interface onAddFriendClickListener {
        void onClick(RecommendListEntity entity, int position);
    }
}
