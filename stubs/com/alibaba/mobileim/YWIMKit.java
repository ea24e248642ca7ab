// Stand-in for the IM SDK (com.alibaba.mobileim), not served by any registry; no IM server can be reached here, so it
// keeps its state in memory and every server call answers an error.
package com.alibaba.mobileim;

import android.support.v4.app.Fragment;
import android.os.Bundle;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.kit.chat.ChattingFragment;
import com.alibaba.mobileim.utility.UserContext;

/** The UI kit of one user: its core, services and chat screen fragment. */
public class YWIMKit {
    private final YWIMCore core;
    private final UserContext userContext;
    private int shortcutBadger;
    private boolean enableNotification;

    YWIMKit(String userId, String appKey) {
        core = new YWIMCore(userId, appKey);
        userContext = new UserContext(userId, appKey);
    }

    public YWIMCore getIMCore() {
        return core;
    }

    public IYWContactService getContactService() {
        return core.getContactService();
    }

    public IYWConversationService getConversationService() {
        return core.getConversationService();
    }

    public UserContext getUserContext() {
        return userContext;
    }

    /** Login needs the IM server, which is not reachable here: it always fails. */
    public IYWLoginService getLoginService() {
        return new IYWLoginService() {
            @Override
            public void login(YWLoginParam param, IWxCallback callback) {
                if (callback != null) callback.onError(-1, "no IM server");
            }

            @Override
            public void logout(IWxCallback callback) {
                if (callback != null) callback.onSuccess();
            }
        };
    }

    public void setShortcutBadger(int count) {
        shortcutBadger = count;
    }

    public int getShortcutBadger() {
        return shortcutBadger;
    }

    public void setEnableNotification(boolean enable) {
        enableNotification = enable;
    }

    public boolean isEnableNotification() {
        return enableNotification;
    }

    public Fragment getChattingFragment(String userId, String appKey) {
        ChattingFragment fragment = new ChattingFragment();
        Bundle args = new Bundle();
        args.putString("extraUserId", userId);
        args.putString("extraAppKey", appKey);
        fragment.setArguments(args);
        core.getConversationService().getConversationByUserId(userId);
        return fragment;
    }
}
