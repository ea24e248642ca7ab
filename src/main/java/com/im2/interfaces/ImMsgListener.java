/*
 * Two callbacks: one takes a message as text, the other a withdrawn content id.
 */
package com.im2.interfaces;

public interface ImMsgListener {

    void onMessage(String msg);

    void withDrawMessage(String contentId);
}
