package com.syroria.app.im.helper;

import com.syroria.app.entity.CustomIMMsgEntity;
import com.syroria.app.im.Timer;
import com.syroria.app.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Sends the game-invite control messages (custom message type 1) and keeps one timeout timer per
 * invite sent, keyed by the invite's msg id. The replies (accept 10002, refused -10002, in game
 * -10003, already invited -10001) cancel and remove the timer in CustomMsgHelper; a timer that runs
 * out marks the invite timed out (-10000) and tells the recipient.
 */
public class MsgSendHelper {

    /** How long an invite waits for an answer. */
    public static final long INVITE_TIME_OUT = 30 * 1000;

    private static final Map<String, Timer> TIMERS = new HashMap<>();

    public interface SendCallBack<T> {
        void onSuccess(T object);

        void onError();
    }

    public static synchronized Timer getTargetTimer(String msgId) {
        return TIMERS.get(msgId);
    }

    public static synchronized void removeTargetTimer(String msgId) {
        TIMERS.remove(msgId);
    }

    /** Stops and forgets every invite timer (e.g. when a game starts). */
    public static synchronized void clearAllTimer() {
        for (Timer timer : TIMERS.values()) {
            timer.cancel();
        }
        TIMERS.clear();
    }

    private static CustomIMMsgEntity createControl(int status, String toId, String msgId) {
        CustomIMMsgEntity entity = CustomIMMsgEntity.createEntity(CustomIMMsgEntity.TYPE_GAME_INVITE, status);
        entity.setMsg_sender_id(UserUtil.getImUid());
        entity.setMsg_sender_nick(UserUtil.getNickName());
        entity.setMsg_recipient_id(toId);
        entity.setMsg_id(msgId);
        entity.setSend_time(System.currentTimeMillis());
        return entity;
    }

    public static void sendGameInvite(String toId, String toName, String gameFlag, String gameName, String op, String gameId,
                                      SendCallBack<CustomIMMsgEntity> callBack) {
        sendGameInvite(toId, toName, gameFlag, gameName, op, gameId, "", callBack);
    }

    /**
     * Invites toId to a game (status 10001) and starts the invite's timeout timer once sent.
     *
     * @param from where the invite was made (invite_type), "" when not given
     */
    public static void sendGameInvite(final String toId, String toName, String gameFlag, String gameName, String op, String gameId,
                                      String from, final SendCallBack<CustomIMMsgEntity> callBack) {
        final CustomIMMsgEntity entity = createControl(CustomIMMsgEntity.INVITE_READE, toId, UUID.randomUUID().toString());
        entity.setMsg_sender_avatar(UserUtil.getAvatar());
        entity.setMsg_recipient_name(toName);
        entity.setGameFlag(gameFlag);
        entity.setGame_name(gameName);
        entity.setGame_op(op);
        entity.setGame_id(gameId);
        entity.setInvite_type(from);
        ConversationHelper.getInstance().sendMsg4NoUi(toId, "[游戏邀请]", entity, new SendCallBack<CustomIMMsgEntity>() {
            @Override
            public void onSuccess(CustomIMMsgEntity object) {
                startInviteTimer(entity);
                if (callBack != null) {
                    callBack.onSuccess(object);
                }
            }

            @Override
            public void onError() {
                if (callBack != null) {
                    callBack.onError();
                }
            }
        });
    }

    private static void startInviteTimer(final CustomIMMsgEntity entity) {
        final String msgId = entity.getMsg_id();
        Timer timer = new Timer(INVITE_TIME_OUT, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                removeTargetTimer(msgId);
                CustomIMMsgEntity timeOut = createControl(CustomIMMsgEntity.INVITE_TIME_OUT, entity.getMsg_recipient_id(), msgId);
                timeOut.setGameFlag(entity.getGameFlag());
                timeOut.setGame_name(entity.getGame_name());
                ConversationHelper.getInstance().sendMsg4NoUi(entity.getMsg_recipient_id(), "[游戏邀请已超时]", timeOut, null);
            }
        };
        synchronized (MsgSendHelper.class) {
            Timer old = TIMERS.put(msgId, timer);
            if (old != null) {
                old.cancel();
            }
        }
        timer.start();
    }

    /** Tells the inviter that this user is busy in a game (-10003). */
    public static void sendInGameMsg(String toId, String msgId, SendCallBack<CustomIMMsgEntity> callBack) {
        CustomIMMsgEntity entity = createControl(CustomIMMsgEntity.INVITE_IN_GAME, toId, msgId);
        ConversationHelper.getInstance().sendMsg4NoUi(toId, "[正在游戏中]", entity, callBack);
    }

    /** Refuses an invite (-10002); the refusal carries the invite's game so the inviter can show it. */
    public static void sendRefusedInviteMsg(String toId, String msgId, String gamePic, String gameName, String gameFlag,
                                            SendCallBack<CustomIMMsgEntity> callBack, String appVer, String senderNick,
                                            int msgType, String gameType) {
        CustomIMMsgEntity entity = createControl(CustomIMMsgEntity.INVITE_REFUSED, toId, msgId);
        entity.setMsg_type(msgType);
        entity.setGame_pic(gamePic);
        entity.setGame_name(gameName);
        entity.setGameFlag(gameFlag);
        entity.setApp_ver(appVer);
        entity.setMsg_recipient_name(senderNick);
        entity.setGame_type(gameType);
        ConversationHelper.getInstance().sendMsg4NoUi(toId, "[邀请拒绝]", entity, callBack);
    }

    /**
     * After the inviter got a refusal: shows it in the chat with the refusing user as a visible
     * message (-10005) from the inviter to that user.
     */
    public static void sendRefusedInviteMsgWithUI(CustomIMMsgEntity refused) {
        CustomIMMsgEntity entity = createControl(CustomIMMsgEntity.INVITE_REFUSED_UI, refused.getMsg_sender_id(), refused.getMsg_id());
        entity.setGame_pic(refused.getGame_pic());
        entity.setGame_name(refused.getGame_name());
        entity.setGameFlag(refused.getGameFlag());
        entity.setGame_type(refused.getGame_type());
        ConversationHelper.getInstance().sendCustomMsg(UserUtil.getImUid(), refused.getMsg_sender_id(), entity, null);
    }

    /** Tells the inviter the invite was accepted and the game is starting (10002). */
    public static void sendAcceptInviteMsg(String toId, String msgId, int msgType, String op, String gameId, String gameFlag,
                                           String gameName, SendCallBack<CustomIMMsgEntity> callBack) {
        CustomIMMsgEntity entity = createControl(CustomIMMsgEntity.INVITE_ACCEPT, toId, msgId);
        entity.setMsg_type(msgType);
        entity.setGame_op(op);
        entity.setGame_id(gameId);
        entity.setGameFlag(gameFlag);
        entity.setGame_name(gameName);
        ConversationHelper.getInstance().sendMsg4NoUi(toId, "[接受邀请]", entity, callBack);
    }

    /** Short form of the accept reply: only the invite's id and message type. */
    public static void sendAcceptInviteMsG(String toId, String msgId, int msgType, SendCallBack<CustomIMMsgEntity> callBack) {
        CustomIMMsgEntity entity = createControl(CustomIMMsgEntity.INVITE_ACCEPT, toId, msgId);
        entity.setMsg_type(msgType);
        ConversationHelper.getInstance().sendMsg4NoUi(toId, "[接受邀请]", entity, callBack);
    }

    /**
     * Sends the game card after a game with toId ended (type 3): the game, its picture, the room and
     * the result (location); the room name is not carried.
     */
    public static void sendGameInfoMsg(String toId, String location, String gameName, String gameFlag, String pic,
                                       String roomName, SendCallBack<CustomIMMsgEntity> callBack) {
        CustomIMMsgEntity entity = CustomIMMsgEntity.createEntity(CustomIMMsgEntity.TYPE_GAME_INFO, 0);
        entity.setMsg_sender_id(UserUtil.getImUid());
        entity.setMsg_sender_nick(UserUtil.getNickName());
        entity.setMsg_recipient_id(toId);
        entity.setMsg_id(UUID.randomUUID().toString());
        entity.setGame_info_status(location);
        entity.setGame_name(gameName);
        entity.setGameFlag(gameFlag);
        entity.setGame_pic(pic);
        entity.setPic_url(pic);
        entity.setSend_time(System.currentTimeMillis());
        ConversationHelper.getInstance().sendCustomMsg(UserUtil.getImUid(), toId, entity, callBack);
    }
}
