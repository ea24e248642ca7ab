/*
 * List adapter for the fans screen that binds each ListBean to a list_item_fans row: avatar,
 * nickname, and an add-friend button. The button's label and background follow the item's friend
 * flag, and the button is hidden on the viewer's own entry. A button tap is reported to the single
 * onFansAddFriendListener, along with the row view, so the activity can update that row after the
 * request succeeds.
 */
package com.syroria.app.activity.playerFriendList.ta.fans;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.adapter.BaseSimpleListAdapter;
import com.syroria.app.adapter.BaseViewHolder;
import com.syroria.app.entity.FriendListEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.UserUtil;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

import java.util.List;

public class TAFansAdapter extends BaseSimpleListAdapter<FriendListEntity.DataBean.ListBean, TAFansAdapter.Holder> {

    public TAFansAdapter(Context context, List<FriendListEntity.DataBean.ListBean> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_fans;
    }

    @Override
    protected void bindView(int position, Holder holder, final View convertView, final FriendListEntity.DataBean.ListBean item) {
        ImageHelper.getInstance().loadCirImage(item.getAvatar(), holder.listItemFansAvatarIv);
        holder.listItemSearchNickTv.setText(item.getNickname());
        if (item.isIs_friends()) {
            holder.listItemFansAddFriendTv.setText("已添加");
            holder.listItemFansAddFriendTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.cir_30_radio_d6d8db_no_store));
        } else {
            holder.listItemFansAddFriendTv.setText("加好友");
            holder.listItemFansAddFriendTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.cir_30_radio_2bb0f8_no_store));
        }
        // The viewer's own entry hides the button, since one cannot befriend oneself. Both sides
        // are compared as strings.
        if (item.getUid().equals(UserUtil.getUid())) {
            holder.listItemFansAddFriendTv.setVisibility(View.GONE);
        } else {
            holder.listItemFansAddFriendTv.setVisibility(View.VISIBLE);
        }
        // A fresh click listener is installed on every bind, capturing this item and row, so a tap
        // always reports the item currently shown. Without a registered listener, taps do nothing.
        holder.listItemFansAddFriendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onFansAddFriend(item, convertView);
                }
            }
        });
    }

    @Override
    public Holder getHolder(View convertView) {
        return new Holder(convertView);
    }

    /**
     * Row holder whose fields are filled by TAFansAdapter$Holder_ViewBinding.
     */
    class Holder extends BaseViewHolder {

        @BindView(R.id.list_item_fans_avatar_iv)
        ImageView listItemFansAvatarIv;
        @BindView(R.id.list_item_fans_sex_iv)
        ImageView listItemFansSexIv;
        @BindView(R.id.list_item_fans_avatar_rl)
        RelativeLayout listItemFansAvatarRl;
        @BindView(R.id.list_item_search_nick_tv)
        EmojiconTextView listItemSearchNickTv;
        @BindView(R.id.list_item_fans_add_friend_tv)
        TextView listItemFansAddFriendTv;
        @BindView(R.id.list_item_fans_rl)
        RelativeLayout listItemFansRl;

        public Holder(View itemView) {
            super(itemView);
        }
    }

    public void setOnFansAddFriendListener(onFansAddFriendListener listener) {
        this.listener = listener;
    }

    /**
     * Only one add-friend listener is kept; setting it again replaces the previous one.
     */
    private onFansAddFriendListener listener;

    public interface onFansAddFriendListener {
        void onFansAddFriend(FriendListEntity.DataBean.ListBean item, View convertView);
    }
}
