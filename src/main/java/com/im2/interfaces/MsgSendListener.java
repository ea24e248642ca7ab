/*
 * Send result callbacks keyed by a client content id; success also carries the send time.
 */
package com.im2.interfaces;

public interface MsgSendListener {


    void onSuccess (String sendTime, long clientContentId);

    void onFail( long clientContentId);



}
