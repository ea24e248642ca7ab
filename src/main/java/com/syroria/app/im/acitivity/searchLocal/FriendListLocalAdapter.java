/*
 * Shows friend entries in a list, one row per FriendListEntity.DataBean.ListBean. The overrides
 * give BaseSimpleListAdapter the row layout, a Holder whose fields ButterKnife fills, and the
 * binding for each position. Rows whose entry has type 0 get an extra view that opens
 * ChattingActivity with that friend. Only the first row shows the header text.
 */
package com.syroria.app.im.acitivity.searchLocal;

import android.content.Context;
import android.content.Intent;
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
import com.syroria.app.im.acitivity.chatting.ChattingActivity;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

import java.util.List;

public class FriendListLocalAdapter extends BaseSimpleListAdapter<FriendListEntity.DataBean.ListBean,FriendListLocalAdapter.Holder> {
    public FriendListLocalAdapter(Context context, List<FriendListEntity.DataBean.ListBean> list) {
        super(context, list);
    }

    @Override
    protected void bindView(int position, Holder holder, View convertView,
                            final FriendListEntity.DataBean.ListBean item) {
        holder.friendRl.setVisibility(View.VISIBLE);
        // The click listener below captures item1, the entry at this position, and reads it when
        // tapped.
        final FriendListEntity.DataBean.ListBean item1 = getItem(position);
        ImageHelper.getInstance().loadCirImage(item1.getAvatar(), holder.friendListAvatarIv);
        holder.friendListNickTv.setText(item1.getNickname());
        // Only type 0 entries show the extra action view. The else branch hides it, so a reused
        // row that last showed a type 0 entry does not keep the view.
        if (item1.getType() == 0) {
            holder.listItemFriendListLocalAppoint.setVisibility(View.VISIBLE);
            holder.listItemFriendListLocalAppoint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the chat with this friend. The intent carries the nickname, the uid
                    // and action 1, and ChattingActivity.start launches it from the adapter's
                    // context.
                    String receiver_id = item1.getUid();
                    Intent intent = new Intent();
                    intent.putExtra("friend_name", item1.getNickname());
                    intent.putExtra("friend_uid", receiver_id);

                    intent.putExtra("action", 1);
                    ChattingActivity.start(mContext, intent, ChattingActivity.class);
                }
            });
        } else {
            holder.listItemFriendListLocalAppoint.setVisibility(View.GONE);
        }
        // The header appears only above position 0. It is hidden in every other case because
        // convertView rows are reused as the list scrolls.
        if (position == 0) {
            holder.headTv.setVisibility(View.VISIBLE);

        } else {
            holder.headTv.setVisibility(View.GONE);
        }
    }

    @Override
    public Holder getHolder(View view) {
        return new Holder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_friend_list_local;
    }

    /**
     * Holds one row's views. The fields are not private so that the binding class in this package
     * can assign them.
     */
    public class Holder extends BaseViewHolder{
        @BindView(R.id.friend_list_avatar_iv)
        ImageView friendListAvatarIv;
        @BindView(R.id.friend_list_nick_tv)
        EmojiconTextView friendListNickTv;
        @BindView(R.id.friend_rl)
        RelativeLayout friendRl;
        @BindView(R.id.friend_list_head)
        TextView headTv;
        @BindView(R.id.list_item_friend_list_local_appoint)
        TextView listItemFriendListLocalAppoint;

        public Holder(View itemView) {
            super(itemView);
        }
    }
}
