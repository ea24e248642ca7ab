/*
 * Single callback that receives one protocol Msg.PushMessage object.
 */
package com.im2.interfaces;

import protocol.Msg;

public interface ImListener {
    void pushListener(Msg.PushMessage pushMessage);
}
