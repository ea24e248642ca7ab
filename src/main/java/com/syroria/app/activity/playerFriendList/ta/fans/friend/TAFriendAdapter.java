/*
 * List adapter that renders each friend row with an avatar, a nickname and an add-friend button.
 * The button's label and background follow the row's is_friends flag, and the button is hidden on
 * the logged-in user's own row. Button clicks go to the single listener the activity registers,
 * which decides whether to send the request.
 */
package com.syroria.app.activity.playerFriendList.ta.fans.friend;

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

import java.util.List;

public class TAFriendAdapter extends BaseSimpleListAdapter<FriendListEntity.DataBean.ListBean, TAFriendAdapter.Holder> {

    public TAFriendAdapter(Context c, List<FriendListEntity.DataBean.ListBean> l) {
        super(c, l);
    }


    @Override
    public Holder getHolder(View v) {
        return new Holder(v);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_ta_friend;
    }

    @Override
    protected void bindView(int position, Holder holder, View convertView, final FriendListEntity.DataBean.ListBean item) {

        ImageHelper.getInstance().loadCirImage(item.getAvatar(),holder.listItemFriendAvatarIv);

        holder.listItemFriendNickTv.setText(item.getNickname());

        // Both branches set the text and the background, because bindView receives a reused
        // convertView that may still show the previous row's state.
        if (item.isIs_friends()){
            holder.listItemAddFriendTv.setText("已添加");
            holder.listItemAddFriendTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.cir_30_radio_d6d8db_no_store));
        }else {
            holder.listItemAddFriendTv.setText("加好友");
            holder.listItemAddFriendTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.cir_30_radio_2bb0f8_no_store));
        }
        // Hiding, and showing again in the other branch, keeps a recycled row from keeping the
        // wrong visibility; the user cannot befriend themselves.
        if (item.getUid().equals(UserUtil.getUid())){
            holder.listItemAddFriendTv.setVisibility(View.GONE);
        }else {
            holder.listItemAddFriendTv.setVisibility(View.VISIBLE);
        }

        // A fresh listener is attached on each bind so that it captures this position's item, and
        // a recycled view reports the row it currently shows; it is attached whether or not the
        // row is already a friend.
        holder.listItemAddFriendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing until the activity sets a listener.
                if (listener!=null){
                    listener.onAddFriend(item);
                }
            }
        });

    }


    /**
     * Row view holder whose fields are filled by TAFriendAdapter$Holder_ViewBinding.
     */
    class Holder extends BaseViewHolder {

        @BindView(R.id.list_item_friend_avatar_iv)
        ImageView listItemFriendAvatarIv;
        @BindView(R.id.list_item_friend_sex_iv)
        ImageView listItemFriendSexIv;
        @BindView(R.id.list_item_friend_avatar_rl)
        RelativeLayout listItemFriendAvatarRl;
        @BindView(R.id.list_item_friend_nick_tv)
        TextView listItemFriendNickTv;
        @BindView(R.id.list_item_add_friend_tv)
        TextView listItemAddFriendTv;
        @BindView(R.id.list_item_friend_rl)
        RelativeLayout listItemFriendRl;

        public Holder(View v) {
            super(v);
        }
    }


    public interface onTAFriendAddFriendListener{
        void onAddFriend(FriendListEntity.DataBean.ListBean item);
    }

    /**
     * Only one listener is held; each call to the setter replaces the previous one.
     */
    private onTAFriendAddFriendListener listener;

    public void setOnTAAddFriendListener(onTAFriendAddFriendListener onTAAddFriendListener){
        listener=onTAAddFriendListener;
    }

}
