/*
 * Feeds a list view in which each row shows up to two voice rooms side by side. Every data item is
 * a list: its first entry fills the left slot, and its second entry, if present and non-null,
 * fills the right slot. getView reuses row views through a ViewHolder kept in the view's tag and
 * binds each slot's data. Clicks on either slot go to the single listener set with
 * setOnRoomItemLisenter.
 */
package com.syroria.app.activity.indexEntry.voiceRoom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroria.app.R;
import com.syroria.app.adapter.BaseListAdapter;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.widget.VoiceRoomItemView;

import java.util.List;

public class VoiceRoomListListAdapter extends BaseListAdapter<List<VoiceRoomBean>> {
    private OnRoomItemLisenter lisenter;

    public VoiceRoomListListAdapter(Context context, List<List<VoiceRoomBean>> data) {
        super(context, data);
    }

    public void setOnRoomItemLisenter(OnRoomItemLisenter lisenter) {
        this.lisenter = lisenter;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A row is inflated only when there is nothing to recycle. The holder is stored as the tag
        // so that a recycled row skips the view lookups.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.list_item_voice_room_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final List<VoiceRoomBean> list = getItem(position);
        if (list != null) {
            // The first entry is read with no size check, so every non-null row list must hold at
            // least one bean.
            final VoiceRoomBean leftBean = list.get(0);
            holder.leftView.setData(leftBean);
            holder.leftView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // lisenter is read at click time, so a listener set after the row was bound
                    // still receives its clicks.
                    if (lisenter != null) {
                        // position is the row index, so the left and right rooms of one row report
                        // the same number; only the bean tells them apart.
                        lisenter.OnRoomItemLisenter(leftBean, position);
                    }
                }
            });
            LogUtil.i(TAG, "size:" + list.size());
            // Visibility is set on every bind because a recycled row may have shown a right room
            // before. INVISIBLE keeps the slot's space, so a one-room row such as [roomA] shows
            // roomA on the left while the right slot still takes its place in the layout.
            if (list.size() > 1) {
                final VoiceRoomBean rightBean = list.get(1);
                if (rightBean != null) {
                    holder.rightView.setVisibility(View.VISIBLE);
                    holder.rightView.setData(rightBean);
                    holder.rightView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (lisenter != null) {
                                lisenter.OnRoomItemLisenter(rightBean, position);
                            }
                        }
                    });
                } else {
                    holder.rightView.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.rightView.setVisibility(View.INVISIBLE);
            }
        }
        return convertView;
    }

    public interface OnRoomItemLisenter {
        public void OnRoomItemLisenter(VoiceRoomBean bean, int postion);
    }

    /**
     * Holds the two slot views of one row, which ButterKnife fills from the row view passed in.
     */
    class ViewHolder {
        @BindView(R.id.voice_room_left_item_view)
        VoiceRoomItemView leftView;
        @BindView(R.id.voice_room_right_item_view)
        VoiceRoomItemView rightView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
