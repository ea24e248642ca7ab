// Stand-in for the IM SDK (com.alibaba.mobileim), not served by any registry; no IM server can be reached here, so it
// keeps its state in memory and every server call answers an error.
package com.alibaba.mobileim.conversation;

import com.alibaba.mobileim.IYWP2PPushListener;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContactService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Local conversation list. The list object handed out stays the same (callers keep it and only
 * notify their adapters); changes reach the conversation listeners. Server sync fails (no server).
 */
public class YWConversationService implements IYWConversationService {
    private final List<YWConversation> conversations = new ArrayList<>();
    private final List<IYWP2PPushListener> p2pListeners = new CopyOnWriteArrayList<>();
    private final List<IYWConversationListener> listeners = new CopyOnWriteArrayList<>();
    private final IYWContactService contactService;
    private final String appKey;

    public YWConversationService(IYWContactService contactService, String appKey) {
        this.contactService = contactService;
        this.appKey = appKey;
    }

    @Override
    public void addP2PPushListener(IYWP2PPushListener listener) {
        if (!p2pListeners.contains(listener)) p2pListeners.add(listener);
    }

    @Override
    public void removeP2PPushListener(IYWP2PPushListener listener) {
        p2pListeners.remove(listener);
    }

    @Override
    public void addConversationListener(IYWConversationListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    @Override
    public void removeConversationListener(IYWConversationListener listener) {
        listeners.remove(listener);
    }

    @Override
    public List<YWConversation> getConversationList() {
        return conversations;
    }

    /** Finds the P2P conversation with the user, creating an empty one the first time. */
    @Override
    public synchronized YWConversation getConversationByUserId(String userId) {
        for (YWConversation c : conversations) {
            YWConversationBody body = c.getConversationBody();
            if (body instanceof YWP2PConversationBody && userId != null
                    && userId.equals(((YWP2PConversationBody) body).getContact().getUserId())) {
                return c;
            }
        }
        YWConversation c = new YWConversation(userId, YWConversationType.P2P,
                new YWP2PConversationBody(contactService.getContactProfileInfo(userId, appKey)));
        conversations.add(c);
        notifyChanged();
        return c;
    }

    @Override
    public void deleteConversation(YWConversation conversation) {
        synchronized (this) {
            if (!conversations.remove(conversation)) return;
        }
        notifyChanged();
    }

    @Override
    public void setTopConversation(YWConversation conversation) {
        synchronized (this) {
            conversation.setTop(true);
            conversations.remove(conversation);
            conversations.add(0, conversation);
        }
        notifyChanged();
    }

    @Override
    public void removeTopConversation(YWConversation conversation) {
        synchronized (this) {
            conversation.setTop(false);
        }
        notifyChanged();
    }

    @Override
    public synchronized int getAllUnreadCount() {
        int n = 0;
        for (YWConversation c : conversations) n += c.getUnreadCount();
        return n;
    }

    @Override
    public void markReaded(YWConversation conversation) {
        conversation.setUnreadCount(0);
        notifyChanged();
    }

    @Override
    public void syncRecentConversations(IWxCallback callback, int count) {
        if (callback != null) callback.onError(-1, "no IM server");
    }

    private void notifyChanged() {
        for (IYWConversationListener l : listeners) l.onItemUpdated();
    }
}
