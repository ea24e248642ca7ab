/*
 * Builds black-list rows from ListBean items held in the inherited mInfos. getView reuses a
 * recycled row's ViewHolder from its tag, or inflates list_item_black_list and binds a new holder.
 * It then loads the avatar, shows the nickname and sets two click handlers. The remove label
 * reports uid and nickname to the listener given at construction, and a tap on the row opens
 * PlayerActivity for that uid.
 */
package com.syroria.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroria.app.R;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.entity.BlackListEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class BlackListAdapter extends BaseListAdapter<BlackListEntity.DataBean.ListBean> {
    private ListItemClickListener listener;
    public BlackListAdapter(Context context, List<BlackListEntity.DataBean.ListBean> infos, ListItemClickListener listener) {
        super(context, infos);
        this.listener = listener;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row gets its holder stored as the tag, so later calls with this convertView skip
        // inflating and the id lookups.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.list_item_black_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final BlackListEntity.DataBean.ListBean data = mInfos.get(position);
        ImageHelper.getInstance().load(data.getAvatar(), holder.listItemBlackListImage);
        holder.listItemBlackListNickname.setText(data.getNickname());
        // Both listeners are set again on every call, because a recycled row would otherwise keep
        // handlers that captured the previous item's data.
        holder.listItemBlackListRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(data.getUid(),data.getNickname());
            }
        });
        holder.list_item_black_list_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row click goes straight to the player screen with this item's uid and does
                // not go through listener.
                String uid = data.getUid();
                PlayerActivity.start(mContext,uid);
            }
        });
        return convertView;
    }
    class ViewHolder {
        @BindView(R.id.list_item_black_list_image)
        RoundedImageView listItemBlackListImage;
        @BindView(R.id.list_item_black_list_nickname)
        TextView listItemBlackListNickname;
        @BindView(R.id.list_item_black_list_remove)
        TextView listItemBlackListRemove;
        @BindView(R.id.list_item_black_list_ll)
        LinearLayout list_item_black_list_ll;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    public interface ListItemClickListener {
        public void onItemClick(String uid, String nickname);
    }
}
