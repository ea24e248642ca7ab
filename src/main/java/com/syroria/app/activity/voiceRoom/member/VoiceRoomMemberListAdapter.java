/*
 * Renders voice room members as list rows and keeps each member's selection state on the member
 * object itself. getView draws the avatar, nickname and seat badge, and in edit mode a selection
 * box for every member except the room owner. A row tap either opens the member's player page or
 * toggles the selection and posts a VoiceRoomMemberSelectEvent, so the activity can recolour its
 * button. deleteMemberUids summarises the current selection for the removal request, and
 * updateMember then drops the selected members from the backing list.
 */
package com.syroria.app.activity.voiceRoom.member;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroria.app.R;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.activity.voiceRoom.VoiceRoomInfoBean;
import com.syroria.app.activity.voiceRoom.VoiceRoomSitBean;
import com.syroria.app.activity.voiceRoom.event.VoiceRoomMemberSelectEvent;
import com.syroria.app.adapter.BaseListAdapter;
import com.syroria.app.helper.VoiceRoomHelper;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.LogUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 房间成员
 */

public class VoiceRoomMemberListAdapter extends BaseListAdapter<VoiceRoomMemberInfoBean> {
    public VoiceRoomMemberListAdapter(Context context, List<VoiceRoomMemberInfoBean> lists) {
        super(context, lists);
    }

    /**
     * Edit flag read by getView; changing it has no visible effect until the list is redrawn.
     */
    private boolean edit;

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Recycled rows reuse the holder stored in the view tag, so click listeners are attached
        // once per row view rather than on every bind.
        if (null == convertView) {
            convertView = View.inflate(mContext, R.layout.list_item_voice_room_member, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        VoiceRoomMemberInfoBean item = getItem(position);
        if (null == item) return convertView;

        ImageHelper.getInstance().loadCirImage(item.getHead_pic(), holder.headImg);

        // The empty-string prefix turns a null nickname into the text null instead of throwing.
        holder.nameTxt.setText("" + item.getNickname());

        holder.memberTxt.setText("" + item.getPosition_tip());
        int pos = item.getPosition();

        // Chooses the seat badge by position: above 10000 it is hidden, 0 gets the owner
        // background and any other value the seated background. For example, 0 gives the owner
        // style, 3 the seated style and 10001 no badge.
        if (pos > 10000) {
            holder.memberTxt.setVisibility(View.GONE);
        } else {
            if (pos == 0) {
                holder.memberTxt.setBackgroundResource(R.drawable.shape_voice_room_member_owner);
            } else {
                holder.memberTxt.setBackgroundResource(R.drawable.shape_voice_room_member_sit);
            }
            holder.memberTxt.setVisibility(View.VISIBLE);
        }

        // Both clickable areas carry the row position because their listeners are shared by
        // whichever member this recycled view currently shows.
        holder.memberLayout.setTag(position);
        holder.selectLayout.setTag(position);
        if (edit) {
            // The owner uid stays empty when room info is unavailable, so every member with a
            // non-empty uid gets a selection box.
            String owner_uid = "";
            VoiceRoomInfoBean infoBean = VoiceRoomHelper.getHelper().getInfoBean();
            if (null != infoBean) {
                VoiceRoomSitBean owner_sit_bean = infoBean.getOwner_sit_bean();
                if (null != owner_sit_bean) {
                    owner_uid = owner_sit_bean.getUid();
                }
            }
            LogUtil.i(TAG, "uid:" + item.getUid() + ",owner_uid:" + owner_uid);
            // The owner row uses INVISIBLE rather than GONE, so it keeps the same row layout as
            // selectable rows but offers no box.
            if (item.getUid().equals(owner_uid)) {
                holder.selectLayout.setVisibility(View.INVISIBLE);
            } else {
                holder.selectLayout.setVisibility(View.VISIBLE);
                // The box image follows the bean's selected flag, so recycled rows show the
                // correct state.
                if (item.isSelected()) {
                    holder.selectImg.setImageResource(R.mipmap.img_voice_room_member_selected);
                } else {
                    holder.selectImg.setImageResource(R.mipmap.img_voice_room_member_normal);
                }
            }
        } else {
            // Outside edit mode the selection area takes no space.
            holder.selectLayout.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Holds one row's views; as an inner class its listeners read the adapter's getItem and
     * mContext.
     */
    class ViewHolder {
        @BindView(R.id.voice_room_member_layout)
        View memberLayout;

        @BindView(R.id.name_txt)
        TextView nameTxt;

        @BindView(R.id.head_img)
        ImageView headImg;

        @BindView(R.id.member_txt)
        TextView memberTxt;

        @BindView(R.id.select_img)
        ImageView selectImg;

        @BindView(R.id.voice_room_select_layout)
        View selectLayout;

        ViewHolder(View view) {
            // Fills the annotated fields below before the listeners are attached to them.
            ButterKnife.bind(this, view);

            memberLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position comes from the tag set in getView, because this holder outlives
                    // any single binding.
                    int tag = (Integer) v.getTag();
                    VoiceRoomMemberInfoBean bean = getItem(tag);
                    String uid = bean.getUid();
                    PlayerActivity.start(mContext, uid);
                }
            });

            selectLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int tag = (Integer) v.getTag();
                    VoiceRoomMemberInfoBean bean = getItem(tag);
                    // The owner is looked up again at tap time, and taps on the owner's row are
                    // ignored.
                    String owner_uid = "";
                    VoiceRoomInfoBean infoBean = VoiceRoomHelper.getHelper().getInfoBean();
                    if (null != infoBean) {
                        VoiceRoomSitBean owner_sit_bean = infoBean.getOwner_sit_bean();
                        if (null != owner_sit_bean) {
                            owner_uid = owner_sit_bean.getUid();
                        }
                    }
                    if (!bean.getUid().equals(owner_uid)) {
                        if (bean.isSelected()) {
                            // Updates both the image and the bean, so the state survives a redraw.
                            selectImg.setImageResource(R.mipmap.img_voice_room_member_normal);
                            bean.setSelected(false);
                        } else {
                            selectImg.setImageResource(R.mipmap.img_voice_room_member_selected);
                            bean.setSelected(true);
                        }

                        // Tells the activity the selection changed, so it can recount and recolour
                        // its button.
                        EventBus.getDefault().post(new VoiceRoomMemberSelectEvent());
                    }
                }
            });
        }
    }

    /**
     * Joins the uids of the selected members with '|' in list order and counts them; for example,
     * selected uids 7 and 9 give member_ids 7|9 and a count of 2. Returns null when nothing is
     * selected, which callers treat as an empty selection.
     */
    public VoiceRoomMemberEditBean deleteMemberUids() {
        VoiceRoomMemberEditBean bean = new VoiceRoomMemberEditBean();
        StringBuilder sb = null;
        int count = 0;
        for (int i = 0; i < getCount(); i++) {
            VoiceRoomMemberInfoBean item = getItem(i);
            if (item.isSelected()) {
                count++;
                // The separator goes before every uid except the first.
                if (null == sb) {
                    sb = new StringBuilder();
                } else {
                    sb.append("|");
                }
                sb.append(item.getUid());
            }
        }
        if (null == sb) return null;
        bean.setMember_ids(sb.toString());
        bean.setCount(count);
        return bean;
    }

    /**
     * Removes every selected member from the backing list; callers must redraw afterwards.
     */
    public void updateMember() {
        // Walks backwards so that removing an entry never shifts an unvisited one into the current
        // index.
        for (int i = getCount() - 1; i >= 0; i--) {
            VoiceRoomMemberInfoBean item = getItem(i);
            if (item.isSelected()) {
                getLists().remove(item);
            }
        }
    }

}
