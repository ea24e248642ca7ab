// Stand-in for the project's IM engine (com.im2, not in the build): the send-result callback of one message.
package com.im2.interfaces;

public interface MsgSendListener {

    void onSuccess(String sendTime, long clientContentId);

    void onFail(long clientContentId);
}
