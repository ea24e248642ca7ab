// Stand-in for the project's IM engine (com.im2, not in the build): the message helper. No IM connection exists
// here, so every message is announced as sending and then reported failed ("2"), as the engine does offline.
package com.im2.helper;

import com.im2.entity.Message;
import com.im2.interfaces.SingleMsgListener;

public class MsgHelper {

    private static volatile MsgHelper helper;

    private MsgHelper() {
    }

    public static MsgHelper getHelper() {
        if (helper == null) {
            synchronized (MsgHelper.class) {
                if (helper == null) {
                    helper = new MsgHelper();
                }
            }
        }
        return helper;
    }

    /**
     * Sends a custom (ext) message: title, content and type packed as a CustomMsg in JSON.
     */
    public void sendCustomMsg(String title, String content, String receive_uid, String type, SingleMsgListener listener) {
        sendMsg(new com.google.gson.Gson().toJson(new com.im2.entity.CustomMsg(title, content, type)), "ext", receive_uid, listener);
    }

    /**
     * 发送消息主方法
     */
    public void sendMsg(String content, String msg_type, String receive_uid, SingleMsgListener singleMsgListener) {
        // The local unix time is the message's client id, as in the engine.
        long unix_time = System.currentTimeMillis() / 1000;
        Message message = new Message();
        message.setReceive_uid(receive_uid);
        message.setSend_time(unix_time);
        message.setContent(content);
        message.setType("single_msg");
        message.setSend("2");
        message.setMsg_type(msg_type);
        message.setClient_content_id(unix_time);
        if (singleMsgListener != null) {
            singleMsgListener.onStart(message, unix_time);
            singleMsgListener.onFail(unix_time);
        }
    }

    // ---- local message store (in memory: DBHelper's message table) ----

    private static final int PAGE_SIZE = 11;

    private com.im2.interfaces.MsgPushListener msgPushListener;

    /** Content ids of received messages to drop. */
    private final java.util.Set<Long> filterSet = new java.util.HashSet<>();

    private com.im2.entity.MessageDao dao() {
        return DBHelper.getHelper().getSession().getMessageDao();
    }

    public void saveMsgToDB(Message msg) {
        dao().insert(msg);
    }

    public void updateMsg(Message msg) {
        dao().update(msg);
    }

    /** The stored message with this send time, or null. */
    public Message getTargetMsg(long send_time) {
        for (Message m : dao().loadAll()) {
            if (m.getSend_time() == send_time) {
                return m;
            }
        }
        return null;
    }

    /** The stored message with this client id, or null. */
    public Message getMsgByClientId(long client_content_id) {
        for (Message m : dao().loadAll()) {
            if (m.getClient_content_id() == client_content_id) {
                return m;
            }
        }
        return null;
    }

    public void putFilterMsg(long msg_id) {
        synchronized (filterSet) {
            filterSet.add(msg_id);
        }
    }

    public void setMsgPushListener(com.im2.interfaces.MsgPushListener receiveListener) {
        this.msgPushListener = receiveListener;
    }

    public void removeMsgListener() {
        this.msgPushListener = null;
    }

    /** Deletes the message; the conversation then shows the last of lastMsg (if any). */
    public void removeMessage(Message msg, java.util.List<Message> lastMsg, String refresh_uid) {
        dao().delete(msg);
        if (lastMsg != null && !lastMsg.isEmpty()) {
            ContactHelper.getHelper().setLastContent(lastMsg.get(lastMsg.size() - 1), refresh_uid);
        }
    }

    /** Deletes the message; the conversation with refresh_uid then shows its newest stored message. */
    public void removeMessage(Message msg, String refresh_uid) {
        dao().delete(msg);
        Message last = null;
        for (Message m : dao().loadAll()) {
            boolean inConversation = refresh_uid != null
                    && (refresh_uid.equals(m.getSend_uid()) || refresh_uid.equals(m.getReceive_uid()));
            if (inConversation && (last == null || m.getSend_time() >= last.getSend_time())) {
                last = m;
            }
        }
        ContactHelper.getHelper().setLastContent(last, refresh_uid);
    }

    /** Sends a stored message again, under its own send time as client id. */
    public void restartMsg(Message message, SingleMsgListener listener) {
        if (listener != null) {
            listener.onStart(message, message.getSend_time());
            listener.onFail(message.getSend_time());
        }
    }

    /** Asks the server to withdraw a sent message: it cannot be reached, so this fails. */
    public void sendWithDrawMsg(long withdraw_cient_content_id, com.im2.interfaces.MsgSendListener listener) {
        if (listener != null) {
            listener.onFail(withdraw_cient_content_id);
        }
    }

    /** Sends a control message that is not shown in the chat: fails, no server. */
    public void sendNoUiMsg(String content, String receive_uid, com.im2.interfaces.MsgSendListener listener) {
        if (listener != null) {
            listener.onFail(System.currentTimeMillis() / 1000);
        }
    }

    /** Relays a custom message to receive_uid (no server: nothing is sent). */
    public void repeatCustomMsg(String content, String receive_uid, String client_content_id) {
    }

    /** Relays an image message to receive_uid (no server: nothing is sent). */
    public void repeatImgMsg(String content, String receive_uid, String client_content_id) {
    }

    /** The server holds the offline messages: it cannot be reached, so none are delivered. */
    public void getOffLineMsg(String send_uid, String receive_uid, com.im2.interfaces.OffLineListener lineListener) {
    }

    public void getChattingHistory(String send_uid, String receive_uid, int offset, long unix_time,
                                   com.im2.interfaces.MsgNotifyListener listListener) {
        getHistory(send_uid, receive_uid, offset, unix_time, PAGE_SIZE, listListener);
    }

    /**
     * A page of the stored conversation between the two users, oldest first: the pageSize newest
     * messages sent before unix_time (any time when it is 0 or less).
     */
    public void getHistory(String send_uid, String receive_uid, int offset, long unix_time, int pageSize,
                           com.im2.interfaces.MsgNotifyListener listListener) {
        java.util.List<Message> list = new java.util.ArrayList<>();
        for (Message m : dao().loadAll()) {
            boolean between = (eq(m.getSend_uid(), send_uid) && eq(m.getReceive_uid(), receive_uid))
                    || (eq(m.getSend_uid(), receive_uid) && eq(m.getReceive_uid(), send_uid));
            if (between && (unix_time <= 0 || m.getSend_time() < unix_time)) {
                list.add(m);
            }
        }
        java.util.Collections.sort(list);
        if (pageSize > 0 && list.size() > pageSize) {
            list = new java.util.ArrayList<>(list.subList(list.size() - pageSize, list.size()));
        }
        if (listListener != null) {
            listListener.onMessageNotify(list, 0, false, send_uid, receive_uid, false);
        }
    }

    private static boolean eq(String a, String b) {
        return a != null && a.equals(b);
    }
}
