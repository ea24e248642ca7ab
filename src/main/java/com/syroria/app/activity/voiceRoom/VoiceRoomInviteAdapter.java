/*
 * Lists friends on the voice room invite screen, one row per FriendListEntity item, each with a
 * round avatar and a nickname. getView reuses row views through a ViewHolder stored in the view
 * tag. A tap on a row's invite area hands that row's item to the registered OnItemInviteListener.
 */
package com.syroria.app.activity.voiceRoom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroria.app.R;
import com.syroria.app.adapter.BaseListAdapter;
import com.syroria.app.entity.FriendListEntity;
import com.syroria.app.helper.img.ImageHelper;

import java.util.List;

public class VoiceRoomInviteAdapter extends BaseListAdapter<FriendListEntity.DataBean.ListBean> {

    private OnItemInviteListener onItemInviteListener;

    public VoiceRoomInviteAdapter(Context context, List<FriendListEntity.DataBean.ListBean> mList) {
        super(context, mList);
    }

    public void setOnItemInviteListener(OnItemInviteListener onItemInviteListener) {
        this.onItemInviteListener = onItemInviteListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // New rows are inflated and bound once. Recycled rows get their holder back from the tag,
        // so the tag must be set whenever a row is inflated.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.list_item_voice_room_share_invite, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final FriendListEntity.DataBean.ListBean item = getItem(position);
        ImageHelper.getInstance().loadCirImage(item.getAvatar(), viewHolder.headImg);
        viewHolder.nameTxt.setText(item.getNickname());
        // The listener is replaced on every call, so a recycled row reports its current item and
        // not the one it showed before.
        viewHolder.inviteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at tap time, so a listener set after the rows were drawn still receives
                // clicks, and taps are ignored while none is set.
                if (onItemInviteListener != null) {
                    onItemInviteListener.onItemInviteListener(item);
                }
            }
        });
        return convertView;
    }

    class ViewHolder {

        @BindView(R.id.list_view_invite_head_img)
        ImageView headImg;
        @BindView(R.id.list_view_invite_name_txt)
        TextView nameTxt;
        @BindView(R.id.list_view_invite_status_txt)
        TextView statusTxt;
        @BindView(R.id.list_view_invite_layout)
        View inviteLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    public interface OnItemInviteListener {
        void onItemInviteListener(FriendListEntity.DataBean.ListBean item);
    }
}
