/*
 * Lists IndexDuoGameEntity entries as friend-search rows, using the entity's picture as the avatar
 * and its title as the nickname. getView reuses a recycled row's holder when one is offered and
 * binds the entry at that position. It also sets a click handler on the add button that passes the
 * entity to the listener given at construction. While that listener is null, the add button does
 * nothing.
 */
package com.syroria.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroria.app.R;
import com.syroria.app.entity.IndexDuoGameEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.lib_widget.CircleImageView;

import java.util.List;

public class SearchFriend4IMAdapter extends BaseListAdapter<IndexDuoGameEntity> {

    private onListItemClickListener listItemClickListener;

    public SearchFriend4IMAdapter(Context context, List<IndexDuoGameEntity> infos, onListItemClickListener listItemClickListener) {
        super(context, infos);
        this.listItemClickListener = listItemClickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row gets a holder stored as its tag, and a recycled row reads it back. So the
        // image, text and listener below are overwritten for the current entry on every bind.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.list_item_search_friend_4_im, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final IndexDuoGameEntity indexDuoGameEntity = mInfos.get(position);
        ImageHelper.getInstance().load(indexDuoGameEntity.getPic_url(), holder.listItemSearchFriend4ImAvatarIv);
        holder.listItemSearchFriend4ImNickTv.setText(indexDuoGameEntity.getTitle());
        // A fresh listener is attached on each bind, so a recycled button reports the entity now
        // shown rather than the one it was first bound to.
        holder.listItemSearchFriend4ImAddTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listItemClickListener != null) {
                    listItemClickListener.onAddFriendClick(indexDuoGameEntity);
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.list_item_search_friend_4_im_avatar_iv)
        CircleImageView listItemSearchFriend4ImAvatarIv;
        @BindView(R.id.list_item_search_friend_4_im_nick_tv)
        TextView listItemSearchFriend4ImNickTv;
        @BindView(R.id.list_item_search_friend_4_im_add_tv)
        TextView listItemSearchFriend4ImAddTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface onListItemClickListener {
        void onAddFriendClick(IndexDuoGameEntity indexDuoGameEntity);
    }
}
