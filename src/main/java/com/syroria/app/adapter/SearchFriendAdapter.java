/*
 * Shows friend-search results with an avatar, a nickname, an optional sex icon and an add-friend
 * button whose label and background follow the follow state. getView reuses or inflates a row and
 * binds the ListBean at the position. It wires the button and the whole row to the listener set
 * through setOnAddFriendClickListener. Until that setter is called, the listener is null and both
 * clicks are ignored.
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
import com.syroria.app.activity.search.SearchActivity;
import com.syroria.app.entity.SearchFriendEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.LogUtil;

import java.util.List;

public class SearchFriendAdapter extends BaseListAdapter<SearchFriendEntity.DataBean.ListBean> {

    /**
     * Set only through the setter, not the constructor, so it stays null until then.
     */
    private onAddFriendClickListener listener;

    public SearchFriendAdapter(Context context, List<SearchFriendEntity.DataBean.ListBean> infos) {
        super(context, infos);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Logs on every bind whether the context is a SearchActivity, the same test that gates the
        // sex icon below.
        LogUtil.i(TAG, "context instance SearchFriendFragment?--->" + (mContext instanceof SearchActivity));
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.list_item_search_friend, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final SearchFriendEntity.DataBean.ListBean item = getItem(position);
        ImageHelper.getInstance().loadCirImage(item.getAvatar(), holder.listItemSearchAvatarIv);
        // The sex icon is updated only outside a SearchActivity; inside one, the icon view keeps
        // whatever state the layout or an earlier bind left. Sex "1" shows the boy icon, "2" the
        // girl icon, and any other value hides it. getSex must be non-null, because equals is
        // called on it.
        if (!(mContext instanceof SearchActivity)) {

            if (item.getSex().equals("1")) {
                holder.listItemSearchSexIv.setImageResource(R.mipmap.icon_boy_stroke);
                holder.listItemSearchSexIv.setVisibility(View.VISIBLE);
            } else {
                if (item.getSex().equals("2")) {
                    holder.listItemSearchSexIv.setImageResource(R.mipmap.icon_girl_stroke);
                    holder.listItemSearchSexIv.setVisibility(View.VISIBLE);
                } else {
                    holder.listItemSearchSexIv.setVisibility(View.GONE);
                }
            }
        }
        holder.listItemSearchNickTv.setText(item.getNickname());
        // Follow state sets both label and background: followed rows get the added label on the
        // d6d8db drawable, all others the add-friend label on the 2bb0f8 drawable.
        if (item.isFollow()) {
            holder.listItemSearchAddFriendTv.setText("已添加");
            holder.listItemSearchAddFriendTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.cir_30_radio_d6d8db_no_store));
        } else {
            holder.listItemSearchAddFriendTv.setText("加好友");
            holder.listItemSearchAddFriendTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.cir_30_radio_2bb0f8_no_store));
        }

        // Both listeners are reattached on each bind, so recycled rows report the current item and
        // position. The button calls onClick and the row body calls onItemClick.
        holder.listItemSearchAddFriendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(item, position);
                }
            }
        });
        holder.itemRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item, position);
                }
            }
        });

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.list_item_search_friend_rl)
        RelativeLayout itemRl;
        @BindView(R.id.list_item_search_avatar_iv)
        ImageView listItemSearchAvatarIv;
        @BindView(R.id.list_item_search_sex_iv)
        ImageView listItemSearchSexIv;
        @BindView(R.id.list_item_search_avatar_rl)
        RelativeLayout listItemSearchAvatarRl;
        @BindView(R.id.list_item_search_nick_tv)
        TextView listItemSearchNickTv;
        @BindView(R.id.list_item_search_add_friend_tv)
        TextView listItemSearchAddFriendTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setOnAddFriendClickListener(onAddFriendClickListener listener) {
        this.listener = listener;
    }

    public interface onAddFriendClickListener {
        void onClick(SearchFriendEntity.DataBean.ListBean item, int position);

        void onItemClick(SearchFriendEntity.DataBean.ListBean item, int position);
    }
}
