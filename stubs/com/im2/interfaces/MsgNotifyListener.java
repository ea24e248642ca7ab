// Stand-in for the project's IM engine (com.im2, not in the build): a listener of the engine.
package com.im2.interfaces;

import com.im2.entity.Message;

import java.util.List;

public interface MsgNotifyListener {

    void onMessageNotify(List<Message> list, int eachSessionUnReadCount, boolean isOffline, String currentMsgFrom, String currentMsgTo, boolean currentMsgOffline);
}
