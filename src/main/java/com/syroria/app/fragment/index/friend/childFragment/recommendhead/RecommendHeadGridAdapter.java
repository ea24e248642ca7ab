/*
 * Fills a RecyclerView with recommended-user cards, each showing an avatar, nickname, description,
 * sex icon and add-friend button. The caller supplies the list and a listener. A tap on the card
 * goes to onItemClick. A tap on the button goes to onAddFriend, but only while that position is
 * not marked as added. addMap holds that flag per position: it starts false for every index
 * present at construction, and notifyAddStatus sets it to true and redraws every card. A divider
 * is shown on the left of the first card and on the right of the last card.
 */
package com.syroria.app.fragment.index.friend.childFragment.recommendhead;

import android.content.Context;
import android.graphics.Color;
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
import com.syroria.app.entity.RecommendListEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.UiUtil;

import java.util.HashMap;
import java.util.List;

public class RecommendHeadGridAdapter extends RecyclerView.Adapter<RecommendHeadGridAdapter.ViewHolder> {
    private Context mContext;
    private List<RecommendListEntity> mInfos;
    /**
     * Item width in pixels, computed once from the device width at construction.
     */
    private int ItemWidth;
    private onRecommendItemClickListener listener;
    /**
     * Added flag keyed by adapter position. onBindViewHolder and the button tap unbox the value,
     * so every bound position needs an entry.
     */
    private HashMap<Integer, Boolean> addMap = new HashMap<>();

    RecommendHeadGridAdapter(Context context, List<RecommendListEntity> mInfos, onRecommendItemClickListener listener) {
        this.mContext = context;
        this.mInfos = mInfos;
        // Takes the width left after 30dp and two 12dp gaps, splits it in three and removes 2dp.
        // If the screen is 360 px wide and one dp is one px, this gives (360 - 30 - 24) / 3 - 2 =
        // 100.
        ItemWidth = (UiUtil.getDeviceWidth() - UiUtil.dp2Px(30) - UiUtil.dp2Px(12) * 2) / 3 - UiUtil.dp2Px(2);
        this.listener = listener;
        initAddMap();
    }

    /**
     * Puts false for indices 0 to size-1 of the list as it is now. An empty list adds nothing, and
     * keys beyond the size are not removed.
     */
    void initAddMap() {
        for (int i = 0; i < mInfos.size(); i++) {
            addMap.put(i, false);
        }
    }

    /**
     * Marks the position as added and rebinds every visible card, so its button changes to the
     * added style and stops reporting taps.
     */
    void notifyAddStatus(int pos) {
        addMap.put(pos, true);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_recommend_head_grid, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The right-hand divider shows only on the final item; for a one-item list, both edge
        // dividers show on the same card.
        if (position + 1 == mInfos.size()) {
            holder.lastRight.setVisibility(View.VISIBLE);
        } else {
            holder.lastRight.setVisibility(View.GONE);
        }

        if (position == 0) {
            holder.list_item_recommend_left.setVisibility(View.VISIBLE);
        } else {
            holder.list_item_recommend_left.setVisibility(View.GONE);
        }

        final RecommendListEntity item = mInfos.get(position);
        holder.listItemRecommendNickTv.setText(item.getNickname());
        holder.listItemRecommendDesTv.setText(item.getDesc());
        // getSex must not return null, since equals is called on it. "0" and unknown codes hide
        // the icon with INVISIBLE, which keeps its space so the cards stay aligned.
        String sex = item.getSex();
        if (sex.equals("0")) {// 未知
            holder.listItemSexIv.setVisibility(View.INVISIBLE);
        } else if (sex.equals("1")) {// 男
            holder.listItemSexIv.setVisibility(View.VISIBLE);
            holder.listItemSexIv.setImageResource(R.mipmap.icon_boy_stroke);
        } else if (sex.equals("2")) {// 女
            holder.listItemSexIv.setVisibility(View.VISIBLE);
            holder.listItemSexIv.setImageResource(R.mipmap.icon_girl_stroke);
        } else {
            holder.listItemSexIv.setVisibility(View.INVISIBLE);
        }
        ImageHelper.getInstance().loadCirImage(item.getAvatar(), holder.listItemRecommendAvatarIv);

        // Added cards get the grey "已添加" label and background; the others get the white "加好友"
        // label and the add-friend background.
        if (addMap.get(position)) {
            holder.listItemRecommendAddFriendTv.setText("已添加");
            holder.listItemRecommendAddFriendTv.setTextColor(Color.parseColor("#babcc8"));
            holder.listItemRecommendAddFriendTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_list_item_recommend_head_added));
        } else {
            holder.listItemRecommendAddFriendTv.setText("加好友");
            holder.listItemRecommendAddFriendTv.setTextColor(Color.parseColor("#ffffff"));
            holder.listItemRecommendAddFriendTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_add_friend));
        }

        // The listener captures the position and item from this bind. Both stay correct only
        // because any change rebinds the cards.
        holder.listItemRecommendAddFriendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener == null) return;
                // Skips positions already added, so a repeated tap does not send a second request.
                if (!addMap.get(position)) {
                    listener.onAddFriend(item, position);
                }
            }
        });

        holder.listItemRecommendLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(item, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mInfos.size();
    }

    /**
     * Views are injected by ButterKnife.bind in the constructor, using the ids on each field.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.list_item_recommend_avatar_iv)
        ImageView listItemRecommendAvatarIv;
        @BindView(R.id.list_item_recommend_nick_tv)
        TextView listItemRecommendNickTv;
        @BindView(R.id.list_item_recommend_des_tv)
        TextView listItemRecommendDesTv;
        @BindView(R.id.list_item_recommend_add_friend_tv)
        TextView listItemRecommendAddFriendTv;
        @BindView(R.id.right_line)
        View rightLine;
        @BindView(R.id.list_item_recommend_ll)
        LinearLayout listItemRecommendLl;
        @BindView(R.id.list_item_recommend_sex_iv)
        ImageView listItemSexIv;
        @BindView(R.id.list_item_recommend_left)
        View list_item_recommend_left;
        @BindView(R.id.last_right_line)
        View lastRight;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The position passed back is the adapter index, which is the key notifyAddStatus expects.
     */
    public interface onRecommendItemClickListener {
        void onItemClick(RecommendListEntity entity, int pos);

        void onAddFriend(RecommendListEntity entity, int pos);
    }
}
