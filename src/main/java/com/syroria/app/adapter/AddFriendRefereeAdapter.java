/*
 * List adapter for the recommended-friend rows, built on BaseListAdapter with IndexDuoGameEntity
 * items. getView reuses a recycled row when one is passed in and keeps that row's ViewHolder in
 * the view tag. It shows the section heading only on the first row and loads each item's picture
 * as a circular avatar.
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
import com.syroria.app.entity.IndexDuoGameEntity;
import com.syroria.app.helper.img.ImageHelper;

import java.util.List;

/**
 * 加好友之推荐好友的适配器
 */

public class AddFriendRefereeAdapter extends BaseListAdapter<IndexDuoGameEntity> {
    public AddFriendRefereeAdapter(Context context, List<IndexDuoGameEntity> infos) {
        super(context, infos);
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;//推荐好友
        // A new row is inflated and bound only when no recycled view is given. Otherwise the
        // holder stored in the tag is reused, so the tag must always hold this ViewHolder type.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.list_item_add_friend_referee, null);

            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        IndexDuoGameEntity dbBean = mInfos.get(position);
        // The heading visibility is set on every call, not only when the row is inflated, because
        // a row first used at position 0 may be recycled for a later position.
        if (position == 0) {
            holder.addFriendRefereeTv.setVisibility(View.VISIBLE);
        } else {
            holder.addFriendRefereeTv.setVisibility(View.GONE);
        }
        // Only the entity's picture URL is used; the nickname, description, sex and add-friend
        // views are not written here.
        ImageHelper.getInstance().loadCirImage(dbBean.getPic_url(), holder.listItemRefereeAvatarIv);
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.add_friend_referee_tv)
        TextView addFriendRefereeTv;
        @BindView(R.id.list_item_referee_avatar_iv)
        ImageView listItemRefereeAvatarIv;
        @BindView(R.id.list_item_referee_sex_iv)
        ImageView listItemRefereeSexIv;
        @BindView(R.id.list_item_referee_avatar_rl)
        RelativeLayout listItemRefereeAvatarRl;
        @BindView(R.id.list_item_referee_nick_tv)
        TextView listItemRefereeNickTv;
        @BindView(R.id.list_item_referee_des_tv)
        TextView listItemRefereeDesTv;
        @BindView(R.id.list_item_referee_add_friend_tv)
        TextView listItemRefereeAddFriendTv;

        /**
         * ButterKnife.bind fills the annotated fields through the generated ViewHolder_ViewBinding
         * class and throws if a view is missing.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
