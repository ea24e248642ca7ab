package com.syroria.app.im.helper;

import android.app.Activity;

import com.im2.entity.Message;
import com.syroria.app.entity.CustomIMMsgEntity;
import com.syroria.app.entity.InviteEntity;
import com.syroria.app.helper.game.FrameLauncherHelper;
import com.syroria.app.helper.game.InviteGameLauncher;
import com.syroria.app.utils.UserUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The new game invite (custom message type 5) between two chat users: starting an invite, and the
 * control replies keyed by the invite's msg id (in game -10003, refused -10002, cancelled -10004,
 * timed out -10000), which go out as messages without UI.
 */
public class InviteGameControl {

    private static void sendControl(String toId, String msgId, int status, String title) {
        CustomIMMsgEntity entity = CustomIMMsgEntity.createEntity(CustomIMMsgEntity.TYPE_NEW_GAME_INVITE, status);
        entity.setMsg_sender_id(UserUtil.getUid());
        entity.setMsg_sender_nick(UserUtil.getNickName());
        entity.setMsg_recipient_id(toId);
        entity.setMsg_id(msgId);
        entity.setSend_time(System.currentTimeMillis());
        ConversationHelper.getInstance().sendMsg4NoUi(toId, title, entity, null);
    }

    /** The invited user is busy (in a game, downloading or on the splash screen). */
    public static void sendInGameMsg(String toId, String msgId) {
        sendControl(toId, msgId, CustomIMMsgEntity.INVITE_IN_GAME, "[正在游戏中]");
    }

    public static void sendRefusedMsg(String toId, String msgId) {
        sendControl(toId, msgId, CustomIMMsgEntity.INVITE_REFUSED, "[邀请拒绝]");
    }

    public static void sendCancelMsg(String toId, String msgId) {
        sendControl(toId, msgId, CustomIMMsgEntity.INVITE_CANCEL, "[游戏取消]");
    }

    public static void sendTimeOutMsg(String toId, String msgId) {
        sendControl(toId, msgId, CustomIMMsgEntity.INVITE_TIME_OUT, "[游戏邀请已超时]");
    }

    /**
     * Invites targetId to the game gameFlag: the game is checked and launched in invite mode with
     * the target, which sends the invite once the game is ready.
     */
    public static void sendAppiontInvite(Activity activity, String targetId, String gameFlag, String targetNick, String gameName) {
        String inviteJson = InviteEntity.createInviteJson(targetId, targetNick);
        InviteGameLauncher.getInstance().LauncherGame(activity, gameName, gameFlag, inviteJson, FrameLauncherHelper.LauncherType.TARGET);
    }

    /**
     * Leaving the chat cancels every invite this user sent in it that is still waiting (type 5,
     * status 10001): the stored message is marked cancelled and the recipient told.
     */
    public static void leaveChatting(List<Message> messages) {
        if (messages == null) {
            return;
        }
        for (Message message : new ArrayList<>(messages)) {
            CustomIMMsgEntity entity;
            try {
                entity = CustomIMMsgEntity.parseMsg(message);
            } catch (RuntimeException e) {
                entity = null;
            }
            if (entity == null || entity.getMsg_type() != CustomIMMsgEntity.TYPE_NEW_GAME_INVITE
                    || entity.getMsg_status() != CustomIMMsgEntity.INVITE_READE) {
                continue;
            }
            if (UserUtil.getUid().equals(entity.getMsg_sender_id())) {
                CustomIMMsgEntity.sysMsg(entity, message, CustomIMMsgEntity.INVITE_CANCEL, "[游戏取消]", message.getReceive_uid());
                sendCancelMsg(message.getReceive_uid(), entity.getMsg_id());
            }
        }
    }
}
