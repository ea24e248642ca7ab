/*
 * Lists online friends as rows showing avatar, nickname, what each friend is doing and an action
 * button. getView reuses row views through a ViewHolder stored in the view's tag. It then picks
 * the button caption and status text by matching the friend's type string against the TYPE_
 * constants. Tapping the row opens PlayerActivity for the friend's uid. Tapping the button hands
 * the friend to the OnItemClickListener given to the three-argument constructor.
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
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.entity.OnLineFriendEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

import java.util.List;

public class OnlineFriendsAdapter extends BaseListAdapter<OnLineFriendEntity.DataBean.ListBean> {
    /**
     * Set only by the three-argument constructor. The button handler calls it directly, so it must
     * be non-null whenever a button can be tapped.
     */
    private OnItemClickListener listener;

    /**
     * Type codes are strings, so getView compares them with equals rather than ==.
     */
    public static String TYPE_DOUBLE = "1";    //双人房
    public static String TYPE_MULTI = "2";     //多人房
    public static String TYPE_SINGLE = "3";    //单机模式
    public static String TYPE_VOICE_ROOM = "4";//语音房
    public static String TYPE_H5 = "5";

    public OnlineFriendsAdapter(Context context) {
        super(context);
    }

    public OnlineFriendsAdapter(Context context, List<OnLineFriendEntity.DataBean.ListBean> mInfos, OnItemClickListener listener) {
        super(context, mInfos);
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.list_item_onlinefriends, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final OnLineFriendEntity.DataBean.ListBean listBean = mInfos.get(position);
        holder.onlineFriendsNickTv.setText(listBean.getNickname());
        ImageHelper.getInstance().loadCirImage(listBean.getAvatar(), holder.onlineFriendsAvatarIv);
        // The constant sits on the left of equals, so a null type simply matches nothing. Types 3
        // and 5 get 去玩, type 1 gets 预约, and types 2 and 4 get 进入. Only type 4 shows the voice-room
        // status instead of the game name. For any other type no branch runs, and the button and
        // status text keep whatever the recycled row last showed.
        if (TYPE_SINGLE.equals(listBean.getType()) || TYPE_H5.equals(listBean.getType())) {
            holder.onlineFriendsBtn.setText("去玩");
            holder.onlineFriendsBtn.setVisibility(View.VISIBLE);
            holder.onlineFriends_name_tv.setText("正在玩 [" + listBean.getName() + "]");
        } else if (TYPE_DOUBLE.equals(listBean.getType())) {
            holder.onlineFriendsBtn.setText("预约");
            holder.onlineFriendsBtn.setVisibility(View.VISIBLE);
            holder.onlineFriends_name_tv.setText("正在玩 [" + listBean.getName() + "]");
        } else if (TYPE_MULTI.equals(listBean.getType())) {
            holder.onlineFriendsBtn.setText("进入");
            holder.onlineFriendsBtn.setVisibility(View.VISIBLE);
            holder.onlineFriends_name_tv.setText("正在玩 [" + listBean.getName() + "]");
        } else if (TYPE_VOICE_ROOM.equals(listBean.getType())) {
            holder.onlineFriendsBtn.setText("进入");
            holder.onlineFriendsBtn.setVisibility(View.VISIBLE);
            holder.onlineFriends_name_tv.setText("正在 [语音房]交友");
        }


        // Only the last row hides its divider, using INVISIBLE so the row keeps its height. With 4
        // friends, position 3 hides it and positions 0 to 2 show it.
        if (position == mInfos.size() - 1) {
            holder.onlineFriends_divide_line.setVisibility(View.INVISIBLE);
        } else {
            holder.onlineFriends_divide_line.setVisibility(View.VISIBLE);
        }

        // Both listeners are set anew on every bind, so a recycled row acts on the friend now
        // shown in it, not the one it was first inflated for.
        holder.onlineFriends_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayerActivity.start(mContext, listBean.getUid());
            }
        });
        holder.onlineFriendsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(listBean);
            }
        });


        return convertView;
    }

    public interface OnItemClickListener {
        void onItemClick(OnLineFriendEntity.DataBean.ListBean item);
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, once per inflated row.
     */
    class ViewHolder {
        @BindView(R.id.onlineFriends_divide_line)
        View onlineFriends_divide_line;

        @BindView(R.id.onlineFriends_avatar_iv)
        ImageView onlineFriendsAvatarIv;
        @BindView(R.id.onlineFriends_nick_tv)
        EmojiconTextView onlineFriendsNickTv;
        @BindView(R.id.onlineFriends_btn)
        TextView onlineFriendsBtn;
        @BindView(R.id.onlineFriends_rl)
        RelativeLayout onlineFriends_rl;
        @BindView(R.id.onlineFriends_name_tv)
        TextView onlineFriends_name_tv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
