// Stand-in for the IM SDK (com.alibaba.mobileim), not served by any registry; no IM server can be reached here, so it
// keeps its state in memory and every server call answers an error.
package com.alibaba.mobileim.aop.custom;

import android.support.v4.app.Fragment;
import android.view.View;

import com.alibaba.mobileim.aop.BaseAdvice;
import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.model.ReplyBarItem;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.kit.contact.YWContactHeadLoadHelper;

import java.util.List;

/** Chat page operation customisation; the defaults leave every event to the SDK. */
public class IMChattingPageOperateion extends BaseAdvice {
    public IMChattingPageOperateion(Pointcut pointcut) {
        super(pointcut);
    }

    public boolean onMessageLongClick(Fragment fragment, YWMessage msg) {
        return false;
    }

    public boolean onMessageClick(Fragment fragment, YWMessage msg) {
        return false;
    }

    public List<ReplyBarItem> getCustomReplyBarItemList(Fragment fragment, YWConversation conversation, List<ReplyBarItem> inputItems) {
        return inputItems;
    }

    public int getCustomViewTypeCount() {
        return 0;
    }

    /** -1: not a custom view, the SDK draws it. */
    public int getCustomViewType(YWMessage message) {
        return -1;
    }

    public View getCustomView(Fragment fragment, YWMessage msg, View convertView, int viewType, YWContactHeadLoadHelper contactHeadLoadHelper) {
        return null;
    }
}
