// Stand-in for the IM SDK (com.alibaba.mobileim), not served by any registry; no IM server can be reached here, so it
// keeps its state in memory and every server call answers an error.
package com.alibaba.mobileim;

import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.contact.YWContactService;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.YWConversationService;
import com.alibaba.mobileim.login.IYWConnectionListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** One user's IM core: its services and connection listeners. It never connects (no server). */
public class YWIMCore {
    private final String userId;
    private final String appKey;
    private final YWContactService contactService = new YWContactService();
    private final YWConversationService conversationService;
    private final List<IYWConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();

    YWIMCore(String userId, String appKey) {
        this.userId = userId;
        this.appKey = appKey;
        conversationService = new YWConversationService(contactService, appKey);
    }

    public String getLoginUserId() {
        return userId;
    }

    public IYWContactService getContactService() {
        return contactService;
    }

    public IYWConversationService getConversationService() {
        return conversationService;
    }

    public void addConnectionListener(IYWConnectionListener listener) {
        if (!connectionListeners.contains(listener)) connectionListeners.add(listener);
    }

    public void removeConnectionListener(IYWConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    /** Without a server the local clock stands in for the server's. */
    public long getServerTime() {
        return System.currentTimeMillis();
    }
}
