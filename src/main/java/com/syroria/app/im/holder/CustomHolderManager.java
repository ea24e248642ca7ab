package com.syroria.app.im.holder;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.kit.contact.YWContactHeadLoadHelper;
import com.syroria.app.R;
import com.syroria.app.entity.CustomIMMsgEntity;
import com.syroria.app.im.acitivity.customChatting.CustomChattingActivity;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.UserUtil;

/**
 * Rows of the IM SDK chat for the app's custom messages (sub type 66): the game invite notice, the
 * flower message and the game result card. Each row view keeps its holder in its tag, so a
 * recycled row of the same type is refilled rather than inflated again.
 */
public class CustomHolderManager {

    private final Fragment fragment;
    private final View contentView;
    private CustomIMMsgEntity entity;

    private CustomHolderManager(Fragment fragment, int layoutId) {
        this.fragment = fragment;
        contentView = LayoutInflater.from(fragment.getContext()).inflate(layoutId, null);
        contentView.setTag(R.id.custom_item_holder_tag, this);
        View again = contentView.findViewById(R.id.custom_item_game_info_again_tv);
        if (again != null) {
            again.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onViewClicked();
                }
            });
        }
    }

    private static CustomHolderManager obtain(Fragment fragment, View convertView, int layoutId) {
        if (convertView != null) {
            Object tag = convertView.getTag(R.id.custom_item_holder_tag);
            if (tag instanceof CustomHolderManager && convertView.getTag(R.id.custom_item_layout_tag) != null
                    && (Integer) convertView.getTag(R.id.custom_item_layout_tag) == layoutId) {
                return (CustomHolderManager) tag;
            }
        }
        CustomHolderManager holder = new CustomHolderManager(fragment, layoutId);
        holder.contentView.setTag(R.id.custom_item_layout_tag, layoutId);
        return holder;
    }

    private static CustomIMMsgEntity parse(YWMessage msg) {
        return JsonParser.getObject(CustomIMMsgEntity.class, msg.getMessageBody().getContent());
    }

    private static boolean isSelf(CustomIMMsgEntity entity) {
        return entity.getMsg_sender_id() != null && entity.getMsg_sender_id().equals(UserUtil.getImUid());
    }

    /** msg_type 1: a game invite that could not be played (not enough coins), shown as a notice. */
    public static View createCustomInviteGameFailHolder(Fragment fragment, YWMessage msg, View convertView, YWContactHeadLoadHelper helper) {
        CustomHolderManager holder = obtain(fragment, convertView, R.layout.custom_item_im_invite_game);
        CustomIMMsgEntity entity = parse(msg);
        holder.entity = entity;
        TextView des = (TextView) holder.contentView.findViewById(R.id.custom_item_invite_game_des_tv);
        String game = entity == null || entity.getGame_name() == null ? "" : entity.getGame_name();
        if (entity != null && isSelf(entity)) {
            des.setText("你邀请对方玩" + game);
        } else {
            des.setText("对方邀请你玩" + game);
        }
        return holder.contentView;
    }

    /** msg_type 2: flowers given. */
    public static View createCustomFlowerHolder(Fragment fragment, YWMessage msg, View convertView, YWContactHeadLoadHelper helper) {
        CustomHolderManager holder = obtain(fragment, convertView, R.layout.custom_item_im_flower);
        CustomIMMsgEntity entity = parse(msg);
        holder.entity = entity;
        TextView des = (TextView) holder.contentView.findViewById(R.id.custom_item_flower_des_tv);
        int num = entity == null ? 0 : entity.getFlower_num();
        if (entity != null && isSelf(entity)) {
            des.setText("送给对方" + num + "朵鲜花");
        } else {
            des.setText("收到" + num + "朵鲜花");
        }
        return holder.contentView;
    }

    /** msg_type 3: the result card of a game played together, with "play again". */
    public static View createCustomGameInfoHolder(Fragment fragment, YWMessage msg, View convertView, YWContactHeadLoadHelper helper) {
        CustomHolderManager holder = obtain(fragment, convertView, R.layout.custom_item_im_game_info);
        CustomIMMsgEntity entity = parse(msg);
        holder.entity = entity;
        TextView name = (TextView) holder.contentView.findViewById(R.id.custom_item_game_info_name_tv);
        name.setText(entity == null || entity.getGame_name() == null ? "" : entity.getGame_name());
        return holder.contentView;
    }

    /** "Play again": asks the chat screen for the game and launches the invite to the chat partner. */
    public void onViewClicked() {
        if (entity == null || entity.getGameFlag() == null) {
            return;
        }
        if (fragment.getActivity() instanceof CustomChattingActivity) {
            CustomChattingActivity activity = (CustomChattingActivity) fragment.getActivity();
            activity.getPresenterImpl().getGameInfo(entity.getGameFlag(), entity.getGame_name());
        }
    }
}
