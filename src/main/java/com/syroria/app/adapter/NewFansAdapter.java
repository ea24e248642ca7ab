/*
 * Shows new-follower rows through BaseSimpleListAdapter, supplying the row layout, a Holder
 * factory and bindView, which fills one row from a ListBean. bindView sets the avatar, nickname,
 * unread mark and time. It also sets an add-friend button whose label and background reflect
 * whether the follower is already a friend. Taps on that button go to the listener registered with
 * setOnFansAddFriendListener, together with the item, position and row view.
 */
package com.syroria.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.entity.NewFansEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.UserUtil;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

import java.util.List;

public class NewFansAdapter extends BaseSimpleListAdapter<NewFansEntity.DataBean.ListBean, NewFansAdapter.Holder> {

    /**
     * Null until setOnFansAddFriendListener is called; button taps are ignored while it is null.
     */
    private onFansAddFriendListener listener;
    public NewFansAdapter(Context context, List<NewFansEntity.DataBean.ListBean> list) {
        super(context, list);
    }

    @Override
    protected void bindView(final int position, Holder holder, final View convertView, final NewFansEntity.DataBean.ListBean item) {
        ImageHelper.getInstance().loadCirImage(item.getAvatar(), holder.listItemNewFansAvatarIv);
        holder.listItemNewFansNickname.setText(item.getNickname());
        // The unread mark is hidden once is_read is true.
        if (item.isIs_read()) {
            holder.listItemNewFansIsRead.setVisibility(View.GONE);
        }else {
            holder.listItemNewFansIsRead.setVisibility(View.VISIBLE);
        }
        holder.listItemNewFansTimeTv.setText(item.getShow_time());
        if(item.isIs_friends()){
            // Text and background are set in both branches, so a recycled row never keeps the
            // previous item's state.
            holder.listItemFansAddFriendTv.setText("已添加");
            holder.listItemFansAddFriendTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.cir_30_radio_d6d8db_no_store));
        }else {
            holder.listItemFansAddFriendTv.setText("加好友");
            holder.listItemFansAddFriendTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.cir_30_radio_2bb0f8_no_store));
        }
        // Hides the button on the current user's own entry. The item's getUid() must not be null,
        // since equals is called on it.
        if (item.getUid().equals(UserUtil.getUid())){
            holder.listItemFansAddFriendTv.setVisibility(View.GONE);
        }else {
            holder.listItemFansAddFriendTv.setVisibility(View.VISIBLE);
        }
        // The last row's divider is INVISIBLE, which keeps its space; with five items, only
        // position 4 hides it.
        if (position == mInfos.size() - 1){
            holder.list_item_fans_divided_line.setVisibility(View.INVISIBLE);
        }else {
            holder.list_item_fans_divided_line.setVisibility(View.VISIBLE);
        }
        // A new listener is attached on each bind, capturing this call's item, position and
        // convertView, so the callback reports the row as it is currently bound.
        holder.listItemFansAddFriendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onFansAddFriend(item, position, convertView);
                }
            }
        });
    }

    @Override
    public Holder getHolder(View convertView) {
        return new Holder(convertView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_new_fans;
    }

    class Holder extends BaseViewHolder {

        @BindView(R.id.list_item_newFans_avatar_iv)
        ImageView listItemNewFansAvatarIv;
        @BindView(R.id.list_item_newFans_nickname)
        EmojiconTextView listItemNewFansNickname;
        @BindView(R.id.list_item_newFans_time_tv)
        TextView listItemNewFansTimeTv;
        @BindView(R.id.list_item_newFans_isRead)
        View listItemNewFansIsRead;
        @BindView(R.id.list_item_fans_add_friend_tv)
        TextView listItemFansAddFriendTv;
        @BindView(R.id.list_item_fans_divided_line)
        View list_item_fans_divided_line;
        public Holder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 设置接口回调
     */

    public void setOnFansAddFriendListener(onFansAddFriendListener listener){
        this.listener = listener;
    }

    public interface onFansAddFriendListener {
        void onFansAddFriend(NewFansEntity.DataBean.ListBean entity, int position, View convertView);
    }
}
