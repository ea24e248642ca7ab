// Stand-in for the IM SDK (com.alibaba.mobileim), not served by any registry; no IM server can be reached here, so it
// keeps its state in memory and every server call answers an error.
package com.alibaba.mobileim.conversation;

import com.alibaba.mobileim.IYWP2PPushListener;
import com.alibaba.mobileim.channel.event.IWxCallback;

import java.util.List;

public interface IYWConversationService {
    void addP2PPushListener(IYWP2PPushListener listener);

    void removeP2PPushListener(IYWP2PPushListener listener);

    void addConversationListener(IYWConversationListener listener);

    void removeConversationListener(IYWConversationListener listener);

    List<YWConversation> getConversationList();

    YWConversation getConversationByUserId(String userId);

    void deleteConversation(YWConversation conversation);

    void setTopConversation(YWConversation conversation);

    void removeTopConversation(YWConversation conversation);

    int getAllUnreadCount();

    void markReaded(YWConversation conversation);

    void syncRecentConversations(IWxCallback callback, int count);
}
