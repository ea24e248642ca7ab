// Stand-in for the project's IM engine (com.im2, not in the build): the recent-contacts list. It keeps each
// contact's last message text in memory and deletes a conversation's stored messages; no contact
// arrives from a server here.
package com.im2.helper;

import com.im2.entity.Message;
import com.im2.entity.MessageDao;

import java.util.HashMap;
import java.util.Map;

public class ContactHelper {

    private static volatile ContactHelper helper;

    /** friend uid -> last message content shown for the conversation */
    private final Map<String, String> lastContent = new HashMap<>();

    private ContactHelper() {
    }

    public static ContactHelper getHelper() {
        if (helper == null) {
            synchronized (ContactHelper.class) {
                if (helper == null) {
                    helper = new ContactHelper();
                }
            }
        }
        return helper;
    }

    /** The conversation's last line becomes this message (sent by the user to its receiver). */
    public void synMsg4Self(Message message) {
        setLastContent(message, message.getReceive_uid());
    }

    /** A stored message changed: the conversation with its sender shows its new content. */
    public void sysContentUpdate(Message message) {
        setLastContent(message, message.getSend_uid());
    }

    public synchronized void setLastContent(Message message, String friend_id) {
        lastContent.put(friend_id, message == null ? "" : message.getContent());
    }

    public synchronized String getLastContent(String friend_id) {
        return lastContent.get(friend_id);
    }

    /** Deletes every stored message between uid and friend_uid and the conversation's last line. */
    public void removeTargetHistory(String friend_uid, String uid) {
        MessageDao dao = DBHelper.getHelper().getSession().getMessageDao();
        for (Message m : dao.loadAll()) {
            boolean between = (eq(m.getSend_uid(), friend_uid) && eq(m.getReceive_uid(), uid))
                    || (eq(m.getSend_uid(), uid) && eq(m.getReceive_uid(), friend_uid));
            if (between) {
                dao.delete(m);
            }
        }
        synchronized (this) {
            lastContent.remove(friend_uid);
        }
    }

    /** Drops the screen's contact-change listener; this stand-in never holds one, no contact changes arrive. */
    public void removeContactNotifyListener() {
    }

    private static boolean eq(String a, String b) {
        return a != null && a.equals(b);
    }
}
