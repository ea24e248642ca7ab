/*
 * A RecyclerView adapter listing online friends. Each row shows a nickname, a rounded avatar, an
 * action button label and a status line, with the label and status chosen by comparing the entry's
 * type string against the five type constants. A tap on the row passes the entry to the listener
 * given at construction. A tap on the avatar opens PlayerActivity for that user's uid and records
 * an analytics event, without going through the listener.
 */
package com.syroria.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroria.app.R;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.entity.OnLineFriendEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.UmengUtil;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

import java.util.List;

public class AppointOnlineFriendsAdapter extends RecyclerView.Adapter<AppointOnlineFriendsAdapter.ViewHolder> {
    private List<OnLineFriendEntity.DataBean.ListBean> mInfos;
    private Context context;
    private OnItemClickListener listener;
    /**
     * Type codes compared against getType(). They are public static and not final, so any code can
     * reassign them.
     */
    public static String TYPE_DOUBLE = "1";
    public static String TYPE_MULTI = "2";
    public static String TYPE_SINGLE = "3";
    public static String TYPE_VOICE_ROOM = "4";
    public static String TYPE_H5 = "5";


    /**
     * The list is stored as given, not copied, so the caller's later changes show up after a
     * notify call.
     */
    public AppointOnlineFriendsAdapter(Context context, List<OnLineFriendEntity.DataBean.ListBean> list, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.mInfos = list;
        this.listener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.list_item_appoint_online, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final OnLineFriendEntity.DataBean.ListBean listBean = mInfos.get(position);
        holder.onlineFriendsNickTv.setText(listBean.getNickname());
        ImageHelper.getInstance().loadRounded(listBean.getAvatar(), holder.onlineFriendsAvatarIv, UiUtil.dp2Px(5));
        // SINGLE and H5 get the "去玩" label, DOUBLE gets "预约", and MULTI and VOICE_ROOM get "进入".
        // Only the voice room status line leaves out the game name. equals is called on the
        // constant, so a null type does not throw. Any type that matches no branch leaves the
        // button and status text as the holder's previous binding set them.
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
        // listBean is final, so both handlers capture the entry bound at this moment. Each bind
        // replaces the click listeners, so a recycled holder never reports an older entry.
        holder.appointOnlineClickLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(listBean);
            }
        });
        holder.onlineFriendsAvatarIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayerActivity.start(context, listBean.getUid());
                UmengUtil.friend_playing_user_home();
            }
        });
    }


    @Override
    public int getItemCount() {
        return mInfos.size();
    }

    /**
     * Fields are bound by id through ButterKnife in the constructor, using the generated binding
     * class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.appoint_online_click_ll)
        LinearLayout appointOnlineClickLl;
        @BindView(R.id.appoint_online_iv)
        ImageView onlineFriendsAvatarIv;
        @BindView(R.id.appoint_online_nickname_tv)
        EmojiconTextView onlineFriendsNickTv;
        @BindView(R.id.appoint_online_btn)
        TextView onlineFriendsBtn;
        @BindView(R.id.appoint_online_name_tv)
        TextView onlineFriends_name_tv;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(OnLineFriendEntity.DataBean.ListBean listBean);
    }
}
