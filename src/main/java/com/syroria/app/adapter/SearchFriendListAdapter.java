package com.syroria.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroria.app.R;
import com.syroria.app.entity.FriendListEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

import java.util.List;

/**
 * Friend search results: the rows of the friend list without its letter headers, since a filtered
 * list is no longer grouped by letter.
 */
public class SearchFriendListAdapter extends BaseListAdapter<FriendListEntity.DataBean.ListBean> {

    public SearchFriendListAdapter(Context context, List<FriendListEntity.DataBean.ListBean> mInfos) {
        super(context, mInfos);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.list_item_friend_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        FriendListEntity.DataBean.ListBean listBean = getItem(position);
        holder.friendListItemSubTv.setVisibility(View.GONE);
        ImageHelper.getInstance().loadCirImage(listBean.getAvatar(), holder.friendListAvatarIv);
        holder.friendListNickTv.setText(listBean.getNickname());
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.friend_list_item_sub_tv)
        TextView friendListItemSubTv;
        @BindView(R.id.friend_list_avatar_iv)
        ImageView friendListAvatarIv;
        @BindView(R.id.friend_list_nick_tv)
        EmojiconTextView friendListNickTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
