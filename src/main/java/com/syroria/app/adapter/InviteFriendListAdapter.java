/*
 * Fills an invite screen's friend list with two row kinds, chosen by each item's own type: type 0
 * rows carry an invite button, and type 1 rows are grouped under letter headers. getView asks
 * getItemViewType for the kind, then picks the layout and holder. It reuses a recycled row only
 * when the row's tag holds the matching holder, and it wires the clicks. A tap on the row body
 * goes to the caller's onItemClickListener. The online row's invite button goes through
 * onItemClick instead, which opens a chat or sends a game invite depending on the Intent given at
 * construction.
 */
package com.syroria.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroria.app.R;
import com.syroria.app.activity.inviteFriend.InviteFriendActivity;
import com.syroria.app.entity.CustomIMMsgEntity;
import com.syroria.app.entity.FriendListEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.im.acitivity.chatting.ChattingActivity;
import com.syroria.app.im.helper.MsgSendHelper;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class InviteFriendListAdapter extends BaseListAdapter<FriendListEntity.DataBean.ListBean> {
    /**
     * These values must match what ListBean.getType() returns, because getItemViewType passes that
     * type straight to the list as the view type.
     */
    public final static int ONLINE_TYPE = 0;
    public final static int FRIEND_TYPE = 1;
    /**
     * Receives row-body clicks for both row kinds; while it is null, those clicks do nothing.
     */
    private onItemClickListener listener;
    /**
     * Source of the game-invite extras read in onItemClick; when it is null, the invite button
     * just opens a chat.
     */
    private Intent intent;

    public InviteFriendListAdapter(Context context, List<FriendListEntity.DataBean.ListBean> list, Intent intent, onItemClickListener listener) {
        super(context, list);
        this.listener = listener;
        this.intent = intent;
    }

    @Override
    public View getView(int i, View view, ViewGroup group) {
        LogUtil.i(TAG, "i==" + i);
        FriendListEntity.DataBean.ListBean bean = getItem(i);

        // The type comes from the item itself, so rows of both kinds may appear in any order
        // within mInfos.
        final int type = getItemViewType(i);
        switch (type) {
            case ONLINE_TYPE:
                if (view == null) {
                    view = View.inflate(mContext, R.layout.list_item_invite_online_friend, null);
                    view.setTag(new OnlineViewHolder((view)));
                }
                // Guards the cast: if the recycled view's tag is not this holder type, the view is
                // returned unchanged.
                if (view.getTag() instanceof OnlineViewHolder) {
                    OnlineViewHolder holder = (OnlineViewHolder) view.getTag();
                    holder.listItemInviteOnlineFriendName.setText(bean.getNickname());
                    ImageHelper.getInstance().loadCirImage(bean.getAvatar(), holder.listItemInviteOnlineFriendIv);
                    holder.listItemInviteOnlineFriendAppoint.setVisibility(View.VISIBLE);
                    // The invite button calls the adapter's own onItemClick rather than the
                    // listener, so it works even when no listener was given.
                    holder.listItemInviteOnlineFriendAppoint.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onItemClick(bean);
                        }
                    });

                    // Returning false leaves the long press unconsumed, so the platform's normal
                    // long-click handling still runs.
                    holder.list_item_invite_online_friend_ll.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            return false;
                        }
                    });

                    holder.list_item_invite_online_friend_ll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                listener.onItemClick(bean);
                            }
                        }
                    });
                    // The divider shows only when the next item has the same type, so it separates
                    // rows within a block but not at the boundary between blocks. For types [0, 0,
                    // 1], row 0 gets a line and row 1 does not. The last row never gets one.
                    if (i < mInfos.size() - 1) {
                        FriendListEntity.DataBean.ListBean nextBean = getItem(i + 1);
                        if (nextBean.getType() != bean.getType()) {
                            holder.listItemInviteOnlineFriendLine.setVisibility(View.GONE);
                        } else {
                            holder.listItemInviteOnlineFriendLine.setVisibility(View.VISIBLE);
                        }
                    } else {
                        holder.listItemInviteOnlineFriendLine.setVisibility(View.GONE);
                    }

                }
                break;
            case FRIEND_TYPE:
                if (view == null) {
                    view = View.inflate(mContext, R.layout.list_item_friend_list, null);
                    view.setTag(new ViewHolder(view));

                }
                if (view.getTag() instanceof ViewHolder) {
                    ViewHolder holder = (ViewHolder) view.getTag();
                    // The header text is set on every row; the check below decides whether it is
                    // visible.
                    holder.friendListItemSubTv.setText(bean.getLetter());
                    // The divider shows only when the next item has the same letter; for letters
                    // A, A, B the lines are visible, gone, gone. Both letters are dereferenced, so
                    // getLetter must not return null for adjacent rows.
                    if (i < mInfos.size() - 1) {
                        FriendListEntity.DataBean.ListBean nextBean = getItem(i + 1);
                        if(nextBean.getLetter().equals(bean.getLetter())){
                            holder.friend_list_line.setVisibility(View.VISIBLE);
                        }else {
                            holder.friend_list_line.setVisibility(View.GONE);
                        }
                    } else {
                        holder.friend_list_line.setVisibility(View.GONE);
                    }
                    // A header appears on the first row and wherever the previous item differs in
                    // type or letter. For letters A, A, B, rows 0 and 2 show it and row 1 hides
                    // it. An online row followed by a friend row with the same letter still gets a
                    // header, because the types differ.
                    if (i != 0){
                        FriendListEntity.DataBean.ListBean preBean = getItem(i - 1);
                        if (preBean.getType() == bean.getType() && preBean.getLetter().equals(bean.getLetter())){
                            holder.friendListItemSubTv.setVisibility(View.GONE);
                        }else {
                            holder.friendListItemSubTv.setVisibility(View.VISIBLE);
                        }
                    } else {
                        holder.friendListItemSubTv.setVisibility(View.VISIBLE);
                    }
                    if(bean.isClose_friend()){
                        holder.intimateFriendTv.setVisibility(View.VISIBLE);
                    }else {
                        // INVISIBLE rather than GONE keeps the label's space in the layout for
                        // ordinary friends.
                        holder.intimateFriendTv.setVisibility(View.INVISIBLE);
                    }
                    ImageHelper.getInstance().loadCirImage(bean.getAvatar(), holder.friendListAvatarIv);
                    holder.friendListNickTv.setText(bean.getNickname());
                    holder.invite_friend_list_item_rl.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            return false;
                        }
                    });
                    holder.invite_friend_list_item_rl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                listener.onItemClick(bean);
                            }
                        }
                    });

                }

            default:
                break;

        }
        // Returns the inflated or recycled row; if the tag check failed, the view comes back as it
        // was given.
        return view;
    }

    /**
     * With no stored intent, or with an empty game_id extra, this opens ChattingActivity with the
     * friend's uid under friend_uid and action 1. Otherwise it sends a game invite carrying the
     * nickname plus the flag, game_name, op and game_id extras.
     */
    private void onItemClick(FriendListEntity.DataBean.ListBean bean) {
        if (intent != null) {
            String nickName = bean.getNickname();
            String gameId = intent.getStringExtra("game_id");
            // TextUtils.isEmpty treats a missing extra and an empty string alike, so both lead to
            // the chat path.
            if (TextUtils.isEmpty(gameId)) {
                String uid = bean.getUid();
                // This local shadows the field only inside this branch; the callback below reads
                // the field.
                Intent intent = new Intent();
                intent.putExtra("friend_uid", uid);
                intent.putExtra("action", 1);
                ChattingActivity.start(mContext, intent, ChattingActivity.class);
            } else {
                String gameName = intent.getStringExtra("game_name");
                String op = intent.getStringExtra("op");
                String flag = intent.getStringExtra("flag");
                String uid = bean.getUid();
                MsgSendHelper.sendGameInvite(uid, nickName, flag, gameName, op, gameId, new MsgSendHelper.SendCallBack<CustomIMMsgEntity>() {
                    @Override
                    public void onSuccess(CustomIMMsgEntity customIMMsgEntity) {
                        ToastUtil.show("发送邀请成功");
                        // Posted on the default EventBus with the returned message, so subscribers
                        // to send_invite_success can react to the sent invite.
                        BaseEvent onTeamMemberEvent = new BaseEvent<>("send_invite_success");
                        onTeamMemberEvent.setObject(customIMMsgEntity);
                        EventBus.getDefault().post(onTeamMemberEvent);
                        // Only a game_type extra equal to "1" closes the screen. The cast below
                        // requires the adapter to have been built with an InviteFriendActivity as
                        // its context.
                        String gameType = intent.getStringExtra("game_type");
                        if (gameType != null  && gameType.equals("1")){
                            ((InviteFriendActivity)mContext).finishActivity();
                        }
                    }

                    @Override
                    public void onError() {
                        // On failure only a toast is shown; no event is posted and the screen
                        // stays open.
                        ToastUtil.show("发送邀请失败");
                    }
                });
            }
        } else {
            String uid = bean.getUid();
            Intent intent = new Intent();
            intent.putExtra("friend_uid", uid);
            intent.putExtra("action", 1);
            ChattingActivity.start(mContext, intent, ChattingActivity.class);
        }
    }

    @Override
    public int getViewTypeCount() {
        // This count must cover every value getItemViewType can return, so item types are limited
        // to 0 and 1.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Reads mInfos directly, so position must lie within its bounds.
        FriendListEntity.DataBean.ListBean entity = mInfos.get(position);
        return entity.getType();
    }

    /**
     * Holder for the online-friend row; it is stored as the row's tag and filled by
     * ButterKnife.bind.
     */
    class OnlineViewHolder {

        @BindView(R.id.list_item_invite_online_friend_iv)
        ImageView listItemInviteOnlineFriendIv;
        @BindView(R.id.list_item_invite_online_friend_name)
        EmojiconTextView listItemInviteOnlineFriendName;
        @BindView(R.id.list_item_invite_online_friend_appoint)
        TextView listItemInviteOnlineFriendAppoint;
        @BindView(R.id.list_item_invite_online_friend_line)
        View listItemInviteOnlineFriendLine;
        @BindView(R.id.list_item_invite_online_friend_ll)
        RelativeLayout list_item_invite_online_friend_ll;
        OnlineViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    class ViewHolder {
        @BindView(R.id.friend_list_item_sub_tv)
        TextView friendListItemSubTv;
        @BindView(R.id.friend_list_avatar_iv)
        ImageView friendListAvatarIv;
        @BindView(R.id.friend_list_line)
        View friend_list_line;
        @BindView(R.id.intimate_friend_tv)
        TextView intimateFriendTv;
        @BindView(R.id.friend_list_nick_tv)
        EmojiconTextView friendListNickTv;
        @BindView(R.id.invite_friend_list_item_rl)
        RelativeLayout invite_friend_list_item_rl;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Called with the row's item when the body of either row kind is tapped.
     */
    public interface onItemClickListener{
        void onItemClick(FriendListEntity.DataBean.ListBean bean);
    }
}
