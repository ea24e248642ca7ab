// Stand-in for the IM SDK (com.alibaba.mobileim), not served by any registry; no IM server can be reached here, so it
// keeps its state in memory and every server call answers an error.
package com.alibaba.mobileim.conversation;

import java.util.ArrayList;
import java.util.List;

/** A local conversation with its messages, pin flag, unread count and draft. */
public class YWConversation {
    private final String conversationId;
    private final YWConversationType type;
    private final YWConversationBody body;
    private final List<YWMessage> messages = new ArrayList<>();
    private final YWConversationDraft draft = new YWConversationDraft();
    private boolean top;
    private long topTime;
    private int unreadCount;
    private long latestTime;

    public YWConversation(String conversationId, YWConversationType type, YWConversationBody body) {
        this.conversationId = conversationId;
        this.type = type;
        this.body = body;
    }

    public String getConversationId() {
        return conversationId;
    }

    public YWConversationType getConversationType() {
        return type;
    }

    public YWConversationBody getConversationBody() {
        return body;
    }

    public boolean isTop() {
        return top;
    }

    void setTop(boolean top) {
        this.top = top;
        this.topTime = top ? System.currentTimeMillis() : 0;
    }

    public long getTopTime() {
        return topTime;
    }

    public long getLatestTimeInMillisecond() {
        return latestTime;
    }

    public YWConversationDraft getConversationDraft() {
        return draft;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public synchronized void addMessage(YWMessage message, boolean unread) {
        messages.add(message);
        latestTime = message.getTime();
        if (unread) unreadCount++;
    }

    public synchronized YWMessage getLastestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public IYWMessageLoader getMessageLoader() {
        return new IYWMessageLoader() {
            @Override
            public List<YWMessage> getMessageList() {
                synchronized (YWConversation.this) {
                    return new ArrayList<>(messages);
                }
            }

            @Override
            public void deleteAllMessage() {
                synchronized (YWConversation.this) {
                    messages.clear();
                    unreadCount = 0;
                }
            }
        };
    }
}
