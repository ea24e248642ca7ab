// Stand-in for the IM SDK (com.alibaba.mobileim), not served by any registry; no IM server can be reached here, so it
// keeps its state in memory and every server call answers an error.
package com.alibaba.mobileim.aop.custom;

import android.content.Intent;

import com.alibaba.mobileim.aop.BaseAdvice;
import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.utility.IMSmilyCache;

/** Notification customisation; the defaults mean "use the SDK's own". */
public class IMNotification extends BaseAdvice {
    public IMNotification(Pointcut pointcut) {
        super(pointcut);
    }

    public int getNotificationIconResID() {
        return 0;
    }

    public String getAppName() {
        return null;
    }

    public boolean needQuiet(YWConversation conversation, YWMessage msg) {
        return false;
    }

    public boolean needVibrator(YWConversation conversation, YWMessage msg) {
        return true;
    }

    public boolean needSound(YWConversation conversation, YWMessage msg) {
        return true;
    }

    public String getTicker(YWConversation conversation, YWMessage message, int totalUnReadCount) {
        return null;
    }

    public int getNotificationSoundResId() {
        return 0;
    }

    public CharSequence getNotificationTips(YWConversation conversation, YWMessage message, int totalUnReadCount, IMSmilyCache smilyCache) {
        return null;
    }

    public Intent getCustomNotificationIntent(YWConversation conversation, YWMessage message, int totalUnReadCount) {
        return null;
    }
}
