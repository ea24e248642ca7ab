// Stand-in for the project's IM engine (com.im2, not in the build): the socket engine. No IM server can be reached
// here, so every send fails at once, as the engine does while its connection is down.
package com.im2.core;

import com.im2.interfaces.MsgSendListener;

public class ImEngine222 {

    public void sendSinglePic(String receive_uid, String content, long clientContentId, MsgSendListener sendListener) {
        if (sendListener != null) {
            sendListener.onFail(clientContentId);
        }
    }
}
