/*
 * Callbacks for one pushed Message with its offline flag, and for a withdrawn Message.
 */
package com.im2.interfaces;

import com.im2.entity.Message;

public interface MsgPushListener {


    public void onMsgPush (Message message, boolean currentMsgOffline);

    /**
     * 消息撤回
     * */
    public void onMsgWithDraw( Message message);


}
