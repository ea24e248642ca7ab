/*
 * Single callback that carries a message list, a per-session unread count, offline flags, and the
 * current from and to strings.
 */
package com.im2.interfaces;

import com.im2.entity.Message;

import java.util.List;

public interface MsgNotifyListener {

    public void onMessageNotify( List<Message> list, int eachSessionUnReadCount, boolean isOffline, String currentMsgFrom, String currentMsgTo,boolean currentMsgOffline);

}
